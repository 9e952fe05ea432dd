/*
 * Draws a back button: a circular box, padded and sized by dimension resources, with the back icon
 * centered, whose click runs onBackClick through a SwitchableClickAction of kind 0. The wrapper is
 * remembered per onBackClick, so a new one is made only when the callback changes. invoke either
 * skips the group or runs the stored content with a changed value of 0.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R
import com.zoho.invoice.compose.components.IconComponents.DrawableIcon

class BackIconButtonContent(val onBackClick: () -> Unit) : (Composer, Int) -> Unit {

    // Back icon centered in a circular, clickable box
    private val content: @Composable () -> Unit = {
        val clickAction = remember(onBackClick) { SwitchableClickAction(onBackClick, 0) }
        Box(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_size_5dp))
                .size(dimensionResource(R.dimen.zf_size_40dp))
                .clip(CircleShape)
                .clickable(onClick = clickAction),
            contentAlignment = Alignment.Center
        ) {
            // The string resource gives the icon a content description, so screen readers announce
            // the button.
            DrawableIcon(
                R.drawable.ic_zf_core_back,
                contentDescription = stringResource(R.string.zf_core_back)
            )
        }
    }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed 2 or 6 both mask to 2 and skip while the composer is skipping; changed
        // 1 masks to 1, so the content runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Leaves the output of the last composition in place without running content.
            composer.skipToGroupEnd()
        } else {
            // A composable lambda is compiled to a (Composer, Int) function
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
