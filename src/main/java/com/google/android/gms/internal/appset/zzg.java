/*
 * Sends an app set ID request to a remote binder service: zzc writes the request and then the
 * callback into a parcel and transacts it with code 1.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.Parcel;

import appsetid.AppSetIdRequest;

public final class zzg extends zza {
  public final void zzc(AppSetIdRequest request, zzf callback) {
    Parcel parcel = zza();
    zzc.zzb(parcel, request);
    zzc.zzc(parcel, callback);
    zzb(1, parcel);
  }

  zzg(IBinder remote) {
    super(remote, "com.google.android.gms.appset.internal.IAppSetService");
  }
}
