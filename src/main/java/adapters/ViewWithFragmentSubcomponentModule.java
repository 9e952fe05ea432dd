/*
 * Registers ViewWithFragmentComponentImpl as a Dagger subcomponent and declares no bindings.
 */
package adapters;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = {ViewWithFragmentComponentImpl.class})
@DisableInstallInCheck
public interface ViewWithFragmentSubcomponentModule {
}
