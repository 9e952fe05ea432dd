/*
 * Top-level composable content for the contact address sheet. It starts a one-time effect,
 * collects the ViewModel's UI state with lifecycle awareness and runs address validation handling.
 * It then draws the sheet with a set of handlers bound to the fragment and that state, and finally
 * applies status bar, error dialog and drag handling to the hosting view.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import android.view.View;

import androidx.compose.foundation.layout.SearchTextChangeCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import uistate.ContactAddressUiState;

public final class ContactAddressScreen implements Function2 {

    public final ContactAddressBS fragment;

    public final View view;

    public ContactAddressScreen(ContactAddressBS contactAddressBS, View view) {
        this.fragment = contactAddressBS;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContactAddressBS bottomSheet = this.fragment;
            // Keying on Unit.INSTANCE runs the effect once when this content enters composition,
            // not on every recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new ContactAddressBS$onViewCreated$1$1$1$1(bottomSheet, null), composer, 70);
            // Every later step reads this collected value, so they all see the same state snapshot
            // in one pass.
            ContactAddressUiState uiState = (ContactAddressUiState) FlowExtKt.collectAsStateWithLifecycle(bottomSheet.getViewModel().uiState,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 8, 7).getValue();
            // Validation handling runs before the sheet is drawn in each pass.
            bottomSheet.handleAddressValidation(uiState, composer, 72);
            // Several handlers capture the current uiState, so they are rebuilt with fresh state
            // on each recomposition.
            ContactAddressBottomSheetKt.ContactAddressBottomSheet(uiState, new DismissSheetAction(bottomSheet),
                    new androidx.compose.animation.core.c0_2(bottomSheet, 5), new ContactAddressFlagsHandler(bottomSheet, uiState),
                    new ContactAddressResetAction(bottomSheet, uiState), new ContactAddressSelectionHandler(bottomSheet, 0),
                    new SearchTextChangeCallback(bottomSheet, 3), new AddressSelectedHandler(bottomSheet, uiState), new ValidatedAddressHandler(bottomSheet),
                    new androidx.compose.runtime.z(bottomSheet, 4),
                    ComposableLambdaKt.rememberComposableLambda(-1518935341, true, new ContactAddressSheetWrapper(bottomSheet), composer, 54),
                    composer, 8, 6);
            // The same view is used by the status bar handling and by the drag-disabling step.
            View view = this.view;
            bottomSheet.handleReviewScreenStatusBar(uiState, view, composer, 584);
            bottomSheet.handleErrorDialog(uiState, composer, 72);
            bottomSheet.disableBottomSheetDragging(view, composer, 72);
        }
        return Unit.INSTANCE;
    }
}
