/*
 * Draws an animated toggle switch and a labelled row that pairs text with it. Switch turns the
 * checked flag into a target colour and a horizontal bias, animates both, and positions a circular
 * handle inside a rounded track. LabeledSwitch lays out AppText followed by Switch in a Row and
 * forwards the click callback. Neither composable holds the checked state, so the caller must flip
 * its own state in onClick for the switch to move.
 */
package components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/**
 * Animated toggle switch; the handle slides to the end when [checked] is true.
 * [enabled] is not used.
 */
@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The handle size, track width, track height and inner inset all come from dimension
    // resources, so changing the switch's size means changing those resources.
    val roundedSize = dimensionResource(R.dimen.zf_size_17dp)
    val switchWidth = dimensionResource(R.dimen.zf_size_40dp)
    val switchHeight = dimensionResource(R.dimen.zf_size_20dp)
    val padding = dimensionResource(R.dimen.zf_size_2dp)

    //Colors
    val toggleSwitchColor = if (checked) {
        // When checked, the track takes the theme's primary colour.
        MaterialTheme.colorScheme.primary
    } else {
        // When unchecked, the track uses a grey colour resource.
        colorResource(R.color.zb_grey_50)
    }
    // The colour eases toward the new target on each change rather than jumping.
    val animatedSwitchColor by animateColorAsState(label = "Switch Colors",
        targetValue = toggleSwitchColor)

    //Handler alignment
    val switchAlignment = if (checked) 1f else -1f
    // The bias animates between -1 (start edge) and 1 (end edge); mid-animation values such as 0
    // place the handle at the centre.
    val animatedSwitchAlignment by animateFloatAsState(label = "Switch Animation",
        targetValue = switchAlignment)

    // Background comes before padding, so the colour fills the whole track. The inset then applies
    // only to the content.
    Column(modifier = modifier
        .width(switchWidth)
        .height(switchHeight)
        .background(
            color = animatedSwitchColor,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp50))
        )
        .padding(padding)
        .clickable {
            // Because clickable follows padding, only the inset area receives taps.
            onClick()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = BiasAlignment.Horizontal(animatedSwitchAlignment)) {
        // This circle is the handle; the column's horizontal alignment moves it along the track.
        Box(
            modifier = Modifier
                .width(roundedSize)
                .height(roundedSize)
                .background(colorResource(R.color.zb_white), CircleShape)
        )
    }

}

/**
 * A row with a text label followed by a [Switch].
 */
@Composable
fun LabeledSwitch(
    modifier: Modifier,
    innerModifier: Modifier?,
    switchModifier: Modifier? = null,
    text: String,
    checked: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignMent: Alignment.Vertical = Alignment.CenterVertically,
    onClick: () -> Unit,
) {

    // Arrangement and vertical alignment are passed through; by default the label and switch sit
    // at the start and are centred vertically.
    Row(modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignMent) {
        // A null innerModifier falls back to an empty Modifier.
        AppText(
            text = text,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            modifier = innerModifier ?: Modifier
        )

        // A null switchModifier falls back to an empty Modifier; the click goes straight to the
        // caller's onClick.
        Switch(
            modifier = switchModifier ?: Modifier,
            checked = checked,
            enabled = false,
            onClick = onClick
        )
    }
}
