/*
 * Holds the views of one editable line item, so the code that manages the row can read and write
 * its inputs directly. Two included headers arrive as LoadingLayoutBinding objects. The rest are
 * plain views stored from the constructor, and getRoot hands back the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class LineItemFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both header fields share the LoadingLayoutBinding type, so the views inside each are reached
   * the same way, through the nested binding's fields.
   */
  @NonNull
  public final LoadingLayoutBinding itemHeaderBinding;

  /**
   * An auto-complete field shows suggestions only once a caller gives it an adapter. The same
   * holds for accountAutocomplete.
   */
  @NonNull
  public final RobotoRegularAutocompleteTextView itemAutocomplete;

  /**
   * Quantity, rate, discount and amount are plain edit fields. This class does no parsing, so any
   * numeric check belongs to the code that reads them.
   */
  @NonNull
  public final RobotoRegularEditText quantityInput;

  @NonNull
  public final RobotoRegularEditText rateInput;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final RobotoRegularEditText discountInput;

  @NonNull
  public final RobotoRegularCheckBox taxCheckBox;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final RobotoRegularEditText amountInput;

  @NonNull
  public final LoadingLayoutBinding unitHeaderBinding;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final RobotoRegularAutocompleteTextView accountAutocomplete;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final RobotoRegularEditText descriptionInput;

  @NonNull
  public final RobotoRegularEditText hsnInput;

  @NonNull
  public final RobotoRegularCheckBox exemptCheckBox;

  @NonNull
  public final RobotoRegularEditText extraInputOne;

  @NonNull
  public final RobotoRegularEditText extraInputTwo;

  /**
   * Arguments are stored in the same-named final fields and none is checked for null, so the
   * caller must supply every view.
   */
  public LineItemFormBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayoutBinding itemHeaderBinding,
      @NonNull RobotoRegularAutocompleteTextView itemAutocomplete,
      @NonNull RobotoRegularEditText quantityInput, @NonNull RobotoRegularEditText rateInput,
      @NonNull ImageView removeIcon, @NonNull RobotoRegularEditText discountInput,
      @NonNull RobotoRegularCheckBox taxCheckBox, @NonNull LinearLayout taxLayout,
      @NonNull ImageView dragIcon, @NonNull LinearLayout amountLayout,
      @NonNull RobotoRegularEditText amountInput, @NonNull RobotoRegularTextView textView,
      @NonNull LoadingLayoutBinding unitHeaderBinding,
      @NonNull Spinner unitSpinner, @NonNull RobotoRegularAutocompleteTextView accountAutocomplete,
      @NonNull LinearLayout descriptionLayout, @NonNull RobotoRegularEditText descriptionInput,
      @NonNull RobotoRegularEditText hsnInput, @NonNull RobotoRegularCheckBox exemptCheckBox,
      @NonNull RobotoRegularEditText extraInputOne,
      @NonNull RobotoRegularEditText extraInputTwo) {
    this.rootView = rootView;
    this.itemHeaderBinding = itemHeaderBinding;
    this.itemAutocomplete = itemAutocomplete;
    this.quantityInput = quantityInput;
    this.rateInput = rateInput;
    this.removeIcon = removeIcon;
    this.discountInput = discountInput;
    this.taxCheckBox = taxCheckBox;
    this.taxLayout = taxLayout;
    this.dragIcon = dragIcon;
    this.amountLayout = amountLayout;
    this.amountInput = amountInput;
    this.unitHeaderBinding = unitHeaderBinding;
    this.unitSpinner = unitSpinner;
    this.accountAutocomplete = accountAutocomplete;
    this.descriptionLayout = descriptionLayout;
    this.descriptionInput = descriptionInput;
    this.hsnInput = hsnInput;
    this.exemptCheckBox = exemptCheckBox;
    this.extraInputOne = extraInputOne;
    this.extraInputTwo = extraInputTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored outer layout with no lookup.
    return rootView;
  }
}
