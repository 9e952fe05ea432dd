/*
 * Draws the bottom action buttons of the creation form, or nothing while an attachment upload is
 * in progress. The current SubmitAction chooses the second button's label and callback: Submit
 * gives a save-and-submit label with a FocusClearAndSubmitLambda, Approve a save-and-approve label
 * with an ApproveConfirmLambda that also gets dialogState, and any other value neither. The first
 * button always runs a FocusClearAction, and the buttons are enabled only while the field
 * selection state is not loading.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.zsm.R;

import buttons.ButtonsKt;
import app.customfield.model.FieldSelectionState;
import app.lookup.SubmitAction;
import app.lookup.UploadStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitButtonContent implements Function2<Composer, Integer, Unit> {

    public final State<SubmitAction> action;
    public final Context context;
    public final State<UploadStatus> uploadStatus;

    public final FocusManager focusManager;

    public final CustomFieldCreationViewModel viewModel;

    public final MutableState<Boolean> dialogState;
    public final State<FieldSelectionState> selectionState;

    public SubmitButtonContent(State<? extends UploadStatus> status, State<FieldSelectionState> state, State<? extends SubmitAction> action, FocusManager root, CustomFieldCreationViewModel viewModel, Context context, MutableState<Boolean> mutableState) {
        this.uploadStatus = (State<UploadStatus>)status;
        this.selectionState = state;
        this.action = (State<SubmitAction>)action;
        this.focusManager = root;
        this.viewModel = viewModel;
        this.context = context;
        this.dialogState = mutableState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Skipped when the masked flags equal 2 and skipping is allowed, as 2 & 11 = 2 shows.
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!(this.uploadStatus.getValue() instanceof UploadStatus.Uploading)) {
            // Enabled flag: isLoading true gives false, disabling the buttons.
            boolean z = !this.selectionState.getValue().isLoading;
            SubmitAction current = this.action.getValue();
            Function0 rememberedLambda = null;
            String buttonText;
            if (current instanceof SubmitAction.Submit) {
                composer.startReplaceGroup(1985822375);
                buttonText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.zb_cm_save_and_submit, composer, 0);
                composer.endReplaceGroup();
            } else if (current instanceof SubmitAction.Approve) {
                composer.startReplaceGroup(1985826024);
                buttonText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.zb_cm_save_and_approve, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The fallback still opens and closes an empty group so the group structure
                // matches the other branches; the label stays null.
                composer.startReplaceGroup(1431147588);
                composer.endReplaceGroup();
                buttonText = null;
            }


            // Created anew on every composition rather than remembered.
            Function0 onClick = new FocusClearAction(this.focusManager, this.viewModel, this.context);

            // The second callback stays null for any action other than Submit or Approve.
            SubmitAction submitAction = this.action.getValue();
            if (submitAction instanceof SubmitAction.Submit) {
                rememberedLambda = (Function0)(new FocusClearAndSubmitLambda(this.focusManager, this.viewModel, this.context));
            } else if (submitAction instanceof SubmitAction.Approve) {
                rememberedLambda = new ApproveConfirmLambda(this.focusManager, this.viewModel, this.context, this.dialogState);
            }
            ButtonsKt.BottomActionButtons(null, buttonText, z, null, onClick,  rememberedLambda, composer, 0, 9);
        }
        return Unit.INSTANCE;
    }
}
