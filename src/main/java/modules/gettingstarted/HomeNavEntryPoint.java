/*
 * Hilt entry point installed in the activity component for HomeNavActivity; it declares no
 * methods, so its listener only casts the component to it.
 */
package modules.gettingstarted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HomeNavActivity.class)
public interface HomeNavEntryPoint {
}
