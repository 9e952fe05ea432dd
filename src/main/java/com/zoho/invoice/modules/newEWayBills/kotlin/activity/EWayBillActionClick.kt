package com.zoho.invoice.modules.newEWayBills.kotlin.activity

/**
 * The clicks of the e-way bill screen's step indicator and bottom bar; [kind] picks the action:
 * 4 part A (back to step 1), 5 part B and 3 next (part A is checked before step 2 shows),
 * 1 save, 2 save and generate (both only when the form is valid).
 */
class EWayBillActionClick(private val activity: CreateEWayBillActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> activity.viewModel.setCurrentStep(1)
            5, 3 -> activity.validateAndSave()
            1 -> if (activity.viewModel.isValid()) activity.viewModel.performAction("save")
            else -> if (activity.viewModel.isValid()) activity.viewModel.performAction("save_generate")
        }
    }
}
