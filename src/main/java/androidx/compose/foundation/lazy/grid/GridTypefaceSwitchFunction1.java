/*
 * Bundles three stateless one-argument lambdas behind one Function1; the kind picks which static
 * target gets the argument, cast to a List, a TypefaceRequest or a SemanticsPropertyReceiver.
 * Because kind is final, each instance stays bound to one branch.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;

import com.stripe.android.link.ui.signup.SignUpScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GridTypefaceSwitchFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public GridTypefaceSwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyGridState.d((List) p1);
            case 1:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) p1);
            default:
                // Kinds 2 and above all reach this branch.
                return SignUpScreenKt.f((SemanticsPropertyReceiver) p1);
        }
    }
}
