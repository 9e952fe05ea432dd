/*
 * Draws a single row of field labels on a tinted rounded background. The last label is narrower
 * than the others. A null or empty list draws nothing.
 */
package ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.customfield.model.FieldValue2
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.TextComposables.StyledText
import com.zoho.zsm.R
import androidx.work.impl.a as roundedCornerClip

/**
 * Only each value's label is drawn, and the rest of FieldValue2 is not used.
 */
@Composable
fun ItemRow(values: List<FieldValue2>?){
    // Returning early on null or empty also lets the code below use values as non-null.
    if (!values.isNullOrEmpty()) {
        val lastIndex = values.lastIndex

        // spacedBy puts 16dp between every pair of children, and the trailing spacer counts as a
        // child. With 3 values that makes three 16dp gaps.
        Row(
            modifier = Modifier
                .roundedCornerClip(R.dimen.zf_core_6dp)
                .background(colorResource(R.color.zf_core_more_tertiary_bg_color))
                .padding(vertical = dimensionResource(R.dimen.zf_core_8dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            values.forEachIndexed { index, value ->

                val labelWidth = if (index == lastIndex) {
                    dimensionResource(R.dimen.zf_core_100dp)
                } else {
                    dimensionResource(R.dimen.zf_core_130dp)
                }

                // A null label becomes an empty string, which still takes its full width. maxLines
                // = 1 keeps long labels to one line.
                StyledText(
                    text = value.label?:"",
                    modifier = Modifier
                        .width(labelWidth)
                        .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp)),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    color = colorResource(R.color.zf_core_edit_label_color)
                )

            }
            // Because the spacer follows the last label inside the Row, it also gets a 16dp gap
            // before it.
            SquareSpacer(R.dimen.zf_core_16dp, width = 0)

        }
    }
}
