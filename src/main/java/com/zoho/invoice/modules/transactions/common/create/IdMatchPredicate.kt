/*
 * Predicate for finding a list entry by ID: kind 0 matches a Project's project_id against
 * expectedId, and other kinds match a CommonDetails id.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.projects.Project

class IdMatchPredicate(private val expectedId: String, private val kind: Int) : Function1<Any?, Boolean> {

    override fun invoke(item: Any?): Boolean {
        return when (kind) {
            0 -> (item as Project).project_id == expectedId
            else -> (item as CommonDetails).id == expectedId
        }
    }
}
