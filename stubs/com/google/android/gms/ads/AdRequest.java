// Stand-in for Google Mobile Ads' AdRequest (not served in a usable version; an ad service is not
// rebuilt): an empty request, built by AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
