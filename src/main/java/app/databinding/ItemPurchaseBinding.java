package app.databinding;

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
}
