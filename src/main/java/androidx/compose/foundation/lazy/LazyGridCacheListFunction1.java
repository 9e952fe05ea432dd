/*
 * Bundles two one-argument lambdas over one captured object. Kind 0 passes a LazyLayoutCacheWindow
 * and the incoming List to the list-state companion's b, and any other kind delivers the incoming
 * ArrayList to a CustomModuleDetailViewModel's onListResult.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyGridCacheListFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;
    /**
     * Holds a LazyLayoutCacheWindow for kind 0 and a CustomModuleDetailViewModel otherwise; the
     * cast in invoke throws if it does not match the kind.
     */
    public final Object captured;

    public LazyGridCacheListFunction1(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return ((LazyListState.Companion) null).b((LazyLayoutCacheWindow) this.captured, (List) p1);
            default:
                ((CustomModuleDetailViewModel) this.captured).onListResult((ArrayList) p1);
                // Anything onListResult might give back is discarded, and the lambda yields Unit
                // to satisfy Function1.
                return Unit.INSTANCE;
        }
    }
}
