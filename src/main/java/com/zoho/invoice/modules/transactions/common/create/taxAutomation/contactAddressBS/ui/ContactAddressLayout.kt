/*
 * Lays out the sheet surface as a colored column with rounded top corners, padded clear of the
 * navigation bar and the keyboard. The header is always shown first. Below it comes either the
 * content or, while progress is true, a centered loader whose height is measuredHeight pixels.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R
import loading.LoadingIndicator

@Composable
fun AddressSheetLayout(
    progress: Boolean,
    headerLayout: @Composable () -> Unit,
    contentLayout: @Composable () -> Unit,
    measuredHeight: Int,
) {
    // Only the top corners are rounded; the bottom corners stay square.
    val topRoundedShape = RoundedCornerShape(
        topStart = dimensionResource(id = R.dimen.zb_dimen_15dp),
        topEnd = dimensionResource(id = R.dimen.zb_dimen_15dp)
    )
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The background modifier comes before the padding modifiers, so the rounded color also
        // fills the side, navigation-bar and keyboard padding, while the children stay inside it.
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.zb_org_creation_info_bg),
                    shape = topRoundedShape
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp)
                )
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            headerLayout()
            if (progress) {
                val density = LocalDensity.current
                // measuredHeight is in pixels and is turned into dp through the screen density;
                // for example, 600 px at density 2.0 gives 300 dp, and 0 gives a box with no
                // height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(with(density) { measuredHeight.toDp() }),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator(color = Color.Black)
                }
            } else {
                // While loading, the content is left out of the composition entirely rather than
                // just hidden.
                contentLayout()
            }
        }
    }
}
