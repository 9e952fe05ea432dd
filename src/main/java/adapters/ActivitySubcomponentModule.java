/*
 * Dagger module registering ServiceComponentImpl as a child of whichever component includes it.
 */
package adapters;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = ServiceComponentImpl.class)
@DisableInstallInCheck
public interface ActivitySubcomponentModule {
}
