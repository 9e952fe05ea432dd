package com.zoho.invoice.modules.newEWayBills.kotlin.activity

/**
 * The clicks of the e-way bill screen's part B step and bottom bar whose first-commit classes exist nowhere
 * (text.modifiers b_2 and c_2, uicore.elements c0_2); [kind] picks the action: 5 part B and 3 next (part A is
 * checked before step 2 shows), 1 save (only when the form is valid). Part A's step (back to step 1) is
 * animation.core.EWayBillFirstStepAction kind 4 and save and generate is animation.core.SaveAndGenerateAction.
 */
class EWayBillActionClick(private val activity: CreateEWayBillActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5, 3 -> activity.validateAndSave()
            1 -> if (activity.viewModel.isValid()) activity.viewModel.performAction("save")
        }
    }
}
