/*
 * Renders a scrollable permission prompt with a close button in the top-right corner, a tinted
 * icon in a circle, a centered title and description, and an Allow Access button. The icon
 * argument picks which drawable is shown. The close button calls onCancel and the action button
 * calls onConfirm. The composable never hides itself, so the caller decides when the dialog goes
 * away.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.handler.common.AppConstants
import com.zoho.zsm.R
import textsizes.sizeTextTypography
import textstyles.displayTextStyle

@Composable
fun ShowPermissionDialog(
    modifier: Modifier? = null,
    title: String,
    icon: Int?,
    description: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Only AppConstants.FOUR selects the folder drawable; any other value, including null, falls
    // back to the camera-disabled drawable.
    val iconResId = when (icon) {
        AppConstants.FOUR -> R.drawable.folder_icon
        else -> R.drawable.camera_disabled_icon
    }
    // The outer Box scrolls vertically so the content can still be reached when the screen is
    // short. Its children overlap, so the close button places itself in the corner with its own
    // align.
    Box(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping before background keeps the white fill circular, and clickable after clip keeps
        // the touch ripple inside the circle.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.zb_dimen_10dp),
                    end = dimensionResource(R.dimen.zb_dimen_10dp)
                )
                .size(dimensionResource(R.dimen.zf_size_36dp))
                .clip(CircleShape)
                .background(Color.White)
                .clickable(onClick = onCancel),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = null
            )
        }
        // Padding is applied before the bottom navigation-bar inset, so the content stays clear of
        // the system navigation bar in edge-to-edge layouts.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_24dp)
                )
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon badge in a light circular background. The ColorFilter tint repaints the image
            // in one color, whatever the drawable's own colors are.
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.zb_dimen_10dp),
                        end = dimensionResource(R.dimen.zb_dimen_10dp)
                    )
                    .size(dimensionResource(R.dimen.zf_size_60dp))
                    .clip(CircleShape)
                    .background(Color(0xFFFBEFEA)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)),
                    colorFilter = ColorFilter.tint(Color(0xFFBE4F00))
                )
            }
            // Spacers set fixed gaps between the icon, title, description and button, taken from
            // dimension resources.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_18dp)))
            // The title spans the width fraction AppConstants.POINT_EIGHT_FLOAT and is
            // center-aligned, so long titles wrap within that band.
            AppText(
                title,
                modifier = Modifier.fillMaxWidth(AppConstants.POINT_EIGHT_FLOAT),
                textAlign = TextAlign.Center,
                fontSize = MaterialTheme.typography.displayTextStyle.fontSize
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_14dp)))
            // The description takes its width fraction from POINT_NINE_FLOAT, set apart from the
            // title's, and its text is centered the same way.
            SimpleAppText(
                description,
                modifier = Modifier.fillMaxWidth(AppConstants.POINT_NINE_FLOAT),
                textAlign = TextAlign.Center,
                fontSize = MaterialTheme.sizeTextTypography.mediumText
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_42dp)))
            // A null painterResourceId means no icon is passed, and the label is fixed text.
            // Clicks go straight to onConfirm, leaving any dismissal to the caller.
            ActionButton.Show(
                buttonText = "Allow Access",
                painterResourceId = null,
                contentPadding = PaddingValues(dimensionResource(R.dimen.zb_size_0dp)),
                backGroundColor = Color(0xFF307EFF),
                contentColor = Color.White,
                onClick = onConfirm
            )
        }
    }
}
