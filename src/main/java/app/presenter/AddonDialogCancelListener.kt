package app.presenter

import android.content.DialogInterface
import modules.product.create.CreateAddonActivity

/**
 * Closes the addon screen when the dialog button is clicked.
 */
class AddonDialogCancelListener(val activity: CreateAddonActivity) : DialogInterface.OnClickListener {
    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     * [DialogInterface.BUTTON1]) or the position
     * of the item clicked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog button index is ignored, so any button that uses this listener closes the
        // screen.
        activity.finish()
    }

}
