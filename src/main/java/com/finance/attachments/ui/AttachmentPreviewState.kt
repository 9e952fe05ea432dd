package com.finance.attachments.ui

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.FileUtils
import com.zoho.zsm.R
import immutable.StableList
import java.io.File

/**
 * Central hoisted state holder for the attachment preview system.
 *
 * - Items are converted to `AttachmentUIState` for display
 * - Selection / editable state use `mutableStateOf` so Compose recomposes automatically
 * - `@Stable` annotation tells the Compose compiler this class is observable
 */
@Stable
class AttachmentPreviewState(
    items: StableList<AttachmentDetails>?,
    val maxAttachments: Int,
    val entityId: String,
    val module: String,
    var selectedIndex: Int,
    val attachmentFolderName: String,
    val allowMultiple: Boolean,
    val isEditable: Boolean,
    val isCameraEnabled: Boolean,
    val context: Context,
    val apiRoot: String,
) {
    // ── Picker state machine ────────────────────────────────────
    var pendingIndex = -1
    /**
     * Defaults to every MIME type until a caller narrows the picker filter.
     */
    var allowedMimeTypes = listOf("*/*")
    /**
     * Compose-observable picker state; writes go through setUiState so the UI recomposes.
     */
    val uiState = mutableStateOf<PickerState>(PickerState.Idle.instance)
    var onEvent: (AttachmentEvent) -> Unit = {}
    /** Deletes the attachment at the given index (the preview's delete, once confirmed). */
    var onUriSelected: (Int) -> Unit = {}
    /**
     * Receives the source URI string, the destination URI and a request code; onMediaPicked passes
     * 99.
     */
    var onUriCopied: ((String, Uri, Int) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /** Hands an attachment action to the screen's handler (AttachmentActionHandler). */
    var onStateChanged: (AttachmentAction) -> Unit = {}
    var onAttachmentsChanged: ((ArrayList<AttachmentDetails>) -> Unit)? = null
    /** Where a form sends the files just picked for this state (a file field's own upload); null: the sheet's default. */
    var uploadHandler: ((List<AttachmentDetails>) -> Unit)? = null
    /** Removes the file of the given document id from what this state stands for (a file field's value). */
    var removeHandler: ((String) -> Unit)? = null
    var fileChooser: (Boolean) -> Unit = {}
    var selectedFilePath: String? = null
    // Shared Gson instance from the application delegate
    companion object {
        val gson: Gson = BaseAppDelegate.gson
    }

    // ── Observable state ────────────────────────────────────────
    /** Attachment list – SnapshotStateList triggers recomposition on mutation */
    val attachments = mutableStateListOf<AttachmentUIState>().apply {
        // Runs during construction, so toAttachmentItem reads entityId, module, apiRoot and
        // context, which the constructor has already set. A null list or null items gives an empty
        // list.
        items?.items?.forEach { add(toAttachmentItem(it)) }
    }

    /** Toggled live when user enters / exits selection mode */
    val isEditableState = mutableStateOf(isEditable)

    /** Currently visible item */
    val selectedAttachment = mutableStateOf(attachments.getOrNull(selectedIndex))

    /** A message for the user, shown as a short toast when set. */
    var toastMessage: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
        }

    private val deleteDialogState = mutableStateOf(false)

    /**
     * Set by the preview's delete button: asks to confirm, then deletes the selected attachment
     * through [onUriSelected]. Cleared when the dialog closes.
     */
    var showDeleteDialog: Boolean
        get() = deleteDialogState.value
        set(value) {
            deleteDialogState.value = value
            if (value) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.zb_task_delete_attachment_title)
                    .setMessage(R.string.zb_task_delete_attachment_message)
                    .setPositiveButton(R.string.zohoinvoice_android_common_delete) { _, _ -> onUriSelected(selectedIndex) }
                    .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                    .setOnDismissListener { deleteDialogState.value = false }
                    .show()
            }
        }

    /** Where the picked image is cropped to (createDestinationUri); added by [onCropSuccess]. */
    private var cropDestinationUri: Uri? = null

    // ── Utilities ───────────────────────────────────────────────

    /**
     * Checks if storage is available before performing file operations (copying, compressing, or previewing).
     * Shows a toast describing the problem when it is not.
     * 
     * @return true if storage is sufficiently available, false otherwise.
     */
    fun checkStorageAvailable(context: Context): Boolean {
        val state: Int = CompanyUtil.getStorageState()
        // State 0 means storage is usable; 1 gets the no-SD-card message and any other value gets
        // the general storage error.
        if (state == 0) return true
        val messageId = if (state == 1) {
            R.string.zohoinvoice_android_common_storage_nosd_error
        } else {
            R.string.zohoinvoice_android_common_storage_error
        }
        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Compresses the file at the given path when its extension is an image type,
     * using the image resolution saved in the user preferences.
     *
     * @param filePath The path of the local file to compress.
     * @param uri The URI of the file.
     */
    fun saveCompressedImage(filePath: String?, uri: String) {
        val sharedPreferences = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Non-image extensions are skipped, so only image files reach compression.
        if (FileUtils.isImageExtension(FileUtils.getFileExtension(filePath))) {
            try {
                FileUtils.compressImage(
                    context,
                    sharedPreferences.getInt("image_resolution", 30), filePath,
                    uri
                )
            } catch (e: Exception) {
                // Compression failures are swallowed; they are reported as non-fatals only when
                // Apptics is enabled, and the original file stays in use.
                val app = BaseAppDelegate.instance
                if (app != null && app.isAppticsEnabled) {
                    AppticsNonFatals.sendNonFatal(e)
                }
            }
        }
    }
    /**
     * Creates a file in the app's external pictures directory, named after the source file,
     * and returns its URI. An existing file with the same name is deleted first.
     *
     * @param uri The source file URI.
     * @return The destination URI.
     */
    fun createDestinationUri(uri: Uri?): Uri {
        val file = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            FileUtils.getFileName(context, uri)
        )
        // Deleting first makes createNewFile produce an empty file even when a same-named file
        // from an earlier pick exists.
        if (file.exists()) file.delete()
        // createNewFile can throw an IOException, for example when the external files directory is
        // unavailable; that is not caught here.
        file.createNewFile()
        return Uri.fromFile(file).also { cropDestinationUri = it }
    }

    /**
     * Returns true if the number of attachments has reached the maximum allowed limit.
     *
     * @return true if no more attachments can be added.
     */
    fun hasReachedLimit(): Boolean {
        // With maxAttachments at 0 or below this is always true.
        return attachments.size >= maxAttachments
    }

    /**
     * Called when a user selects a single file from file picker or camera.
     * For camera captures the first item is replaced; in every case that adds the file,
     * [onAttachmentsChanged] is notified with the new file.
     *
     * @param uri The URI of the selected file.
     * @param isFromCamera Whether the file was captured using the camera.
     * @param filePath The local file path.
     */
    fun onFileSelected(uri: Uri?, isFromCamera: Boolean, filePath: String?) {
        val selectedAttachments = arrayListOf<AttachmentDetails>()
        val selectedAttachment = AttachmentDetails()
        selectedFilePath = filePath
        // An empty or null path only shows a toast; nothing is added and no callback fires.
        if (TextUtils.isEmpty(selectedFilePath)) {
            Toast.makeText(context, R.string.attachment_unabletoget, Toast.LENGTH_SHORT).show()
        } else {
            selectedAttachment.fileLocalPath = selectedFilePath
            selectedAttachment.fileType = FileUtils.getFileExtension(selectedFilePath)
            selectedAttachment.uri = uri.toString()
            selectedAttachment.documentName = FileUtils.getFileName(context, uri)
            selectedAttachments.add(selectedAttachment)
            if (isFromCamera) {
                // A camera capture with an empty list changes nothing and does not notify
                // onAttachmentsChanged.
                if (attachments.isNotEmpty()) {
                    val item = toAttachmentItem(selectedAttachment)
                    attachments.removeAt(0)
                    attachments.add(0, item)
                    // The capture stays in attachments and the listener is told about it.
                    onAttachmentsChanged?.invoke(selectedAttachments)
                }
            } else {
                onAttachmentsChanged?.invoke(selectedAttachments)
            }
        }
    }

    /**
     * Compresses the picked attachments and passes them to [onAttachmentsChanged].
     *
     * @param selectedAttachments List of picked attachments.
     */
    fun addPickedAttachments(selectedAttachments: ArrayList<AttachmentDetails>?) {
        // Throws on a null list; an empty list shows the unable-to-get toast instead.
        if (selectedAttachments!!.isNotEmpty()) {
            var attachmentDetails: AttachmentDetails
            for (i in selectedAttachments) {
                attachmentDetails = i
                // Each image is compressed before the listener sees the list.
                saveCompressedImage(attachmentDetails.fileLocalPath, attachmentDetails.uri)
            }
            onAttachmentsChanged?.invoke(selectedAttachments)
        } else {
            Toast.makeText(context, R.string.attachment_unabletoget, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Processes a picked media file from gallery or camera.
     * An image with a URI is handed to [onUriCopied] together with a destination URI.
     * Otherwise the attachments are appended and [onAttachmentsChanged] is notified.
     *
     * @param attachments List of attachments (if picked from gallery).
     * @param filePath The local file path.
     * @param uri The file URI.
     */
    fun onMediaPicked(
        attachments: ArrayList<AttachmentDetails>?,
        filePath: String?,
        uri: Uri?,
    ) {
        // This extension check is lowercase only, so "JPG" or "PNG" paths take the append branch
        // instead of the copy branch.
        if ((FileUtils.getFileExtension(filePath) == "jpg" || FileUtils.getFileExtension(filePath) == "png" || FileUtils.getFileExtension(filePath) == "jpeg") && uri != null) {
            val uri2 = uri.toString()
            val destinationUri = createDestinationUri(uri)
            // Nothing is appended here; the image is added only through whatever onUriCopied does
            // with the destination.
            onUriCopied?.invoke(uri2, destinationUri, 99)
        } else if (uri != null) {
            appendAttachments(buildAttachmentList(uri, filePath))
            // buildAttachmentList is called a second time, so the listener gets separate
            // AttachmentDetails objects with the same values. Both lists are empty when filePath
            // is empty.
            onAttachmentsChanged?.invoke(buildAttachmentList(uri, filePath))
        } else if (attachments != null) {
            appendAttachments(attachments)
            onAttachmentsChanged?.invoke(attachments)
        }
    }
    /** Converts an `AttachmentDetails` model into an `AttachmentUIState` item for display */
    fun toAttachmentItem(details: AttachmentDetails): AttachmentUIState {
        // Case-sensitive match: only all-lowercase or all-uppercase jpg, png and jpeg count as
        // images.
        val isImage = details.fileType in listOf("JPG", "PNG", "jpg", "png", "JPEG", "jpeg")
        return AttachmentUIState(
            details.fileType,
            if (isImage) {
                if (!details.documentID.isNullOrEmpty()) {
                    // A remote URL is built only for images that already have a document ID;
                    // unsaved images get an empty URL.
                    CompanyUtil.getDocumentUrl(context,
                        entityId,
                        module,
                        apiRoot,
                        details.documentID.orEmpty(), "")
                } else ""
            } else "",
            if (isImage) {
                if (!details.fileLocalPath.isNullOrEmpty()) {
                    details.fileLocalPath
                } else  ""
            } else "",
            details.documentID,
            details.documentName,
            if(details.uri == null) Uri.EMPTY else Uri.parse(details.uri),
            FileUtils.getFileTypeIcon(details.fileType),
            canShowInPortal = details.isCan_show_in_portal,
            canShowInPortalLayout = isEditable
        )
    }

    /** Appends a new list of attachments to the existing state list */
    fun appendAttachments(items: ArrayList<AttachmentDetails>) {
        var start = attachments.size
        for (i in items.indices) {
            // Inserting at the running end index keeps the new items in order after the existing
            // ones.
            attachments.add(start, toAttachmentItem(items[i]))
            start++
        }
    }

    /** Builds a list containing a single attachment object for a newly processed file */
    fun buildAttachmentList(
        uri: Uri,
        filePath: String?,
    ): ArrayList<AttachmentDetails> {
        val list = arrayListOf<AttachmentDetails>()
        if (!TextUtils.isEmpty(filePath)) {
            val attachment = AttachmentDetails()
            attachment.fileLocalPath = filePath
            attachment.uri = uri.toString()
            attachment.fileType = FileUtils.getFileExtension(filePath)
            attachment.documentName = FileUtils.getFileName(context, uri)
            list.add(attachment)
        }
        return list
    }

    /**
     * The files chosen in the photo picker: each is copied into the attachment folder. A single
     * file goes through [onMediaPicked] (images are cropped first); several are added at once,
     * as many as there are free slots.
     */
    fun onMultiplePhotosSelected(uris: List<Uri>) {
        if (!checkStorageAvailable(context)) return
        val picked = arrayListOf<Pair<Uri, String>>()
        for (uri in uris.take((maxAttachments - attachments.size).coerceAtLeast(0))) {
            val (copyUri, path) = FileUtils.copyToFolder(attachmentFolderName, null, context, uri = uri)
            if (!path.isNullOrEmpty()) picked.add(Pair(copyUri ?: uri, path))
        }
        if (picked.size == 1) {
            onMediaPicked(null, picked[0].second, picked[0].first)
        } else {
            addPickedAttachments(ArrayList(picked.flatMap { buildAttachmentList(it.first, it.second) }))
        }
    }

    /** The crop of a picked image is done: the cropped file is added like a picked one. */
    fun onCropSuccess() {
        val uri = cropDestinationUri ?: return
        cropDestinationUri = null
        val croppedFiles = buildAttachmentList(uri, uri.path)
        saveCompressedImage(uri.path, uri.toString())
        appendAttachments(croppedFiles)
        onAttachmentsChanged?.invoke(croppedFiles)
    }

    /** The preview's download button: the selected file is downloaded once storage may be used. */
    fun performDownloadAction() {
        onStateChanged(AttachmentAction.PermissionResultAction(false))
    }

    /** Closes the delete confirmation. */
    fun dismissDialog() {
        showDeleteDialog = false
    }

    /** The preview's check box: switches the editable (selection) state and tells [fileChooser] the new value. */
    fun performAttachmentAction() {
        isEditableState.value = !isEditableState.value
        fileChooser(isEditableState.value)
    }

    /** Shows [attachment] in the preview; answers its file address. */
    fun getUrl(attachment: AttachmentUIState): String? {
        selectedIndex = attachments.indexOf(attachment)
        selectedAttachment.value = attachment
        return attachment.fileUrl
    }

    /** Updates the current picker UI state */
    fun setUiState(value: PickerState) {
        uiState.value = value
    }

    /** Clears the current list and replaces it with a new set of attachments */
    fun replaceAttachments(attachments: ArrayList<AttachmentDetails>) {
        this.attachments.clear()
        this.attachments.addAll(attachments.map { toAttachmentItem(it) })
        // Selects the last item, or null when the new list is empty.
        selectedAttachment.value = this.attachments.getOrNull(this.attachments.lastIndex)
    }
}
