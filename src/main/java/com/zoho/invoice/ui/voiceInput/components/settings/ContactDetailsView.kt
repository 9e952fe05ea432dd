/*
 * Shows a loading spinner in place of a styled on/off switch while a download runs; otherwise the
 * switch reports the requested new state through a callback and keeps no state of its own.
 */
package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.foundation.clickable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

@Composable
fun ZFFeatureDescriptorView(
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    isDownloading: Boolean
) {
    // While downloading, the spinner takes the switch's place, so the toggle cannot be flipped.
    if (isDownloading) {
        CircularProgressIndicator(modifier = modifier)
    } else {
        // Passing null for onCheckedChange leaves the switch itself passive; the clickable
        // modifier sends the inverse, so enabled = true yields onCheckedChange(false).
        androidx.compose.material3.Switch(
            checked = enabled,
            onCheckedChange = null,
            modifier = modifier.clickable { onCheckedChange(!enabled) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = colorResource(id = R.color.zf_main_blue),
                uncheckedThumbColor = colorResource(id = R.color.zf_divider_light_color),
                uncheckedTrackColor = colorResource(id = R.color.zf_transparent),
                uncheckedBorderColor = colorResource(id = R.color.zf_divider_light_color)
            )
        )
    }
}
