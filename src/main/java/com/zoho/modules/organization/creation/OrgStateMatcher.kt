/*
 * Predicate for find or filter that matches a CommonDetails whose text exactly equals the given
 * state name.
 */
package com.zoho.modules.organization.creation

import com.zoho.invoice.model.common.CommonDetails

class OrgStateMatcher(private val orgState: String) : (CommonDetails) -> Boolean {
    override fun invoke(state: CommonDetails): Boolean {
        return state.text == orgState
    }

}
