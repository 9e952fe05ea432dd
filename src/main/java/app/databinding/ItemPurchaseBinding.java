/*
 * Holds the nine views of the purchase section, resolved from a root that is already inflated;
 * this class has no inflate method. bind checks the ids in a fixed order, from purchase_checkbox
 * to receivable_info_icon, and throws on the first one absent, naming it. A binding returned by
 * bind therefore has every field set.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's purchase section.
 */
public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox purchaseCheckbox;

  /**
   * Declared as CompoundButton, so any checkable button class placed at purchase_switch, such as a
   * switch or a checkbox, binds without a cast failure.
   */
  @NonNull
  public final CompoundButton purchaseSwitch;

  @NonNull
  public final EditText purchaseRate;

  @NonNull
  public final Spinner purchaseAccountSpinner;

  @NonNull
  public final EditText purchaseDescription;

  @NonNull
  public final ImageView taxRuleInfoIcon;

  @NonNull
  public final LinearLayout receivableLayout;

  @NonNull
  public final CheckBox receivableCheckbox;

  @NonNull
  public final ImageView receivableInfoIcon;

  public ItemPurchaseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox purchaseCheckbox, @NonNull CompoundButton purchaseSwitch, @NonNull EditText purchaseRate, @NonNull Spinner purchaseAccountSpinner, @NonNull EditText purchaseDescription, @NonNull ImageView taxRuleInfoIcon, @NonNull LinearLayout receivableLayout, @NonNull CheckBox receivableCheckbox, @NonNull ImageView receivableInfoIcon) {
    this.rootView = rootView;
    this.purchaseCheckbox = purchaseCheckbox;
    this.purchaseSwitch = purchaseSwitch;
    this.purchaseRate = purchaseRate;
    this.purchaseAccountSpinner = purchaseAccountSpinner;
    this.purchaseDescription = purchaseDescription;
    this.taxRuleInfoIcon = taxRuleInfoIcon;
    this.receivableLayout = receivableLayout;
    this.receivableCheckbox = receivableCheckbox;
    this.receivableInfoIcon = receivableInfoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it is the missing one.
    int id;
    missingId: {
      id = R.id.purchase_checkbox;
      CheckBox purchaseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCheckbox == null) {
        break missingId;
      }
      id = R.id.purchase_switch;
      // The generic lookup casts to CompoundButton here; a view at this id that is not checkable
      // throws ClassCastException.
      CompoundButton purchaseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSwitch == null) {
        break missingId;
      }
      id = R.id.purchase_rate;
      EditText purchaseRate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRate == null) {
        break missingId;
      }
      id = R.id.purchase_account_spinner;
      Spinner purchaseAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAccountSpinner == null) {
        break missingId;
      }
      id = R.id.purchase_description;
      EditText purchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDescription == null) {
        break missingId;
      }
      id = R.id.tax_rule_info_icon;
      // A view at tax_rule_info_icon that is not an ImageView fails this cast rather than the
      // missing-view check.
      ImageView taxRuleInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxRuleInfoIcon == null) {
        break missingId;
      }
      id = R.id.receivable_layout;
      LinearLayout receivableLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivableLayout == null) {
        break missingId;
      }
      id = R.id.receivable_checkbox;
      CheckBox receivableCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (receivableCheckbox == null) {
        break missingId;
      }
      id = R.id.receivable_info_icon;
      ImageView receivableInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (receivableInfoIcon == null) {
        break missingId;
      }
      // The root is cast to LinearLayout after all nine lookups succeed.
      return new ItemPurchaseBinding((LinearLayout) rootView, purchaseCheckbox, purchaseSwitch, purchaseRate, purchaseAccountSpinner, purchaseDescription, taxRuleInfoIcon, receivableLayout, receivableCheckbox, receivableInfoIcon);
    }
    // For example, if both purchase_rate and receivable_checkbox are absent, only purchase_rate is
    // reported, since lookups stop at the first miss.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
