/*
 * Draws the creation top bar with an edit or new title formatted from the module name, a
 * back-button slot and a back callback. The slot is a remembered ToggleVisibilityContent on
 * showDialog; the callback is a BackPressDialogLambda combining isEdit, the sheetState function
 * and showDialog, rebuilt only when isEdit or sheetState changes.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposables;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreationTopBarContent implements Function2<Composer, Integer, Unit> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> sheetState;
    public final String moduleName;

    /**
     * Chooses between the edit and new title resources and is also captured by the back callback.
     */
    public final boolean isEdit;

    public final MutableState<Boolean> showDialog;

    public CreationTopBarContent(boolean b, String string, kotlin.jvm.functions.Function0<kotlin.Unit> r1_2, MutableState<Boolean> mutableState) {
        this.isEdit = b;
        this.moduleName = string;
        this.sheetState = r1_2;
        this.showDialog = mutableState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer p2) {
        // Skips when the masked change flags equal 2 and skipping is allowed; for flags 2, 2 & 11
        // = 2, so the previous output is kept.
        if ((p2 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            long color = ColorResources_androidKt.colorResource(R.color.zb_cm_creation_gradient_color, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            String title;
            if (this.isEdit) {
                // Each branch opens its own group key, so the title slots of the two branches stay
                // apart when isEdit flips.
                composer.startReplaceGroup(1985780756);
                String variable = this.moduleName;
                Object[] args = new Object[]{variable};

                // The module name is the only format argument of the title string.
                title = StringResources_androidKt.stringResource(R.string.zb_cm_edit_title, args, composer, 64);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1985784243);
                String variable2 = this.moduleName;
                Object[] args2 = new Object[]{variable2};

                title = StringResources_androidKt.stringResource(R.string.zb_cm_new_title, args2, composer, 64);
                composer.endReplaceGroup();
            }

            Function2 function2 = (Function2)ComposableLambdaKt.rememberComposableLambda(955894922, true, new ToggleVisibilityContent(this.showDialog), composer, 54);
            composer.startReplaceGroup(1985795908);
            boolean astring = composer.changed(this.isEdit);
            boolean currentComposer = composer.changed(this.sheetState);
            Object state = composer.rememberedValue();
            // Both changed calls run every time because | does not short-circuit, and each stores
            // the current value for the next comparison; the callback is rebuilt on first
            // composition or when either value changed, not when only showDialog is replaced.
            if ((astring | currentComposer) || state == Composer.Companion.getEmpty()) {
                Function0 function = (Function0)(new BackPressDialogLambda(this.isEdit, this.sheetState, this.showDialog));
                composer.updateRememberedValue(function);
                state = function;
            }

            composer.endReplaceGroup();
            FinanceComposables.AppTopBar(companion, color, title, true, centerHorizontally, null, function2, (Function0)state, composer, 100884486, 196);
        }
        return Unit.INSTANCE;
    }
}
