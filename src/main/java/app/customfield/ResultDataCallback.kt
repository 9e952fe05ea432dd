/*
 * Hands the result code and intent to onSettingsActivityResult on the owner's attachmentHandler, a
 * different field from the attachmentCustomFieldHandler the other callbacks use; a null handler
 * skips it.
 */
package app.customfield

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultDataCallback(
	val owner: CustomRecordFragment
) : ActivityResultCallback<Any> {
	override fun onActivityResult(result: Any) {
		result as ActivityResult
		val handler = owner.attachmentHandler
		if (handler != null) {
			handler.onSettingsActivityResult(result.resultCode, result.data)
		}
	}
}
