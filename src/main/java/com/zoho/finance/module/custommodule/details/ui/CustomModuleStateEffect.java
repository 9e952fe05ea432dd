/*
 * Composable body that shows the bottom action menu once the detail screen has finished its
 * initial load. Until then it draws nothing. After that it collects the view model's
 * bottomBarActions with lifecycle awareness and passes the current action, the collected set and
 * two view-model callbacks to BottomActionMenu. Because collection starts only on runs past
 * InitialLoading, no collection takes place while the first load is in progress.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.foundation.text.selection.o2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.module.custommodule.details.viewmodel.ModuleDetailLoadState;

import app.detail.BottomBarAction;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CustomModuleStateEffect implements Function2 {
    public final CustomModuleDetailViewModel viewModel;

    /**
     * Checked on each run; InitialLoading suppresses the whole menu.
     */
    public final State<ModuleDetailLoadState> detailState;

    /**
     * Despite its name, this holds the BottomBarAction passed as the menu's first argument.
     */
    public final State<BottomBarAction> attachmentStateHolder;

    public CustomModuleStateEffect(State state, State state2, CustomModuleDetailViewModel customModuleDetailViewModel) {
        this.viewModel = customModuleDetailViewModel;
        this.detailState = state;
        this.attachmentStateHolder = state2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;

        // Stability check for Composer + int
        if ((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            ModuleDetailLoadState value = this.detailState.getValue();
            boolean z = value instanceof ModuleDetailLoadState.InitialLoading;
            // While loading, nothing is composed, so collectAsStateWithLifecycle is not called and
            // no flow collection is active.
            if (!z) {
                CustomModuleDetailViewModel viewModel = this.viewModel;

                // The collected value is cast to a Set before it reaches the menu.
                State state2 = FlowExtKt.collectAsStateWithLifecycle(viewModel.bottomBarActions,
                        (LifecycleOwner) null,
                        (Lifecycle.State) null,
                        (CoroutineContext) null,
                        it,
                        8,
                        7
                );

                // Both callbacks are built anew on each run and capture the same view model.
                CustomModuleDetailScreenKt.BottomActionMenu(
                        (BottomBarAction) this.attachmentStateHolder.getValue(),
                        (Set) state2.getValue(),
                        new androidx.compose.foundation.text.contextmenu.internal.e(viewModel, 2),
                        new o2_2(viewModel, 2),
                        it,
                        64
                );
            }
        }

        return Unit.INSTANCE;
    }

}
