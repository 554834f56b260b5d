// Stand-in for Google Mobile Ads' InitializationStatus (not served in a usable version; an ad service
// is not rebuilt): handed to the init listener; the app reads none of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
