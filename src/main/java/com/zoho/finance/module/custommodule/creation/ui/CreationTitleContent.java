/*
 * Draws the creation screen's top bar titled with the form header's title, on a gradient color
 * resource and centered horizontally. The navigation slot holds a remembered DismissDialogContent
 * and the bar's callback is a NavigationActionLambda, both built around the same showDialog state.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposables;
import com.zoho.zsm.R;
import app.customfield.model.FormUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreationTitleContent implements Function2<Composer, Integer, Unit> {

    public final FormUiState header;
    public final MutableState<Boolean> showDialog;

    public CreationTitleContent(FormUiState formUiState, MutableState<Boolean> mutableState) {
        this.header = formUiState;
        this.showDialog = mutableState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Skips when the change flags masked with 11 leave 2 and the composer allows skipping;
        // flags of 3 give 3 & 11 = 3, so the body runs.
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            long color = ColorResources_androidKt.colorResource(R.color.zb_cm_creation_gradient_color, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            String string = this.header.title;
            if (string == null) {
                // A missing title becomes an empty string, so the bar always receives text.
                string = "";
            }

            // Remembered under a fixed key, so recompositions reuse one slot lambda rather than
            // creating a new one each time.
            Function2 function2 = (Function2)ComposableLambdaKt.rememberComposableLambda(-966518835, true, new DismissDialogContent(this.showDialog), composer, 54);
            composer.startReplaceGroup(1771397511);
            Object state = composer.rememberedValue();
            // Built only on first composition and reused afterwards, so it keeps the showDialog
            // captured at that point.
            if (state == Composer.Companion.getEmpty()) {
                Function0 function = (Function0)(new NavigationActionLambda(this.showDialog, 0));
                composer.updateRememberedValue(function);
                state = function;
            }

            composer.endReplaceGroup();
            FinanceComposables.AppTopBar(companion, color, string, true, centerHorizontally, null, function2, (Function0)state, composer, 906190854, 196);
        }
        return Unit.INSTANCE;
    }
}
