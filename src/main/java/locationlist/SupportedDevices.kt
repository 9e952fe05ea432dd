/*
 * Draws a light-tinted card holding the tap-to-pay row, with a link-coloured text line under it
 * that opens the supported-devices page from the build config when tapped. The enabled flag and
 * onToggle callback are passed straight into a TapToPayCardContent instance, so this function
 * keeps no state of its own.
 */
package locationlist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.modules.transactions.common.create.TransactionActionFunction
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import od.DimensionResolver

@Composable
fun supportedDevicesCard(enabled: Boolean, onToggle : TransactionActionFunction,){
    // The context is read here during composition because CompositionLocal values can't be read
    // inside the non-composable click lambda that uses it later.
    val context = LocalContext.current

    Column {
        // The two chained padding calls add a horizontal margin and then a vertical margin outside
        // the card, so the fill-width card stays inset from the edges.
        Card(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_5dp), vertical = 0.dp)
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.dp_3)
                ),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFF7F8FF)
            ),
        ) {
            // Card gives its content a ColumnScope receiver, and Content is an extension on
            // ColumnScope declared inside TapToPayCardContent, so with() brings in the instance as
            // a second receiver and both are in scope for the call.
            with(TapToPayCardContent(enabled = enabled, onToggle = onToggle)) {
                Content() }
        }

        // Modifier order matters here: the outer paddings come before clickable, so the margins
        // don't react to taps, while the last padding comes after it and widens the tap area
        // around the text.
        TextComponents.BodyText(
            stringResource(R.string.zb_view_supported_devices),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_5dp), vertical = 0.dp)
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.dp_3)
                )
                .clickable(onClick = {
                    Utilities.openUrl(context,BuildConfig.SUPPORTED_DEVICES_URL)
                })
                .padding(dimensionResource(R.dimen.dimens_7dp)),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.zb_link_blue),
            textSize = DimensionResolver.textSize(R.dimen.zf_size_20sp),
        )
    }
}
