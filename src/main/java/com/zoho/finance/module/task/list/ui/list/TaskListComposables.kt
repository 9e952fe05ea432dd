/*
 * Defines top-level composable lambdas for the task list header and actions: a title, a warning
 * icon inside a faint red circle, and paired text and icon pieces for select, edit, change status
 * and delete. None of them takes parameters or holds state. Each one reads its strings, dimensions
 * and colors from resources when it runs, so it can only be invoked inside a composition.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.zsm.R

// Shared composable lambdas for the task list header and actions.

val titleLambda = @Composable {
    CustomText(
        text = stringResource(R.string.zf_task_plural_title),
        fontSize = dimenToSp(R.dimen.zf_core_text_20sp)
    )
}

/**
 * Modifier order matters here. The outer vertical padding comes first, so the circle does not
 * cover it. The size then fixes the box, the background fills that box as a circle, and the last
 * padding insets the icon inside the circle. An alpha of 0.1f draws the red at 10% opacity.
 */
val warningIconLambda = @Composable {
    IconImage(
        icon = R.drawable.ic_round_warning_text_field,
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
            .size(dimensionResource(R.dimen.dp48))
            .background(
                color = colorResource(R.color.zb_task_delete_red).copy(alpha = 0.1f),
                shape = CircleShape
            )
            .padding(dimensionResource(R.dimen.zf_core_7dp)),
        contentDescription = stringResource(R.string.zf_core_attention)
    )
}

/**
 * Gives the same output as warningIconLambda; only the background color and shape are passed by
 * position rather than by name.
 */
val warningIconAltLambda = @Composable {
    IconImage(
        icon = R.drawable.ic_round_warning_text_field,
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
            .size(dimensionResource(R.dimen.dp48))
            .background(colorResource(R.color.zb_task_delete_red).copy(alpha = 0.1f), CircleShape)
            .padding(dimensionResource(R.dimen.zf_core_7dp)),
        contentDescription = stringResource(R.string.zf_core_attention)
    )
}

/**
 * Uses the same end padding resource as the edit, change status and delete text lambdas.
 */
val selectTextLambda = @Composable {
    CustomText(
        text = stringResource(R.string.zb_task_select),
        modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp))
    )
}

val selectIconLambda = @Composable {
    IconImage(
        icon = R.drawable.ic_zb_select_icon,
        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
        contentDescription = stringResource(R.string.zb_task_select)
    )
}

val editTextLambda = @Composable {
    CustomText(
        text = stringResource(R.string.zb_task_edit),
        modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp))
    )
}

val editIconLambda = @Composable {
    IconImage(
        icon = R.drawable.ic_zb_edit_circle,
        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
        contentDescription = stringResource(R.string.zb_task_edit)
    )
}

val changeStatusTextLambda = @Composable {
    CustomText(
        text = stringResource(R.string.zb_task_change_status),
        modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp))
    )
}

/**
 * This is the only icon given a tint, and it takes the onPrimary color from the current
 * MaterialTheme.
 */
val changeStatusIconLambda = @Composable {
    IconImage(
        icon = R.drawable.ic_zb_change_status_icon,
        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
        contentDescription = stringResource(R.string.zb_task_change_status)
    )
}

/**
 * This is the only text lambda with an explicit color, the same red resource used behind the
 * warning icon.
 */
val deleteTextLambda = @Composable {
    CustomText(
        text = stringResource(R.string.zb_task_delete_button),
        modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp)),
        color = colorResource(R.color.zb_task_delete_red)
    )
}

/**
 * The content description reads the shared core delete string, not the zb_task_delete_button label
 * shown by deleteTextLambda.
 */
val deleteIconLambda = @Composable {
    IconImage(
        icon = R.drawable.ic_zb_delete_red,
        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
        contentDescription = stringResource(R.string.zf_core_delete)
    )
}
