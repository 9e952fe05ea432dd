/*
 * Binds the tax-preferences block of the plan form: five check boxes, a tax spinner, four text
 * views, an exemptions LinearLayout and two radio groups. An instance is produced only after all
 * thirteen child lookups in bind succeed, so every field is non-null from construction on. The
 * fields are final, so each binding stays tied to the single tree it was built from. A new tree
 * needs a fresh call to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_plan_tax_preferences_layout: an included block of CreatePlanBinding.
 */
public final class CreatePlanTaxPreferencesLayoutBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It comes from casting the view handed to bind, which must
   * therefore be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox goods;

  @NonNull
  public final CheckBox service;

  @NonNull
  public final CheckBox digitalServices;

  @NonNull
  public final Spinner taxSpinner;

  /**
   * Held as a plain TextView. Callers that need the API of a subclass must cast it themselves.
   */
  @NonNull
  public final TextView taxCodeAtv;

  @NonNull
  public final CheckBox taxable;

  @NonNull
  public final CheckBox taxExempt;

  @NonNull
  public final TextView taxExemptAtv;

  @NonNull
  public final TextView hsnSacValue;

  @NonNull
  public final TextView gstTaxes;

  @NonNull
  public final LinearLayout taxExemptionsLayout;

  @NonNull
  public final RadioGroup belreRaType;

  @NonNull
  public final RadioGroup serviceType;

  /**
   * Public, so a caller can also assemble a binding from views it found itself. The constructor
   * stores the references without checking them against the layout.
   */
  public CreatePlanTaxPreferencesLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox goods, @NonNull CheckBox service, @NonNull CheckBox digitalServices, @NonNull Spinner taxSpinner, @NonNull TextView taxCodeAtv, @NonNull CheckBox taxable, @NonNull CheckBox taxExempt, @NonNull TextView taxExemptAtv, @NonNull TextView hsnSacValue, @NonNull TextView gstTaxes, @NonNull LinearLayout taxExemptionsLayout, @NonNull RadioGroup belreRaType, @NonNull RadioGroup serviceType) {
    this.rootView = rootView;
    this.goods = goods;
    this.service = service;
    this.digitalServices = digitalServices;
    this.taxSpinner = taxSpinner;
    this.taxCodeAtv = taxCodeAtv;
    this.taxable = taxable;
    this.taxExempt = taxExempt;
    this.taxExemptAtv = taxExemptAtv;
    this.hsnSacValue = hsnSacValue;
    this.gstTaxes = gstTaxes;
    this.taxExemptionsLayout = taxExemptionsLayout;
    this.belreRaType = belreRaType;
    this.serviceType = serviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlanTaxPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlanTaxPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attachToParent is true. The root is then added by hand, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.create_plan_tax_preferences_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlanTaxPreferencesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Lookups follow field order, and the block is left at the first null. If both goods and
      // service were missing, the exception would name goods.
      id = R.id.goods;
      CheckBox goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.service;
      CheckBox service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.digital_services;
      CheckBox digitalServices = ViewBindings.findChildViewById(rootView, id);
      if (digitalServices == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.tax_code_atv;
      TextView taxCodeAtv = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeAtv == null) {
        break missingId;
      }

      id = R.id.taxable;
      CheckBox taxable = ViewBindings.findChildViewById(rootView, id);
      if (taxable == null) {
        break missingId;
      }

      id = R.id.tax_exempt;
      CheckBox taxExempt = ViewBindings.findChildViewById(rootView, id);
      if (taxExempt == null) {
        break missingId;
      }

      id = R.id.tax_exempt_atv;
      TextView taxExemptAtv = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptAtv == null) {
        break missingId;
      }

      id = R.id.hsn_sac_value;
      TextView hsnSacValue = ViewBindings.findChildViewById(rootView, id);
      if (hsnSacValue == null) {
        break missingId;
      }

      id = R.id.gst_taxes;
      TextView gstTaxes = ViewBindings.findChildViewById(rootView, id);
      if (gstTaxes == null) {
        break missingId;
      }

      id = R.id.tax_exemptions_layout;
      LinearLayout taxExemptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionsLayout == null) {
        break missingId;
      }

      // belre_ra_type and service_type are both RadioGroups, and only the type is checked. Ids
      // swapped in the layout would still bind without error.
      id = R.id.belre_ra_type;
      RadioGroup belreRaType = ViewBindings.findChildViewById(rootView, id);
      if (belreRaType == null) {
        break missingId;
      }

      id = R.id.service_type;
      RadioGroup serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. A root that is not a ViewGroup never gets
      // this far, because findChildViewById finds nothing under it and the goods lookup fails
      // first. A ViewGroup root that is not a LinearLayout, on the other hand, fails this cast
      // with ClassCastException.
      return new CreatePlanTaxPreferencesLayoutBinding((LinearLayout) rootView, goods, service, digitalServices, taxSpinner, taxCodeAtv, taxable, taxExempt, taxExemptAtv, hsnSacValue, gstTaxes, taxExemptionsLayout, belreRaType, serviceType);
    }
    // id still holds the lookup that failed, so the message carries that view's full resource
    // name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
