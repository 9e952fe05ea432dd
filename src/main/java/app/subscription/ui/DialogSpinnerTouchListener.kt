/*
 * Shows the dialog's tax exempt autocomplete dropdown on every touch. It returns false so the
 * event still reaches normal handling.
 */
package app.subscription.ui

import android.view.MotionEvent
import android.view.View
import app.databinding.EditFormBinding

class DialogSpinnerTouchListener constructor( private val dialogBinding : EditFormBinding ) :
        View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        dialogBinding.addonTaxExemptAtv.showDropDown()
        return false
    }
}
