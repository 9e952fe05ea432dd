/*
 * Holds typed references to the views of the tax_settings_tax_category layout. You get it either
 * by inflating that layout or by binding a view tree that already exists. Both inflate overloads
 * end in bind. bind looks up six views by id, turns the one included block into a nested
 * TaxSettingsTaxCategoryInfoBinding, and throws NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_settings_tax_category: an included block of TaxSettingsBinding.
 */
public final class TaxSettingsTaxCategoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView taxCategorySelector;

  @NonNull
  public final TextView taxCategoryName;

  @NonNull
  public final TextView taxCategoryCode;

  @NonNull
  public final LinearLayout taxCategoryLayout;

  /**
   * Nested binding over the included info view, built by that class's own bind, so its fields come
   * from lookups inside that subtree only.
   */
  @NonNull
  public final TaxSettingsTaxCategoryInfoBinding taxCategoryInfo;

  @NonNull
  public final TextView taxCategoryLabel;

  public TaxSettingsTaxCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView taxCategorySelector, @NonNull TextView taxCategoryName, @NonNull TextView taxCategoryCode, @NonNull LinearLayout taxCategoryLayout, @NonNull TaxSettingsTaxCategoryInfoBinding taxCategoryInfo, @NonNull TextView taxCategoryLabel) {
    this.rootView = rootView;
    this.taxCategorySelector = taxCategorySelector;
    this.taxCategoryName = taxCategoryName;
    this.taxCategoryCode = taxCategoryCode;
    this.taxCategoryLayout = taxCategoryLayout;
    this.taxCategoryInfo = taxCategoryInfo;
    this.taxCategoryLabel = taxCategoryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSettingsTaxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxSettingsTaxCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attach stays
    // false so the view is added below only when asked. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tax_settings_tax_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSettingsTaxCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_category_selector;
      // findChildViewById returns null when no view below the root carries this id, and that null
      // is what sends control to the throw.
      TextView taxCategorySelector = ViewBindings.findChildViewById(rootView, id);
      if (taxCategorySelector == null) {
        break missingId;
      }

      id = R.id.tax_category_name;
      TextView taxCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryName == null) {
        break missingId;
      }

      id = R.id.tax_category_code;
      TextView taxCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryCode == null) {
        break missingId;
      }

      id = R.id.tax_category_layout;
      LinearLayout taxCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryLayout == null) {
        break missingId;
      }

      id = R.id.tax_category_info;
      View taxCategoryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryInfoView == null) {
        break missingId;
      }
      // A failure inside this nested bind throws from there and names the inner view's id, not
      // tax_category_info.
      TaxSettingsTaxCategoryInfoBinding taxCategoryInfo = TaxSettingsTaxCategoryInfoBinding.bind(taxCategoryInfoView);

      id = R.id.tax_category_label;
      TextView taxCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaxSettingsTaxCategoryBinding((LinearLayout) rootView, taxCategorySelector, taxCategoryName, taxCategoryCode, taxCategoryLayout, taxCategoryInfo, taxCategoryLabel);
    }
    // id still holds the id whose lookup failed, so the message names that view. For example, if
    // selector and name were found but code was not, the message carries the resource name of
    // tax_category_code.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
