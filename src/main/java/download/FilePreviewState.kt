package download

import android.Manifest
import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import applock.crypto.AttachmentState
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.views.MessageUtil
import com.zoho.network.NetworkModule
import com.zoho.zsm.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Downloads a record's attachment into the app's download folder with the app's HTTP client, asking for storage
 * permission first where the system needs it (the screen launches the request through [onRequestPermission] and
 * hands the answer to [onPermissionResult]).
 */
@Stable
class FilePreviewState(private val context: Context, private val scope: CoroutineScope) {

    /** Set by the screen: asks the system for these permissions. */
    var onRequestPermission: ((Array<String>) -> Unit)? = null

    /** The attachment whose download waits for the permission answer. */
    private var pendingDownload: AttachmentDetails? = null

    fun download(context: Context, attachment: AttachmentDetails) {
        if (!hasStoragePermission(context)) {
            pendingDownload = attachment
            onRequestPermission?.invoke(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return
        }
        pendingDownload = null
        val url = attachment.fileUrl
        if (url.isNullOrBlank()) {
            Toast.makeText(context, context.getString(R.string.zb_attachment_preview_error), Toast.LENGTH_SHORT).show()
            return
        }
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val name = attachment.documentName?.ifEmpty { null } ?: attachment.documentID ?: "attachment"
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    NetworkModule.provideOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        check(response.isSuccessful && body != null) { response.message }
                        File(folder, name).also { file -> file.outputStream().use { body!!.byteStream().copyTo(it) } }
                    }
                }
            }
            saved.onSuccess { file ->
                MessageUtil.showLocationInfo(context, context.getString(R.string.receipt_location_info, " "), file.path)
            }.onFailure { error ->
                Toast.makeText(context, error.message ?: context.getString(R.string.zb_attachment_preview_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The answer to [onRequestPermission]: the waiting download goes ahead only when everything was granted. */
    fun onPermissionResult(result: Map<String, Boolean>, context: Context) {
        val attachment = pendingDownload ?: return
        pendingDownload = null
        if (result.values.all { it }) {
            download(context, attachment)
        } else {
            Toast.makeText(context, context.getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
        }
    }

    /** Back from the viewer app that showed a preview: returning was expected, so the app lock need not ask again. */
    fun onPreviewResult(result: ActivityResult) {
        AttachmentState.isExternalActivityLaunched = false
    }
}

@Composable
fun rememberFilePreviewState(): FilePreviewState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(context) { FilePreviewState(context, scope) }
}
