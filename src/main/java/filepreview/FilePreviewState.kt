/*
 * Holds the state for attachment previews and PDF downloads shown from Compose. requestPdfDownload
 * runs the download at once when online with storage permission. Otherwise it hands a
 * StoragePermission to permissionRequestListener and parks the callback in onDownloadPdf.
 * openPreview builds a VIEW intent for a local file or URL and sends it through one of two
 * launchers. Offline download requests do nothing.
 */
package filepreview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Stable
import app.collections.isNotNullOrBlank
import applock.crypto.AttachmentState
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.getPermissionDetails
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.views.MessageUtil
import com.zoho.zsm.R
import java.io.File

@Stable
class FilePreviewState(val context: Context) {

    /**
     * Set by the host; if it is null, the permission request is dropped but the download is still
     * parked.
     */
    var permissionRequestListener: ((StoragePermission) -> Unit)? = null

    var fileName: String? = null
    var fileUrl: String? = null
    var onDownloadPdf: (() -> Unit)? = null

    fun requestPdfDownload(downloadPdf: () -> Unit) {
        // Only a connection state of 0 counts as online; any other value ends the call with no
        // callback or message.
        val isOnline = CompanyUtil.getConnectionState() == 0
        if (isOnline) {
            if (hasStoragePermission(context)) {
                // Drops any download parked by an earlier call, since this one runs directly.
                onDownloadPdf = null
                downloadPdf()
            } else {
                val hashMap = getPermissionDetails(0, context)
                permissionRequestListener?.invoke(
                    StoragePermission(hashMap)
                )
                // This class never invokes onDownloadPdf itself; whoever handles the permission
                // result must read and run it.
                onDownloadPdf = downloadPdf
            }
        }
    }

    fun openPreview(fileName: String?, fileUrl: String?, isSecondary : Boolean, primaryLauncher : ActivityResultLauncher<Intent>? , secondaryLauncher : ActivityResultLauncher<Intent>?) {
        try {
            // With neither a name nor a URL, the fields keep their old values and only a toast is
            // shown.
            if (fileName.isNullOrBlank() && fileUrl.isNullOrBlank()) {
                Toast.makeText(
                    context,
                    context.getString(R.string.zb_attachment_preview_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            this.fileName = fileName
            this.fileUrl = fileUrl
            val extension = FileUtils.getFileExtension(fileName)
            // The MIME type comes from the file name's extension, so "report.pdf" gives
            // application/pdf; with no extension the intent carries a null type.
            val mime =
                if (extension.isNotNullOrBlank()) MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension) else null
            // Prefers a URI for the local file named fileName, falling back to parsing fileUrl
            // when none is returned.
            val finalUri = if (fileName.isNullOrBlank()) {
                Uri.parse(fileUrl)
            } else {
                val uri = FileUtils.getFileUri(File(fileName))
                uri ?: Uri.parse(fileUrl)
            }

            val intent = Intent("android.intent.action.VIEW")
            intent.setDataAndType(finalUri, mime)
            // The viewer app can read the URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Secondary previews launch silently; primary ones first show the location message
            // with the file name.
            if (isSecondary) {
                secondaryLauncher?.launch(intent)
            } else {
                val tempInfoMsg = context.getString(R.string.receipt_location_info, " ")
                MessageUtil.showLocationInfo(
                    context,
                    tempInfoMsg,
                    this.fileName ?: ""
                )
                primaryLauncher?.launch(intent)
            }

            // The flag is set only when an app lock is configured.
            if (BaseAppDelegate.getInstance()?.appLock != null) {
                AttachmentState.isExternalActivityLaunched = true
            }

        } catch (npe: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.no_preview_app), Toast.LENGTH_SHORT).show()
        } catch (npe: SecurityException) {
            Toast.makeText(context, context.getString(R.string.no_preview_app), Toast.LENGTH_SHORT).show()
        } catch (e: IllegalStateException) {
        }
    }
}
