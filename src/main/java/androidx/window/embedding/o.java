/*
 * Captures a SplitRule and a Context so that a later call with a WindowMetrics passes all three to
 * EmbeddingAdapter.VendorApiLevel1Impl.e.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class o implements Function1 {
    public final SplitRule a;
    public final Context b;

    /**
     * The constructor takes the context first but stores the rule in a and the context in b.
     */
    public o(Context context, SplitRule splitRule) {
        this.a = splitRule;
        this.b = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EmbeddingAdapter.VendorApiLevel1Impl.e(this.a, this.b, (WindowMetrics) obj);
    }
}
