package com.zoho.invoice.handler.attachment

import com.zoho.zsm.R
import java.io.Serializable

/**
 * Serializable bundle of options for choosing and storing an attachment, with defaults allowing
 * camera and file picking, cropping and any MIME type.
 */
class AttachmentUploadData : Serializable {
    var mAttachmentSelectionType: String = "both_camera_pick_file"
    var mDocUri: String? = null
    var mDocPath: String? = null
    var mFolderName: String = "Attachments"
    var mEntityName: String = "Attachment"
    var mCanAllowCropping: Boolean = true
    /**
     * These two hold theme attribute IDs, not color resources like the widget color.
     */
    var mUCropToolbarColor: Int = android.R.attr.colorPrimary
    var mUCropStatusBarColor: Int = android.R.attr.colorPrimaryDark
    var mUCropWidgetColor: Int = R.color.colorAccent
    var mAllowedMimeTypes : String = "*/*"
}
