/*
 * Resolves and holds the fifteen child views of the shipping and identifier section: dimension and
 * weight inputs with their unit spinners, two checkboxes, a header row and free-text product
 * identifier fields. It has no inflate method, so callers must already have the section's view
 * tree and pass its root to bind. bind looks each id up in a fixed order. It either returns a
 * binding with every field set or throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's shipping and identifier section.
 */
public final class ShippingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout shippingHeader;

  @NonNull
  public final CheckBox shippingCheck;

  @NonNull
  public final CheckBox shippingToggle;

  @NonNull
  public final EditText length;

  @NonNull
  public final EditText width;

  @NonNull
  public final EditText height;

  @NonNull
  public final Spinner dimensionUnitSpinner;

  @NonNull
  public final EditText weight;

  @NonNull
  public final Spinner weightUnitSpinner;

  @NonNull
  public final EditText manufacturer;

  @NonNull
  public final EditText brand;

  @NonNull
  public final EditText upc;

  @NonNull
  public final EditText ean;

  @NonNull
  public final EditText isbn;

  @NonNull
  public final EditText partNumber;

  public ShippingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shippingHeader, @NonNull CheckBox shippingCheck, @NonNull CheckBox shippingToggle, @NonNull EditText length, @NonNull EditText width, @NonNull EditText height, @NonNull Spinner dimensionUnitSpinner, @NonNull EditText weight, @NonNull Spinner weightUnitSpinner, @NonNull EditText manufacturer, @NonNull EditText brand, @NonNull EditText upc, @NonNull EditText ean, @NonNull EditText isbn, @NonNull EditText partNumber) {
    this.rootView = rootView;
    this.shippingHeader = shippingHeader;
    this.shippingCheck = shippingCheck;
    this.shippingToggle = shippingToggle;
    this.length = length;
    this.width = width;
    this.height = height;
    this.dimensionUnitSpinner = dimensionUnitSpinner;
    this.weight = weight;
    this.weightUnitSpinner = weightUnitSpinner;
    this.manufacturer = manufacturer;
    this.brand = brand;
    this.upc = upc;
    this.ean = ean;
    this.isbn = isbn;
    this.partNumber = partNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout held in rootView, but typed as View here, whereas the other
    // bindings declare a LinearLayout return.
    return rootView;
  }

  @NonNull
  public static ShippingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, which is what the exception reports.
    int id;
    // Labeled block: break missingId skips the return and falls through to the single throw below,
    // so fifteen separate throw statements are not needed.
    missingId: {
      id = R.id.shipping_header;
      LinearLayout shippingHeader = ViewBindings.findChildViewById(rootView, id);
      if (shippingHeader == null) {
        break missingId;
      }
      // Each lookup runs only after the previous one succeeded, so when several views are absent
      // only the earliest in this order is reported. For example, with both width and isbn
      // missing, the message names width.
      id = R.id.shipping_check;
      CheckBox shippingCheck = ViewBindings.findChildViewById(rootView, id);
      if (shippingCheck == null) {
        break missingId;
      }
      id = R.id.shipping_toggle;
      CheckBox shippingToggle = ViewBindings.findChildViewById(rootView, id);
      if (shippingToggle == null) {
        break missingId;
      }
      id = R.id.length;
      EditText length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }
      id = R.id.width;
      EditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }
      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }
      id = R.id.dimension_unit_spinner;
      Spinner dimensionUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dimensionUnitSpinner == null) {
        break missingId;
      }
      id = R.id.weight;
      EditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }
      id = R.id.weight_unit_spinner;
      Spinner weightUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitSpinner == null) {
        break missingId;
      }
      id = R.id.manufacturer;
      EditText manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }
      id = R.id.brand;
      EditText brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }
      id = R.id.upc;
      EditText upc = ViewBindings.findChildViewById(rootView, id);
      if (upc == null) {
        break missingId;
      }
      id = R.id.ean;
      EditText ean = ViewBindings.findChildViewById(rootView, id);
      if (ean == null) {
        break missingId;
      }
      id = R.id.isbn;
      EditText isbn = ViewBindings.findChildViewById(rootView, id);
      if (isbn == null) {
        break missingId;
      }
      id = R.id.part_number;
      EditText partNumber = ViewBindings.findChildViewById(rootView, id);
      if (partNumber == null) {
        break missingId;
      }
      // The cast requires the section root to be a LinearLayout. The lookups above do not check
      // the root's type, so a different root fails only here.
      return new ShippingBinding((LinearLayout) rootView, shippingHeader, shippingCheck, shippingToggle, length, width, height, dimensionUnitSpinner, weight, weightUnitSpinner, manufacturer, brand, upc, ean, isbn, partNumber);
    }
    // id is the last value assigned before the break, so this is the resource name of the missing
    // view; if only part_number is absent, it is part_number's entry.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
