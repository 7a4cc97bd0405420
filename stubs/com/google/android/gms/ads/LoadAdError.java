// Stand-in for the AdMob SDK (not served here): the error of a failed ad load.
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain.
 */
public class LoadAdError {
}
