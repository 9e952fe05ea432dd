package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

/**
 * Title text showing the plural task label.
 */
internal val SearchTitleLambda: @Composable () -> Unit = {
    TextComposables.Text(
        text = stringResource(R.string.zf_task_plural_title),
        fontSize = SpResources.dimenToSp(currentComposer, R.dimen.zf_core_text_20sp),
    )
}
