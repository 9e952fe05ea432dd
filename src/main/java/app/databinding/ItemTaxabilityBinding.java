/*
 * Holds typed references to a taxability layout: an autocomplete customer input, a radio group
 * with two radio buttons, a wrapper layout and a spinner. bind looks up the six children under the
 * given root in a fixed order and either returns a complete holder or throws, naming the first id
 * it could not find. getRoot returns the root LinearLayout.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularRadioButton;

public final class ItemTaxabilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView customerInput;

  @NonNull
  public final RobotoRegularRadioButton otherRadio;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RobotoRegularRadioButton typeRadio;

  /**
   * Constructor parameters follow the lookup order in bind rather than the field order. The two
   * radio buttons share a type, so swapping them compiles but swaps their roles.
   */
  public ItemTaxabilityBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView customerInput,
      @NonNull LinearLayout typeLayout, @NonNull RobotoRegularRadioButton otherRadio,
      @NonNull RadioGroup typeGroup, @NonNull RobotoRegularRadioButton typeRadio,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.customerInput = customerInput;
    this.otherRadio = otherRadio;
    this.spinner = spinner;
    this.typeGroup = typeGroup;
    this.typeLayout = typeLayout;
    this.typeRadio = typeRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxabilityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labelled
    // block with id still naming that view. For example, a missing type_group skips the remaining
    // two lookups and reports type_group.
    missingId: {
      id = R.id.customer_input;
      RobotoRegularAutocompleteTextView customerInput = ViewBindings.findChildViewById(rootView, id);
      if (customerInput == null) {
        break missingId;
      }
      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }
      id = R.id.other_radio;
      RobotoRegularRadioButton otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }
      id = R.id.type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }
      id = R.id.type_radio;
      RobotoRegularRadioButton typeRadio = ViewBindings.findChildViewById(rootView, id);
      if (typeRadio == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new ItemTaxabilityBinding((LinearLayout) rootView, customerInput, typeLayout, otherRadio, typeGroup, typeRadio, spinner);
    }
    // Reachable only through a break, so id here always names a view that was not found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
