/*
 * One-argument function whose kind picks between two targets. Kind 0 forwards a FillableData
 * argument with the captured CoreTextFieldSemanticsModifierNode to that class's static e and
 * returns the result; every other kind ignores the integer's value, sets the TemplateViewModel's
 * hasChanges to true and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import modules.templates.TemplateViewModel;

public final class ModelFlagHandler implements Function1 {
    public final int kind;

    public final Object target;

    public ModelFlagHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                final CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) this.target;
                return CoreTextFieldSemanticsModifierNode.e(coreTextFieldSemanticsModifierNode, (FillableData) object);
            default:
                final TemplateViewModel templateViewModel = (TemplateViewModel) this.target;
                ((Integer) object).intValue();
                // The Integer cast just above still throws ClassCastException for a non-Integer
                // argument, and intValue throws NullPointerException for null, before this flag is
                // set.
                templateViewModel.hasChanges.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
