/*
 * Empty fragment-bound view component with only Hilt's marker interfaces and no bindings.
 */
package adapters;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewWithFragmentComponentImpl implements ViewWithFragmentComponent, GeneratedComponent {
}
