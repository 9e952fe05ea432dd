/*
 * Handles the result of a tag-picking activity by copying the returned tag list onto the
 * subscription being edited. Nothing changes unless the result is RESULT_OK, carries data and
 * editState.subscription is non-null.
 */
package app.subscription.ui

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import dialog.BundleKeys
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.Tag

class TagsResultCallback(val fragment: EditSubscriptionFragment): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val plan = fragment.editState.subscription
                if (plan != null) {
                    // From API 33 the typed getSerializableExtra is used, and older versions fall
                    // back to the untyped call with a safe cast. Either way a missing or
                    // mismatched extra gives null.
                    val tags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra(BundleKeys.ITEM_TAGS, ArrayList::class.java)
                    } else {
                        data.getSerializableExtra(BundleKeys.ITEM_TAGS) as? ArrayList<*>
                    }
                    // The element type is not checked at runtime, so setTags may receive null or a
                    // list whose items are not Tag.
                    @Suppress("UNCHECKED_CAST")
                    plan.setTags(tags as ArrayList<Tag>?)
                }
            }
        }
    }
}
