/*
 * Composable lambda body that draws the add-record floating action button for the custom-module
 * record list. On each composition it checks that the paged items hold at least one record and
 * that the view model's permissions allow creating in the current module. It then renders an
 * animated FAB whose label and background come from resources and whose visibility follows
 * fabVisible. Clicks are handled by a ClickAction and a DialogClickHandler, both built from the
 * same view model and navigator.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.paging.compose.LazyPagingItems;

import records.ActionItemHolder;

import com.zoho.finance.core.ui.components.CustomFabKt;
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel;
import com.zoho.finance.module.custommodule.navigation.ModuleNavActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddRecordFabContent implements Function2<Composer, Number, Unit> {
    public final LazyPagingItems<ActionItemHolder> items;
    public final CustomModuleListViewModel viewModel;
    public final State<Boolean> fabVisible;
    public final ModuleNavActionLambda navigator;

    public AddRecordFabContent(LazyPagingItems<ActionItemHolder> items, CustomModuleListViewModel viewModel, State<Boolean> fabVisible, ModuleNavActionLambda navigator) {
        this.items = items;
        this.viewModel = viewModel;
        this.fabVisible = fabVisible;
        this.navigator = navigator;
    }

    @Override
    public Unit invoke(Composer composer, Number num) {
        Composer h = composer;
        // Compose passes change bits in num. When (num & 11) == 2 the inputs are unchanged, and if
        // the composer also allows skipping, the whole group is skipped. For example, num 2 skips
        // and num 3 composes.
        if ((num.intValue() & 11) == 2 && h.getSkipping()) {
            h.skipToGroupEnd();
        } else if (items.getItemCount() > 0) {
            // The FAB is shown only when records exist and creating is allowed
            String moduleApiName = viewModel.getModuleApiName();
            // A null module API name is checked as the empty string rather than passed on as null.
            if (viewModel.permissions.canCreate(moduleApiName == null ? "" : moduleApiName)) {
                // fabVisible is read during composition, so a change to it recomposes this lambda
                // and animates the button in or out.
                CustomFabKt.animatedFab(StringResources_androidKt.stringResource(com.zoho.zsm.R.string.zb_cm_new_record, h, 0),
                        ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_cm_fab_bg, h, 0),
                        fabVisible.getValue().booleanValue(),
                        new ClickAction(viewModel, 0),
                        new DialogClickHandler(0, viewModel, navigator), h, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
