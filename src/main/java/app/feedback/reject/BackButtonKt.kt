/*
 * Draws a tappable 36dp white square with rounded corners, inset from the start edge, that centers
 * a tinted close icon and calls onBackPress when tapped.
 */
@file:JvmName("BackButtonKt")

package app.feedback.reject

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

@Composable
fun BackButton(onBackPress: () -> Unit) {
    // Modifier order matters: padding comes first so the inset stays outside the tappable area,
    // clip precedes background so the white fill gets rounded corners, and clickable comes last so
    // its ripple stays inside the clipped shape.
    Box(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.zf_core_10dp))
            .size(dimensionResource(R.dimen.zf_size_36dp))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .background(colorResource(R.color.zf_core_white))
            .clickable(onClick = onBackPress),
        contentAlignment = Alignment.Center
    ) {

        // The close drawable is announced with the back label, and the tint replaces the icon's
        // own colors.
        IconImage(
            iconRes = R.drawable.ic_zb_cm_close_22dp,
            colorFilter = ColorFilter.tint(
                colorResource(R.color.zb_cm_black_icon_tint)
            ),
            contentDescription = stringResource(R.string.zf_cm_back)
        )
    }
}
