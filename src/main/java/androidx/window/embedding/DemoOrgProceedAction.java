/*
 * A zero-argument callback yielding Unit: whatever kind it holds, invoke reads
 * CreateTransactionActivity.requestCode and returns Unit.INSTANCE.
 */
package androidx.window.embedding;

import com.zoho.invoice.modules.common.create.CreateTransactionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DemoOrgProceedAction implements Function0<Unit> {
    public final int kind;

    public DemoOrgProceedAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The switch has only a default label, so kind never changes the result.
        switch (this.kind) {
            default:
                int requestCode = CreateTransactionActivity.requestCode;
                return Unit.INSTANCE;
        }
    }
}
