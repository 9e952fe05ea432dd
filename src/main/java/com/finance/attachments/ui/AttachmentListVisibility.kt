package com.finance.attachments.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import collections.toImmutableList

class AttachmentListVisibility (
    private val attachmentPreviewState: AttachmentPreviewState,
    private val attachmentsListState: State<SnapshotStateList<AttachmentUIState>>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Takes an immutable snapshot of the current list each time the content composes; later
        // list edits show on the next recomposition.
        AttachmentsList(null, attachmentsListState.value.toImmutableList(), attachmentPreviewState, composer, 0)
    }
}
