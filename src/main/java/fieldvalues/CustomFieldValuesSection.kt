package fieldvalues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.getFieldKeyToValueMap
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.zsm.R

/**
 * The computed values shown under a table field (its aggregates: totals of its columns), one row
 * each, by api name as [state] holds them. The values are read-only; [onValueChange] and [onAction]
 * are the form's hooks for the section and are not called by it.
 */
@Composable
fun CustomFieldValuesSection(
    state: CustomFieldValuesState,
    @Suppress("UNUSED_PARAMETER") onValueChange: (FieldValue) -> Unit,
    @Suppress("UNUSED_PARAMETER") dataType: String?,
    @Suppress("UNUSED_PARAMETER") onAction: () -> Unit,
) {
    if (state.values.isEmpty()) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_6dp)),
    ) {
        state.values.forEach { (apiName, value) ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                CustomText(text = apiName, textAlign = TextAlign.Start, color = colorResource(R.color.zf_core_label_text_color))
                CustomText(text = getFieldKeyToValueMap(value)?.ifBlank { null } ?: "-", textAlign = TextAlign.End)
            }
        }
    }
}
