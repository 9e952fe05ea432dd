/*
 * Empty Dagger module installed in Hilt's ViewModel component; it contributes no bindings.
 */
package finance;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@StabilityInferred(parameters = 1)
@Module
@InstallIn({ViewModelComponent.class})
public final class FinanceViewModelModule {
}
