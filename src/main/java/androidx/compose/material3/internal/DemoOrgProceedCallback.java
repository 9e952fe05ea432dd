package androidx.compose.material3.internal;

import com.zoho.invoice.modules.common.create.CreateTransactionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DemoOrgProceedCallback implements Function0<Unit> {
    // Selects which of the merged bodies runs.
    public final int kind;

    public DemoOrgProceedCallback(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every kind only reads the static request code and returns Unit.
        switch (this.kind) {
            default:
                int requestCode = CreateTransactionActivity.requestCode;
                return Unit.INSTANCE;
        }
    }
}
