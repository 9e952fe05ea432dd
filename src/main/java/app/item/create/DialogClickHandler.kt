package app.item.create

import android.app.Dialog
import android.view.View
import modules.subscription.create.EditSubscriptionFragment

/** Type 1: "pick a file" of the attachment choice dialog of the subscription form: closes the dialog and opens the file picker. */
class DialogClickHandler(
    private val fragment: EditSubscriptionFragment,
    private val dialog: Dialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (type == 1) {
            fragment.openFilePicker()
        }
    }
}
