/*
 * Composable body that shows a task's attachment list through showAttachments. It passes a
 * selection callback that wraps the stored handler and is cached in the composition.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.model.AttachmentDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zoho.finance.module.task.creation.model.TaskAttachmentState;
import app.ui.compose.TaskFormComposablesKt;

public final class AttachmentsSection implements Function2 {
    public final TaskAttachmentState attachments;
    public final Function1 elementHandler;

    public AttachmentsSection(TaskAttachmentState taskAttachmentState, Function1 handler) {
        this.attachments = taskAttachmentState;
        this.elementHandler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same Compose skip rule: masked flags of 2 with a skipping composer mean nothing changed,
        // so the group is skipped.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            List<AttachmentDetails> attachmentList = this.attachments.getAttachments();
            composer.startReplaceGroup(654564198);
            boolean changed = composer.changed(this.elementHandler);
            Object selectionCallback = composer.rememberedValue();
            // The SelectionCallback is rebuilt only on first composition, when the remembered slot
            // holds the Empty sentinel, or when elementHandler's identity changes. Otherwise the
            // cached instance is reused, so showAttachments receives the same callback object.
            if (changed || selectionCallback == Composer.Companion.getEmpty()) {
                selectionCallback = new SelectionCallback(this.elementHandler, 0);
                composer.updateRememberedValue(selectionCallback);
            }
            Function1 function1 = (Function1) selectionCallback;
            composer.endReplaceGroup();
            TaskFormComposablesKt.showAttachments(attachmentList, function1, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
