/*
 * Connects an AttachmentHandler uploader to a custom-field screen. When a file is chosen, the
 * uploader calls uploadAttachment, and the presenter sends it. On success, onAttachmentSelected
 * passes the document to customFieldListener with the presenter's field index. The presenter is
 * created in init, but the uploader exists only after restoreState, so restoreState must run
 * before any forwarding method has an effect. saveState writes the keys that restoreState reads
 * back.
 */
package app.attachments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import attachments2.AttachmentHandler
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DataType
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.FragmentHandler
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.invoice.util.getThemePrimaryColorRes
import com.zoho.invoice.util.getThemePrimaryDarkColorRes
import com.zoho.zsm.R

class AttachmentCustomFieldHandler(instance: Any) : FragmentHandler(instance), AttachmentCallbacks,
    AttachmentHandler.UploaderListener {
    /**
     * Receives every result and error; when it is null they are dropped.
     */
    var customFieldListener: AttachmentCustomFieldView? = null
    /**
     * Stays null until restoreState, so every method that forwards to it does nothing before then.
     */
    var uploader: AttachmentHandler? = null

    val presenter: AttachmentCustomFieldPresenter

    init {
        val apiRequestController = ZIApiController(context.applicationContext)
        // The API controller's network callback is the presenter, so responses go to the
        // presenter; attachView then makes this handler its view.
        presenter = AttachmentCustomFieldPresenter().apply {
            mAPIRequestController = apiRequestController
            mAPIRequestController.setNetworkCallback(this)
        }
        presenter.attachView(this)
    }

    override fun showProgressBar(show: Boolean) {
        customFieldListener?.showProgressBar(show)
    }

    override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
        presenter.uploadAttachment(attachmentDetails.fileLocalPath)
    }

    override fun onAttachmentSelected(attachmentDetails: AttachmentDetails?) {
        attachmentDetails?.let {
            // Null details are ignored. The index tells the view which custom field the document
            // belongs to.
            customFieldListener?.onAttachmentSelected(presenter.customFieldIndex, it.documentID, it.documentName, it.fileType)
        }
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        customFieldListener?.handleNetworkError(errorCode, errorMessage)
    }

    /** A permission answer or the return from the settings screen (42 camera, 43 storage). */
    fun onViewClicked(requestCode: Int, view: View?) {
        uploader?.handlePermissionResult(requestCode, view)
    }

    fun handlePermissionResult(result: Map<String, Boolean?>?, isCamera: Boolean) {
        // The result map is not read; only isCamera matters, mapped to the same 42/43 codes as
        // onViewClicked.
        uploader?.handlePermissionResult(if (isCamera) 42 else 43, null)
    }

    fun reloadSettingsActivity(isCamera: Boolean) {
        // Sends the same code to handleRequest, which repeats the camera or storage request.
        uploader?.handleRequest(if (isCamera) 42 else 43, null)
    }

    fun handleCameraResult(resultCode: Int) {
        uploader?.handleCameraResult(resultCode)
    }

    fun handleGalleryResult(resultCode: Int, data: Intent?) {
        uploader?.handleGalleryResult(resultCode, data)
    }

    fun handleFileResult(resultCode: Int, data: Intent?) {
        uploader?.handleFileResult(resultCode, data)
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean("is_attachment_cf_handler_initialized", true)
        // These three keys match the ones read in restoreState; the uploader then adds its own
        // state to the same Bundle.
        outState.putInt("attachment_custom_field_index", presenter.customFieldIndex)
        outState.putString("attachment_custom_field_id", presenter.attachmentId)
        outState.putString("attachment_custom_field_data_type", presenter.dataType)
        uploader?.saveState(outState)
    }

    fun restoreState(
        mArguments: Bundle?,
        permissionResults: HashMap<String, ActivityResultLauncher<Array<String>>>? = null,
        activityResults: HashMap<String, ActivityResultLauncher<Intent>>? = null
    ) {
        // Missing arguments give index 0 and a null id and data type.
        presenter.customFieldIndex = mArguments?.getInt("attachment_custom_field_index") ?: 0
        presenter.attachmentId = mArguments?.getString("attachment_custom_field_id")
        presenter.dataType = mArguments?.getString("attachment_custom_field_data_type")

        // The uploader is built once; a later restore reuses it, so the colours and entity name
        // are set only at creation.
        if (uploader == null) {
            uploader = AttachmentHandler(host).also {
                it.listener = this
                it.config.mEntityName = context.getString(R.string.zf_attachment)
                it.config.mUCropToolbarColor = getThemePrimaryColorRes(context)
                // App id fixed at build time, so this branch is always taken in this build
                if ("com.zoho.zsm" == "com.zoho.zsm") {
                    it.setStatusBarColor(R.color.black)
                    it.setActionTextColor(R.color.action_text_color)
                } else {
                    it.setStatusBarColor(getThemePrimaryDarkColorRes(context))
                    it.setActionTextColor(context.getAccentColorRes())
                }
            }
        }
        // Runs after creation, so a new uploader also gets the saved state.
        uploader?.restoreState(mArguments)

        if (presenter.dataType == DataType.image.toString()) {
            uploader?.config?.mAllowedMimeTypes = "image/*"
        } else {
            uploader?.config?.mAllowedMimeTypes = "*/*"
        }

        uploader?.also {
            // Launchers are assigned only when both maps are given; otherwise the uploader's
            // launchers are left unchanged. A missing key assigns null.
            if(permissionResults != null && activityResults != null) {
                it.cameraPermissionResult = permissionResults["camera_permission_result"]
                it.storagePermissionResult = permissionResults["storage_permission_result"]
                it.cameraSettingsActivityResult =activityResults["camera_settings_activity_result"]
                it.storageSettingsActivityResult = activityResults["storage_settings_activity_result"]
                it.cameraActivityResult = activityResults["camera_activity_result"]
                it.pickFileActivityResult = activityResults["pick_file_activity_result"]
                it.cropImageActivityResult = activityResults["crop_image_activity_result"]
            }
        }
       }

    fun dispose(){
        uploader?.dispose()
    }

    interface AttachmentCustomFieldView {
        fun onAttachmentSelected(index: Int, documentID: String, documentName: String, fileType: String)
        fun handleNetworkError(errorCode: Int, errorMessage: String?)
        fun showProgressBar(show: Boolean)
    }
}
