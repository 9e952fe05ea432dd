/*
 * Gives typed access to the tax preference inputs of create_addon_layout_tax_preferences_layout:
 * check boxes, the taxes spinner, code fields, exemption text and two radio groups. inflate builds
 * the tree and calls bind. bind looks up thirteen ids in a fixed order and stops at the first
 * absent one with a NullPointerException that names it. When all are found, bind casts the root to
 * LinearLayout and constructs the binding. The object holds only final references and does no work
 * of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Binding of layout create_addon_layout_tax_preferences_layout: an included block of CreateAddonLayoutBinding.
 */
public final class CreateAddonLayoutTaxPreferencesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed CheckBox, as are serviceRb, taxableRb and notTaxableRb; the view at each id must be a
   * CheckBox or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox goodsRb;

  @NonNull
  public final CheckBox serviceRb;

  @NonNull
  public final CheckBox digitalServiceCb;

  @NonNull
  public final Spinner taxesSpinner;

  @NonNull
  public final EditText taxCodeEt;

  @NonNull
  public final CheckBox taxableRb;

  @NonNull
  public final CheckBox notTaxableRb;

  @NonNull
  public final TextView taxExemptionTv;

  @NonNull
  public final EditText hsnCodeEt;

  @NonNull
  public final LinearLayout interIntraTaxLayout;

  @NonNull
  public final LinearLayout taxExemptionLayout;

  /**
   * productTypeRG and taxSettingsRG are bound by their own ids; bind does not check which check
   * boxes sit inside them.
   */
  @NonNull
  public final RadioGroup productTypeRG;

  @NonNull
  public final RadioGroup taxSettingsRG;

  /**
   * Stores the arguments without checks; only bind guarantees that they are non-null and come from
   * the same tree.
   */
  public CreateAddonLayoutTaxPreferencesLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox goodsRb, @NonNull CheckBox serviceRb, @NonNull CheckBox digitalServiceCb, @NonNull Spinner taxesSpinner, @NonNull EditText taxCodeEt, @NonNull CheckBox taxableRb, @NonNull CheckBox notTaxableRb, @NonNull TextView taxExemptionTv, @NonNull EditText hsnCodeEt, @NonNull LinearLayout interIntraTaxLayout, @NonNull LinearLayout taxExemptionLayout, @NonNull RadioGroup productTypeRG, @NonNull RadioGroup taxSettingsRG) {
    this.rootView = rootView;
    this.goodsRb = goodsRb;
    this.serviceRb = serviceRb;
    this.digitalServiceCb = digitalServiceCb;
    this.taxesSpinner = taxesSpinner;
    this.taxCodeEt = taxCodeEt;
    this.taxableRb = taxableRb;
    this.notTaxableRb = notTaxableRb;
    this.taxExemptionTv = taxExemptionTv;
    this.hsnCodeEt = hsnCodeEt;
    this.interIntraTaxLayout = interIntraTaxLayout;
    this.taxExemptionLayout = taxExemptionLayout;
    this.productTypeRG = productTypeRG;
    this.taxSettingsRG = taxSettingsRG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAddonLayoutTaxPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddonLayoutTaxPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and not the parent, which bind
    // needs; addView then attaches the root only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.create_addon_layout_tax_preferences_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAddonLayoutTaxPreferencesLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the one that
    // failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // This order decides the message: if goods_rb and tax_settings_rg are both absent, only
      // goods_rb is named.
      id = R.id.goods_rb;
      CheckBox goodsRb = ViewBindings.findChildViewById(rootView, id);
      if (goodsRb == null) {
        break missingId;
      }

      id = R.id.service_rb;
      CheckBox serviceRb = ViewBindings.findChildViewById(rootView, id);
      if (serviceRb == null) {
        break missingId;
      }

      id = R.id.digital_service_cb;
      CheckBox digitalServiceCb = ViewBindings.findChildViewById(rootView, id);
      if (digitalServiceCb == null) {
        break missingId;
      }

      id = R.id.taxes_spinner;
      // The Spinner type comes from this local, so a view of another class at taxes_spinner throws
      // ClassCastException, not the missing-view exception.
      Spinner taxesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxesSpinner == null) {
        break missingId;
      }

      id = R.id.tax_code_et;
      EditText taxCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeEt == null) {
        break missingId;
      }

      id = R.id.taxable_rb;
      CheckBox taxableRb = ViewBindings.findChildViewById(rootView, id);
      if (taxableRb == null) {
        break missingId;
      }

      id = R.id.not_taxable_rb;
      CheckBox notTaxableRb = ViewBindings.findChildViewById(rootView, id);
      if (notTaxableRb == null) {
        break missingId;
      }

      id = R.id.tax_exemption_tv;
      TextView taxExemptionTv = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionTv == null) {
        break missingId;
      }

      id = R.id.hsn_code_et;
      EditText hsnCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (hsnCodeEt == null) {
        break missingId;
      }

      id = R.id.inter_intra_tax_layout;
      LinearLayout interIntraTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (interIntraTaxLayout == null) {
        break missingId;
      }

      id = R.id.tax_exemption_layout;
      LinearLayout taxExemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionLayout == null) {
        break missingId;
      }

      id = R.id.product_type_rg;
      RadioGroup productTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (productTypeRG == null) {
        break missingId;
      }

      id = R.id.tax_settings_rg;
      RadioGroup taxSettingsRG = ViewBindings.findChildViewById(rootView, id);
      if (taxSettingsRG == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a non-LinearLayout root
      // throws ClassCastException here and never the missing-view exception.
      return new CreateAddonLayoutTaxPreferencesLayoutBinding((LinearLayout) rootView, goodsRb, serviceRb, digitalServiceCb, taxesSpinner, taxCodeEt, taxableRb, notTaxableRb, taxExemptionTv, hsnCodeEt, interIntraTaxLayout, taxExemptionLayout, productTypeRG, taxSettingsRG);
    }
    // getResourceName returns the package:type/entry form, so a missing hsn_code_et yields a
    // message ending in :id/hsn_code_et.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
