/*
 * Runs the path from a picker choice to an upload: a permission check, then the camera or the
 * system file picker, an optional UCrop pass for images, and finally a call to the listener with
 * the local file. The host may be a Fragment or an Activity. Each step uses the launcher the host
 * set, or else the deprecated requestPermissions and startActivityForResult with the request
 * codes, so the host must route each result back to the matching handle method. The camera's
 * target path survives recreation through saveState and restoreState, and dispose drops the
 * listener and all launchers.
 */
package attachments2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.yalantis.ucrop.UCrop
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.FileUtils
import com.zoho.zsm.R
import java.io.File

/**
 * Picks a file or takes a photo (42 camera / 43 storage permission, 44 camera, 45 picked file, 46 crop), crops images
 * through UCrop and hands the file to its [listener] for upload.
 */
class AttachmentHandler(private val instance: Any) {

    interface UploaderListener {
        /**
         * Called once for each finished file.
         */
        fun uploadAttachment(attachmentDetails: AttachmentDetails)
    }

    class Config {
        /**
         * Any value other than "only_camera" or "only_pick_file" shows the two-choice dialog.
         */
        var mAttachmentSelectionType: String = "both_camera_pick_file"
        var mEntityName: String? = null
        var mFolderName: String? = null
        /**
         * A value of 0 leaves the crop toolbar black.
         */
        var mUCropToolbarColor: Int = 0
        /**
         * The MIME type given to the system file picker.
         */
        var mAllowedMimeTypes: String = "*/*"
    }

    var listener: UploaderListener? = null
    val config = Config()

    /**
     * Launchers the host registers; when one is null, that step falls back to the request-code
     * APIs and the host's own result callbacks.
     */
    var cameraPermissionResult: ActivityResultLauncher<Array<String>>? = null
    var storagePermissionResult: ActivityResultLauncher<Array<String>>? = null
    var cameraSettingsActivityResult: ActivityResultLauncher<Intent>? = null
    var storageSettingsActivityResult: ActivityResultLauncher<Intent>? = null
    var cameraActivityResult: ActivityResultLauncher<Intent>? = null
    var pickFileActivityResult: ActivityResultLauncher<Intent>? = null
    var cropImageActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * Color resources; 0 keeps UCrop's default.
     */
    private var statusBarColor = 0
    private var actionTextColor = 0
    /**
     * The file the pending capture is written to, read back when the camera returns.
     */
    private var cameraFilePath: String? = null

    /**
     * An Activity host gives no fragment, so requests go to the activity itself.
     */
    private val fragment: Fragment? get() = instance as? Fragment
    private val activity: Activity? get() = fragment?.activity ?: instance as? Activity

    private val folderName: String get() = config.mFolderName ?: "Temporary Data"

    fun setStatusBarColor(color: Int) {
        statusBarColor = color
    }

    fun setActionTextColor(color: Int) {
        actionTextColor = color
    }

    fun openAttachmentPicker() {
        val activity = activity ?: return
        when (config.mAttachmentSelectionType) {
            "only_camera" -> openCamera()
            "only_pick_file" -> pickFile()
            else -> AlertDialog.Builder(activity)
                .setTitle(config.mEntityName)
                .setItems(arrayOf(activity.getString(R.string.ri_take_photo), activity.getString(R.string.file_from_device))) { _, which ->
                    if (which == 0) openCamera() else pickFile()
                }
                .show()
        }
    }

    private fun isGranted(permission: String): Boolean =
        activity?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED } ?: false

    /**
     * Below Android 10 picking needs WRITE_EXTERNAL_STORAGE; from 10 on, null means no permission
     * is asked.
     */
    private fun storagePermission(): String? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Manifest.permission.WRITE_EXTERNAL_STORAGE else null

    /** The request (42 camera, 43 storage) waiting on a permission answer. */
    private var pendingRequestCode: Int? = null

    /** A permission answer came through the host's launcher: carries on with the request that waited on it. */
    fun retry() {
        // Does nothing when no request is pending. No view is passed, so a denial reached from
        // here shows no snackbar.
        pendingRequestCode?.let { handlePermissionResult(it, null) }
    }

    fun reload() = retry()

    private fun requestPermission(permission: String, requestCode: Int) {
        // Kept so that retry resumes the right step once the answer arrives.
        pendingRequestCode = requestCode
        // Code 42 uses the camera launcher; any other code uses the storage one.
        val launcher = if (requestCode == 42) cameraPermissionResult else storagePermissionResult
        when {
            launcher != null -> launcher.launch(arrayOf(permission))
            fragment != null -> @Suppress("DEPRECATION") fragment!!.requestPermissions(arrayOf(permission), requestCode)
            else -> activity?.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    private fun launch(intent: Intent, requestCode: Int, launcher: ActivityResultLauncher<Intent>?) {
        when {
            launcher != null -> launcher.launch(intent)
            fragment != null -> @Suppress("DEPRECATION") fragment!!.startActivityForResult(intent, requestCode)
            else -> @Suppress("DEPRECATION") activity?.startActivityForResult(intent, requestCode)
        }
    }

    private fun openCamera() {
        val activity = activity ?: return
        if (!isGranted(Manifest.permission.CAMERA)) {
            requestPermission(Manifest.permission.CAMERA, 42)
            return
        }
        // The file is made before the camera starts and passed as EXTRA_OUTPUT, so the image lands
        // there rather than in the result intent.
        val (uri, path) = FileUtils.createFile(folderName, FileUtils.getFileName("IMG") + ".jpg", activity)
        cameraFilePath = path
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        launch(intent, 44, cameraActivityResult)
    }

    private fun pickFile() {
        val permission = storagePermission()
        if (permission != null && !isGranted(permission)) {
            requestPermission(permission, 43)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(config.mAllowedMimeTypes).addCategory(Intent.CATEGORY_OPENABLE)
        launch(intent, 45, pickFileActivityResult)
    }

    /** Back from the app's settings screen (42 camera, 43 storage): carries on when the permission is now given. */
    fun handleRequest(requestCode: Int, view: View?) {
        if (requestCode == 42 && isGranted(Manifest.permission.CAMERA)) openCamera()
        // A null permission (Android 10 and up) counts as granted, since null != false is true.
        if (requestCode == 43 && storagePermission()?.let { isGranted(it) } != false) pickFile()
    }

    /** A permission answer: carries on when given, else offers the app's settings screen. */
    fun handlePermissionResult(requestCode: Int, view: View?) {
        // Any code other than 42 is treated as the storage request.
        val permission = if (requestCode == 42) Manifest.permission.CAMERA else storagePermission()
        if (permission == null || isGranted(permission)) {
            handleRequest(requestCode, view)
            return
        }
        val activity = activity ?: return
        // Without a view to anchor the snackbar, a denial ends silently.
        if (view == null) return
        Snackbar.make(view, R.string.camera_permission_not_granted, Snackbar.LENGTH_LONG)
            .setAction(R.string.zohoinvoice_android_common_settings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                // The return from the settings screen comes back with the same code, which
                // handleRequest reads.
                launch(intent, requestCode, if (requestCode == 42) cameraSettingsActivityResult else storageSettingsActivityResult)
            }
            .show()
    }

    fun handleCameraResult(resultCode: Int) {
        val path = cameraFilePath
        // Only RESULT_OK with a known target path goes on to cropping.
        if (resultCode == Activity.RESULT_OK && path != null) cropImage(Uri.fromFile(File(path)))
    }

    fun handleGalleryResult(resultCode: Int, data: Intent?) {
        val activity = activity ?: return
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) return
        // Images are cropped first; other types are copied into the folder and uploaded as they
        // are.
        if (activity.contentResolver.getType(uri)?.startsWith("image/") == true) {
            cropImage(uri)
            return
        }
        val path = FileUtils.copyFileToStorage(folderName, FileUtils.getFileName(activity, uri), activity, null, uri).second
        if (!path.isNullOrEmpty()) upload(path)
    }

    /** The UCrop result (46): the cropped image is uploaded. */
    fun handleFileResult(resultCode: Int, data: Intent?) {
        // UCrop's output uri is read from the result intent, and only its file path is uploaded.
        val path = data?.let { UCrop.getOutput(it) }?.path
        if (resultCode == Activity.RESULT_OK && path != null) upload(path)
    }

    private fun cropImage(source: Uri) {
        val activity = activity ?: return
        // Each crop writes to a new IMG file; when no path can be made, the crop is skipped.
        val target = File(FileUtils.createFile(folderName, FileUtils.getFileName("IMG") + ".jpg", activity).second ?: return)
        val options = UCrop.Options().apply {
            setToolbarColor(ContextCompat.getColor(activity, config.mUCropToolbarColor.takeIf { it != 0 } ?: R.color.black))
            if (statusBarColor != 0) setStatusBarColor(ContextCompat.getColor(activity, statusBarColor))
            if (actionTextColor != 0) {
                setActiveControlsWidgetColor(ContextCompat.getColor(activity, actionTextColor))
                setToolbarWidgetColor(ContextCompat.getColor(activity, actionTextColor))
            }
            // Free-style cropping lets the user change the crop frame's aspect ratio.
            setFreeStyleCropEnabled(true)
        }
        launch(UCrop.of(source, Uri.fromFile(target)).withOptions(options).getIntent(activity), 46, cropImageActivityResult)
    }

    private fun upload(path: String) {
        val file = File(path)
        listener?.uploadAttachment(AttachmentDetails("", file.name, FileUtils.getFileExtension(path), path))
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean("is_upload_attachment_handler_initialized", true)
        outState.putString("attachment_camera_file_path", cameraFilePath)
        outState.putString("attachment_selection_type", config.mAttachmentSelectionType)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        cameraFilePath = savedInstanceState.getString("attachment_camera_file_path")
        // When no type was saved, the current selection type is kept.
        savedInstanceState.getString("attachment_selection_type")?.let { config.mAttachmentSelectionType = it }
    }

    /**
     * Clears every reference the host gave, so the handler holds no launcher or listener after the
     * host goes away.
     */
    fun dispose() {
        listener = null
        cameraPermissionResult = null
        storagePermissionResult = null
        cameraSettingsActivityResult = null
        storageSettingsActivityResult = null
        cameraActivityResult = null
        pickFileActivityResult = null
        cropImageActivityResult = null
    }
}
