/*
 * Composable body of the tax registration activity. It chooses the start route and passes it to
 * AppNavHost together with a back handler and a close handler, both bound to the activity. Each
 * handler is held in the composer's remembered slot and rebuilt only when the activity instance
 * changes or nothing has been stored yet, so ordinary recompositions reuse the same callback
 * objects.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.activity;

import androidx.compose.runtime.Composer;

import app.navigation2.AppNavHostKt;
import app.navigation2.TaxRegistrationFormRoute;
import app.navigation2.TaxRegistrationListRoute;

import com.zoho.finance.module.task.list.ui.list.DialogActionCallback;
import com.zoho.invoice.modules.settings.common.SettingsNavigationAction;
import com.zoho.invoice.util.PreferenceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaxRegistrationActivityContent implements Function2<Composer, Integer, Unit> {
    public final TaxRegistrationActivity activity;

    public TaxRegistrationActivityContent(TaxRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        boolean changedInstance;
        Object rememberedValue;
        // When the changed flags report no new input and the composer allows skipping, the whole
        // body is skipped and the previous navigation host stays in place.
        if ((num.intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Object startRoute;
            composer2.startReplaceGroup(-1607084183);
            changedInstance = composer2.changed(this.activity);
            rememberedValue = composer2.rememberedValue();
            // The callback is replaced when the activity changed, so a recreated activity never
            // keeps a handler bound to the old instance.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DialogActionCallback(4, this.activity);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 systemBackHandler = (Function0) rememberedValue;
            composer2.endReplaceGroup();
            // The preference decides the first screen: the registration list when it returns true,
            // otherwise an empty form built with a null argument.
            if (PreferenceUtil.shouldShowTaxRegistrationList(this.activity)) {
                startRoute = TaxRegistrationListRoute.INSTANCE;
            } else {
                startRoute = new TaxRegistrationFormRoute(null);
            }
            // This group mirrors the first one, so both handlers follow the same
            // remember-or-rebuild rule.
            composer2.startReplaceGroup(-1607072123);
            changedInstance = composer2.changed(this.activity);
            rememberedValue = composer2.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsNavigationAction(this.activity, 1);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 closeHandler = (Function0) rememberedValue;
            composer2.endReplaceGroup();
            AppNavHostKt.AppNavHost(systemBackHandler, startRoute, closeHandler, composer2, 64);
        }
        return Unit.INSTANCE;
    }
}
