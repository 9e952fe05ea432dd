/*
 * Dagger module registering ActivityEntryComponent as a child of whichever component includes it.
 */
package adapters;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = ActivityEntryComponent.class)
@DisableInstallInCheck
public interface RetainedSubcomponentModule {
}
