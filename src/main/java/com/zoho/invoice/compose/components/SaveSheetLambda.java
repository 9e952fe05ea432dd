/*
 * Composable content lambda that shows a WebInfoDialog with a title, subtitle and message. It
 * wires onSave to the save action and passes a DialogActionCallback built around the held
 * BottomSheetDialog as the other action. If no save label was supplied, it falls back to the
 * localized save string resource. It skips entirely when the changed flags report no change and
 * the composer is skipping.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.finance.module.task.list.ui.search.DialogActionCallback;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveSheetLambda implements Function2 {
    public final String title;
    public final Function0<Unit> onSave;
    public final String subtitle;
    public final String message;
    public final String saveLabel;
    public final BottomSheetDialog bottomSheetState;

    public SaveSheetLambda(String title, Function0<Unit> onSave, String subtitle, String message, String saveLabel, BottomSheetDialog bottomSheetState) {
        this.title = title;
        this.onSave = onSave;
        this.subtitle = subtitle;
        this.message = message;
        this.saveLabel = saveLabel;
        this.bottomSheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = this.title;
            Function0<Unit> onSave = this.onSave;
            String subtitle = this.subtitle;
            String message = this.message;
            String saveLabel = this.saveLabel;
            BottomSheetDialog bottomSheetDialogView = this.bottomSheetState;
            // A new callback wrapping the bottom sheet dialog, with the int 1, is created on every
            // pass and handed over as a plain Function0.
            DialogActionCallback dialogActionCallback = new DialogActionCallback(bottomSheetDialogView, 1);
            // The fallback lookup runs inside its own replace group, so calling stringResource on
            // one pass and not the next keeps the composition slots aligned. Example: a null
            // saveLabel shows the R.string.save text, while a label such as "Confirm" is used as
            // is.
            composer.startReplaceGroup(1033206580);
            if (saveLabel == null) {
                saveLabel = StringResources_androidKt.stringResource(R.string.save, composer, 0);
            }
            composer.endReplaceGroup();
            DialogComposablesKt.WebInfoDialog(title, (Function0) dialogActionCallback, onSave, subtitle, message, saveLabel, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
