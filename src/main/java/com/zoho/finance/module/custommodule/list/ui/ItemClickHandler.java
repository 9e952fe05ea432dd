/*
 * Handles a click on a list item by recording an analytics event and then navigating to that item.
 * The view model supplies the module API name and, from its current UI state, the plural display
 * name. These are passed with the item id to the navigator.
 */
package com.zoho.finance.module.custommodule.list.ui;

import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel;
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda;
import com.zoho.finance.util.AnalyticsTracker;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1<String, Unit> {
    public final CustomModuleListViewModel viewModel;
    public final NavigateActionLambda navigator;

    public ItemClickHandler(CustomModuleListViewModel viewModel, NavigateActionLambda navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public Unit invoke(String str) {
        String itemId = str;
        // A null or empty id is ignored entirely, with no event tracked and no navigation.
        if (itemId != null && itemId.length() != 0) {
            String moduleApiName = viewModel.getModuleApiName();
            // The event records an empty string when the module API name is null, while the
            // navigator below still receives the raw value, which may be null.
            AnalyticsTracker.trackEvent("cm_list_item_click", "cm_list", MapsKt.hashMapOf(TuplesKt.to("module_api_name", moduleApiName == null ? "" : moduleApiName)));
            String type = viewModel.getModuleApiName();
            // This is read at click time, so the UI state value current at that moment is used.
            String pluralName = viewModel.uiState.getValue().customModulePluralName;
            navigator.invoke(itemId, type, pluralName);
        }
        return Unit.INSTANCE;
    }
}
