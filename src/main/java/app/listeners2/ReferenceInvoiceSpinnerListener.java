/*
 * Reacts to the reference spinner's selection, using only state held by the fragment it is given.
 * When a reference is chosen and the spinner config requires one, the reference invoice section is
 * shown. Otherwise the stored reference invoice and the autocomplete selection are cleared, and
 * the section is hidden.
 */
package app.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.invoice.handler.common.AutocompleteField;
import com.zoho.invoice.model.transaction.Details;

import app.databinding.InvoiceItemBinding2;

public final class ReferenceInvoiceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CreateTransactionFragment presenter;

    public ReferenceInvoiceSpinnerListener(CreateTransactionFragment presenter) {
        this.presenter = presenter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 counts as no choice. For example, position 2 with referenceRequired true
        // skips this block and shows the section, while position 0 always clears.
        if (position <= 0 || !presenter.getSpinnerConfig().referenceRequired) {
            Details details = presenter.getTransactionData().details;
            if (details != null) {
                details.setReference_invoice(null);
            }
            AutocompleteField autocompleteField = presenter.autoCompleteHelper;
            if (autocompleteField != null) {
                autocompleteField.clearSelection();
            }
            // The section is hidden only when the item binding is non-null. The reference and
            // autocomplete are cleared either way.
            InvoiceItemBinding2 invoiceItemBinding2 = presenter.getInvoiceItemBinding();
            if (invoiceItemBinding2 != null) {
                // Hides the reference invoice section when no reference is in use.
                presenter.showReferenceInvoiceSection(false);
            }
            // Returns so the section is not shown again by the line below.
            return;
        }
        presenter.showReferenceInvoiceSection(true);
    }

    /**
     * A cleared selection changes nothing, so the section keeps its last state.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
