/*
 * Runs injection setup for a Hilt_SignatureActivity once its context becomes available. It casts
 * the activity's generated component to SignatureActivityEntryPoint; because that interface
 * declares no methods, the shown code injects nothing beyond that cast.
 */
package com.zoho.invoice.settings.preferences;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class SignatureContextListener implements OnContextAvailableListener {
    public final Hilt_SignatureActivity activity;

    public SignatureContextListener(Hilt_SignatureActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_SignatureActivity activity = this.activity;
        // The injected flag makes any later context callback a no-op, so setup runs at most once
        // for each activity instance.
        if (!activity.injected) {
            activity.injected = true;
            SignatureActivityEntryPoint signatureActivityEntryPoint = (SignatureActivityEntryPoint) activity.generatedComponent();
            SignatureActivity signatureActivity = (SignatureActivity) UnsafeCasts.unsafeCast(activity);
            signatureActivityEntryPoint.getClass();
        }
    }
}
