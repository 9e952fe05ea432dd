/*
 * Does one-time Hilt setup for the general preference activity once its context is available. The
 * injected flag on the activity makes every later context callback a no-op. Inside the block, the
 * generated component is cast to the entry point interface and the activity is cast to its
 * concrete type.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity;
import com.zoho.invoice.ui.preferences.Hilt_GeneralPreferenceActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class GeneralPreferenceContextListener implements OnContextAvailableListener {
  public final Hilt_GeneralPreferenceActivity activity;

  public GeneralPreferenceContextListener(Hilt_GeneralPreferenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_GeneralPreferenceActivity hiltActivity = this.activity;
    // Runs the Hilt injection only once per activity instance
    if (!hiltActivity.injected) {
      // The flag is set first, so the block is not retried even if a cast below throws.
      hiltActivity.injected = true;
      GeneralPreferenceEntryPoint entryPoint = (GeneralPreferenceEntryPoint) hiltActivity.generatedComponent();
      GeneralPreferenceActivity generalPreferenceActivity = (GeneralPreferenceActivity) UnsafeCasts.unsafeCast(hiltActivity);
      // getClass() dereferences the entry point, so a null component throws a NullPointerException
      // here.
      entryPoint.getClass();
    }
  }
}
