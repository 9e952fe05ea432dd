/*
 * On each change to the watched reference text, updates three things in order: the withheld tax,
 * the unused amount read from the place spinner binding's amount field, and then the overall
 * amounts.
 */
package payment;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.AmountFieldBinding;

public final class ReferenceTextWatcher implements TextWatcher {
    public final CreatePaymentFragment presenter;

    public ReferenceTextWatcher(CreatePaymentFragment presenter) {
        this.presenter = presenter;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        CreatePaymentFragment.updateTaxWithHeld(this.presenter);
        AmountFieldBinding placeSpinnerBinding = this.presenter.getPlaceSpinnerBinding();
        Editable text;
        String amount;
        // Falls back to null when the binding or its text is missing, so showUnusedAmount must
        // accept null. For example, a null binding passes null.
        if (placeSpinnerBinding != null && (text = placeSpinnerBinding.amount.getText()) != null) {
            amount = text.toString();
        } else {
            amount = null;
        }
        this.presenter.showUnusedAmount(amount);
        // Runs after the unused amount is shown, so both the withheld tax and the unused amount
        // are refreshed before the totals.
        this.presenter.updateAmounts();
    }
}
