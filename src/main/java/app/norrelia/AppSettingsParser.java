/*
 * Handles one JSON result. When "isSuccessful" is true, the "appSettingsJson" string is passed to
 * the r call on the core state. In every case it then reports the success flag to the updater,
 * stores the updater's zzl value, and returns an already completed future holding null.
 */
package app.norrelia;

import com.google.android.gms.internal.ads.zzfit;
import com.google.android.gms.internal.ads.zzfjh;
import com.google.android.gms.internal.ads.zzfza;
import com.google.android.gms.internal.ads.zzfzt;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsParser implements zzfza {
    public final zzfjh settingsStore;
    public final zzfit settingsUpdater;

    public AppSettingsParser(zzfjh settingsStore, zzfit settingsUpdater) {
        this.settingsStore = settingsStore;
        this.settingsUpdater = settingsUpdater;
    }

    @Override
    public final ListenableFuture zza(Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        boolean successful = false;
        if (json.optBoolean("isSuccessful", false)) {
            successful = true;
            // getString throws JSONException if the key is missing; the exception leaves zza
            // before the updater and store steps run.
            String string = json.getString("appSettingsJson");
            ServiceLocator.getCoreState().zzh().r(string);
        }
        zzfit updater = this.settingsUpdater;
        zzfjh store = this.settingsStore;
        // zzf runs before zzl, so the stored value is read after the flag has been set.
        updater.zzf(successful);
        store.zzb(updater.zzl());
        return zzfzt.zzh(null);
    }
}
