/*
 * Immutable UI description of one attachment, holding its URL, path, URI, document identity, icon
 * resource and loading and portal flags. Every field has a default.
 */
package com.finance.attachments.ui

import android.net.Uri
import androidx.compose.runtime.Stable

@Stable
data class AttachmentUIState(
    val fileType: String? = null,
    val fileUrl: String? = null,
    val filePath: String? = null,
    val documentId: String? = null,
    val documentName: String? = null,
    val uri: Uri? = null,
    val fileTypeResourceId: Int = 0,
    val isLoading: Boolean = false,
    val canShowInPortal: Boolean = false,
    val canShowInPortalLayout: Boolean = false
)
