/*
 * Shows a record's attachments as text rows built in code and turns each user action into a call
 * on the host listener. The list comes from the arguments in onCreate or from setAttachments, and
 * every change ends in render, which rebuilds all rows and decides whether the add button shows. A
 * picked file is first copied into the app's folder; one image goes to the host for cropping,
 * anything else is sent for upload. A camera photo is written as a JPEG and uploaded at once.
 * Nothing picked joins the list here until the host hands a new list back.
 */
package attachments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.FileUtils
import com.zoho.zsm.R
import java.io.File
import java.io.FileOutputStream

/**
 * The attachments (an item's images) of a record as a list: tapping one previews it, a long press
 * offers download, "mark as primary" and delete, and the add button picks a file or takes a photo.
 * The fragment sends no request itself: its [multipleAttachmentListener] uploads, deletes and
 * fetches, and hands the changed list back through [updateAttachments] and [removeAttachment].
 * Its arguments: "Attachments" (the list, edited in place), "entity_id", "file_size", "file_type".
 */
class MultipleAttachmentsFragment : Fragment() {

    /** How many files the record may hold. */
    class UploadConfig(val maxCount: Int)

    var multipleAttachmentListener: MultipleAttachmentListener? = null
    /**
     * For images, picking is limited to image types, "mark as primary" is offered, and a single
     * pick is cropped first.
     */
    var isImageAttachment = false
    var dateFormat: String? = null
    /**
     * When false for an image record, the list is capped at one file.
     */
    var canUploadMultipleImages = false
    var uploadConfig: UploadConfig? = null
    /**
     * The folder that picked files and photos are copied into before upload.
     */
    var folderName: String = "Attachments"
    /**
     * A value set by the host before onCreate is kept, because onCreate reads the "entity_id"
     * argument only while this is still empty.
     */
    var entityId: String = ""
    /**
     * A change re-renders at once, hiding the add button and the mark-as-primary and delete
     * actions; before the view exists render returns early.
     */
    var isReadOnly = false
        set(value) {
            field = value
            render()
        }

    /**
     * When false, the add button opens the file picker directly, without the photo-or-file choice.
     */
    private var canUseCamera = true
    private var canPickFile = true
    /**
     * setAttachments keeps the list object it is given rather than a copy, so removeAttachment
     * edits that same list.
     */
    private var attachments: ArrayList<AttachmentDetails> = ArrayList()
    private var listLayout: LinearLayout? = null
    private var addButton: Button? = null

    /**
     * Registered in a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        onPicked(uris)
    }

    /**
     * TakePicturePreview returns a small bitmap, not a full-size file; a cancelled capture gives
     * null.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        onPhotoTaken(bitmap)
    }

    fun hideCameraOption() {
        canUseCamera = false
    }

    /** Only images can be picked then. */
    fun hideFileOption() {
        canPickFile = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (arguments?.getSerializable("Attachments") as? ArrayList<AttachmentDetails>)?.let { attachments = it }
        if (entityId.isEmpty()) {
            entityId = arguments?.getString("entity_id").orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A vertical column of rows, with the add button below them.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addButton = Button(context).apply {
            text = getString(R.string.zohoinvoice_android_common_add)
            setOnClickListener { openPicker() }
        }
        root.addView(listLayout)
        root.addView(addButton)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    override fun onDestroyView() {
        // With listLayout null, render returns at once, so a later change does nothing while the
        // fragment has no view.
        listLayout = null
        addButton = null
        super.onDestroyView()
    }

    /** A restored fragment takes the host's list again. */
    fun setAttachments(documents: ArrayList<AttachmentDetails>?) {
        attachments = documents ?: ArrayList()
        render()
    }

    fun updateAttachments(documents: ArrayList<AttachmentDetails>?) = setAttachments(documents)

    fun refreshAttachments() = render()

    /** The host's list has already lost the document; the rows follow it. */
    fun removeAttachment(documentId: String?) {
        // A row without a document id is never removed, even when documentId is null.
        attachments.removeAll { it.documentID != null && it.documentID == documentId }
        render()
    }

    /** The cropped image (request 99) is uploaded. */
    fun onCropResult(resultUri: Uri, requestCode: Int) {
        // The document is built only from the crop's path; for example, .../cropped_a.png gives
        // the name cropped_a.png and a type read from that name.
        val document = AttachmentDetails().apply {
            uri = resultUri.toString()
            fileLocalPath = resultUri.path
            documentName = File(resultUri.path.orEmpty()).name
            fileType = FileUtils.getFileType(documentName)
        }
        multipleAttachmentListener?.uploadAttachments(arrayListOf(document))
    }

    /**
     * An image record that disallows multiple images allows 1; otherwise the cap is uploadConfig's
     * count, or 5 when no config was set.
     */
    private val maxCount: Int
        get() = if (isImageAttachment && !canUploadMultipleImages) 1 else uploadConfig?.maxCount ?: 5

    private fun render() {
        val list = listLayout ?: return
        list.removeAllViews()
        attachments.forEachIndexed { position, document ->
            val row = TextView(list.context).apply {
                // The name is shown, or the id when there is no name.
                text = document.documentName ?: document.documentID
                setPadding(24, 24, 24, 24)
                setOnClickListener {
                    // A tap reports both the selection and a preview request for the same
                    // position.
                    multipleAttachmentListener?.onAttachmentSelected(position)
                    multipleAttachmentListener?.onAttachmentPreviewClick(document, position)
                }
                setOnLongClickListener { view ->
                    showActions(view, document, position)
                    true
                }
            }
            list.addView(row)
        }
        // With the default cap of 5, a fifth attachment hides the add button.
        addButton?.visibility = if (!isReadOnly && attachments.size < maxCount) View.VISIBLE else View.GONE
        // After each render, the host hears whether any attachment is left.
        multipleAttachmentListener?.onAttachmentViewToggled(attachments.isNotEmpty())
    }

    private fun showActions(anchor: View, document: AttachmentDetails, position: Int) {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(0, 1, 0, R.string.zb_common_download)
        // Offered only from position 1 on, since the image at 0 is already first.
        if (!isReadOnly && isImageAttachment && position > 0) {
            menu.menu.add(0, 2, 1, R.string.mark_as_primary)
        }
        if (!isReadOnly) {
            menu.menu.add(0, 3, 2, R.string.zohoinvoice_android_common_delete)
        }
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> multipleAttachmentListener?.onAttachmentDownloadClick(document, position)
                2 -> multipleAttachmentListener?.updateReorderLevel(position)
                else -> multipleAttachmentListener?.deleteAttachment(position, document.documentID)
            }
            true
        }
        menu.show()
    }

    private fun openPicker() {
        val mimeType = if (isImageAttachment || !canPickFile) "image/*" else "*/*"
        if (canUseCamera) {
            // Choice 0 takes a photo; the other choice picks files.
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.ri_take_photo), getString(R.string.file_from_device))) { _, which ->
                    if (which == 0) cameraLauncher.launch(null) else pickLauncher.launch(mimeType)
                }
                .show()
        } else {
            pickLauncher.launch(mimeType)
        }
    }

    private fun onPicked(uris: List<Uri>) {
        val context = context ?: return
        // The room left under the cap, never negative: with a cap of 5 and 4 attachments, picking
        // 3 files shows the toast and keeps only the first.
        val allowed = (maxCount - attachments.size).coerceAtLeast(0)
        if (uris.size > allowed) {
            Toast.makeText(context, getString(R.string.zf_select_attachment_maximum, maxCount.toString()), Toast.LENGTH_SHORT).show()
        }
        val picked = ArrayList<AttachmentDetails>()
        uris.take(allowed).forEach { uri ->
            val name = FileUtils.getFileNameFromUri(context, uri)
            val (localUri, path) = FileUtils.copyAttachment(folderName, name, context, null, uri)
            // A file whose copy gives no uri or path is dropped without a message.
            if (localUri != null && !path.isNullOrEmpty()) {
                picked.add(AttachmentDetails().apply {
                    this.uri = localUri.toString()
                    fileLocalPath = path
                    documentName = File(path).name
                    fileType = FileUtils.getFileType(path)
                })
            }
        }
        if (picked.isEmpty()) return
        // A single image is cropped first; the crop comes back through onCropResult.
        if (isImageAttachment && picked.size == 1) {
            val source = picked[0]
            // The crop target sits beside the copied file with a cropped_ prefix; request 99 is
            // the one onCropResult handles.
            val destination = Uri.fromFile(File(File(source.fileLocalPath!!).parentFile, "cropped_" + source.documentName))
            multipleAttachmentListener?.startCropActivity(source.uri!!, destination, 99)
        } else {
            multipleAttachmentListener?.uploadAttachments(picked)
        }
    }

    private fun onPhotoTaken(bitmap: Bitmap?) {
        val context = context ?: return
        if (bitmap == null) return
        // Named by the current time in milliseconds.
        val (localUri, path) = FileUtils.createFile(folderName, "IMG_${System.currentTimeMillis()}.jpg", context)
        if (localUri == null || path.isNullOrEmpty()) return
        // Written at JPEG quality 90; use closes the stream before the upload call.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        multipleAttachmentListener?.uploadAttachments(arrayListOf(AttachmentDetails().apply {
            uri = localUri.toString()
            fileLocalPath = path
            documentName = File(path).name
            fileType = "jpg"
        }))
    }
}
