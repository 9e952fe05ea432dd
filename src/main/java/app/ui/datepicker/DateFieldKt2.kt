/*
 * Shows a read-only date text field whose value change action is given the saveable dialog flag,
 * and while that flag is true shows a single-date picker dialog. The stored yyyy-MM-dd string is
 * parsed into UTC milliseconds to preselect the picker. Picks go through DateSelectionHandler to
 * onDateSelected, and dismissing the dialog resets the flag.
 */
package app.ui.datepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource

import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.ui.components.SingleDatePickerDialog
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Renders a disabled dateField with the Open Dialog action and shows the DatePickerDialog while it is requested
 */
@Composable
fun DateField(cmFieldDetail: ContentUpdateScope2, selectedDate: String?, onDateSelected: (String?, String?) -> Unit, onClear: (() -> Unit)?) {
	// Kept with rememberSaveable, so an open dialog stays open when the activity is recreated.
	val showDatePickerDialog = rememberSaveable { mutableStateOf(false) }

	val keyboardController = LocalSoftwareKeyboardController.current
	val focusManager = LocalFocusManager.current
	val context = LocalContext.current
	
	val label = cmFieldDetail.label ?: ""
	val baseCurrencyCode = cmFieldDetail.baseCurrencyCode ?: ""
	val shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp))
	// The hint is passed only when showHint is set; otherwise null, so no hint is drawn.
	val hint = if (cmFieldDetail.showHint) cmFieldDetail.hint else null
	val hintPadding = PaddingValues(
		start = dimensionResource(id = R.dimen.zf_core_3dp),
		top = dimensionResource(id = R.dimen.zf_core_12dp),
		end = dimensionResource(id = R.dimen.zf_core_12dp),
		bottom = dimensionResource(id = R.dimen.zf_core_12dp)
	)
	// With enabled = false the field takes no typed input, so the date is changed through the
	// picker dialog instead.
	TextComposables.TextField(
		label = label,
		spinner = cmFieldDetail.loadingSpinner,
		name = cmFieldDetail.value,
		currency = baseCurrencyCode,
		shape = shape,
		onValueChange = KeyboardHideAndShowDialogAction(keyboardController, focusManager, showDatePickerDialog),
		hint = hint,
		hintPadding = hintPadding,
		rowContent = { DateFieldRowContent(cmFieldDetail, onClear) },
		enabled = false,
		supportingContent = cmFieldDetail.supportingContent
	)

	if (showDatePickerDialog.value) {
		// The formatter uses UTC, so a yyyy-MM-dd value maps to midnight UTC of that day whatever
		// the device time zone is. Text that does not match the pattern throws, and the catch
		// turns that into a null initial date.
		val instantMills = try {
			val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				.apply { timeZone = TimeZone.getTimeZone("UTC") }
			dateFormatter.parse(selectedDate)?.time
		} catch (throwable: Exception) {
			val appDelegate = BaseAppDelegate.instance
			// The failure is reported only when an app delegate exists and Apptics is enabled; the
			// dialog still opens with a null date either way.
			if (appDelegate != null && appDelegate.isAppticsEnabled) {
				SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
			}
			null
		}
		val dateSelectionHandler = DateSelectionHandler(onDateSelected, context)
		SingleDatePickerDialog(initialDate = instantMills, onDateSelectionListener = dateSelectionHandler, onDismissAction = { showDatePickerDialog.value = false })
	}
}
