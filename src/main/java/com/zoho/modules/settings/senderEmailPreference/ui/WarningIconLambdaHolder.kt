/*
 * Holds one prebuilt composable lambda that draws the round warning icon inside a faint red
 * circle, with vertical space around it.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.zsm.R

object WarningIconLambdaHolder {
    /**
     * Modifier order sets the layout: padding before size lies outside the circle, and background
     * fills the sized box with delete_red at 10% alpha.
     */
    val warningIconLambda: ComposableLambda = composableLambdaInstance(-909349366, false) @Composable {
        // The last padding comes after the background, so it shrinks the icon inside the circle
        // and leaves the tinted circle at full size.
        IconComponents.Icon(
            imageId = R.drawable.ic_round_warning_text_field,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_13dp)).size(dimensionResource(R.dimen.dp48))
                .background(colorResource(R.color.delete_red).copy(alpha = .1f), CircleShape).padding(dimensionResource(R.dimen.dimens_7dp))
        )
    }
}
