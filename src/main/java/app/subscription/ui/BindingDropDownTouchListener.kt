/*
 * Opens the name input's dropdown on any touch of the view. It returns false, so the touch is not
 * consumed and normal handling still runs.
 */
package app.subscription.ui

import android.view.MotionEvent
import android.view.View
import app.databinding.AutoCompleteFormBinding

class BindingDropDownTouchListener ( val binding:  AutoCompleteFormBinding ) : View.OnTouchListener {
    override fun onTouch ( view : View? , motionEvent : MotionEvent? ) : Boolean {
        binding . nameInput.showDropDown()
        return false
    }
}
