/*
 * Forwards a list of fields to the view model's updateCustomFields together with the custom
 * field's label and API name.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import java.util.ArrayList;

import app.customfield.model.CustomFieldDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveCustomFieldsAction implements Function1<ArrayList, Unit> {
    public final CustomFieldCreationViewModel viewModel;
    public final CustomFieldDetail customFieldDetail;

    public SaveCustomFieldsAction(CustomFieldCreationViewModel viewModel, CustomFieldDetail customFieldDetail) {
        this.viewModel = viewModel;
        this.customFieldDetail = customFieldDetail;
    }

    @Override
    public final Unit invoke(ArrayList fields) {
        ArrayList list = fields;
        String label = this.customFieldDetail.getLabel();
        // Null label or API name become empty strings: for a detail with a null label and API name
        // abc, the call is updateCustomFields("", "abc", fields).
        if (label == null) {
            label = "";
        }

        String text = this.customFieldDetail.getApiName();
        if (text == null) {
            text = "";
        }
        this.viewModel.updateCustomFields(label, text, list);
        return Unit.INSTANCE;
    }
}
