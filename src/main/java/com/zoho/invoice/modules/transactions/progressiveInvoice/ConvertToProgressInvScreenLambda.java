/*
 * Top-level content for the convert-to-progress-invoice screen. It collects the view model's state
 * flow as lifecycle-aware Compose state, reads the software keyboard controller from the
 * composition locals, and wraps ContentUpdateScope2 in a surface. Both the state and the
 * controller are handed to ContentUpdateScope2.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ConvertToProgressInvScreenLambda implements Function2 {
    public final ConvertToProgressInvFragment fragment;

    public ConvertToProgressInvScreenLambda(ConvertToProgressInvFragment convertToProgressInvFragment) {
        this.fragment = convertToProgressInvFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The view model comes from the fragment's lazy holder; collection follows the
            // lifecycle, so the returned State holds the latest value that has been collected.
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(((ProgressiveInvoiceViewModel) this.fragment.viewModel.getValue()).state, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 8, 7);
            // This can be null when no controller is provided; ProgressInvOptionClickHandler
            // checks for null before hiding.
            SoftwareKeyboardController softwareKeyboardController = composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions and updates what it captures, instead of creating a new one each
            // time.
            composetheme.SurfaceComponent.Surface(false, ComposableLambdaKt.rememberComposableLambda(875916705, true, new ContentUpdateScope2(this.fragment, collectAsStateWithLifecycle, softwareKeyboardController), composer, 54), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
