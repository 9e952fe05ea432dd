/*
 * Exposes the detail view model's dialog dismissal as a function object, usable wherever a () ->
 * Unit callback is expected.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

class CustomModuleDetailAction(
    private val customModuleDetailViewModel: CustomModuleDetailViewModel
) : () -> Unit {
    override fun invoke() {
        customModuleDetailViewModel.dismissDialog()
    }
}
