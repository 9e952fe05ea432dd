/*
 * Provides a height calculator that delegates to WindowInsetsSizeKt.b, and a helper that sets all
 * four navigation transitions on a ComposeNavigatorDestinationBuilder in one call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;

import kotlin.jvm.functions.Function1;

public final class l4_2 implements WindowInsetsHeightCalculator {
    @Override
    public int calculate(WindowInsets windowInsets, Density density) {
        return WindowInsetsSizeKt.b(windowInsets, density);
    }

    /**
     * Sets enter, exit, pop-enter and pop-exit in that order. Each argument goes to the setter at
     * the same position, so swapping two arguments swaps those animations.
     */
    public static void a(ComposeNavigatorDestinationBuilder builder, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition) {
        builder.setEnterTransition(enterTransition);
        builder.setExitTransition(exitTransition);
        builder.setPopEnterTransition(popEnterTransition);
        builder.setPopExitTransition(popExitTransition);
    }
}
