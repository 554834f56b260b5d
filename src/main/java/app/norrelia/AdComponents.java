/*
 * Pairs a signal source with a requester in two final fields; createDefault builds a new zzcdz
 * with a new zzccu.
 */
package app.norrelia;

import com.google.android.gms.internal.ads.zzccj;
import com.google.android.gms.internal.ads.zzccu;
import com.google.android.gms.internal.ads.zzcdz;

public final class AdComponents {
    public final zzcdz signalSource;
    public final zzccj requester;

    public AdComponents(zzcdz signalSource, zzccj requester) {
        this.signalSource = signalSource;
        this.requester = requester;
    }

    public static AdComponents createDefault() {
        return new AdComponents(new zzcdz(), new zzccu());
    }
}
