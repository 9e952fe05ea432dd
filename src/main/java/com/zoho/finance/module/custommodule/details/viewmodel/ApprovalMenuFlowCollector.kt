/*
 * Turns each record detail into the set of menu item keys for its locked actions and emits that
 * set downstream; a null record or empty list still emits an empty set.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import app.detail.CustomModuleDetail
import kotlinx.coroutines.flow.FlowCollector

// Maps the record's locked actions to the keys of the menu items they affect.
internal class ApprovalMenuFlowCollector(
    private val downstream: FlowCollector<Set<String>>
) : FlowCollector<CustomModuleDetail> {
    override suspend fun emit(value: CustomModuleDetail) {
        val set = mutableSetOf<String>()
        for (action in value.moduleRecord?.lockedActions ?: emptyList()) {
            val type = action.type ?: continue
            // An approve lock adds two keys, so locked edit and approve give three keys; unmatched
            // types add nothing.
            when (type) {
                "edit" -> set.add("menu_edit")
                "delete" -> set.add("menu_delete")
                "submit" -> set.add("menu_submit_for_approval")
                "approve" -> {
                    set.add("menu_approve")
                    set.add("menu_final_approve")
                }
                "reject" -> set.add("menu_reject")
            }
        }
        downstream.emit(set.toSet())
    }
}
