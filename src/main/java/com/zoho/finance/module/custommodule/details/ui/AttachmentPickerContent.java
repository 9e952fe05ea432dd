/*
 * Composable body that shows the attachment preview screen for a given preview state. It builds
 * two no-argument callbacks from the one-argument onSelected callback and remembers each against
 * onSelected, so they are rebuilt only when that callback changes. The third callback argument is
 * built fresh on every run. All of these are passed with the state to AttachmentPreviewScreen.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.material3.rg_2;
import androidx.compose.runtime.Composer;

import com.finance.attachments.ui.AttachmentPreviewComposablesKt;
import com.finance.attachments.ui.AttachmentPreviewState;

import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentPickerContent implements Function2 {
    public final AttachmentPreviewState attachmentState;

    /**
     * The constructor narrows the wildcard-typed callback to this exact type with an unchecked
     * cast.
     */
    public final Function1<CustomModuleCommonConstants, Unit> onSelected;

    public AttachmentPickerContent(
            AttachmentPreviewState attachmentState, Function1<? super CustomModuleCommonConstants, Unit> function1) {
        this.attachmentState = attachmentState;
        this.onSelected = (Function1<CustomModuleCommonConstants, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // When the change flags masked with 11 equal 2 and the composer allows skipping, the
        // preview from the last run is kept.
        if ((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            // Created on every run, so this argument never benefits from remembering.
            com.stripe.android.uicore.text.m attachmentPickerContent$1$2 = new com.stripe.android.uicore.text.m(1);

            // Each remembered callback sits in its own replace group with its own key, so the two
            // cached values never take each other's slot.
            it.startReplaceGroup(-350370631);
            Function1<CustomModuleCommonConstants, Unit> onSelected = this.onSelected;
            boolean changed = it.changed(onSelected);
            Object remembered = it.rememberedValue();
            // The callback is rebuilt on first composition or when onSelected is a different
            // object; otherwise the cached one is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new rg_2(onSelected, 1);
                it.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            it.endReplaceGroup();
            it.startReplaceGroup(-350359847);
            // Same rule as above: onSelected is checked again because each group records its own
            // comparison.
            boolean changed2 = it.changed(onSelected);
            Object remembered2 = it.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new androidx.compose.foundation.lazy.grid.q(onSelected, 1);
                it.updateRememberedValue(remembered2);
            }
            Function0 function02 = (Function0) remembered2;
            it.endReplaceGroup();

            // The modifier is passed as null; the remembered callbacks follow the state and the
            // freshly built argument.
            AttachmentPreviewComposablesKt.AttachmentPreviewScreen(
                    null, this.attachmentState, attachmentPickerContent$1$2, function0, function02, it, 3120);
        }

        return Unit.INSTANCE;
    }
}
