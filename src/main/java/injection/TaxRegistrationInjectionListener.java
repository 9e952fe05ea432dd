package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.taxRegistration.kotlin.activity.Hilt_TaxRegistrationActivity;

/**
 * Injects the tax registration screen once, when its context first becomes available: the screen's
 * component is built then (it has no members to inject; its view models come from the component's
 * factory).
 */
public final class TaxRegistrationInjectionListener implements OnContextAvailableListener {
    public final Hilt_TaxRegistrationActivity activity;

    public TaxRegistrationInjectionListener(Hilt_TaxRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag makes injection run at most once even if the context becomes available again.
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
