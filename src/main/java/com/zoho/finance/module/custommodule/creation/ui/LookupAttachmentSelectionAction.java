/*
 * Click action that hands the chosen value of a lookup selection, together with the attachment
 * details, to the view model's onAttachmentSelected; the value is read when the action runs, not
 * when it is built.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import app.lookup.LookupSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LookupAttachmentSelectionAction implements Function0<Unit> {
    public final LookupSelection selection;
    public final CustomFieldCreationViewModel viewModel;
    public final AttachmentDetails details;

    public LookupAttachmentSelectionAction(LookupSelection selection, CustomFieldCreationViewModel viewModel, AttachmentDetails details) {
        this.selection = selection;
        this.viewModel = viewModel;
        this.details = details;
    }

    @Override
    public final Unit invoke() {
        // The cast throws ClassCastException unless the selection is LookupSelection.Selected, so
        // this action must only be created for a selected value.
        String attachmentUri = ((LookupSelection.Selected)this.selection).value;
        this.viewModel.onAttachmentSelected(this.details, attachmentUri);
        return Unit.INSTANCE;
    }
}
