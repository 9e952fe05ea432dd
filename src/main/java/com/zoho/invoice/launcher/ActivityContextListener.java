/*
 * Runs the one-time member injection of a Hilt_GSFragmentActivity once its Context becomes
 * available, through the injector interface exposed by the activity's generated component.
 */
package com.zoho.invoice.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_GSFragmentActivity activity;

    public ActivityContextListener(Hilt_GSFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_GSFragmentActivity activity = this.activity;
        // The shared injected flag makes any later context callback a no-op, so members are
        // injected only once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((GSFragmentActivityInjector) activity.generatedComponent()).injectActivity((GSFragmentActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
