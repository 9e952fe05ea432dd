/*
 * Draws a round, white, clickable badge that holds the comments icon. A tap only forwards
 * DetailMenuAction.ShowCommentsAndHistory to the view model's onMenuAction, so what happens next
 * is decided there. The icon takes its content description from a string resource for
 * accessibility.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.DetailMenuAction
import com.zoho.zsm.R

class CommentsIconContent(
    private val viewModel: CustomModuleDetailViewModel
) {

    @Composable
    operator fun invoke() {
        // The clip comes before background and clickable, so the white fill and the touch feedback
        // stay inside the circle; the end padding comes first, so it lies outside the tappable
        // area.
        Box(modifier = Modifier
                .padding(end = dimensionResource(R.dimen.zb_dimen_10dp))
                .size(dimensionResource(R.dimen.zf_size_36dp))
                .clip(CircleShape)
                .background(colorResource(R.color.zf_core_white))
                .clickable(onClick = { viewModel.onMenuAction(DetailMenuAction.ShowCommentsAndHistory) }), contentAlignment = Alignment.Center) {
            IconImage(drawable = R.drawable.ic_zf_cm_comments_icon, contentDescription = stringResource(R.string.zf_cm_comments_and_history))
        }
    }
}
