/*
 * Handles the return from an email picker. On RESULT_OK with data, it stores the selectedEmails
 * list in the fragment's editState, writes the count into the emailContacts label and then calls
 * filterSelectedContacts. Cancelled results and results without an intent change nothing.
 */
package app.subscription.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.zsm.R
import modules.subscription.create.EditSubscriptionFragment

/**
 * ActivityResultCallback that stores the selected emails and shows how many were selected.
 */
class EmailSelectionResultCallback(
    private val fragment: EditSubscriptionFragment
) : ActivityResultCallback<ActivityResult> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData: Intent? = result.data
            resultData?.let {
                fragment.editState.selectedEmails =
                    it.getSerializableExtra("selectedEmails") as java.util.ArrayList<String>
                fragment.binding?.emailContacts?.text = fragment.getString(
                    R.string.email_contact_selected,
                    fragment.editState.selectedEmails?.size
                )
                // Runs after selectedEmails has been replaced, so the filtering works on the new
                // list.
                fragment.filterSelectedContacts()
            }
        }
    }
}
