/*
 * Holds one failed invoice's number and error text, made Parcelable so a list of them fits in
 * fragment arguments.
 */
package com.zoho.modules.invoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkUpdateErrorRow(
    val invoiceNumber: String,
    val errorDetails: String
) : Parcelable
