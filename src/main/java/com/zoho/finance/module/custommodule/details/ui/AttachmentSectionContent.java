/*
 * Composable body that draws the attachment list and then the attachment content area for one
 * preview state. It builds two one-argument actions, PreviewAttachmentMenuAction and
 * DownloadAttachmentMenuAction, from the AttachmentSelectLambda and the state. Each action is
 * remembered and rebuilt only when either of those two objects changes. The actions and the
 * BottomSheetState2 are then passed to AttachmentsContent.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;

import com.finance.attachments.ui.AttachmentComponents;
import com.finance.attachments.ui.AttachmentPreviewState;
import com.finance.attachments.ui.AttachmentUiKt;

import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentSectionContent implements Function2 {

    /**
     * Passed straight to AttachmentsContent and not read here.
     */
    public final BottomSheetState2 attachmentCallbacks;

    public final AttachmentPreviewState attachmentState;

    /**
     * The source of both menu actions; a different instance rebuilds both remembered actions.
     */
    public final AttachmentSelectLambda viewModelHolder;

    public AttachmentSectionContent(
            AttachmentPreviewState attachmentState,
            BottomSheetState2 attachmentCallbacks,
            AttachmentSelectLambda viewModelHolder) {
        this.attachmentState = attachmentState;
        this.attachmentCallbacks = attachmentCallbacks;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        // When the change flags masked with 11 equal 2 and the composer allows skipping, both the
        // list and the content keep their last output.
        if ((((Number) changedArg).intValue() & 0x0B) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            AttachmentPreviewState attachmentState = this.attachmentState;
            
            // UI-layer wiring: render the composable using domain state.
            AttachmentUiKt.AttachmentsList(attachmentState, it, 0);

            it.startReplaceGroup(795697048);
            AttachmentSelectLambda viewModelHolder = this.viewModelHolder;
            // The non-short-circuit OR makes both changed calls run every time; each call records
            // its value in the composition, and skipping the second would upset the slots that
            // later calls read.
            boolean changed = it.changed(viewModelHolder) | it.changed(attachmentState);
            Object remembered = it.rememberedValue();
            // For example, if the state object changes while the holder stays the same, changed is
            // true and a new preview action is stored.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new PreviewAttachmentMenuAction(viewModelHolder, attachmentState);
                it.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            it.endReplaceGroup();
            it.startReplaceGroup(795702553);
            // Same two-key check as above, in a separate group so the download action has its own
            // cached slot.
            boolean changed2 = it.changed(viewModelHolder) | it.changed(attachmentState);
            Object remembered2 = it.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new DownloadAttachmentMenuAction(viewModelHolder, attachmentState);
                it.updateRememberedValue(remembered2);
            }
            Function1 function12 = (Function1) remembered2;
            it.endReplaceGroup();
            
            // The fields are read again here instead of using the locals; they refer to the same
            // objects.
            AttachmentComponents.AttachmentsContent(this.attachmentCallbacks, this.attachmentState, function1, function12, it, 0);
        }
        return Unit.INSTANCE;
    }
}
