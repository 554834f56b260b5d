/*
 * Passes both callbacks on to the logger of the given EventLogHost, turning the start time l into
 * elapsed milliseconds by subtracting it from the current time.
 */
package app.norrelia;

import com.google.android.gms.internal.ads.zzfnt;

final class AnalyticsForwarder implements zzfnt {
    final EventLogHost logger;

    AnalyticsForwarder(EventLogHost logger) {
        this.logger = logger;
    }


    @Override
    public final void zza(int n, long l) {
        EventLogHost.getEventLogger(logger).zzd(n, System.currentTimeMillis() - l);
    }


    @Override
    public final void zzb(int n, long l, String string) {
        EventLogHost.getEventLogger(logger).zze(n, System.currentTimeMillis() - l, string);
    }

}
