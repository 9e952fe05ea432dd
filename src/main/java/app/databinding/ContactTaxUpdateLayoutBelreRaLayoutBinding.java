/*
 * Binds the taxable / non-taxable block to typed fields: inflate turns the layout resource into a
 * view tree, and bind finds each required child under that root by id, building the three nested
 * row bindings as it goes. Lookups follow the field order and stop at the first missing id, which
 * is reported by its full resource name in a NullPointerException. bind casts the root to
 * LinearLayout, so the layout's top view must be one. Each nested binding keeps its own root, so
 * taxRateLayout.getRoot() is the view found at tax_rate_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout_belre_ra_layout: an included block of ContactTaxUpdateLayoutBinding, the taxable / non-taxable choice with the tax rate, exemption reason and tax authority rows.
 */
public final class ContactTaxUpdateLayoutBelreRaLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout taxableLayout;

  @NonNull
  public final RadioGroup belreRaGroup;

  @NonNull
  public final RadioButton taxableButton;

  @NonNull
  public final RadioButton nonTaxableButton;

  /**
   * Built by the nested class's own bind from the view at tax_rate_layout, so its fields are
   * resolved under that view and not under this root.
   */
  @NonNull
  public final ContactTaxUpdateLayoutTaxRateLayoutBinding taxRateLayout;

  @NonNull
  public final ContactTaxUpdateLayoutExemptionReasonLayoutBinding exemptionReasonLayout;

  @NonNull
  public final ContactTaxUpdateLayoutCylaRelLayoutBinding cylaRelLayout;

  /**
   * Only stores what it is given and performs no lookup or check, so views from an unrelated tree
   * would be accepted here although bind would never produce such a pair.
   */
  public ContactTaxUpdateLayoutBelreRaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxableLayout, @NonNull RadioGroup belreRaGroup, @NonNull RadioButton taxableButton, @NonNull RadioButton nonTaxableButton, @NonNull ContactTaxUpdateLayoutTaxRateLayoutBinding taxRateLayout, @NonNull ContactTaxUpdateLayoutExemptionReasonLayoutBinding exemptionReasonLayout, @NonNull ContactTaxUpdateLayoutCylaRelLayoutBinding cylaRelLayout) {
    this.rootView = rootView;
    this.taxableLayout = taxableLayout;
    this.belreRaGroup = belreRaGroup;
    this.taxableButton = taxableButton;
    this.nonTaxableButton = nonTaxableButton;
    this.taxRateLayout = taxRateLayout;
    this.exemptionReasonLayout = exemptionReasonLayout;
    this.cylaRelLayout = cylaRelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutBelreRaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to be
    // resolved against; the result can be added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutBelreRaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done by hand below; attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_belre_ra_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutBelreRaLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the last id
    // that was tried.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.taxable_layout;
      LinearLayout taxableLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxableLayout == null) {
        break missingId;
      }

      id = R.id.belre_ra_group;
      RadioGroup belreRaGroup = ViewBindings.findChildViewById(rootView, id);
      if (belreRaGroup == null) {
        break missingId;
      }

      id = R.id.taxable_button;
      RadioButton taxableButton = ViewBindings.findChildViewById(rootView, id);
      if (taxableButton == null) {
        break missingId;
      }

      id = R.id.non_taxable_button;
      RadioButton nonTaxableButton = ViewBindings.findChildViewById(rootView, id);
      if (nonTaxableButton == null) {
        break missingId;
      }

      id = R.id.tax_rate_layout;
      View taxRateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (taxRateLayoutView == null) {
        break missingId;
      }
      // A missing view inside the included row makes the nested bind throw at once with the inner
      // id: with no tax_spinner under tax_rate_layout the message names tax_spinner, and
      // exemption_reason_layout and cyla_rel_layout are never looked up.
      ContactTaxUpdateLayoutTaxRateLayoutBinding taxRateLayout = ContactTaxUpdateLayoutTaxRateLayoutBinding.bind(taxRateLayoutView);

      id = R.id.exemption_reason_layout;
      View exemptionReasonLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exemptionReasonLayoutView == null) {
        break missingId;
      }
      ContactTaxUpdateLayoutExemptionReasonLayoutBinding exemptionReasonLayout = ContactTaxUpdateLayoutExemptionReasonLayoutBinding.bind(exemptionReasonLayoutView);

      id = R.id.cyla_rel_layout;
      View cylaRelLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelLayoutView == null) {
        break missingId;
      }
      ContactTaxUpdateLayoutCylaRelLayoutBinding cylaRelLayout = ContactTaxUpdateLayoutCylaRelLayoutBinding.bind(cylaRelLayoutView);

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ContactTaxUpdateLayoutBelreRaLayoutBinding((LinearLayout) rootView, taxableLayout, belreRaGroup, taxableButton, nonTaxableButton, taxRateLayout, exemptionReasonLayout, cylaRelLayout);
    }
    // The message carries the full package:id/name form, so a missing radio group shows up as a
    // name ending in id/belre_ra_group.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
