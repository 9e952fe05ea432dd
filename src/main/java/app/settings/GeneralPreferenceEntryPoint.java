package app.settings;

/**
 * An interface to provide access to the activity's dependencies that are part of the component's hierarchy via Hilt EntryPoint.
 */
@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ActivityComponent.class})
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.zoho.invoice.ui.preferences.GeneralPreferenceActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GeneralPreferenceEntryPoint {
}
