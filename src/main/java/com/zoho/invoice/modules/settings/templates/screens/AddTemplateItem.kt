/*
 * Renders a lazy-list item as a vertical stack: a small top gap, a clickable tile with a light
 * background, a thin rounded border and a centered plus icon, then another gap and a single-line
 * label read from the passed Context. The tile is the only tap target and runs the supplied
 * actions callback; the label itself does not respond to taps.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.work.impl.a
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import dimens.DimensionResolver

/**
 * Lazy-list item content that draws an "add" tile: a clickable bordered box with a plus icon,
 * followed by a one-line label.
 */
class AddTemplateItem(val actions: () -> Unit, val context: Context)
        : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalSpacer(height = dimensionResource(id = R.dimen.dimen_2dp))
            // sizeIn sets only minimums (width from zf_size_70dp, height from zb_dimen_100dp), so
            // the tile can grow if its content is larger. clickable comes after border but before
            // padding, so the whole bordered area, including the inner padding, receives taps.
            Column(modifier = Modifier
                .sizeIn(
                    minWidth = dimensionResource(id = R.dimen.zf_size_70dp),
                    minHeight = dimensionResource(id = R.dimen.zb_dimen_100dp)
                )
                .a(R.dimen.zb_dimen_10dp)
                .background(colorResource(id = R.color.zb_light_bluish_grey_bg))
                .border(
                    0.5.dp,
                    colorResource(id = R.color.zi_template_add_color),
                    RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
                )
                .clickable(true, onClick = { actions() })
                .padding(dimensionResource(id = R.dimen.zf_size_3dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
                ) {
                // A null contentDescription leaves the icon without spoken text for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.zi_plus_symbol), contentDescription = null
                )
            }
            VerticalSpacer(
                height = dimensionResource(id = R.dimen.zf_size_4dp)
            )
            // Text comes from context.getString rather than a composable resource lookup, and
            // maxLines = 1 keeps a long translation on one line.
            TextComponents.LabelText(
                maxLines = 1,
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
                text = context.getString(R.string.zohoinvoice_android_common_add)
            )
        }
    }
}
