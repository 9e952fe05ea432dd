package com.zoho.invoice.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.text.input.KeyboardType

object KeyboardUtils {

	fun String.checkIsValidEntry(
		keyboardType: KeyboardType,
		allowNegative: Boolean
	): Boolean {
		// The text is checked trimmed, so " -5" is treated as starting with "-".
		val text = this.trim()

		// Negative values are rejected for numeric inputs unless allowed
		if ((keyboardType == KeyboardType.Number || keyboardType == KeyboardType.Decimal)
			&& !allowNegative && text.startsWith("-")
		) return false

		// Empty text is valid
		if (text.isEmpty()) return true

		// With allowNegative a lone "-" (or "-.") passes, so a user can start typing "-5" or "-.5".
		if (allowNegative && (keyboardType == KeyboardType.Number || keyboardType == KeyboardType.Decimal)
			&& (text == "-" || text == "-.")
		) return true

		// Decimal input accepts "." or a valid number
		if (keyboardType == KeyboardType.Decimal) {
			// A lone "." passes so a user can start typing a decimal like ".5".
			return text == "." || StringUtils.isValidNumber(text, false)
		}

		// Numeric check
		if (keyboardType == KeyboardType.Number) {
			// With allowNegative, text with a leading "-" reaches this branch, which also
			// widens input to decimals.
			return if (allowNegative) {
				text == "." || StringUtils.isValidNumber(text, false)
			} else {
				TextUtils.isDigitsOnly(text)
			}
		}

		// Allow all other types (text, email, password, etc.)
		return true
	}

	// Clears focus from current/specified view and hides keyboard
	fun clearFocusAndHideKeyboard(activity: Activity, view: View?) {
		hideKeyboard(activity, view)
		// The keyboard is hidden before focus is cleared. With a null view, the current focus
		// supplies the window token.
		if (view == null) activity.currentFocus?.clearFocus()
		else view.clearFocus()
	}

	// Hides keyboard by using current/specified view's window token
	fun hideKeyboard(activity: Activity, view: View?) {
		if (view == null) {
			// If nothing has focus and no view is given, nothing is hidden.
			activity.currentFocus?.let {
				val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.hideSoftInputFromWindow(it.windowToken, 0)
				activity.window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
			}
			return
		}

		val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(view.windowToken, 0)
		activity.window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
	}
}
