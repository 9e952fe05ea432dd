/*
 * Saves the estimate from the confirmation dialog, without checking which button was pressed.
 */
package app.estimate.create

import android.content.DialogInterface

class SaveConfirmListener(val fragment: EstimateCreateFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.saveEstimate()
    }
}
