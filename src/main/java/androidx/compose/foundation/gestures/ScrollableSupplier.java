package androidx.compose.foundation.gestures;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier that binds one object at construction and, on each invoke, passes it as
 * the only argument to the static method the selector names. It returns that method's result.
 */
public final /* synthetic */ class ScrollableSupplier implements Function0 {
    public final /* synthetic */ int selector;
    /**
     * Cast per branch: a Scrollable2DNode, a TwoRowsTopAppBarOverrideScope, a
     * SafeActivityEmbeddingComponentProvider or a DefaultCardAccountRangeRepositoryFactory.
     */
    public final /* synthetic */ Object capture;

    /**
     * Capture first, selector second. A capture of the wrong type is accepted here and fails only
     * at invoke.
     */
    public /* synthetic */ ScrollableSupplier(Object obj, int i) {
        this.selector = i;
        this.capture = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Scrollable2DNode.b((Scrollable2DNode) this.capture);
            case 1:
                return DefaultTwoRowsTopAppBarOverride.j((TwoRowsTopAppBarOverrideScope) this.capture);
            case 2:
                return SafeActivityEmbeddingComponentProvider.c0((SafeActivityEmbeddingComponentProvider) this.capture);
            default:
                return DefaultCardAccountRangeRepositoryFactory.b((DefaultCardAccountRangeRepositoryFactory) this.capture);
        }
    }
}
