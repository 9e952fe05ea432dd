/*
 * Hilt entry-point interface for BaseSettingsActivity, installed in ActivityComponent; it declares
 * no methods, so it exposes no bindings.
 */
package app.settings.di;

import com.zoho.invoice.settings.BaseSettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BaseSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseSettingsComponent {
}
