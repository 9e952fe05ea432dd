/*
 * Holds one receiver and a kind code and dispatches on the code each time it is composed. Kind 0
 * treats the receiver as an item details fragment and draws its sheet scaffold inside the app
 * theme. Any other kind treats the receiver as an invalid-entities handler and draws that
 * handler's content. The receiver is cast on every call, so the kind must match the receiver's
 * real type or the cast fails.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesContentKt;
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler;
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

// Composable content shared by two screens; kind selects which one is drawn for the receiver.
public final class WrappedComposableLambda implements Function2 {
    /**
     * 0 selects the item details sheet; every other value selects the invalid-entities branch.
     */
    public final int kind;
    public final Object receiver;

    public WrappedComposableLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The scaffold lambda is remembered under a fixed key, so recomposition reuses
                    // it instead of building a new one each time.
                    AppThemeKt.AppTheme(false,
                            ComposableLambdaKt.rememberComposableLambda(-104744403, true,
                            new BottomSheetScaffoldContent((ItemDetailsBottomSheetFragment) receiver), composer, 54),
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                InvalidEntitiesHandler handler = (InvalidEntitiesHandler) receiver;
                if ((intValue & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The view model is read through the handler's delegate at composition time,
                    // together with the handler's entities and listener.
                    InvalidEntitiesContentKt.InvalidEntitiesContent(
                            (TaxExceptionViewModel) handler.viewModelDelegate.getValue(),
                            handler.entities, handler.listener, composer, 8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
