/*
 * Provides a view binding for the edit_form layout, whose root is a ScrollView holding add-on,
 * quantity, price, description and tax inputs, tax and exemption spinners, labels, a nested
 * revenue-recognition layout, and cancel and save buttons. inflate creates the views, optionally
 * adds them to a parent, and hands the root to bind. bind looks up each required child by id,
 * binds the nested layout through RevenueRecognitionBinding.bind, and builds the instance. If any
 * required id is missing, bind throws, and the exception names that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class EditFormBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the given view to ScrollView, so it must
     * be the layout's root, not a child.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RobotoRegularAutocompleteTextView addonAvalaraTaxesAtv;

    @NonNull
    public final RobotoRegularEditText qtyInput;

    @NonNull
    public final RobotoRegularTextView selectAddonErrorTv;

    @NonNull
    public final RobotoRegularEditText descriptionInput;

    @NonNull
    public final Spinner addonSpinner;

    @NonNull
    public final Spinner addonQtySpinner;

    @NonNull
    public final RobotoRegularAutocompleteTextView addonTaxExemptAtv;

    @NonNull
    public final LinearLayout taxesLayout;

    @NonNull
    public final Spinner taxExemptionsSpinner;

    @NonNull
    public final Spinner taxSpinner;

    @NonNull
    public final LinearLayout taxExemptionsLayout;

    @NonNull
    public final RobotoRegularTextView dueText;

    @NonNull
    public final RobotoRegularEditText priceInput;

    @NonNull
    public final MandatoryRegularTextView requiredNameLabel;

    /**
     * A nested binding, not a View. Its own child views are reached through its fields.
     */
    @NonNull
    public final RevenueRecognitionBinding revenueRecognitionDetailsLayout;

    @NonNull
    public final RobotoRegularTextView taxLabel;

    @NonNull
    public final RobotoRegularTextView totalPriceLabel;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final LinearLayout transactionRevenueRecognitionLayout;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button save;


    /**
     * The parameter order differs from the field order (for example, totalPriceLabel comes before
     * revenueRecognitionDetailsLayout, and labelText before taxLabel). bind passes its arguments
     * in this order, so any change here must be mirrored there.
     */
    public EditFormBinding(
            @NonNull ScrollView rootView,
            @NonNull RobotoRegularAutocompleteTextView addonAvalaraTaxesAtv,
            @NonNull RobotoRegularEditText qtyInput,
            @NonNull RobotoRegularTextView selectAddonErrorTv,
            @NonNull RobotoRegularEditText descriptionInput,
            @NonNull Spinner addonSpinner,
            @NonNull Spinner addonQtySpinner,
            @NonNull RobotoRegularAutocompleteTextView addonTaxExemptAtv,
            @NonNull LinearLayout taxesLayout,
            @NonNull Spinner taxExemptionsSpinner,
            @NonNull MandatoryRegularTextView mandatoryLabel,
            @NonNull Spinner taxSpinner,
            @NonNull LinearLayout taxExemptionsLayout,
            @NonNull RobotoRegularTextView dueText,
            @NonNull RobotoRegularEditText priceInput,
            @NonNull MandatoryRegularTextView requiredNameLabel,
            @NonNull RobotoRegularTextView totalPriceLabel,
            @NonNull RevenueRecognitionBinding revenueRecognitionDetailsLayout,
            @NonNull RobotoRegularTextView labelText,
            @NonNull RobotoRegularTextView taxLabel,
            @NonNull LinearLayout transactionRevenueRecognitionLayout,
            @NonNull Button cancel,
            @NonNull Button save) {
        this.rootView = rootView;
        this.addonAvalaraTaxesAtv = addonAvalaraTaxesAtv;
        this.qtyInput = qtyInput;
        this.selectAddonErrorTv = selectAddonErrorTv;
        this.descriptionInput = descriptionInput;
        this.addonSpinner = addonSpinner;
        this.addonQtySpinner = addonQtySpinner;
        this.addonTaxExemptAtv = addonTaxExemptAtv;
        this.taxesLayout = taxesLayout;
        this.taxExemptionsSpinner = taxExemptionsSpinner;
        this.taxSpinner = taxSpinner;
        this.taxExemptionsLayout = taxExemptionsLayout;
        this.dueText = dueText;
        this.priceInput = priceInput;
        this.requiredNameLabel = requiredNameLabel;
        this.revenueRecognitionDetailsLayout = revenueRecognitionDetailsLayout;
        this.taxLabel = taxLabel;
        this.totalPriceLabel = totalPriceLabel;
        this.labelText = labelText;
        this.transactionRevenueRecognitionLayout = transactionRevenueRecognitionLayout;
        this.cancel = cancel;
        this.save = save;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach means the root's layout_* attributes have no parent to be
        // resolved against. The caller is expected to add the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than the parent. The root is then added by hand if requested.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of edit_form, the subscription's addon dialog, by id; a missing view throws
     * with its resource name.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the view about to be searched for. A failed lookup
        // therefore leaves the failing id in place for the error message below.
        int id;
        // The labelled block allows a single exit to the error path. Each null result breaks out,
        // and only a fully successful run reaches the return.
        missingId: {
            id = R.id.addon_avalara_taxes_atv;
            RobotoRegularAutocompleteTextView addonAvalaraTaxesAtv = ViewBindings.findChildViewById(rootView, id);
            if (addonAvalaraTaxesAtv == null) break missingId;
            id = R.id.qty_input;
            RobotoRegularEditText qtyInput = ViewBindings.findChildViewById(rootView, id);
            if (qtyInput == null) break missingId;
            id = R.id.select_addon_error_tv;
            RobotoRegularTextView selectAddonErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (selectAddonErrorTv == null) break missingId;
            id = R.id.description_input;
            RobotoRegularEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) break missingId;
            id = R.id.addon_spinner;
            Spinner addonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addonSpinner == null) break missingId;
            id = R.id.addon_qty_spinner;
            Spinner addonQtySpinner = ViewBindings.findChildViewById(rootView, id);
            if (addonQtySpinner == null) break missingId;
            id = R.id.addon_tax_exempt_atv;
            RobotoRegularAutocompleteTextView addonTaxExemptAtv = ViewBindings.findChildViewById(rootView, id);
            if (addonTaxExemptAtv == null) break missingId;
            id = R.id.taxes_layout;
            LinearLayout taxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxesLayout == null) break missingId;
            id = R.id.tax_exemptions_spinner;
            Spinner taxExemptionsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionsSpinner == null) break missingId;
            id = R.id.mandatory_label;
            MandatoryRegularTextView mandatoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (mandatoryLabel == null) break missingId;
            id = R.id.tax_spinner;
            Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) break missingId;
            id = R.id.tax_exemptions_layout;
            LinearLayout taxExemptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionsLayout == null) break missingId;
            id = R.id.due_text;
            RobotoRegularTextView dueText = ViewBindings.findChildViewById(rootView, id);
            if (dueText == null) break missingId;
            id = R.id.price_input;
            RobotoRegularEditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) break missingId;
            id = R.id.required_name_label;
            MandatoryRegularTextView requiredNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (requiredNameLabel == null) break missingId;
            id = R.id.total_price_label;
            RobotoRegularTextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceLabel == null) break missingId;
            id = R.id.label_text;
            RobotoRegularTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = R.id.tax_label;
            RobotoRegularTextView taxLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) break missingId;
            id = R.id.transaction_revenue_recognition_layout;
            LinearLayout transactionRevenueRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (transactionRevenueRecognitionLayout == null) break missingId;
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) break missingId;
            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) break missingId;
            // The revenue-recognition container is looked up last and bound as its own nested
            // binding. If its inner views are missing, RevenueRecognitionBinding.bind reports
            // them.
            id = R.id.revenue_recognition_details_layout;
            View revenueRecognitionView = ViewBindings.findChildViewById(rootView, id);
            if (revenueRecognitionView == null) break missingId;
            RevenueRecognitionBinding revenueRecognitionDetailsLayout = RevenueRecognitionBinding.bind(revenueRecognitionView);
            return new EditFormBinding((ScrollView) rootView, addonAvalaraTaxesAtv, qtyInput,
                    selectAddonErrorTv, descriptionInput, addonSpinner, addonQtySpinner,
                    addonTaxExemptAtv, taxesLayout, taxExemptionsSpinner, mandatoryLabel, taxSpinner,
                    taxExemptionsLayout, dueText, priceInput, requiredNameLabel, totalPriceLabel,
                    revenueRecognitionDetailsLayout, labelText, taxLabel,
                    transactionRevenueRecognitionLayout, cancel, save);
        }
        // Reached only via break missingId. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
