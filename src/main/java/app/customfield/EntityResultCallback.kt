/*
 * Handles the return from a table-row editor: on an OK result with data it refreshes the owner's
 * table fields for the returned entity, and whatever the result code it then empties the local
 * table-values store.
 */
package app.customfield

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.provider.ProviderContracts

class EntityResultCallback(
	val owner: CustomRecordFragment
) : ActivityResultCallback<Any> {

	override fun onActivityResult(result: Any) {
		result as ActivityResult

		if (result.resultCode == Activity.RESULT_OK && result.data != null) {
			val data = result.data
			val entity = data?.getStringExtra("entity") ?: ""
			val rowIndex = result.data?.getIntExtra("row_index", 0)
			owner.refreshTableFields(entity)
		}
		owner.mPresenter.mDataBaseAccessor.clearTable(ProviderContracts.CMTableValues.CONTENT_URI, null, null)
	}

}
