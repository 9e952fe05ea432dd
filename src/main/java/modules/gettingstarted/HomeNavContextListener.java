/*
 * Context-available callback for Hilt_HomeNavActivity: on the first call it sets the activity's
 * injected flag and casts the activity's generated component to HomeNavEntryPoint.
 */
package modules.gettingstarted;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class HomeNavContextListener implements OnContextAvailableListener {
    public final Hilt_HomeNavActivity activity;

    public HomeNavContextListener(Hilt_HomeNavActivity hilt_HomeNavActivity) {
        this.activity = hilt_HomeNavActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_HomeNavActivity hilt_HomeNavActivity = this.activity;
        // The flag is set before the component is read, so the work runs once even if the callback
        // fires more than once.
        if (!hilt_HomeNavActivity.injected) {
            hilt_HomeNavActivity.injected = true;
            HomeNavEntryPoint entryPoint = (HomeNavEntryPoint) hilt_HomeNavActivity.generatedComponent();
            HomeNavActivity homeNavActivity = (HomeNavActivity) UnsafeCasts.unsafeCast(hilt_HomeNavActivity);
            entryPoint.getClass();
        }
    }
}
