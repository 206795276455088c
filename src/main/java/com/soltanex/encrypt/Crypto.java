package com.soltanex.encrypt;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

// The verse text (column TB) stays hidden: nothing decodes it. Every caller catches the failure and shows its own fallback.
public class Crypto {

    public Crypto(Context context) {
    }

    public String armorDecrypt(String cipherText) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        throw new InvalidKeyException("No key: the verse text is not decoded");
    }
}
