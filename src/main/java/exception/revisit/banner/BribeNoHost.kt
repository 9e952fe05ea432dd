package exception.revisit.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R

/** The banner a list shows over its records whose tax automation failed. */
object BribeNoHost {

    /** While the records are counted. */
    @Composable
    fun ShowLoading() {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(16.dp))
    }

    /** How many records of the kind [labelRes] names need their tax information revisited; View opens them. */
    @Composable
    fun ShowBanner(onViewClick: () -> Unit, count: Int, labelRes: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "$count ${stringResource(labelRes)}: ${stringResource(R.string.zb_update_tax_information)}", modifier = Modifier.weight(1f))
            TextButton(onClick = onViewClick) {
                Text(text = stringResource(R.string.zb_view_invalid_entities))
            }
        }
    }
}
