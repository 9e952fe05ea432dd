package errorview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.zoho.zsm.R

/** A validation message under a form field, in the error colour. */
@Composable
fun ErrorText(text: String) {
    Text(
        text = text,
        color = colorResource(R.color.zb_error_field_color),
        fontSize = dimensionResource(R.dimen.zf_size_14sp).value.sp
    )
}
