/*
 * Composable lambda body that renders the custom-module list screen content. When not skipped, it
 * reads the isLoading state and asks the view model's permissions whether the current module
 * allows creating records. It then passes the navigator and both flags to
 * CustomModuleListScreen.Content.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel;
import com.zoho.finance.module.custommodule.navigation.ModuleNavActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomModuleListContent implements Function2<Composer, Number, Unit> {
    public final ModuleNavActionLambda navigator;
    public final CustomModuleListViewModel viewModel;
    public final State<Boolean> isLoading;

    public CustomModuleListContent(ModuleNavActionLambda navigator, CustomModuleListViewModel viewModel, State<Boolean> isLoading) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.isLoading = isLoading;
    }

    @Override
    public Unit invoke(Composer composer, Number num) {
        Composer h = composer;
        // Skip recomposition when nothing changed
        if ((num.intValue() & 11) == 2 && h.getSkipping()) {
            h.skipToGroupEnd();
        } else {
            // Reading isLoading inside composition subscribes this lambda, so a loading change
            // recomposes it.
            boolean loading = isLoading.getValue().booleanValue();
            // A null module API name is checked for create permission as the empty string.
            String moduleApiName = viewModel.getModuleApiName();
            CustomModuleListScreen.Content(navigator, loading, viewModel.permissions.canCreate(moduleApiName == null ? "" : moduleApiName), h, 0);
        }
        return Unit.INSTANCE;
    }
}
