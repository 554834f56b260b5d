/*
 * Abstract base that hands its context, looper, int and both callbacks on to BaseGmsClient
 * unchanged.
 */
package app.norrelia;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class BaseAdClient extends BaseGmsClient {
    // the account name is not passed on
    protected BaseAdClient(Context context, Looper looper, int i, BaseGmsClient.BaseConnectionCallbacks callback,
            BaseGmsClient.BaseOnConnectionFailedListener failedCallback, String account) {
        super(context, looper, i, callback, failedCallback, null);
    }
}
