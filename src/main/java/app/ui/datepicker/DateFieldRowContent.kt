/*
 * Builds the trailing content of the date field. When the field has a value, it shows a clear
 * icon, then a thin vertical divider between two spacers. A calendar icon always comes last. The
 * clear icon calls onClear, and the click does nothing if onClear is null.
 */
package app.ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

@Composable
fun DateFieldRowContent(cmFieldDetail: ContentUpdateScope2, onClear: (() -> Unit)?) {
	// Clear row should be shown to the user only when the date field is not empty
	if (cmFieldDetail.value.isNotEmpty()) {
		Row(verticalAlignment = Alignment.CenterVertically) {
			IconImage.CloseIcon(
				modifier = Modifier.size(dimensionResource(id = R.dimen.zf_core_20dp)),
				backgroundResId = R.drawable.ic_zf_red_close_icon,
				padding = PaddingValues(dimensionResource(id = R.dimen.zf_core_2dp)),
				onClickAction = { onClear?.invoke() }
			)
			FinanceComposables.SquareSpacer()
			// A 1dp by 20dp box filled with the checkbox border color acts as the vertical divider
			// between the clear icon and the calendar icon.
			Box(
				modifier = Modifier
					.size(dimensionResource(id = R.dimen.zf_core_1dp), dimensionResource(id = R.dimen.zf_core_20dp))
					.background(colorResource(id = R.color.zf_core_checkbox_border))
			)
			FinanceComposables.SquareSpacer()
		}
	}
	// Drawn outside the value check, so it appears even when the field is empty.
	IconImage.CalendarIcon(resId = R.drawable.ic_zf_core_calender, modifier = Modifier.size(dimensionResource(id = R.dimen.zf_core_20dp)), contentDescription = stringResource(R.string.zf_core_calendar))
}
