/*
 * Wraps caller content in a full-width Material3 Card with a thin light-grey border and rounded
 * corners by default. The content is laid out in a top-aligned Column that fills the card, is
 * painted with backgroundColor and is inset by the required padding.
 */
package settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.zoho.zsm.R

@Composable
fun showCard(modifier : Modifier = Modifier,
              padding : Dp,
              borderStroke: BorderStroke = BorderStroke(dimensionResource(R.dimen.zb_dimen_0_5dp),Color.LightGray),
              shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_5dp)),
              backgroundColor: Color = Color.White,
              content : @Composable (() -> Unit)
) {
    // The card is clipped to the same shape it is given. This keeps the Column's square background
    // from painting past the rounded corners.
    Card (
        modifier = modifier
            .fillMaxWidth()
            .clip(shape),
        shape = shape,
        border = borderStroke
    ) {
        // The background comes before padding in the modifier chain, so the colour also fills the
        // padded margin around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            content()
        }
    }

}
