/*
 * Renders an attachments block as a lazy-list item: a small square spacer, then a column padded at
 * start and top that passes the given preview state to AttachmentsList.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.AttachmentsList
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.zsm.R

/**
 * Declared on LazyItemScope, so it can only be called where that receiver is in scope, such as a
 * lazy list item's content.
 */
@Composable
fun LazyItemScope.AttachmentItemContent(attachments: AttachmentPreviewState) {
    FinanceComposables.SquareSpacer(R.dimen.zf_core_3dp)
    Column(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_4dp), top = dimensionResource(R.dimen.zf_core_6dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AttachmentsList(attachmentsState = attachments)
    }
}
