/*
 * Routes an activity result to one of two hosts. For the custom record fragment it only asks the
 * attachment uploader to reload, skipping silently when the handler or uploader is null. For the
 * MileNex dialog it copies a picked file into app storage and passes its details to the parent
 * fragment manager under for_w9_dialog_result, then dismisses the dialog. A missing URI or empty
 * copied path shows a toast instead.
 */
package app.customfield

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.attachments.AttachmentCustomFieldHandler
import attachments2.AttachmentHandler
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.FileUtils
import com.zoho.zsm.R
import milenex.MileNexDialog

/**
 * One callback type serves two hosts, chosen by kind: 0 means a CustomRecordFragment, anything
 * else a MileNexDialog.
 */
public class FragmentResultCallback : ActivityResultCallback<Any> {
	val kind: Int
	val fragment: Fragment

	public constructor(i: Int, fragment: Fragment) {
		this.kind = i
		this.fragment = fragment
	}

	public override fun onActivityResult(result: Any) {
		when (this.kind) {
			0 -> {
				val customRecordFragment: CustomRecordFragment = this.fragment as CustomRecordFragment
				// The cast throws ClassCastException for any non-Map result; the map's contents
				// are never read.
				result as Map<*, *>
				val attachmentHandler: AttachmentCustomFieldHandler? = customRecordFragment.attachmentCustomFieldHandler
				if (attachmentHandler != null) {
					val uploader: AttachmentHandler? = attachmentHandler.uploader
					if (uploader != null) {
						uploader.reload()
					}
				}
			}
			else -> {
				val mileNexDialog: MileNexDialog = this.fragment as MileNexDialog
				val result: ActivityResult = result as ActivityResult
				// Cancelled picks are ignored silently.
				if (result.resultCode == Activity.RESULT_OK) {
					val data = result.data
					if (data?.data != null) {
						val contentResolver: Context = mileNexDialog.requireContext()
						val filePath: String = FileUtils.getFileName(contentResolver, data.data)
						val pair: Pair<Uri?, String?> = FileUtils.copyFileToStorage(
							"Temporary Data",
							filePath,
							mileNexDialog.requireContext(),
							null,
							data.data
						)
						val uri: Uri? = pair.first
						val filePath2: String? = pair.second
						// With no local path from the copy, nothing is sent and the dialog stays
						// open behind the toast.
						if (!TextUtils.isEmpty(filePath2)) {
							val fileDetails: AttachmentDetails = AttachmentDetails()
							fileDetails.fileLocalPath = filePath2
							fileDetails.uri = uri.toString()
							val bundle: Bundle = Bundle()
							bundle.putSerializable("w9_doc_details", fileDetails)
							mileNexDialog.getParentFragmentManager()
								.setFragmentResult("for_w9_dialog_result", bundle)
							// The result is set on the parent manager first, so it does not depend
							// on this dialog still existing.
							mileNexDialog.dismiss()
						} else {
							Toast.makeText(
								mileNexDialog.requireContext(),
								R.string.attachment_unabletoget,
								Toast.LENGTH_SHORT
							).show()
						}
					} else {
						// A result with no URI gets the same toast as an empty copied path.
						Toast.makeText(
							mileNexDialog.requireContext(),
							R.string.attachment_unabletoget,
							Toast.LENGTH_SHORT
						).show()
					}
				}
			}
		}
	}
}
