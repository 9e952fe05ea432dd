/*
 * Both lambdas are stored as values, so callers pass them straight into Compose slots rather than
 * calling functions. The snackbar lambda takes the SnackbarData the host supplies and delegates
 * the message to SnackbarContent. The tag lambda receives a (status, tag) pair inside
 * AnimatedContent and uses the status only to choose the colour through StatusColorResolver.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.finance.module.custommodule.common.StatusColorResolver
import com.zoho.zsm.R

/**
 * Composable lambdas for the custom module detail screen's snackbar and status tag.
 */
object CustomModuleUiLambdas {

    /**
     * The two padding calls stack outside the snackbar's shape, keeping it 15dp off both screen
     * sides and the bottom, with no top inset.
     */
    val snackbarComposable: @Composable (SnackbarData) -> Unit = { snackBarData ->
        Snackbar(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_core_15dp))
                .padding(bottom = dimensionResource(R.dimen.zf_core_15dp)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp)),
            containerColor = colorResource(R.color.zf_core_black),
            contentColor = colorResource(R.color.zf_core_white),
            content = { SnackbarContent(snackBarData) },
        )
    }

    // Shows the tag, upper-cased, on a background coloured by the status; nothing when the tag is blank.
    val animatedContentComposable: @Composable AnimatedContentScope.(Pair<String, String>) -> Unit = { (status, tag) ->
        if (tag.isNotBlank()) {
            // One shape instance feeds both clip and background, so the clipped area and the
            // painted colour share the same 8dp corners.
            val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
            // Modifier order matters: the first 15dp padding stays transparent, the clip and
            // status colour come next, and the 10dp by 6dp padding then falls inside the coloured
            // area around the text.
            Box(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zf_core_15dp))
                    .clip(shape)
                    .background(StatusColorResolver.resolveColor(status), shape)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                        vertical = dimensionResource(R.dimen.zf_core_6dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                TextComposables.CustomText(
                    text = tag.uppercase(),
                    color = colorResource(R.color.zf_core_white),
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_13sp),
                )
            }
        }
    }
}
