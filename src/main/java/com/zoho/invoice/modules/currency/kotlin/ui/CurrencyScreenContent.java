/*
 * Draws the currencies screen's top bar, centred and tinted with the info background colour. One
 * of its slots is filled with a composable built from the boolean flag, the select and cancel
 * callbacks and two shared states. The submit callback is wrapped in a CallbackAction and cached,
 * so AppTopBar receives the same click object until onSubmit itself changes.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposablesKt;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrencyScreenContent implements Function2 {
    public final Function0<Unit> $onCancel;
    public final boolean $onClick;
    public final Function0<Unit> $onSelect;
    public final Function0<Unit> $onSubmit;
    public final State<Boolean> $showContent;
    /**
     * Passed on unchanged to DemoModeDialog, so any holder of this same MutableState sees writes
     * made through it.
     */
    public final MutableState<Boolean> $showDemoDialog$delegate;

    /**
     * The constructor order differs from the field order: onSubmit comes first and showContent
     * last.
     */
    public CurrencyScreenContent(Function0<Unit> onSubmit, boolean onClick, Function0<Unit> onSelect, Function0<Unit> onCancel, MutableState<Boolean> showDemoDialog, State<Boolean> showContent) {
        this.$onSubmit = onSubmit;
        this.$onClick = onClick;
        this.$onSelect = onSelect;
        this.$onCancel = onCancel;
        this.$showDemoDialog$delegate = showDemoDialog;
        this.$showContent = showContent;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String strStringResource = StringResources_androidKt.stringResource(R.string.currencies, composer, 0);
            long jColorResource = ColorResources_androidKt.colorResource(R.color.zb_org_creation_info_bg, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MutableState<Boolean> mutableState = this.$showDemoDialog$delegate;
            State<Boolean> state = this.$showContent;
            boolean onClick = this.$onClick;
            Function0<Unit> onSelect = this.$onSelect;
            Function0<Unit> onCancel = this.$onCancel;
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions and swaps in the newly built DemoModeDialog. AppTopBar therefore sees
            // stable slot content while the captured values stay current.
            Function2 function2ComposableLambda = ComposableLambdaKt.rememberComposableLambda(511437004, true, new DemoModeDialog(onClick, onSelect, onCancel, mutableState, state), composer, 54);
            composer.startReplaceGroup(927534440);
            Function0<Unit> onSubmit = this.$onSubmit;
            boolean changed = composer.changed(onSubmit);
            Object objRememberedValue = composer.rememberedValue();
            // The cached action is rebuilt on first composition, when the slot is empty, or when
            // onSubmit is a different object than last time.
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CallbackAction(onSubmit, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            FinanceComposablesKt.AppTopBar(null, jColorResource, strStringResource, true, centerHorizontally, null, function2ComposableLambda, (Function0) objRememberedValue, composer, 1600512, 33);
        }
        return Unit.INSTANCE;
    }
}
