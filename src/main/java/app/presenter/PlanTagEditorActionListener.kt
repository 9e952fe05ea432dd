package app.presenter

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import modules.product.create.CreatePlanActivity

/**
 * Listener that adds the entered text to the plan's feature list when the "Done" action is pressed in the editor.
 */
class PlanTagEditorActionListener(val activity: CreatePlanActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Blank input is ignored, but the Done action is still consumed so the keyboard does
            // not take its default action.
            if (activity.binding4.featureDescription.text.toString().isNotBlank()) {
                activity.presenter.storeDescriptions.add(activity.binding4.featureDescription.text.toString())
                activity.binding4.featureDescription.setText("")
                activity.renderFeatureChips()
            }
            // Other actions return false so the default handling still runs.
            return true
        } else {
            return false
        }
    }

}
