/*
 * Recomputes the payment total by calling the fragment's updateTotal on every change to the
 * watched text. The before and after hooks do nothing.
 */
package payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class PaymentAmountWatcher implements TextWatcher {
    public final CreatePaymentFragment presenter;

    public PaymentAmountWatcher(CreatePaymentFragment presenter) {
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
        // Fires on each edit, deletions included, so the total follows the field as the user
        // types.
        this.presenter.updateTotal();
    }
}
