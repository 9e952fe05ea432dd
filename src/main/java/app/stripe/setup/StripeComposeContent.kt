package app.stripe.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.invoice.modules.transactions.common.create.TransactionActionFunction
import com.zoho.zsm.R

/**
 * The tap to pay section of the Stripe setup screen: with a configured device its button removes
 * the device, else it opens the Stripe locations to configure one (TransactionActionFunction's
 * Stripe branch decides which).
 */
@Composable
fun StripeComposeContent(fragment: StripeSetupFragment) {
    val isConfigured = fragment.presenter?.isDeviceConfigured?.value == true
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.zb_tap_to_pay), fontWeight = FontWeight.Bold)
        Text(text = stringResource(R.string.zb_configure_tap_to_pay_desc))
        TextButton(onClick = { TransactionActionFunction(fragment, 2).invoke() }) {
            Text(text = stringResource(if (isConfigured) R.string.zb_remove else R.string.zb_android_configure))
        }
    }
}
