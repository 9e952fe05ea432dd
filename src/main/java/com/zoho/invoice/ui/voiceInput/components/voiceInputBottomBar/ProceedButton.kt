/*
 * Draws a pill-shaped button and hands its hint flag and label to BottomBarLabelContent, which
 * fills the button. The button is enabled only when idle is true and showHint is false. The
 * disabled colors match the enabled ones, so enabling or disabling the button does not change its
 * colors.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.zsm.R

/**
 * animateContentSize runs a spring with stiffness 400 whenever the button's measured size changes,
 * so the pill grows or shrinks smoothly instead of jumping.
 */
@Composable
internal fun ProceedButton(idle: Boolean, onClick: () -> Unit, label: String?, showHint: Boolean) {
    // For example, idle true with showHint false gives an enabled button, while idle true with
    // showHint true gives a disabled one. RoundedCornerShape(50) uses 50 percent corners, so the
    // ends stay fully round at any width.
    Button(
        onClick = onClick,
        modifier = Modifier.animateContentSize(animationSpec = spring(stiffness = 400f)),
        enabled = idle && !showHint,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.zb_new_widget_button_color),
            contentColor = colorResource(R.color.white),
            disabledContainerColor = colorResource(R.color.zb_new_widget_button_color),
            disabledContentColor = colorResource(R.color.white),
        ),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.zf_size_20dp),
            vertical = dimensionResource(R.dimen.zf_size_10dp)
        ),
    ) {
        // label may be null and is passed through unchanged; BottomBarLabelContent decides how the
        // hint and the label are drawn.
        BottomBarLabelContent(
            showHint = showHint,
            label = label
        )
    }
}
