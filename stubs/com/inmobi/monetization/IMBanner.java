// Stand-in for the InMobi SDK com.inmobi.monetization.IMBanner (used only as a type; never shown).
package com.inmobi.monetization;

public class IMBanner {
}
