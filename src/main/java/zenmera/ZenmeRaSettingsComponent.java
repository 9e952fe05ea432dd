/*
 * Hilt entry point installed in the activity component for the settings activity; it declares no
 * methods, and the injector casts components to it.
 */
package zenmera;

import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = ZenmeRaSettingsActivity.class
)
public interface ZenmeRaSettingsComponent {
}
