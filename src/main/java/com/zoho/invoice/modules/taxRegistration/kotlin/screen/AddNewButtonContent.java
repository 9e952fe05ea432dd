/*
 * Composable lambda that draws a filled "add new" button for the tax registration list. Clicking
 * the button runs the ActionLambda captured at construction.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.navigation2.ActionLambda;

import com.zoho.invoice.compose.components.ActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddNewButtonContent implements Function2<Composer, Integer, Unit> {
    public final ActionLambda $onAddClick;

    public AddNewButtonContent(ActionLambda onAddClick) {
        this.$onAddClick = onAddClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        if ((num.intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The label is looked up from string resources on each run, so it follows
            // configuration changes. The captured click action is passed to the button directly,
            // without wrapping.
            ActionButton.FilledButton(null, StringResources_androidKt.stringResource(com.zoho.zsm.R.string.tax_registration_list_add_new, composer2, 0), null, false, null, this.$onAddClick, composer2, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
