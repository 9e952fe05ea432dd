/*
 * Runs injection for the settings activity once a Context becomes available. It sets the
 * activity's injected flag, so later callbacks do nothing, and then casts the activity's generated
 * component to the entry point.
 */
package zenmera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.modules.settings.preference.zenmeRa.Hilt_ZenmeRaSettingsActivity;
import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ZenmeRaSettingsInjector implements OnContextAvailableListener {
   public final Hilt_ZenmeRaSettingsActivity activity;

   public ZenmeRaSettingsInjector(Hilt_ZenmeRaSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_ZenmeRaSettingsActivity activity = this.activity;
      // Inject only once, the first time a context becomes available.
      if (!activity.injected) {
         activity.injected = true;
         // The cast requires the generated component to implement ZenmeRaSettingsComponent;
         // otherwise a ClassCastException is thrown here.
         ZenmeRaSettingsComponent component = (ZenmeRaSettingsComponent) activity.generatedComponent();
         ZenmeRaSettingsActivity settingsActivity = (ZenmeRaSettingsActivity) UnsafeCasts.unsafeCast(activity);
         component.getClass();
      }
   }
}
