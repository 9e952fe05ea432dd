package app.databinding;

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

  public AmountInputBinding(@NonNull LinearLayout rootView, @NonNull EditText itemName, @NonNull EditText sku, @NonNull ImageView skuInfoIcon, @NonNull EditText aliasName, @NonNull ImageView aliasNameInfoIcon, @NonNull EditText unit, @NonNull TextView codeLabel, @NonNull EditText hsnOrSac, @NonNull LinearLayout productCodeLayout, @NonNull EditText satItemKeyCode, @NonNull EditText unitKeyCode, @NonNull EditText categoryInput, @NonNull EditText input, @NonNull ImageView capitalAssetInfoIcon, @NonNull LinearLayout returnableLayout, @NonNull CheckBox returnableCheckbox, @NonNull ImageView returnableInfoIcon) {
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
