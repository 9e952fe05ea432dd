package app.base.fragments

import android.text.Editable
import android.text.TextWatcher

/** Clears the error of the Mexican tax field once it is edited. */
class TaxFieldTextWatcher(private val fragment: TaxSettingsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding?.taxBlock?.tvdoNotUseThis?.error = null
    }
}
