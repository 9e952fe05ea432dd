/*
 * Reacts to VAT treatment changes on the expense screen. The first selection delivered only sets
 * isCustomerSet; later ones store the chosen treatment value and branch on isBillable. A
 * non-billable expense gets its VAT treatment, tax spinner, VAT hint, expense-type section and
 * reverse-charge controls updated. A billable one may clear taxes on line items, sets the item
 * tax-type controls and redraws the line items.
 */
package com.zoho.invoice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.finance.util.Version;
import com.zoho.invoice.model.expense.Expense;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.zsm.R;

public final class VatTreatmentSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateExpenseActivity activity;

    public VatTreatmentSpinnerListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // A spinner reports a selection when it is first laid out. This flag swallows that first
        // call and then lets every later selection through.
        if (!activity.isCustomerSet) {
            activity.isCustomerSet = true;
            return;
        }

        // position indexes the value array directly, so spinner entries and getVatTreatmentValues
        // must share an order. For example, position 2 picks the array's third value.
        activity.vatTreatment = activity.getVatTreatmentValues()[position];

        activity.updateTaxSwitchVisibility();

        if (!activity.isBillable) {

            activity.expense.setVat_treatment(activity.vatTreatment);

            activity.taxSpinner.setEnabled(true);

            // For a uk or home-country treatment, the hint is hidden. If the expense has a product
            // type, "goods" checks the tax button and any other type checks reverse charge.
            if (activity.vatTreatment.equals("uk") || activity.vatTreatment.equals(activity.resources.getString(R.string.static_home_country))) {

                activity.vatHintView.setVisibility(View.GONE);

                final Expense expense = activity.expense;

                if (expense != null && !TextUtils.isEmpty(expense.getProduct_type())) {

                    if (activity.expense.getProduct_type().equals("goods")) {
                        activity.taxRadioButton.setChecked(true);

                    } else {
                        activity.reverseChargeRadio.setChecked(true);
                    }
                }
            } else {
                activity.vatHintView.setVisibility(View.VISIBLE);
            }

            // The expense-type section shows in two cases, each needing a value set to something
            // other than uk or the home country. One case is the customer's treatment while the
            // billable switch is visible and checked. The other is the chosen treatment.
            if ((!TextUtils.isEmpty(activity.customerVatTreatment)
                    && !activity.customerVatTreatment.equals(activity.resources.getString(R.string.uk))
                    && !activity.customerVatTreatment.equals(activity.resources.getString(R.string.static_home_country))
                    && activity.billableSwitch.getVisibility() == View.VISIBLE && activity.billableSwitch.isChecked())
                    || (!TextUtils.isEmpty(activity.vatTreatment)
                    && !activity.vatTreatment.equals(activity.resources.getString(R.string.uk))
                    && !activity.vatTreatment.equals(activity.resources.getString(R.string.static_home_country)))) {

                activity.expenseTypeLayout.setVisibility(View.VISIBLE);

                // A checked reverse-charge button takes precedence over the non-EU case below.
                if (activity.reverseChargeRadio.isChecked()) {
                    activity.vatHintView.setHint(activity.resources.getString(R.string.zohoinvoice_android_reverse_charge));

                } else if (activity.vatTreatment.equals(activity.resources.getString(R.string.non_eu))) {
                    activity.vatHintView.setVisibility(View.GONE);
                    activity.isNonEuSelected = true;
                    activity.taxSpinner.setSelection(0);
                    activity.taxSpinner.setEnabled(false);

                } else {
                    activity.vatHintView.setHint(activity.resources.getString(R.string.zohoinvoice_android_acquisition_vat));
                }

            } else {
                activity.expenseTypeLayout.setVisibility(View.GONE);
            }

            // Runs last in this branch, after the buttons and sections above have been set.
            activity.updateReverseChargeVisibility();

        } else {

            // On the billable path, line items are only touched for the EU and UK country
            // versions.
            if (activity.countryVersion.equals(Version.eu) || activity.countryVersion.equals(Version.uk)) {
                String charSequence = activity.vatTreatmentSpinner.getSelectedItem().toString();

                for (LineItem lineItem : activity.lineItems) {

                    // This compares the spinner's display text, not vatTreatment. For overseas,
                    // every line item becomes goods and has its tax, acquisition VAT and
                    // reverse-charge ids emptied.
                    if (charSequence.equals(activity.getString(R.string.overseas))) {

                        lineItem.setProduct_type("goods");
                        lineItem.setTax_id("");
                        lineItem.setAcquisition_vat_id("");
                        lineItem.setReverse_charge_vat_id("");
                    }
                }
            }

            if (activity.vatTreatment.equals(activity.getString(R.string.static_home_country)) || activity.vatTreatment.equals(activity.getString(R.string.uk))) {
                activity.findViewById(R.id.item_tax_type_label).setVisibility(View.VISIBLE);

                // The item tax-type group stays hidden only when reverse charge is both visible
                // and switched on.
                if (activity.reverseChargeSwitch.getVisibility() != View.VISIBLE || !activity.reverseChargeSwitch.isChecked()) {
                    activity.itemTaxTypeGroup.setVisibility(View.VISIBLE);
                }

            } else {
                activity.findViewById(R.id.item_tax_type_label).setVisibility(View.GONE);
                activity.itemTaxTypeGroup.setVisibility(View.GONE);
            }

            // Line items are redrawn last, so the emptied ids show.
            activity.populateLineItems();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
