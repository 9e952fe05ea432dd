/*
 * Handles the result of a category picker: on RESULT_OK it stores the returned entity_id as the
 * item's category, finds that id's name in the cached categories table, shows the name in the
 * category input and refreshes the clear icon.
 */
package app.item.create

import android.app.Activity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class CategoryResultCallback(private val fragment: ItemCreateFragment) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        fragment.apply {
            // A null result intent or a code other than RESULT_OK leaves the item and the form
            // untouched.
            result?.data?.let { data ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedCategoryId = data.getStringExtra("entity_id")
                    getPresenter().itemDetails?.category_id = selectedCategoryId
                    var categoryName: String? = null
                    // The scan stops at the first matching id; if nothing matches or the query
                    // returns null, categoryName stays null and null is written to category_name
                    // and passed to setText.
                    getPresenter().getMDataBaseAccessor().query("categories")?.let {
                        for (category in it) {
                            if (category.category_id == selectedCategoryId) {
                                categoryName = category.name
                                break
                            }
                        }
                    }
                    getPresenter().itemDetails?.category_name = categoryName
                    getAmountInputBinding()?.categoryInput?.setText(categoryName)
                    updateClearIcon()
                }
            }
        }
    }
}
