package app.presenter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.zoho.zsm.R
import modules.product.create.CreateAddonActivity

/**
 * Listener for handling checkbox toggle events for plans associated with an Addon.
 * Hides the plan selection checkboxes while the button is checked.
 * Otherwise renders a checkbox for each plan, checking the plans already linked to the addon being edited.
 */
@Suppress("DEPRECATION")
class AddonPlanCheckedListener(val activity: CreateAddonActivity) : CompoundButton.OnCheckedChangeListener {
    /**
     * Called when the checked state of a Compound Button changes.
     *
     * @param buttonView The compound button view whose state has changed
     * @param isChecked  The new checked state of buttonView
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.associatedPlansLayout.visibility = View.GONE
        } else {
            activity.binding.associatedPlansLayout.visibility = View.VISIBLE
            // Old checkboxes are cleared first so that toggling again does not add a second set
            // for the same plans.
            activity.binding.associatedPlansLayout.removeAllViews()
            for (i in activity.presenter.getPlans()) {
                // The tag holds the plan code so that selected plans can later be read back from
                // the checkboxes.
                val checkBox = activity.layoutInflater.inflate(R.layout.subscription_email_contact_checkbox, null) as CheckBox
                checkBox.text = activity.getString(R.string.plan_name_code_holder, i.name, i.code)
                checkBox.tag = i.code
                // A new addon has no linked plans, so pre-checking only applies while editing; a
                // missing edit page or plan list leaves every box unchecked.
                if (!activity.presenter.isEntityIdEmpty) {
                    if (activity.presenter.lineItemEditPage?.addon?.plans?.any { it.code == i.code } == true) {
                        checkBox.isChecked = true
                    }
                }
                activity.binding.associatedPlansLayout.addView(checkBox)
            }
        }
    }

}
