/*
 * Reacts to a permission request for one of two hosts chosen by kind. With 0, the custom record
 * fragment's attachment uploader retries if present. Otherwise the Boolean result decides whether
 * the MileNex dialog opens its file picker or shows a storage-permission toast.
 */
package app.customfield

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zoho.zsm.R
import milenex.MileNexDialog

public class PermissionResultCallback(
	val kind: Int,
	val fragment: Fragment
) : ActivityResultCallback<Any> {

	override fun onActivityResult(result: Any) {
		when (this.kind) {
			0 -> {
				val customRecordFragment = fragment as CustomRecordFragment
				result as Map<*, *>
				val attachmentHandler = customRecordFragment.attachmentCustomFieldHandler
				if (attachmentHandler != null) {
					val uploader = attachmentHandler.uploader
					if (uploader != null) {
						uploader.retry()
					}
				}
			}
			else -> {
				val mileNexDialog = fragment as MileNexDialog
				// A non-Boolean result throws ClassCastException here.
				if (result as Boolean) {
					mileNexDialog.launchFilePicker()
				} else {
					Toast.makeText(
						mileNexDialog.requireContext(),
						R.string.storage_permission_not_granted,
						Toast.LENGTH_SHORT
					).show()
				}
			}
		}
	}
}
