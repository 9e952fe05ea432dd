package app.databinding;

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
    return rootView;
  }
}
