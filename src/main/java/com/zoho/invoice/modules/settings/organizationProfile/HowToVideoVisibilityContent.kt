/*
 * Supplies the content for an AnimatedVisibility block: one row on a white background, with fixed
 * padding, that holds the "how to video" label. It is a singleton object that implements the
 * composable function type, so the same instance can be passed wherever that content lambda is
 * expected. The scope argument is not used.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.work.impl.a_2
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R
import dimens.DimensionResolver

object HowToVideoVisibilityContent : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        Row(
            modifier = a_2.a(Modifier.background(Color.White), R.dimen.dimen_20dp, currentComposer, 0)
                .padding(
                    top = dimensionResource(id = R.dimen.zb_dimen_5dp),
                    bottom = dimensionResource(id = R.dimen.zb_dimen_5dp),
                    start = dimensionResource(id = R.dimen.zb_dimen_10dp),
                    end = dimensionResource(id = R.dimen.zf_size_30dp),
                ),
        ) {
            // The text is read through stringResource during composition, so it follows
            // configuration changes such as locale.
            val text = stringResource(id = R.string.zb_how_to_video)
            // Passes the current composer and a font size resolved from a dimension resource into
            // labelText, together with its other fixed arguments.
            TextComponents.labelText(
                0, 0, 494, 0L, 0L, 0L, currentComposer, null, null, null,
                DimensionResolver.fontSize(currentComposer, R.dimen.zf_size_16sp),
                text,
            )
        }
    }
}
