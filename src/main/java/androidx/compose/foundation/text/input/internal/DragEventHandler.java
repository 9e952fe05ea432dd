/*
 * One-argument function whose kind picks between two unrelated callbacks, each a static call
 * taking the captured target and the argument. Kind 0 expects a Function0 target and a
 * DragAndDropEvent argument; every other kind expects a
 * DefaultEmbeddedManageScreenInteractorFactory target and a DisplayableSavedPaymentMethod
 * argument.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedManageScreenInteractorFactory;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragEventHandler implements Function1 {
    public final int kind;

    public final Object target;

    public DragEventHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        // Any kind other than 0 falls to default, so a wrong target type there fails only at the
        // cast.
        switch (this.kind) {
            case 0:
                return TextFieldDragAndDropNode_androidKt.a((Function0) this.target, (DragAndDropEvent) object);
            default:
                return DefaultEmbeddedManageScreenInteractorFactory.a((DefaultEmbeddedManageScreenInteractorFactory) this.target, (DisplayableSavedPaymentMethod) object);
        }
    }
}
