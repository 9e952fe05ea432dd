package app.contextlisteners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.settings.templates.Hilt_ZITemplateViewerActivity;

/**
 * Runs the Hilt injection of the template viewer screens once their context is available. They have no
 * injected members, so only the component is fetched.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ZITemplateViewerActivity activity;

    public ActivityContextListener(Hilt_ZITemplateViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
