package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/** Runs once the detail screen's sheet has closed: the pending menu action is dropped. */
class CustomModuleDetailLambda(
    private val viewModel: CustomModuleDetailViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDialog()
    }
}
