/*
 * Kotlin no-argument function that reads the wrapped Transition's target state afresh on each
 * invoke, so callers see the current target instead of one captured at creation.
 */
package modules.dashboard.presentation;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class TransitionStateSupplier implements Function0 {
    public final Transition transition;

    public TransitionStateSupplier(Transition transition) {
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        return this.transition.getTargetState();
    }
}
