package formfields

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/** The label of a form field, with a red star when the field is required. */
@Composable
private fun FieldLabel(text: String, isRequired: Boolean) {
    Row {
        Text(text, style = MaterialTheme.typography.labelLarge)
        if (isRequired) Text(" *", color = Color.Red, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * A form field chosen by a tap (a sheet opens through [onClick]): the label, then [labelValue]
 * (or [hint], greyed, while the field [hasValues] nothing), a down arrow when [isDropDown], and
 * [errorMessage] under it.
 */
@Composable
fun SelectionField(
    labelText: String,
    labelValue: String?,
    isRequired: Boolean = false,
    isDropDown: Boolean = false,
    hasValues: Boolean = !labelValue.isNullOrEmpty(),
    errorMessage: String? = null,
    hint: String? = null,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))) {
        FieldLabel(labelText, isRequired)
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.zf_size_5dp))
                .border(
                    dimensionResource(R.dimen.zb_size_1dp),
                    if (errorMessage != null) Color.Red else colorResource(R.color.zb_grey_stroke_color),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
                )
                .clickable(onClick = onClick)
                .padding(dimensionResource(R.dimen.zf_size_12dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (hasValues) labelValue.orEmpty() else hint ?: labelValue.orEmpty(),
                modifier = Modifier.weight(1f),
                color = if (hasValues || hint == null) Color.Unspecified else Color.Gray
            )
            if (isDropDown) Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        errorMessage?.let { Text(it, color = Color.Red, style = MaterialTheme.typography.bodySmall) }
    }
}

/** A typed form field: the label of [labelRes], [value] as the user changes it, and the error of [errorRes] under it. */
@Composable
fun InputField(
    @StringRes labelRes: Int,
    value: String,
    isRequired: Boolean,
    @StringRes errorRes: Int?,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))) {
        FieldLabel(stringResource(labelRes), isRequired)
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            isError = errorRes != null,
            supportingText = errorRes?.let { { Text(stringResource(it)) } }
        )
    }
}
