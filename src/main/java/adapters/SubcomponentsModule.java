package adapters;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares the fragment and view children of the activity component; the subcomponents come from
 * FragmentSubcomponentModule, so it adds none of its own.
 */
@dagger.Module
@DisableInstallInCheck
public interface SubcomponentsModule {
}
