/*
 * Acts on a multiple-permission result: if every permission was granted, or the map is empty, it
 * calls the optional PDF download callback; otherwise it shows a short toast.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.widget.Toast
import filepreview.FilePreviewState

class StoragePermissionResultHandler(
    private val downloadState: FilePreviewState,
    private val context: Context,
    private val storagePermissionMessage: String,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        if (permissions.values.all { it }) downloadState.onDownloadPdf?.invoke()
        else Toast.makeText(context, storagePermissionMessage, Toast.LENGTH_SHORT,).show()
    }
}
