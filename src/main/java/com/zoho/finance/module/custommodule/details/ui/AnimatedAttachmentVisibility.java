/*
 * Composable body that animates a block of content into and out of view. The block is shown only
 * when the detail load state is no longer InitialLoading and the separate visibility flag is true.
 * Both State values are read on every run, so a change to either one recomposes this body and
 * re-evaluates visibility. The animated content is a remembered composable lambda that wraps
 * PdfDownloadButtonContent for the view model.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.module.custommodule.details.viewmodel.ModuleDetailLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedAttachmentVisibility implements Function2 {

    /**
     * Read on each run; while it holds InitialLoading, the block stays hidden whatever the
     * visibility flag says.
     */
    public final State<ModuleDetailLoadState> detailState;

    public final State<Boolean> isVisible;

    public final CustomModuleDetailViewModel viewModel;

    public AnimatedAttachmentVisibility(
            State<? extends ModuleDetailLoadState> state,
            State<Boolean> state2,
            CustomModuleDetailViewModel customModuleDetailViewModel) {
        // The wildcard-typed State is narrowed by an unchecked cast; it is only ever read, never
        // written.
        this.detailState = (State<ModuleDetailLoadState>) state;
        this.isVisible = state2;
        this.viewModel = customModuleDetailViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;
        // When the change flags masked with 11 equal 2 and the composer allows skipping, the
        // previous output is kept and nothing is rebuilt.
        if((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        }
        else {
            // For example, a Loaded-like state with the flag true gives true, while InitialLoading
            // with the flag true still gives false.
            boolean z2 = !(this.detailState.getValue() instanceof ModuleDetailLoadState.InitialLoading) && this.isVisible.getValue().booleanValue();

            // Remembering the lambda keeps one instance across recompositions, so
            // AnimatedVisibility does not receive fresh content on every run.
            Function3 function3 =
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            1942495760,
                            true,
                            new PdfDownloadButtonContent(viewModel),
                            it,
                            54
                    );

            AnimatedVisibilityKt.AnimatedVisibility(
                    z2,
                    null,
                    null,
                    null,
                    null,
                    function3,
                    it,
                    196608,
                    30
            );
        }
        return Unit.INSTANCE;
    }
}
