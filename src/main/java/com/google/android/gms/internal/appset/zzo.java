/*
 * A callback that completes a pending task from the service's reply.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import appsetid.AppSetIdParcel;
import appsetid.AppSetIdResult;

final class zzo extends zze {

  final TaskCompletionSource zza;

  zzo(zzp callback, TaskCompletionSource taskCompletionSource) {
    this.zza = taskCompletionSource;
  }

  @Override
  public final void zzb(Status status, AppSetIdParcel appSetIdentifier) {
    // A non-null parcel is copied into an AppSetIdResult from its id and scope; otherwise null is
    // passed. TaskUtil then sets that result when the status succeeds, or fails the task with an
    // ApiException.
    TaskUtil.setResultOrApiException(status,
        appSetIdentifier != null ? new AppSetIdResult(appSetIdentifier.getId(), appSetIdentifier.getScope())
            : null,
        this.zza);
  }
}
