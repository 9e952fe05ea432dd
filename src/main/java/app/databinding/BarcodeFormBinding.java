/*
 * Holds typed references to the views of a form whose root is a LinearLayout, built by the static
 * bind method from a view tree that is already inflated. bind searches the tree for each required
 * child id, in the order the constructor takes them. It then either hands every found view to the
 * constructor or throws on the first one missing. After construction all fields are final, so a
 * binding points to the same view objects for its whole life, and getRoot returns the root
 * LinearLayout for the caller to attach or display.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.common.BarcodeScannerView;

public final class BarcodeFormBinding implements ViewBinding {
  /**
   * The view passed to bind, after a cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView autocomplete2;

  /**
   * There are four scanner views; bind looks each one up right before the matching scanIcon field
   * of the same number.
   */
  @NonNull
  public final BarcodeScannerView barcodeScanner1;

  @NonNull
  public final BarcodeScannerView barcodeScanner2;

  @NonNull
  public final BarcodeScannerView barcodeScanner3;

  @NonNull
  public final BarcodeScannerView barcodeScanner4;

  @NonNull
  public final RobotoRegularAutocompleteTextView itemAutocomplete;

  @NonNull
  public final RobotoRegularEditText input1;

  @NonNull
  public final RobotoRegularEditText input2;

  @NonNull
  public final RobotoRegularEditText input3;

  @NonNull
  public final RobotoRegularEditText input4;

  @NonNull
  public final RobotoRegularEditText input5;

  @NonNull
  public final RobotoRegularEditText input6;

  @NonNull
  public final RobotoRegularEditText input7;

  @NonNull
  public final RobotoRegularEditText input8;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final ImageView scanIcon1;

  @NonNull
  public final ImageView scanIcon2;

  @NonNull
  public final ImageView scanIcon3;

  @NonNull
  public final ImageView scanIcon4;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order. Many share a type
   * (eight RobotoRegularEditText, five ImageView, four BarcodeScannerView), so passing two of them
   * in swapped positions still compiles and wires the wrong view to a field. Keep this list and
   * the call in bind in step.
   */
  public BarcodeFormBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView itemAutocomplete,
      @NonNull LinearLayout rowLayout1, @NonNull Spinner spinner1,
      @NonNull BarcodeScannerView barcodeScanner1, @NonNull ImageView scanIcon1,
      @NonNull RobotoRegularEditText input1, @NonNull RobotoRegularEditText input2,
      @NonNull BarcodeScannerView barcodeScanner2, @NonNull ImageView scanIcon2,
      @NonNull RobotoRegularEditText input3, @NonNull RobotoRegularEditText input4,
      @NonNull RobotoRegularAutocompleteTextView autocomplete2, @NonNull LinearLayout layout2,
      @NonNull ImageView icon2, @NonNull LinearLayout layout3,
      @NonNull BarcodeScannerView barcodeScanner3, @NonNull ImageView scanIcon3,
      @NonNull RobotoRegularEditText input5, @NonNull BarcodeScannerView barcodeScanner4,
      @NonNull ImageView scanIcon4, @NonNull RobotoRegularEditText input6,
      @NonNull LinearLayout layout4, @NonNull Spinner spinner2,
      @NonNull RobotoRegularEditText input7, @NonNull RobotoRegularEditText input8) {
    // Only stores references; no null check runs here, because @NonNull is an annotation that the
    // runtime does not enforce.
    this.rootView = rootView;
    this.autocomplete2 = autocomplete2;
    this.barcodeScanner1 = barcodeScanner1;
    this.barcodeScanner2 = barcodeScanner2;
    this.barcodeScanner3 = barcodeScanner3;
    this.barcodeScanner4 = barcodeScanner4;
    this.itemAutocomplete = itemAutocomplete;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.icon2 = icon2;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.rowLayout1 = rowLayout1;
    this.scanIcon1 = scanIcon1;
    this.scanIcon2 = scanIcon2;
    this.scanIcon3 = scanIcon3;
    this.scanIcon4 = scanIcon4;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Does not inflate: it expects a tree already created from this form's layout.
   * ViewBindings.findChildViewById searches only below the given view, so the root itself is never
   * matched against an id. Each call returns a new binding, so calling twice gives two objects
   * that share the same views.
   */
  @NonNull
  public static BarcodeFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // A null lookup leaves the block with break, skipping the return and landing on the throw. For
    // example, if input3 is absent, the views before it are found, id is left at R.id.input3, and
    // the exception names that id. A root that is not a ViewGroup has no children to search, so it
    // fails at the first lookup, item_autocomplete.
    missingId: {
      id = R.id.item_autocomplete;
      // The generic result is cast to the declared type, so a view that has this id but is of
      // another class fails with ClassCastException rather than the missing-view exception.
      RobotoRegularAutocompleteTextView itemAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocomplete == null) {
        break missingId;
      }
      id = R.id.row_layout1;
      LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }
      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }
      id = R.id.barcode_scanner1;
      BarcodeScannerView barcodeScanner1 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner1 == null) {
        break missingId;
      }
      id = R.id.scan_icon1;
      ImageView scanIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon1 == null) {
        break missingId;
      }
      id = R.id.input1;
      RobotoRegularEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }
      id = R.id.input2;
      RobotoRegularEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }
      id = R.id.barcode_scanner2;
      BarcodeScannerView barcodeScanner2 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner2 == null) {
        break missingId;
      }
      id = R.id.scan_icon2;
      ImageView scanIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon2 == null) {
        break missingId;
      }
      id = R.id.input3;
      RobotoRegularEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }
      id = R.id.input4;
      RobotoRegularEditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }
      id = R.id.autocomplete2;
      RobotoRegularAutocompleteTextView autocomplete2 = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete2 == null) {
        break missingId;
      }
      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }
      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      id = R.id.barcode_scanner3;
      BarcodeScannerView barcodeScanner3 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner3 == null) {
        break missingId;
      }
      id = R.id.scan_icon3;
      ImageView scanIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon3 == null) {
        break missingId;
      }
      id = R.id.input5;
      RobotoRegularEditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }
      id = R.id.barcode_scanner4;
      BarcodeScannerView barcodeScanner4 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner4 == null) {
        break missingId;
      }
      id = R.id.scan_icon4;
      ImageView scanIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon4 == null) {
        break missingId;
      }
      id = R.id.input6;
      RobotoRegularEditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }
      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }
      id = R.id.input7;
      RobotoRegularEditText input7 = ViewBindings.findChildViewById(rootView, id);
      if (input7 == null) {
        break missingId;
      }
      id = R.id.input8;
      RobotoRegularEditText input8 = ViewBindings.findChildViewById(rootView, id);
      if (input8 == null) {
        break missingId;
      }
      // Runs only after every child was found; the cast throws ClassCastException if the root is
      // not a LinearLayout or a subclass of it.
      return new BarcodeFormBinding((LinearLayout) rootView, itemAutocomplete, rowLayout1, spinner1, barcodeScanner1, scanIcon1, input1, input2, barcodeScanner2, scanIcon2, input3, input4, autocomplete2, layout2, icon2, layout3, barcodeScanner3, scanIcon3, input5, barcodeScanner4, scanIcon4, input6, layout4, spinner2, input7, input8);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points at
    // the layout entry rather than a bare integer.
    String missingName = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException for an incomplete layout; the views found before the
    // missing one are dropped with the aborted block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
