/*
 * Sealed result holding either a possibly null Uri with its path string or an error message.
 */
package com.zoho.invoice.util

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class UriResult {
    @StabilityInferred(parameters = 0)
    data class Success(val uri: Uri?, val path: String) : UriResult()

    @StabilityInferred(parameters = 1)
    data class Error(val message: String) : UriResult()
}
