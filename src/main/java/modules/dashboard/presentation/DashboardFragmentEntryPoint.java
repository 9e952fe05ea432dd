/*
 * Hilt entry point for DashboardFragment in the fragment component; it declares no methods, and
 * DashboardFragmentBase casts the generated component to it on first attach.
 */
package modules.dashboard.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DashboardFragment.class)
@GeneratedEntryPoint
public interface DashboardFragmentEntryPoint {
}
