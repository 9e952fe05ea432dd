package settingsentry;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point into the activity component; it declares no accessors.
 */
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SettingsActivityEntryPoint {}
