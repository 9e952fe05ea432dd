/*
 * ResultReceiver whose results go to a callback that can be set or cleared at any time. With a
 * callback present, each code and bundle is forwarded to it; without one, the result is logged and
 * dropped.
 */
package com.zoho.invoice.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

public class DetachableResultReceiver extends ResultReceiver {
    private static final String TAG = "DResultReceiver";
    /**
     * Setting this to null detaches the receiver; later results are only logged.
     */
    public ResultCallback callback;

    public interface ResultCallback {
        void onReceiveResult(int i, Bundle bundle);
    }

    public DetachableResultReceiver(Handler handler) {
        super(handler);
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onReceiveResult(i, bundle);
            return;
        }
        // For example, code 3 with a null bundle logs "Dropping result on floor for code 3: null".
        StringBuilder sb = new StringBuilder();
        sb.append("Dropping result on floor for code ");
        sb.append(i);
        sb.append(": ");
        sb.append(String.valueOf(bundle));
        Log.w(TAG, sb.toString());
    }
}
