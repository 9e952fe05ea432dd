/*
 * Performs the one-time Hilt injection step for SenderEmailPreferenceActivity once its context
 * becomes available: the activity's injected flag guards against repeats, then its generated
 * component is cast to SenderEmailPreferenceActivityEntryPoint.
 */
package senderemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.modules.settings.senderEmailPreference.Hilt_SenderEmailPreferenceActivity;
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SenderEmailPreferenceActivityContextListener implements OnContextAvailableListener {
    public final Hilt_SenderEmailPreferenceActivity activity;

    public SenderEmailPreferenceActivityContextListener(Hilt_SenderEmailPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SenderEmailPreferenceActivity hiltActivity = this.activity;
        // The flag is set before any other work, so a later context callback on the same activity
        // returns at once.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // This cast throws ClassCastException if the generated component does not implement
            // the entry point.
            SenderEmailPreferenceActivityEntryPoint entryPoint = (SenderEmailPreferenceActivityEntryPoint) hiltActivity.generatedComponent();
            SenderEmailPreferenceActivity preferenceActivity = (SenderEmailPreferenceActivity) UnsafeCasts.unsafeCast(hiltActivity);
            // getClass throws NullPointerException on a null component; the entry point declares
            // no methods, so nothing more is injected.
            entryPoint.getClass();
        }
    }
}
