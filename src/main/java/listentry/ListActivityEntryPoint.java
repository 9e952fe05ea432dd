package listentry;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point into the activity component; it declares its inject method.
 */
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ListActivityEntryPoint {
    void inject(com.zoho.invoice.ui.BaseListActivity activity);
}
