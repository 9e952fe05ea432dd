/*
 * Registers ViewModelSubcomponent as a child of any component that includes this module.
 */
package adapters;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = {ViewModelSubcomponent.class})
@DisableInstallInCheck
public interface SubcomponentBindingModule {
}
