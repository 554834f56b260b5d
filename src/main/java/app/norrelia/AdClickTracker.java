package app.norrelia;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.m2_2;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbxu;

import java.util.Collections;
import java.util.List;

/**
 * Opens a URL only when isActive holds. If a service object is present, the URL goes to its zzd;
 * otherwise each non-empty URL template from the config has its {NAVIGATION_URL} placeholder
 * filled and is passed to m2_2.k. close sets a flag, and isDismissed reports true once closed or
 * whenever the tracker is inactive.
 */
public final class AdClickTracker {
    private final Context context;
    private final zzbxu adService;
    private final zzbum adConfig;
    private boolean dismissed;

    public AdClickTracker(Context context, zzbxu adService, zzbum adConfig) {
        this.context = context;
        this.adService = adService;
        // A null config is replaced by one built from false and an empty list, so later code reads
        // adConfig without null checks.
        this.adConfig = adConfig != null ? adConfig : new zzbum(false, Collections.emptyList());
    }

    private final boolean isActive() {
        zzbxu adService = this.adService;
        // && binds tighter than ||, so this is true if the service exists and its zza().zzf is
        // set, or if the config's zza is set.
        return adService != null && adService.zza().zzf || this.adConfig.zza;
    }

    public final void close() {
        this.dismissed = true;
    }

    public final void openUrl(String url) {
        if (!this.isActive()) {
            return;
        }
        if (url == null) {
            // Turning null into "" lets Uri.encode below work on a real string.
            url = "";
        }
        zzbxu adService = this.adService;
        if (adService != null) {
            adService.zzd(url, null, 3);
        } else if (this.adConfig.zza && this.adConfig.zzb != null) {
            for (String url2 : (List<String>) this.adConfig.zzb) {
                if (!TextUtils.isEmpty(url2)) {
                    // The URL is percent-encoded before insertion; for example "a b" becomes
                    // "a%20b".
                    url2 = url2.replace("{NAVIGATION_URL}", Uri.encode(url));
                    Context context = this.context;
                    ServiceLocator.getUtilities();
                    m2_2.k(context, "", url2);
                }
            }
        }
    }

    public final boolean isDismissed() {
        return !this.isActive() || this.dismissed;
    }
}
