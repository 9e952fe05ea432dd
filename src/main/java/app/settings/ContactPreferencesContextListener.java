/*
 * Does one-time Hilt setup for the contact preferences activity when its context becomes
 * available. The activity's injected flag guards the block, so later context callbacks do nothing.
 * Inside the block, the generated component is cast to the entry point interface and the activity
 * is cast to its concrete type.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.ui.preferences.ContactPreferencesActivity;
import com.zoho.invoice.ui.preferences.Hilt_ContactPreferencesActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContactPreferencesContextListener implements OnContextAvailableListener {
  public final Hilt_ContactPreferencesActivity activity;

  public ContactPreferencesContextListener(Hilt_ContactPreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ContactPreferencesActivity hiltActivity = this.activity;
    // Runs the Hilt injection only once per activity instance
    if (!hiltActivity.injected) {
      // The flag is set before the casts run, so it stays set even if one of them throws.
      hiltActivity.injected = true;
      ContactPreferencesEntryPoint entryPoint = (ContactPreferencesEntryPoint) hiltActivity.generatedComponent();
      ContactPreferencesActivity contactPreferencesActivity = (ContactPreferencesActivity) UnsafeCasts.unsafeCast(hiltActivity);
      // getClass() dereferences the entry point, so a null component fails here with a
      // NullPointerException.
      entryPoint.getClass();
    }
  }
}
