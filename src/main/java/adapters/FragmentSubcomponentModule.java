/*
 * Dagger module registering FragmentSubcomponent as a child of whichever component includes it.
 */
package adapters;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = FragmentSubcomponent.class)
@DisableInstallInCheck
public interface FragmentSubcomponentModule {
}
