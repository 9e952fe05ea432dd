/*
 * Click callback that makes the attachment at a captured index the selected one in an
 * AttachmentPreviewState, updating both the stored index and the selected-attachment value.
 */
package com.finance.attachments.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelectAttachmentAction implements Function0 {
    public final AttachmentPreviewState $viewModel;
    public final int $index;

    public SelectAttachmentAction(AttachmentPreviewState attachmentPreviewState, int i) {
        this.$viewModel = attachmentPreviewState;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AttachmentPreviewState attachmentPreviewState = this.$viewModel;
        SnapshotStateList<AttachmentUIState> snapshotStateList = attachmentPreviewState.getAttachments();
        int i = this.$index;
        // The bound is checked against the list at click time, not at creation time; with three
        // attachments, index 3 or -1 leaves the selection unchanged.
        if (i >= 0 && i < snapshotStateList.size()) {
            attachmentPreviewState.setSelectedIndex(i);
            attachmentPreviewState.getSelectedAttachment().setValue(CollectionsKt.getOrNull(snapshotStateList, i));
        }
        return Unit.INSTANCE;
    }
}
