package androidx.camera.core.impl

import android.content.Context
import com.zoho.invoice.model.common.StatusDetails

/**
 * Fills a status of the status filter lists: its display name from the string resource and its
 * status code.
 */
object StatusDetailsFiller {
    @JvmStatic
    fun setNameAndCode(nameRes: Int, context: Context, status: StatusDetails, statusCode: String) {
        status.setDisplay_name(context.getString(nameRes))
        status.setStatus_code(statusCode)
    }
}
