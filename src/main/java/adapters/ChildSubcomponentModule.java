/*
 * Registers ChildSubcomponent as a child of any component that includes this module, exempt from
 * Hilt's InstallIn check.
 */
package adapters;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = ChildSubcomponent.class)
@DisableInstallInCheck
public interface ChildSubcomponentModule {
}
