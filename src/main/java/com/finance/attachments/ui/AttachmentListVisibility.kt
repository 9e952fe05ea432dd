/*
 * Supplies the content of an AnimatedVisibility block that shows the attachments list. Each call
 * converts the list held in the captured State to an immutable list and passes it, with the
 * preview state, to AttachmentsList. The scope and the changed value are not used.
 */
package com.finance.attachments.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.collections.immutable.toImmutableList

class AttachmentListVisibility (
    private val attachmentPreviewState: AttachmentPreviewState,
    private val attachmentsListState: State<SnapshotStateList<AttachmentUIState>>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The state is read inside the content, not at construction, so the list shown is the one held
     * when the content runs.
     */
    private val content: @Composable () -> Unit = {
        AttachmentsList(attachmentsList = attachmentsListState.value.toImmutableList(), attachmentPreviewState = attachmentPreviewState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
