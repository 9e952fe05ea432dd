package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.titleBar
import com.zoho.zsm.R

/**
 * The scaffold's top bar (SubscriptionNavHostLambda hands it on as the bar's slot).
 * Every value is read from state inside invoke, so changing the text, click handler or trailing
 * content recomposes the footer without building a new instance.
 */
class FooterButtonContent(
    private val buttonText: MutableState<String>,
    private val onButtonClick: MutableState<() -> Unit>,
    private val trailingContent: MutableState<@Composable RowScope.() -> Unit>
) {
    @Composable
    operator fun invoke() {
        titleBar(
            titleText = buttonText.value,
            modifier = Modifier.fillMaxWidth().shadow(elevation = dimensionResource(R.dimen.zb_dimen_5dp)),
            onBackPress = onButtonClick.value,
            actions = trailingContent.value,
            colorResId = R.color.white
        )
    }
}
