/*
 * Handles a returned activity result: only when its intent carries is_changes_made as true does it
 * reload contact persons and select the spinner's position 1.
 */
package app.common2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultListener(val owner:ShareInvoiceFragment) : ActivityResultCallback<ActivityResult>
{
    override fun onActivityResult(result: ActivityResult)
    {
        if (result.data?.getBooleanExtra("is_changes_made", false) == true) {
            owner.presenter?.fetchContactPersons()
            owner.binding?.visibleToSpinner?.setSelection(1, true)
        }
    }
}
