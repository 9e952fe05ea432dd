/*
 * Packs an attachment preview state into an 11-slot list that AttachmentStateRestorer reads back
 * by position.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.saveable.SaverScope

class AttachmentStateSaver(
    private val selectedIndex: Int,
    private val entityId: String,
    private val module: String,
    private val editable: Boolean,
    private val viewOnly: Boolean,
    private val apiRoot: String
) : (SaverScope, AttachmentPreviewState) -> List<Any?> {
    /**
     * Slot 0 holds the attachments as Gson JSON, each with its portal flag copied from
     * canShowInPortal.
     */
    override fun invoke(scope: SaverScope, state: AttachmentPreviewState) = listOf(
        AttachmentPreviewState.gson.toJson(state.attachments.map { item -> item.toAttachmentDetails().also { it.isCan_show_in_portal = item.canShowInPortal } }), false, selectedIndex, entityId, module, "", editable, true, 0, viewOnly, apiRoot
    )
}
