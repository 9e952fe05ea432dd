/*
 * Changes the customer field on focus only while no customer is selected. Gaining focus turns
 * autocomplete on and hides the add-customer icon. Losing focus turns it off, clears the text and
 * error, and shows the icon again.
 */
package app.common2

import android.view.View

class FocusChangeListener(val owner: CreatePaymentLinkFragment) : View.OnFocusChangeListener
{
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (!owner.customerSelected) {
                owner.customerAutocomplete?.isAutocompleteEnabled = true
                owner.addCustomerIcon?.visibility = View.GONE
            }
        } else {
            if (!owner.customerSelected) {
                owner.customerAutocomplete?.isAutocompleteEnabled = false
                owner.customerAutocomplete?.setText("")
                owner.customerInputLayout?.error = null
                owner.customerInputLayout?.isErrorEnabled = false
                owner.addCustomerIcon?.visibility = View.VISIBLE
            }
        }
    }
}
