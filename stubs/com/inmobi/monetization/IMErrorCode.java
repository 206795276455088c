// Stand-in for the InMobi SDK com.inmobi.monetization.IMErrorCode (used only as a type).
package com.inmobi.monetization;

public enum IMErrorCode {
}
