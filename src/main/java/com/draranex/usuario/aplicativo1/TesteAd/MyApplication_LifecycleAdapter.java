/*
 * Forwards process lifecycle events to a MyApplication instance. Only ON_START is acted on, and it
 * becomes a call to its onMoveToForeGround method; every other event is ignored.
 */
package com.draranex.usuario.aplicativo1.TesteAd;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings({"unchecked", "deprecation"})
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    final MyApplication mReceiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are dropped at once. When a logger is supplied, the call happens
        // only if the logger approves it.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeGround", 1)) {
              mReceiver.onMoveToForeGround();
            }
            return;
        }
    }
}
