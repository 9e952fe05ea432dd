package app.presenter

import android.content.DialogInterface
import modules.product.create.CreatePlanActivity

/**
 * Closes the plan screen when the dialog button is clicked.
 */
class PlanDialogCancelListener(val activity: CreatePlanActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The button index is ignored; any button closes the screen.
        activity.finish()
    }
}
