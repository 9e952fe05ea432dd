/*
 * Runs Hilt member injection for an activity once its context becomes available. A kind of 0
 * treats the activity as Hilt_CustomModuleActivity and injects through
 * CustomModuleActivityComponent. Any other kind treats it as Hilt_ProjectDetailsActivity and
 * injects through ProjectDetailsEntryPoint. In both branches the activity's injected flag is
 * checked and set first, so later callbacks do not inject again.
 */
package com.zoho.finance.module.custommodule.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.zoho.invoice.ui.Hilt_ProjectDetailsActivity;
import com.zoho.invoice.ui.ProjectDetailsActivity;
import com.zoho.invoice.ui.ProjectDetailsEntryPoint;

import dagger.hilt.internal.UnsafeCasts;

/** Injects the activity once its context is available; kind selects which activity. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    /**
     * This must match the runtime type of activity, or the cast in the chosen branch throws
     * ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ContextAvailableListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                Hilt_CustomModuleActivity hilt_CustomModuleActivity = (Hilt_CustomModuleActivity) this.activity;
                if (!hilt_CustomModuleActivity.injected) {
                    // The flag is set before injecting, so a second callback on the same activity
                    // skips this branch.
                    hilt_CustomModuleActivity.injected = true;
                    ((CustomModuleActivityComponent) hilt_CustomModuleActivity.generatedComponent())
                            .injectCustomModuleActivity((CustomModuleActivity) UnsafeCasts.unsafeCast(hilt_CustomModuleActivity));
                }
                return;
            default:
                // Any kind other than 0 reaches this branch, not only 1.
                Hilt_ProjectDetailsActivity hilt_ProjectDetailsActivity = (Hilt_ProjectDetailsActivity) this.activity;
                if (!hilt_ProjectDetailsActivity.injected) {
                    hilt_ProjectDetailsActivity.injected = true;
                    ((ProjectDetailsEntryPoint) hilt_ProjectDetailsActivity.generatedComponent())
                            .inject((ProjectDetailsActivity) UnsafeCasts.unsafeCast(hilt_ProjectDetailsActivity));
                }
                return;
        }
    }
}
