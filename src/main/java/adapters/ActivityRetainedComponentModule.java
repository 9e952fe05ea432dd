/*
 * Dagger module registering ActivityRetainedSubcomponent as a child of whichever component
 * includes it.
 */
package adapters;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = ActivityRetainedSubcomponent.class)
@DisableInstallInCheck
public interface ActivityRetainedComponentModule {
}
