/*
 * Marks the Hilt activity as injected the first time its context becomes available and fetches its
 * generated component, so later context callbacks return without doing anything.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class HiltActivityContextListener implements OnContextAvailableListener {
    public final Hilt_StripeTapToPayActivity hiltActivity;

    public HiltActivityContextListener(Hilt_StripeTapToPayActivity hilt_StripeTapToPayActivity) {
        this.hiltActivity = hilt_StripeTapToPayActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_StripeTapToPayActivity hilt_StripeTapToPayActivity = this.hiltActivity;
        // The injected flag lives on the activity and is shared with it; it is set before the
        // component is fetched, so any later call returns here.
        if (hilt_StripeTapToPayActivity.injected) {
            return;
        }
        hilt_StripeTapToPayActivity.injected = true;
        // generatedComponent() creates the component manager lazily if needed; the cast fails with
        // ClassCastException unless the component implements TapToPayActivityEntryPoint.
        TapToPayActivityEntryPoint component = (TapToPayActivityEntryPoint) hilt_StripeTapToPayActivity.generatedComponent();
        StripeTapToPayActivity activity = (StripeTapToPayActivity) UnsafeCasts.unsafeCast(hilt_StripeTapToPayActivity);
        // nothing to inject; only the component is checked
        component.getClass();
    }
}
