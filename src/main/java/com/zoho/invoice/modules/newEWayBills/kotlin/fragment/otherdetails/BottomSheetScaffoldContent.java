/*
 * Composes a scaffold for the item details sheet, bound to a single fragment. Its bottom bar is
 * the inset-padded column and its body is a separate content lambda. When the changed flags allow
 * it skips; otherwise it remembers both lambdas under fixed keys, so recomposition reuses them
 * instead of building new ones.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Scaffold of the item details sheet, with the inset column as its bottom bar.
public final class BottomSheetScaffoldContent implements Function2 {
    public final ItemDetailsBottomSheetFragment fragment;

    public BottomSheetScaffoldContent(ItemDetailsBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // With no arguments this gives zero insets, so the scaffold adds no inset padding of
            // its own and the bottom bar handles the navigation bar itself.
            WindowInsets insets = WindowInsetsKt.WindowInsets();
            ItemDetailsBottomSheetFragment fragment = this.fragment;
            // The default mask 251 is binary 11111011. Among the first eight arguments only bit 2
            // is clear, so the bottom bar in the third slot is taken as given and the other seven
            // fall back to defaults. The insets and the body lambda sit past those bits and are
            // passed as given.
            ComposeJvm.Scaffold(null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-856600696, true,
                    new BottomSheetInsetsContent(fragment), composer, 54), null, null, 0, 0L, 0L, insets,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-866322690, true,
                    new BottomSheetScaffoldBody(fragment), composer, 54),
                    composer, 805306752, 251);
        }
        return Unit.INSTANCE;
    }
}
