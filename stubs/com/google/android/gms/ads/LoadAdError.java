// Stand-in for Google Mobile Ads' LoadAdError (not served in a usable version; an ad service is not
// rebuilt): every ad load of the stand-in fails with code 3, "No fill.".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
