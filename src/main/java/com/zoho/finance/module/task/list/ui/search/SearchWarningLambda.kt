package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

/**
 * Warning icon on a faint red circle.
 */
internal val SearchWarningLambda: @Composable () -> Unit = {
    IconImage(
        imageResId = R.drawable.ic_round_warning_text_field,
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
            .size(dimensionResource(R.dimen.dp48))
            .background(
                color = colorResource(R.color.zb_task_delete_red)
                    .copy(alpha = 0.1f),
                shape = CircleShape
            )
            .padding(dimensionResource(R.dimen.zf_core_7dp)),
        contentDescription = stringResource(R.string.zf_core_attention),
    )
}
