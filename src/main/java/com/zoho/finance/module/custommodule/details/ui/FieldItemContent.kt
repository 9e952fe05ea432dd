/*
 * Renders a single custom field row for a lazy-list entry, taking its enabled flag and label from
 * the action handler, followed by a fixed gap.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R
import app.customfield.model.CustomFieldDetail
import app.detail.ActionHandler

class FieldItemContent(
    private val fieldDetails: CustomFieldDetail,
    private val item: ActionHandler
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        val isEnabled = item.isEnabled()
        val label = item.label()

        CustomFieldRow(fieldDetails, isEnabled, label)

        // Uses the same spacer resource as CustomModuleItemContent, so both kinds of entry end
        // with equal spacing.
        SquareSpacer(R.dimen.zf_core_20dp)
    }
}
