package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants

// branch picks the action performed on the captured target.
class SwitchActionLambda(
    val target: Any,
    val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                (target as (Any) -> Unit).invoke(CustomModuleCommonConstants.Dismissed)
                return Unit
            }
            1 -> {
                (target as (Any) -> Unit).invoke(true)
                return Unit
            }
            // Other kinds (the window library's SafeActivityEmbeddingComponentProvider.C) are library
            // internal and nothing in the tree builds this lambda with them: left out.
            else -> return Unit
        }
    }
}
