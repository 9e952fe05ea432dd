/*
 * Saves the custom record form when the toolbar item with id 0 is tapped. Mandatory fields are
 * checked first, and in table mode the row must also hold some value. A passing row is then either
 * written to the local table-values store and returned to the calling activity, or serialized to
 * JSON and posted as request 126, whose reply the presenter handles.
 */
package app.customfield

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.zsm.R
import org.json.JSONArray
import org.json.JSONObject

class SaveMenuItemListener(
	val owner: CustomRecordFragment
) : Toolbar.OnMenuItemClickListener {
	override fun onMenuItemClick(item: MenuItem): Boolean {
		return when (item.itemId) {
			0 -> {
				val activity = owner.mActivity
				activity.hideKeyboard()
				val manager = owner.customFieldsManager
				// A null fields manager counts as passing here, and the same null also passes the
				// minimum-data check below.
				val validationPassed = manager == null || manager.validateMandatoryFields()
				// In table mode at least one field of the row must hold a value
				val passedMinimumDataCheck = validationPassed && (!owner.mPresenter.isTableMode || run {
					if (manager == null) {
						true
					} else {
						manager.collectFieldValues().any { field ->
							val value = TransactionJsonBuilder.getCustomFieldValue(field)
							// A multiselect field counts unless its value is an empty JSONArray;
							// any other field needs a string with text.
							if (field.data_type == DataType.multiselect.toString()) {
								(value as? JSONArray)?.length() != 0
							} else {
								StringUtils.hasText(value as? String)
							}
						}
					}
				})

				// The dialog appears only when the mandatory check passed, so a row failing both
				// checks gets no minimum-data message.
				if (validationPassed && !passedMinimumDataCheck) {
					DialogUtils.showMessageDialog(
						owner.mActivity,
						R.string.zb_cm_minimum_data_message
					)
				}
				if (passedMinimumDataCheck) {
					manager?.collectFieldValues()?.let { clonedFields ->
						val controller = owner.mPresenter
						if (controller.isTableMode) {
							// Table rows are stored locally and handed back to the caller
							val dbParams: HashMap<String, Any?> = hashMapOf(
								"isEdit" to controller.isEdit,
								"entity" to controller.entity,
								"row_index" to controller.rowIndex
							)
							controller.mDataBaseAccessor.insertCustomFields("cm_table_values", clonedFields, null, dbParams)
							// EntityResultCallback reads these entity and row_index extras to
							// refresh the table, then clears the store written above.
							val intent = Intent()
							intent.putExtra("entity", controller.entity)
							intent.putExtra("row_index", controller.rowIndex)
							owner.mActivity.setResult(Activity.RESULT_OK, intent)
							owner.mActivity.finish()
						} else {
							val params: HashMap<String, Any?> = HashMap()
							val customFieldsJsonObject = JSONObject()
							clonedFields.forEach {
								// Table fields nest their rows, so a table field items with two
								// rows of qty becomes items: {table_values: [{qty: ...}, {qty:
								// ...}]}; fields sharing an api_name overwrite each other, the
								// last one winning.
								if (it.data_type == DataType.table.toString()) {
									val rowsArray = JSONArray()
									it.table_values?.forEach { rowFields ->
										val rowItem = JSONObject()
										(rowFields as ArrayList<CustomField>?)?.forEach {fields ->
											rowItem.put(fields.api_name ?: "", TransactionJsonBuilder.getCustomFieldValue(fields))
										}
										rowsArray.put(rowItem)
									}

									val tableItem = JSONObject()
									tableItem.put("table_values", rowsArray)
									customFieldsJsonObject.put(it.api_name ?: "", tableItem)
								} else {
									customFieldsJsonObject.put(it.api_name ?: "", TransactionJsonBuilder.getCustomFieldValue(it))
								}
							}
							params["json"] = customFieldsJsonObject.toString()
							params["isEdit"] = controller.isEdit
							params["entity"] = controller.entity
							ApiRequestHelper.sendPostRequest(
								controller.mAPIRequestController,
								126,
								controller.recordId ?: "",
								"&formatneeded=true",
								dataHash = params,
								module = controller.entity
							)
							// The progress bar stays on until a reply arrives; notifyErrorResponse
							// hides it on failure.
							controller.mView?.showProgressBar(true)
						}
					}
				}
				// Returning true marks the tap as handled even when a check failed; every other
				// item id returns false.
				true
			}
			else -> false
		}
	}
}
