package androidx.window.embedding;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.finance.attachments.ui.AttachmentPreviewState;
import com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreenKt;

import kotlin.jvm.functions.Function0;

public final class AttachmentStateDefault implements Function0 {
    public final int kind;

    public AttachmentStateDefault(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
                // The composition local is only read here; nonzero selectors always return null,
                // meaning no default state (CustomModuleCreationScreen.kt's compositionLocalOf { null }).
                // Case 0, window's internal provider, is never built by the app and is left out.
                ProvidableCompositionLocal<AttachmentPreviewState> localAttachmentState = CustomModuleCreationScreenKt.getLocalAttachmentState();
                return null;
        }
    }
}
