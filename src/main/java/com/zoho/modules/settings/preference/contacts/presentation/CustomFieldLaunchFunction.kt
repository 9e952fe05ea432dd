/*
 * One function object with two behaviours chosen by variant. Variant 0 opens the add-custom-field
 * screen through a result launcher, and any other variant closes a custom-field lookup. The
 * receiver and both arguments change meaning with the variant, so callers must pass the types each
 * branch casts to, or the call throws a ClassCastException.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.datepicker.CustomFieldLookupState
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.ui.AddDataTypeCustomField

class CustomFieldLaunchFunction(
    private val receiver: Any?,
    private val variant: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // Opens the screen for adding a custom field to the given entity
            0 -> {
                val context = receiver as Context
                val entityString = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val addLauncher = secondArg as ActivityResultLauncher<Intent>
                // The context must actually be a BaseActivity. Otherwise this cast throws before
                // anything is launched.
                val intent = Intent(context as BaseActivity, AddDataTypeCustomField::class.java)
                intent.putExtra("entity", entityString)
                intent.putExtra("entity_constant", 2)
                // The screen's result is delivered to whatever callback the launcher was
                // registered with, not to this function.
                addLauncher.launch(intent)
            }
            // Hides the keyboard, clears focus and dismisses the lookup unless it is busy
            else -> {
                val s = receiver as CustomFieldLookupState
                val keyboardController = firstArg as SoftwareKeyboardController?
                val focusManager = secondArg as FocusManager
                // While the lookup is busy, the whole dismissal is skipped, so the keyboard, focus
                // and lookup all stay as they are.
                if (s.isBusy) return
                // The keyboard controller may be null, in which case only focus is cleared and the
                // lookup dismissed.
                keyboardController?.hide()
                focusManager.clearFocus()
                s.onDismiss()
            }
        }
    }
}
