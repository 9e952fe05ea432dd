/*
 * Gives typed access to the views of a tax preferences form, including two included sub-layouts
 * that get their own bindings. bind looks up each required child by id in a fixed order and builds
 * the nested GstTaxesBinding and TaxCategoryBinding from the views found under their include ids.
 * Only after every lookup succeeds does it construct the binding, whose constructor just stores
 * the references. If any id is missing, bind stops at that id and throws a NullPointerException
 * naming it, so no partly filled binding is returned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxPreferencesLayoutBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout, and the view getRoot hands back.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout avaTaxLayout;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularCheckBox digitalServices;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularRadioButton goods;

    /**
     * Nested binding for the layout included under gst_taxes_layout. It is built inside bind
     * before this object exists, so its own views are resolved by the time the constructor runs.
     */
    @androidx.annotation.NonNull
    public final app.databinding.GstTaxesBinding gstTaxes;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularTextView hsnSacLabel;

    @androidx.annotation.NonNull
    public final LinearLayout hsnSacLayout;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularEditText hsnSacValue;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularRadioButton service;

    @androidx.annotation.NonNull
    public final RadioGroup serviceType;

    @androidx.annotation.NonNull
    public final LinearLayout serviceTypeLayout;

    /**
     * Nested binding for the layout included under tax_category_layout, created the same way as
     * gstTaxes.
     */
    @androidx.annotation.NonNull
    public final app.databinding.TaxCategoryBinding taxCategory;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularAutocompleteTextView taxCodeAtv;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularRadioButton taxExempt;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularAutocompleteTextView taxExemptAtv;

    @androidx.annotation.NonNull
    public final LinearLayout taxExemptionsLayout;

    /**
     * Holds the view found under tax_preference_layout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout belreRaLayout;

    /**
     * Holds the radio group found under tax_preference_type.
     */
    @androidx.annotation.NonNull
    public final RadioGroup belreRaType;

    @androidx.annotation.NonNull
    public final Spinner taxSpinner;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularTextView taxSpinnerLabel;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularRadioButton taxable;

    @androidx.annotation.NonNull
    public final LinearLayout taxesLayout;

    /**
     * Stores references only and performs no lookup or check. bind reaches this constructor only
     * after every view and both nested bindings are non-null.
     */
    public TaxPreferencesLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avaTaxLayout,
            @NonNull RobotoRegularCheckBox digitalServices, @NonNull RobotoRegularRadioButton goods,
            @NonNull GstTaxesBinding gstTaxes, @NonNull RobotoRegularTextView hsnSacLabel,
            @NonNull LinearLayout hsnSacLayout, @NonNull RobotoRegularEditText hsnSacValue,
            @NonNull RobotoRegularRadioButton service, @NonNull RadioGroup serviceType,
            @NonNull LinearLayout serviceTypeLayout, @NonNull TaxCategoryBinding taxCategory,
            @NonNull RobotoRegularAutocompleteTextView taxCodeAtv, @NonNull RobotoRegularRadioButton taxExempt,
            @NonNull RobotoRegularAutocompleteTextView taxExemptAtv, @NonNull LinearLayout taxExemptionsLayout,
            @NonNull LinearLayout belreRaLayout, @NonNull RadioGroup belreRaType,
            @NonNull Spinner taxSpinner, @NonNull RobotoRegularTextView taxSpinnerLabel,
            @NonNull RobotoRegularRadioButton taxable, @NonNull LinearLayout taxesLayout) {
        this.rootView = rootView;
        this.avaTaxLayout = avaTaxLayout;
        this.digitalServices = digitalServices;
        this.goods = goods;
        this.gstTaxes = gstTaxes;
        this.hsnSacLabel = hsnSacLabel;
        this.hsnSacLayout = hsnSacLayout;
        this.hsnSacValue = hsnSacValue;
        this.service = service;
        this.serviceType = serviceType;
        this.serviceTypeLayout = serviceTypeLayout;
        this.taxCategory = taxCategory;
        this.taxCodeAtv = taxCodeAtv;
        this.taxExempt = taxExempt;
        this.taxExemptAtv = taxExemptAtv;
        this.taxExemptionsLayout = taxExemptionsLayout;
        this.belreRaLayout = belreRaLayout;
        this.belreRaType = belreRaType;
        this.taxSpinner = taxSpinner;
        this.taxSpinnerLabel = taxSpinnerLabel;
        this.taxable = taxable;
        this.taxesLayout = taxesLayout;
    }

    @NonNull
    public static TaxPreferencesLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so its last value survives a break and can
        // name the missing view in the exception.
        int id;
        // Each step writes id before searching and breaks out on null. The checks run top to
        // bottom, so when several views are missing, the first one in this order is the one
        // reported.
        missingId: {
            id = R.id.ava_tax_layout;
            LinearLayout avaTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (avaTaxLayout == null) {
                break missingId;
            }
            id = R.id.digital_services;
            RobotoRegularCheckBox digitalServices = ViewBindings.findChildViewById(rootView, id);
            if (digitalServices == null) {
                break missingId;
            }
            id = R.id.goods;
            RobotoRegularRadioButton goods = ViewBindings.findChildViewById(rootView, id);
            if (goods == null) {
                break missingId;
            }
            id = R.id.gst_taxes_layout;
            // Only the included layout's root is required here; its inner views are resolved by
            // GstTaxesBinding.bind on the next line.
            View gstTaxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (gstTaxesLayout == null) {
                break missingId;
            }
            // The nested bind receives the view just found, not this layout's root, so its lookups
            // stay inside the included layout.
            GstTaxesBinding gstTaxes = GstTaxesBinding.bind(gstTaxesLayout);
            id = R.id.hsn_sac_label;
            RobotoRegularTextView hsnSacLabel = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacLabel == null) {
                break missingId;
            }
            id = R.id.hsn_sac_layout;
            LinearLayout hsnSacLayout = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacLayout == null) {
                break missingId;
            }
            id = R.id.hsn_sac_value;
            RobotoRegularEditText hsnSacValue = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacValue == null) {
                break missingId;
            }
            id = R.id.service;
            RobotoRegularRadioButton service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }
            id = R.id.service_type;
            RadioGroup serviceType = ViewBindings.findChildViewById(rootView, id);
            if (serviceType == null) {
                break missingId;
            }
            id = R.id.service_type_label;
            // This view is looked up only to require its presence: a layout lacking
            // service_type_label makes bind throw, and no field keeps the view. tax_exempt_label
            // and tax_type_label are handled the same way.
            MandatoryRegularTextView serviceTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeLabel == null) {
                break missingId;
            }
            id = R.id.service_type_layout;
            LinearLayout serviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeLayout == null) {
                break missingId;
            }
            id = R.id.tax_category_layout;
            View taxCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryLayout == null) {
                break missingId;
            }
            // Same pattern as gstTaxes: the include root found under tax_category_layout is handed
            // to the nested bind.
            TaxCategoryBinding taxCategory = TaxCategoryBinding.bind(taxCategoryLayout);
            id = R.id.tax_code_atv;
            RobotoRegularAutocompleteTextView taxCodeAtv = ViewBindings.findChildViewById(rootView, id);
            if (taxCodeAtv == null) {
                break missingId;
            }
            id = R.id.tax_exempt;
            RobotoRegularRadioButton taxExempt = ViewBindings.findChildViewById(rootView, id);
            if (taxExempt == null) {
                break missingId;
            }
            id = R.id.tax_exempt_atv;
            RobotoRegularAutocompleteTextView taxExemptAtv = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptAtv == null) {
                break missingId;
            }
            id = R.id.tax_exempt_label;
            MandatoryRegularTextView taxExemptLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptLabel == null) {
                break missingId;
            }
            id = R.id.tax_exemptions_layout;
            LinearLayout taxExemptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionsLayout == null) {
                break missingId;
            }
            id = R.id.tax_preference_layout;
            // The view under tax_preference_layout goes into belreRaLayout, and the next lookup
            // fills belreRaType from tax_preference_type.
            LinearLayout belreRaLayout = ViewBindings.findChildViewById(rootView, id);
            if (belreRaLayout == null) {
                break missingId;
            }
            id = R.id.tax_preference_type;
            RadioGroup belreRaType = ViewBindings.findChildViewById(rootView, id);
            if (belreRaType == null) {
                break missingId;
            }
            id = R.id.tax_spinner;
            Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) {
                break missingId;
            }
            id = R.id.tax_spinner_label;
            RobotoRegularTextView taxSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinnerLabel == null) {
                break missingId;
            }
            id = R.id.tax_type_label;
            MandatoryRegularTextView taxTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeLabel == null) {
                break missingId;
            }
            id = R.id.taxable;
            RobotoRegularRadioButton taxable = ViewBindings.findChildViewById(rootView, id);
            if (taxable == null) {
                break missingId;
            }
            id = R.id.taxes_layout;
            LinearLayout taxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxesLayout == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view. The cast of the root to
            // LinearLayout throws ClassCastException if the root is another view type.
            return new TaxPreferencesLayoutBinding((LinearLayout) rootView, avaTaxLayout, digitalServices, goods, gstTaxes,
                    hsnSacLabel, hsnSacLayout, hsnSacValue, service, serviceType, serviceTypeLayout, taxCategory,
                    taxCodeAtv, taxExempt, taxExemptAtv, taxExemptionsLayout, belreRaLayout,
                    belreRaType, taxSpinner, taxSpinnerLabel, taxable, taxesLayout);
        }
        // Runs only after a break. id still holds the id whose lookup failed, and getResourceName
        // turns it into its package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail when bind is called, rather
        // than later when the missing field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
