/*
 * Draws one table row header inside a lazy list: a horizontal row holding the handler's label and,
 * when the field is mandatory, an asterisk after it.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.detail.ActionHandler
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

@Composable
fun LazyItemScope.TableRowItemContent(itemState: ActionHandler) {
    // The 16dp horizontal padding, the 8dp vertical padding and the 3dp gap between the label and
    // the asterisk all come from core dimension resources.
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.zf_core_16dp),
                vertical = dimensionResource(id = R.dimen.zf_core_8dp)
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.zf_core_3dp)
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        TextComposables.TitleText(itemState.label)
        // Required fields get a red asterisk after the label
        if (itemState.isMandatory == true)
            // Only an explicit true shows the asterisk, so a null isMandatory counts as optional.
            TextComposables.StyledText(
                text = "*",
                color = colorResource(id = R.color.zf_core_negative_actions_red)
            )
    }
}
