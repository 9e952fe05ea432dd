/*
 * Stores two strings, a TaskFormState, two click callbacks and a changed bitmask taken at one call
 * site. On each recomposition it passes them, unchanged, back to TaskNavigationContent. The boxed
 * Function2 entry unboxes its Integer and delegates to the int overload, which performs the
 * replay.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import taskform.TaskFormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda for TaskNavigationContentKt.TaskNavigationContent, which re-runs that call with the same
 * captured arguments when its scope recomposes.
 */
public final class TaskUiContentLambda implements Function2<Composer, Integer, Unit> {
    public final String $firstText;
    public final Function0<Unit> $onPrimaryClick;
    public final Function0<Unit> $onSecondaryClick;
    public final String $secondText;
    public final TaskFormState $state;
    /**
     * Bitmask from the original call; it is replayed instead of the flags that Compose passes in.
     */
    public final int $$changed;

    public TaskUiContentLambda(String firstText, String secondText, TaskFormState state, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, int changed) {
        this.$firstText = firstText;
        this.$secondText = secondText;
        this.$state = state;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changedFlags) {
        invoke(composer, changedFlags.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        // The stored bitmask has bit 0 set (for example 4 becomes 5) and is passed through
        // updateChangedFlags before the call.
        TaskNavigationContentKt.TaskNavigationContent(this.$firstText, this.$secondText, this.$state, this.$onPrimaryClick, this.$onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
