package formfields

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.ClickableTextField
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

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
    ClickableTextField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
        label = if (isRequired) "$labelText *" else labelText,
        text = if (hasValues) labelValue else null,
        hint = hint ?: labelValue,
        errorText = errorMessage,
        borderColor = if (errorMessage != null) Color.Red else colorResource(R.color.zb_grey_stroke_color),
        onClick = onClick,
        trailing = { if (isDropDown) Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) },
    )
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
        TextComponents.LabelText(stringResource(labelRes), isMandatory = isRequired)
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            isError = errorRes != null,
            supportingText = errorRes?.let { { Text(stringResource(it)) } }
        )
    }
}
