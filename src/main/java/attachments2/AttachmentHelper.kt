package attachments2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showPermissionDialog
import com.zoho.zsm.R
import java.io.File
import java.io.FileInputStream

/**
 * Handles a file the host has fetched (a PDF, a statement, an attachment): it asks for storage
 * access when the device needs it, has the host fetch the file, then shows the file in a viewer
 * (preview) or copies it to the public Downloads folder.
 * The host is a Fragment, an Activity or a plain Context (a Context can't ask for permissions).
 */
class AttachmentHelper(private val host: Any) {

    interface AttachmentCallback {
        /** The storage access is there: fetch the file of [entity], then hand it back. */
        fun downloadPdf(entity: String) = downloadTaxDocument(entity)

        /** The contact details' name for [downloadPdf]: fetch the contact's tax document. */
        fun downloadTaxDocument(documentName: String) {}

        /** The statement screen's name for [downloadPdf]. */
        fun downloadStatement(entity: String) = downloadPdf(entity)

        /** The attachments panel's name for [downloadPdf]: fetch the selected document of [moduleName]. */
        fun openDocument(moduleName: String) = downloadStatement(moduleName)
        fun onFileActionRequested(matchId: String?, fileUri: String, action: String) {}
        fun handleNetworkError(errorCode: Int, errorMessage: String?) {}
    }

    @set:JvmName("assignCallback")
    var callback: AttachmentCallback? = null

    var listener: AttachmentCallback?
        get() = callback
        set(value) {
            callback = value
        }

    /** The entity whose file is fetched once storage access is granted. */
    var entity: String = ""

    /** Message shown once a file is saved; it takes the place of the file. */
    var titleResId: Int = R.string.zb_file_available_at

    /** Asks for storage access instead of the permission dialog, when the host has registered it. */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Opens the viewer of a fetched file, when the host has registered it. */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /** Request code of the storage permission request. */
    @set:JvmName("assignRequestCode")
    var requestCode: Int = 40

    private var isDownloadPending = false
    private var previewPath: String? = null
    private var previewUri: String? = null

    private val context: Context?
        get() = when (host) {
            is Fragment -> host.context
            else -> host as Context
        }

    fun setCallback(callback: AttachmentCallback?) {
        this.callback = callback
    }

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    /** Has the host fetch the file once storage access is there; else asks for it first. */
    fun performAction() {
        if (hasStoragePermission(context)) {
            isDownloadPending = false
            callback?.openDocument(entity)
        } else if (permissionLauncher != null) {
            isDownloadPending = true
            permissionLauncher?.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else if (host is Fragment || host is Activity) {
            isDownloadPending = true
            showPermissionDialog(0, host, requestCode)
        }
    }

    /** The host's name for [performAction], once the entity is set. */
    fun initialize() = performAction()

    fun launch() = performAction()

    fun show() = performAction()

    fun downloadPdf() = performAction()

    fun requestPermission() = performAction()

    /** Called after the permission request: runs the fetch that waited on it, if access is given. */
    fun onStorageAccessGranted() {
        if (isDownloadPending && hasStoragePermission(context)) {
            performAction()
        }
    }

    fun continueRequest() = onStorageAccessGranted()

    fun handleRequestResult() = onStorageAccessGranted()

    fun onPermissionResult() = onStorageAccessGranted()

    fun refreshAttachments() = onStorageAccessGranted()

    /** Shows the fetched file in a viewer when [isPreview], else copies it to Downloads. */
    fun handleFileAction(filePath: String?, fileUri: String?, isPreview: Boolean) {
        if (isPreview) {
            if (fileUri != null) openInViewer(filePath, fileUri)
        } else {
            saveToDownloads(filePath)
        }
    }

    fun handlePdfAction(fileName: String?, fileUri: String?, isPreview: Boolean) =
        handleFileAction(fileName, fileUri, isPreview)

    fun openFile(filePath: String?, fileUri: String?, isPreview: Boolean) =
        handleFileAction(filePath, fileUri, isPreview)

    fun addFile(filePath: String?, fileUri: String?, isPreview: Boolean) =
        handleFileAction(filePath, fileUri, isPreview)

    fun downloadFile(filePath: String?, fileUri: String?, isPreview: Boolean) =
        handleFileAction(filePath, fileUri, isPreview)

    fun openAttachment(filePath: String?, fileUri: String?, isPreview: Boolean) =
        handleFileAction(filePath, fileUri, isPreview)

    /** The viewer has returned: it no longer needs to read the previewed file. */
    fun onAttachmentPicked() {
        val activity = (host as? Fragment)?.activity ?: host as? Activity
        FileUtils.handlePreviewResult(activity, previewPath, previewUri)
        previewPath = null
        previewUri = null
    }

    fun onCaptureResult() = onAttachmentPicked()

    private fun openInViewer(filePath: String?, fileUri: String) {
        val context = context ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(fileUri), FileUtils.getMimeType(filePath ?: fileUri) ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        previewPath = filePath
        previewUri = fileUri
        try {
            val launcher = activityResultLauncher
            when {
                launcher != null -> launcher.launch(intent)
                host is Fragment -> host.startActivityForResult(intent, 41)
                host is Activity -> host.startActivityForResult(intent, 41)
                else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: ActivityNotFoundException) {
            // No app can show it: the file is kept in Downloads instead.
            saveToDownloads(filePath)
        }
    }

    private fun saveToDownloads(filePath: String?) {
        val context = context ?: return
        val source = filePath?.let { File(it) }
        if (source == null || !source.isFile) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, source.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, FileUtils.getMimeType(source.name) ?: "application/octet-stream")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val target = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
                context.contentResolver.openOutputStream(target)?.use { out ->
                    FileInputStream(source).use { it.copyTo(out) }
                }
            } else {
                @Suppress("DEPRECATION")
                val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                folder.mkdirs()
                source.copyTo(File(folder, source.name), overwrite = true)
            }
            val shown = Environment.DIRECTORY_DOWNLOADS + "/" + source.name
            Toast.makeText(context, context.getString(titleResId) + " " + shown, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            callback?.handleNetworkError(-1, e.message)
        }
    }
}
