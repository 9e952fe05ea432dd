/*
 * Runs one of two actions chosen by the id given at construction. Id 0 treats the held object as
 * CustomModuleDetailViewModel, dismisses its dialog, then confirms and returns Unit; any other id
 * returns the parent fragment of a DetailsSubModuleFragment.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment

class CustomModuleActionLambda(
    @JvmField val `$this`: Any,
    private val `$id`: Int,
) :
    Function0<Any?> {
    override fun invoke(): Any? =
        when (`$id`) {
            0 -> {
                (`$this` as CustomModuleDetailViewModel).dismissDialog()
                (`$this` as CustomModuleDetailViewModel).onConfirmAction()
                Unit
            }
            else -> {
                (`$this`  as  DetailsSubModuleFragment).requireParentFragment()
            }
        }
}
