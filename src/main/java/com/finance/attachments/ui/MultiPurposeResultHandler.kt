/*
 * Serves as a shared result callback whose kind picks the job. Kind 0 checks a camera permission
 * result, and kind 1 checks a storage permission result and then runs the download callback. Any
 * other kind turns a picked date into a yyyy-MM-dd string for the tax registration view model.
 * target and state are stored untyped and cast per kind, so they must match that kind or the casts
 * throw ClassCastException.
 */
package com.finance.attachments.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.DatePickerTarget
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.DeregisterUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import com.zoho.zsm.R
import filepreview.FilePreviewState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.update

/** Handles one of several results, chosen by [kind]. */
class MultiPurposeResultHandler(
    val kind: Int,
    val target: Any,
    val state: Any,
) : (Any?) -> Unit {
    // kind 0: camera-permission gate
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val context = target as Context
                val attachmentsState = state as AttachmentPreviewState
                val it = value as Map<String, Boolean>
                // Even when every result is granted, the camera permission itself must be held
                // before MaxAttachmentsReachedAction is sent. An empty map counts as granted.
                if (it.values.all { it }) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        attachmentsState.onStateChanged(AttachmentAction.MaxAttachmentsReachedAction)
                    } else {
                        Toast.makeText(context, context.getString(R.string.camera_permission_not_granted), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A denied entry shows the receipt-access message, not the camera message.
                    Toast.makeText(context, context.getString(R.string.receipt_access_denied), Toast.LENGTH_SHORT).show()
                }
            }

            // kind 1: storage-permission gate, then download
            1 -> {
                val downloadAttachmentHandlerState = state as FilePreviewState
                val context = target as Context
                val it = value as Map<String, Boolean>
                if (it.values.all { it }) {
                    val onDownloadPdf = downloadAttachmentHandlerState.onDownloadPdf
                    // If no download callback is set, a granted result does nothing.
                    if (onDownloadPdf != null) {
                        onDownloadPdf()
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val target = this.target as DatePickerTarget
                val taxRegistrationViewModel2 = state as TaxRegistrationViewModel
                // A null date returns without touching the view model.
                val it = value as Long?
                if (it == null) return
                val dateInMilliSec: Long = it
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // Formatting in UTC makes the day follow the millisecond value alone, whatever the
                // device zone. For example, 86400000 gives 1970-01-02.
                val dateStr = simpleDateFormat.format(Date(dateInMilliSec))
                when (target) {
                    is DatePickerTarget.FieldDate -> {
                        taxRegistrationViewModel2.updateDateField(target.field, dateStr)
                    }

                    DatePickerTarget.DeregistrationDate -> {
                        // update replaces the deregister state in one atomic step. It swaps in the
                        // new date and keeps isConfirmed and reason, starting from a default
                        // DeregisterUiState when none exists.
                        taxRegistrationViewModel2._uiState.update { uiState ->
                            val deregisterState = uiState.deregisterState ?: DeregisterUiState()
                            uiState.copy(
                                deregisterState = DeregisterUiState(
                                    dateStr,
                                    deregisterState.isConfirmed,
                                    deregisterState.reason,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a kind 1 handler, with the context as target and the preview state as state.
     */
    constructor(state: FilePreviewState, context: Context) : this(1, context, state)
}
