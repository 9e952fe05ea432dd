/*
 * Checks and collects the eighteen views of the item create screen's name, code and unit section
 * from a root inflated elsewhere. The class has no inflate method, so callers inflate the layout
 * and pass the root to bind. bind looks each id up in a fixed order and returns a binding only
 * when all eighteen are found; otherwise it throws with the first absent id's resource name.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's name, code and unit section.
 */
public final class AmountInputBinding implements ViewBinding {
  /**
   * Typed LinearLayout here, though getRoot hands it out as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText itemName;

  @NonNull
  public final EditText sku;

  @NonNull
  public final ImageView skuInfoIcon;

  @NonNull
  public final EditText aliasName;

  @NonNull
  public final ImageView aliasNameInfoIcon;

  @NonNull
  public final EditText unit;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final EditText hsnOrSac;

  @NonNull
  public final LinearLayout productCodeLayout;

  @NonNull
  public final EditText satItemKeyCode;

  @NonNull
  public final EditText unitKeyCode;

  @NonNull
  public final EditText categoryInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView capitalAssetInfoIcon;

  @NonNull
  public final LinearLayout returnableLayout;

  @NonNull
  public final CheckBox returnableCheckbox;

  @NonNull
  public final ImageView returnableInfoIcon;

  @NonNull
  public final LinearLayout taxRow;

  /**
   * Stores the root and all eighteen views in parameter order with no null check. Nine parameters
   * are EditTexts, four are ImageViews and three are LinearLayouts, so swapping two of the same
   * type still compiles and binds the wrong views.
   */
  public AmountInputBinding(@NonNull LinearLayout rootView, @NonNull EditText itemName, @NonNull EditText sku, @NonNull ImageView skuInfoIcon, @NonNull EditText aliasName, @NonNull ImageView aliasNameInfoIcon, @NonNull EditText unit, @NonNull TextView codeLabel, @NonNull EditText hsnOrSac, @NonNull LinearLayout productCodeLayout, @NonNull EditText satItemKeyCode, @NonNull EditText unitKeyCode, @NonNull EditText categoryInput, @NonNull EditText input, @NonNull ImageView capitalAssetInfoIcon, @NonNull LinearLayout returnableLayout, @NonNull CheckBox returnableCheckbox, @NonNull ImageView returnableInfoIcon, @NonNull LinearLayout taxRow) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.sku = sku;
    this.skuInfoIcon = skuInfoIcon;
    this.aliasName = aliasName;
    this.aliasNameInfoIcon = aliasNameInfoIcon;
    this.unit = unit;
    this.codeLabel = codeLabel;
    this.hsnOrSac = hsnOrSac;
    this.productCodeLayout = productCodeLayout;
    this.satItemKeyCode = satItemKeyCode;
    this.unitKeyCode = unitKeyCode;
    this.categoryInput = categoryInput;
    this.input = input;
    this.capitalAssetInfoIcon = capitalAssetInfoIcon;
    this.returnableLayout = returnableLayout;
    this.returnableCheckbox = returnableCheckbox;
    this.returnableInfoIcon = returnableInfoIcon;
    this.taxRow = taxRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // The lookups run in this order, and the first absent view stops the rest, so each failed
      // bind reports one id.
      id = R.id.item_name;
      EditText itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }
      id = R.id.sku;
      EditText sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }
      id = R.id.sku_info_icon;
      ImageView skuInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuInfoIcon == null) {
        break missingId;
      }
      id = R.id.alias_name;
      EditText aliasName = ViewBindings.findChildViewById(rootView, id);
      if (aliasName == null) {
        break missingId;
      }
      id = R.id.alias_name_info_icon;
      ImageView aliasNameInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliasNameInfoIcon == null) {
        break missingId;
      }
      id = R.id.unit;
      EditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }
      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }
      id = R.id.hsn_or_sac;
      EditText hsnOrSac = ViewBindings.findChildViewById(rootView, id);
      if (hsnOrSac == null) {
        break missingId;
      }
      id = R.id.product_code_layout;
      LinearLayout productCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCodeLayout == null) {
        break missingId;
      }
      // Example: if sat_item_key_code is absent, the nine views before it are found and dropped,
      // and the exception names sat_item_key_code; unit_key_code and the later ids are never
      // looked up.
      id = R.id.sat_item_key_code;
      EditText satItemKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (satItemKeyCode == null) {
        break missingId;
      }
      id = R.id.unit_key_code;
      EditText unitKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (unitKeyCode == null) {
        break missingId;
      }
      id = R.id.category_input;
      EditText categoryInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.capital_asset_info_icon;
      ImageView capitalAssetInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (capitalAssetInfoIcon == null) {
        break missingId;
      }
      id = R.id.returnable_layout;
      LinearLayout returnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnableLayout == null) {
        break missingId;
      }
      id = R.id.returnable_checkbox;
      CheckBox returnableCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (returnableCheckbox == null) {
        break missingId;
      }
      id = R.id.returnable_info_icon;
      ImageView returnableInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnableInfoIcon == null) {
        break missingId;
      }
      id = R.id.tax_row;
      LinearLayout taxRow = ViewBindings.findChildViewById(rootView, id);
      if (taxRow == null) {
        break missingId;
      }
      // The argument order must match the constructor's, and the cast throws ClassCastException
      // when the root is not a LinearLayout.
      return new AmountInputBinding((LinearLayout) rootView, itemName, sku, skuInfoIcon, aliasName, aliasNameInfoIcon, unit, codeLabel, hsnOrSac, productCodeLayout, satItemKeyCode, unitKeyCode, categoryInput, input, capitalAssetInfoIcon, returnableLayout, returnableCheckbox, returnableInfoIcon, taxRow);
    }
    // Reached only through a break, when id holds the absent view's id; the NullPointerException
    // carries its resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
