/*
 * Draws a text button labelled with zb_new_currency whose click action is a ClickAction built
 * around the stored NewCurrencyClickCallback, with argument 2. The action is cached in the
 * composition and rebuilt only when the callback object changes, so the button keeps a stable
 * click object across recompositions.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.foundation.text.input.internal.NewCurrencyClickCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.module.custommodule.list.ui.ClickAction;
import com.zoho.invoice.compose.components.ActionButton;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewCurrencyButton implements Function2 {
    public final NewCurrencyClickCallback $inputState;

    public NewCurrencyButton(NewCurrencyClickCallback inputState) {
        this.$inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        // Skips the body when the caller reports no relevant change and the composer allows
        // skipping.
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String strStringResource = StringResources_androidKt.stringResource(R.string.zb_new_currency, composer, 0);
            composer.startReplaceGroup(927542892);
            NewCurrencyClickCallback inputState = this.$inputState;
            boolean changed = composer.changed(inputState);
            Object objRememberedValue = composer.rememberedValue();
            // An empty slot on first composition, or a changed inputState, creates a fresh
            // ClickAction; otherwise the stored one is reused.
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ClickAction(inputState, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            ActionButton.TextActionButton(null, strStringResource, null, false, null, (Function0) objRememberedValue, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
