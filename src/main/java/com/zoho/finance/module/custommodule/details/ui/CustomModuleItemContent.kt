/*
 * Renders one lazy-list entry made of a list of custom fields. It reads the enabled flag and label
 * from the action handler and the title, description and helper text from the view model, then
 * adds a fixed gap below.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ts_2
import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R
import app.customfield.model.CustomFieldDetail
import app.detail.ActionHandler

class CustomModuleItemContent(
    private val items: ArrayList<CustomFieldDetail>,
    private val item: ActionHandler,
    private val viewModel: CustomModuleDetailViewModel
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        val isEnabled = item.isEnabled()
        val label = item.label()
        val title = viewModel.title()
        // A missing description or helper text is passed on as an empty string, never null.
        val description = viewModel.description() ?: ""
        val helperText = viewModel.helperText() ?: ""
        // Both attachment callbacks are built from the same view model.
        CustomFieldsList(
            items = items,
            isEnabled = isEnabled,
            label = label,
            cfTitle = title,
            cfDescription = description,
            helperText = helperText,
            onAttachmentClick = ts_2(viewModel, 2),
            onPreviewDownload = AttachmentSelectLambda(viewModel)
        )
        SquareSpacer(R.dimen.zf_core_20dp)
    }
}
