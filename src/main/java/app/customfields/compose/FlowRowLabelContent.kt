/*
 * Renders one aggregate field's label as start-aligned text in the core label colour; the invoke
 * operator takes a FlowRowScope, so it is meant to be called from inside a FlowRow's content.
 */
package app.customfields.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import app.customfield.model.CFTableAggregateFieldDetails
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.zsm.R

class FlowRowLabelContent(
    private val labelSource: CFTableAggregateFieldDetails,
) {

    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // A null label becomes an empty string, so CustomText is still called, with empty text.
        val label = labelSource.label.orEmpty()
        CustomText(
            color = colorResource(id = R.color.zf_core_label_text_color),
            textAlign = TextAlign.Start,
            text = label
        )
    }
}
