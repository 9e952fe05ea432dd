/*
 * Composable body for the record detail top bar. It takes the title from the view model, using an
 * empty string when it is null, and centers it horizontally. It supplies two remembered composable
 * slots: one draws CommentsIconContent for the view model and the other draws
 * BackIconButtonContent for the back handler. The same back handler is also passed to AppTopBar
 * directly.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;

import com.zoho.finance.core.ui.components.FinanceComposables;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.core.ui.components.BackIconButtonContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomModuleDetailContent implements Function2 {


    /**
     * Used twice: inside the back icon content and as AppTopBar's own argument.
     */
    public final BackPressHandler navigator;

    /**
     * Passed to AppTopBar as a long; this body never reads or changes it.
     */
    public final long moduleId;

    public final CustomModuleDetailViewModel viewModel;

    public CustomModuleDetailContent(CustomModuleDetailViewModel viewModel, long moduleId, BackPressHandler navigator) {
        this.viewModel = viewModel;
        this.moduleId = moduleId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;

        // Stability check for Composer + int
        if ((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        }
        else {

            CustomModuleDetailViewModel viewModel = this.viewModel;

            // The title is read from the view model on each run; null becomes an empty string so
            // the bar always gets text.
            String title = viewModel.getTitle();
            if (title == null) {
                title = "";
            }

            String str = title;
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();


            // The inner lambda creates a new CommentsIconContent every time it runs and passes
            // zero change flags, so that content never skips on its own.
            ComposableLambda composableLambda =
                    ComposableLambdaKt.rememberComposableLambda(
                            -91788984,
                            true,
                            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                                new CommentsIconContent(viewModel).invoke(composer, 0);
                                return Unit.INSTANCE;
                            },
                            it,
                            54
                    );

            BackPressHandler navigator = this.navigator;
            // Remembering keeps one back-button lambda across recompositions; it still holds the
            // navigator captured on its first creation.
            ComposableLambda composableLambda2 =
                    ComposableLambdaKt.rememberComposableLambda(
                            668345255,
                            true,
                            new BackIconButtonContent(navigator),
                            it,
                            54
                    );

            // Both remembered lambdas are cast to Function2 to fill AppTopBar's slot parameters.
            FinanceComposables.AppTopBar(
                    null,
                    this.moduleId,
                    str,
                    true,
                    centerHorizontally,
                    (Function2) composableLambda,
                    (Function2) composableLambda2,
                    navigator,
                    it,
                    113467392,
                    69
            );
        }

        return Unit.INSTANCE;

}
}
