/*
 * Whatever the activity returned, asks the owner's attachment uploader to reload, doing nothing
 * when the handler or its uploader is null.
 */
package app.customfield

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ReloadResultCallback(
	val owner: CustomRecordFragment
) : ActivityResultCallback<Any> {

	override fun onActivityResult(result: Any) {
		result as ActivityResult
		val handler = owner.attachmentCustomFieldHandler
		if (handler != null) {
			val uploader = handler.uploader
			if (uploader != null) {
				uploader.reload()
			}
		}
	}
}
