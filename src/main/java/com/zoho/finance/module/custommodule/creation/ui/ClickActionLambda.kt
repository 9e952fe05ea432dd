package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants

// branch 0 resets the attachment state, any other branch reports a radio button click.
class ClickActionLambda(
    val callback: (Any?) -> Unit,
    val branch: Int,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            // Any branch other than 0 passes true to the callback.
            0 -> callback.invoke(CustomModuleCommonConstants.Dismissed)
            else -> callback.invoke(true)
        }
    }
}
