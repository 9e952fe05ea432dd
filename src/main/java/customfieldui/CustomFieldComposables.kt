package customfieldui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.zsm.R

/** The types whose value opens something when tapped: a mail, a call, a page or the looked-up record. */
private val actionableTypes = setOf(
    CustomFieldDataType.EMAIL,
    CustomFieldDataType.PHONE,
    CustomFieldDataType.URL,
    CustomFieldDataType.LOOKUP,
)

private val choiceTypes = setOf(CustomFieldDataType.DROPDOWN, CustomFieldDataType.MULTISELECT)

/**
 * One custom field of a record's details: its label over its shown value ("-" for none). Tapping
 * an email, phone, URL or lookup value goes to [onCustomFieldRowClicked]; tapping a dropdown or
 * multi-select value goes to [onDropdownValuesChanged].
 */
@Composable
fun CustomFieldItem(
    field: CustomFieldDetail,
    onCustomFieldRowClicked: (CustomFieldDetail) -> Unit,
    onDropdownValuesChanged: (CustomFieldDetail) -> Unit,
) {
    val type = CustomFieldDataType.fromValue(field.dataType)
    val value = field.valueFormatted?.takeIf { it.isNotBlank() } ?: field.value?.takeIf { it.isNotBlank() }
    val isActionable = value != null && type in actionableTypes
    val modifier = when {
        isActionable -> Modifier.clickable { onCustomFieldRowClicked(field) }
        value != null && type in choiceTypes -> Modifier.clickable { onDropdownValuesChanged(field) }
        else -> Modifier
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = field.label.orEmpty(),
            color = colorResource(R.color.zf_core_label_text_color),
            fontSize = 13.sp,
        )
        Text(
            text = value ?: "-",
            color = if (isActionable) colorResource(R.color.zb_cm_view_pdf_text_color) else Color.Unspecified,
            fontSize = 15.sp,
        )
    }
}

/** A section field of the record's details: its heading over the fields it holds. */
@Composable
fun CustomFieldCard(
    field: CustomFieldDetail,
    onCustomFieldRowClicked: (CustomFieldDetail) -> Unit,
    onDropdownValuesChanged: (CustomFieldDetail) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Text(text = field.label.orEmpty(), fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
        field.fields.orEmpty().forEach { child ->
            CustomFieldItem(child, onCustomFieldRowClicked, onDropdownValuesChanged)
        }
    }
}

/** The sub-fields of a section, each as its label and value; nothing for none. */
@Composable
fun SubFieldsSection(subFields: List<CustomFieldDetail>?) {
    if (subFields.isNullOrEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        subFields.forEach { field -> CustomFieldItem(field, {}, {}) }
    }
}
