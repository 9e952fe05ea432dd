/*
 * Passes only the result code to handleCameraResult on the owner's attachment handler; nothing
 * happens when the handler is null.
 */
package app.customfield

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCodeCallback(
	val owner: CustomRecordFragment
) : ActivityResultCallback<Any> {
	override fun onActivityResult(result: Any) {
		result as ActivityResult
		owner.attachmentCustomFieldHandler?.handleCameraResult(result.resultCode)
	}
}
