/*
 * Empty service-level component carrying only Hilt's marker interfaces, with no bindings.
 */
package adapters;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
}
