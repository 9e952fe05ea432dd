package com.zoho.finance.module.custommodule.creation.ui

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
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
            else -> return SafeActivityEmbeddingComponentProvider.C(target as SafeActivityEmbeddingComponentProvider)
        }
    }
}
