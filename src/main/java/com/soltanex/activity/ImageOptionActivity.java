/*
 * Lays a verse and its reference over a background picture, lets three buttons swap the
 * background, and on share draws the whole frame into a bitmap. The bitmap is written as verse.png
 * in the images folder of the cache directory and sent through a chooser as a content URI from
 * FileProvider with read permission granted. AUTHORITY must therefore match the app's declared
 * provider, and that provider must expose this cache path. Each share overwrites the same file.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows a verse and its reference on a picture, switches between three backgrounds and shares
 * the picture as a PNG through FileProvider.
 */
public class ImageOptionActivity extends BaseActivity {
    static final String AUTHORITY = "com.soltanex.gujaratibible.fileprovider";
    /**
     * Indexed in step with the three button ids in onCreate: button i sets BACKGROUNDS[i].
     */
    static final int[] BACKGROUNDS = {R.drawable.misc_bg1, R.drawable.misc_bg2, R.drawable.misc_bg3};

    FrameLayout imageFrame;
    ImageView backgroundImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_option);
        imageFrame = findViewById(R.id.misc_image_frame);
        backgroundImg = findViewById(R.id.misc_image_bg);
        TextView textTV = findViewById(R.id.misc_image_text);
        TextView refTV = findViewById(R.id.misc_image_ref);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String text = extras.getString("text", "");
            // The text may hold HTML markup; Html.fromHtml reduces it to plain text, which is then
            // trimmed. A missing key gives an empty string.
            textTV.setText(Html.fromHtml(text).toString().trim());
            refTV.setText(extras.getString("bookV", ""));
        }

        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int[] buttons = {R.id.misc_bg_btn1, R.id.misc_bg_btn2, R.id.misc_bg_btn3};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local so each listener keeps its own background, since the loop
            // index cannot be captured by the anonymous class.
            final int background = BACKGROUNDS[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundImg.setImageResource(background);
                }
            });
        }
        findViewById(R.id.misc_image_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    void shareImage() {
        try {
            int w = imageFrame.getWidth();
            int h = imageFrame.getHeight();
            // A frame not yet laid out reports a width or height of 0, so it is measured and laid
            // out at 720 by 720 to give the bitmap a size and the children positions.
            if (w <= 0 || h <= 0) {
                w = h = 720;
                imageFrame.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                imageFrame.layout(0, 0, w, h);
            }
            // ARGB_8888 uses four bytes a pixel, e.g. 720 by 720 is about 2 MB.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            imageFrame.draw(new Canvas(bitmap));

            File dir = new File(getCacheDir(), "images");
            // The result of mkdirs is not checked; if the folder is missing, opening the stream
            // throws and the failure toast is shown.
            dir.mkdirs();
            File file = new File(dir, "verse.png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless and ignores the quality value; the finally closes the stream
                // even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }

            Uri uri = FileProvider.getUriForFile(this, AUTHORITY, file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.misc_share_image)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.misc_share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String getScreenName() {
        return "ImageOptionActivity";
    }
}
