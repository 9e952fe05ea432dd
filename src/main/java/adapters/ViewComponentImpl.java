/*
 * Empty view-level component with only Hilt's marker interfaces and no bindings.
 */
package adapters;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewComponent, GeneratedComponent {
}
