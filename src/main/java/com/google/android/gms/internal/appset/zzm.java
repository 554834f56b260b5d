/*
 * A remote call that, when run with a connected client and a task source, takes the client's
 * service as zzg. It sends that service an AppSetIdRequest built from two nulls, along with a zzo
 * callback that completes the task source.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import appsetid.AppSetIdRequest;

public final class zzm implements RemoteCall {

  public final zzp zza;

  public zzm(zzp zza) {
    this.zza = zza;
  }

  @Override
  public final void accept(Object obj, Object second) {
    zzp callback = this.zza;

    zzd client = (zzd) obj;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;

    zzg appSetService = (zzg) client.getService();
    appSetService.zzc(
        new AppSetIdRequest(null, null),
        new zzo(callback, taskCompletionSource));
  }
}
