package sortsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.zsm.R
import sortmodel.SortItem

/**
 * Sort sheet: one column out of [sortOptions] and the order, starting from [selection]; Apply hands both to
 * [onSorted] ("A" ascending, "D" descending), back closes it through [onDismiss].
 */
@Composable
fun SortApplyBottomSheet(
    sortOptions: List<SortItem>,
    selection: SortSelection,
    onSorted: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    var column by rememberSaveable { mutableStateOf(selection.sortColumn) }
    var order by rememberSaveable { mutableStateOf(if (selection.sortOrder == "A") "A" else "D") }
    FilterAppBar(
        title = stringResource(R.string.tasks_sort_by),
        onBack = onDismiss,
        backgroundColor = colorResource(R.color.zf_core_white)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_15dp)),
            verticalArrangement = Arrangement.Top
        ) {
            sortOptions.forEach { item ->
                SortRadioRow(item.label, item.key == column) { column = item.key }
            }
            SortRadioRow(stringResource(R.string.zf_core_sort_by_ascending), order == "A") { order = "A" }
            SortRadioRow(stringResource(R.string.zf_core_sort_by_descending), order == "D") { order = "D" }
            SortApplyButton(
                text = stringResource(R.string.zb_android_apply),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSorted(column, order) }
            )
        }
    }
}

@Composable
private fun SortRadioRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = label)
    }
}
