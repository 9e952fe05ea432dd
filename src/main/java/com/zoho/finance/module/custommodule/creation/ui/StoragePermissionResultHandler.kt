/*
 * Handles a map of permission results: if any entry was denied it shows a short toast with the
 * given message, otherwise it runs the preview state's PDF download callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.widget.Toast
import filepreview.FilePreviewState

internal class StoragePermissionResultHandler(
    private val downloadState: FilePreviewState,
    private val context: Context,
    private val storagePermissionMessage: String
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(results: Map<String, Boolean>) {
        // An empty map counts as all granted, since it has no false value.
        if (results.values.any { !it }) {
            Toast.makeText(context, storagePermissionMessage, Toast.LENGTH_SHORT).show()
        } else {
            // Nothing happens when onDownloadPdf is null.
            downloadState.onDownloadPdf?.invoke()
        }
    }

}
