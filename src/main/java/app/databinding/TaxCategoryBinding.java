/*
 * Binds the tax_category layout: four TextViews plus a nested binding for the tax_category_info
 * block. inflate builds the layout without attaching it, attaches it only on request, and passes
 * the root to bind. bind looks up each child in turn and either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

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
import databinding.TaxSettingsTaxCategoryInfoBinding;

/**
 * Binding of layout tax_category: the views that LongClickTaxCategoryListener reads.
 */
public final class TaxCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView taxCategorySelector;

  @NonNull
  public final TextView taxCategoryName;

  @NonNull
  public final TextView taxCategoryCode;

  /**
   * This is a nested binding, not a view, so callers reach the views of the tax_category_info
   * block through it.
   */
  @NonNull
  public final TaxSettingsTaxCategoryInfoBinding taxCategoryInfo;

  public TaxCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryLabel,
      @NonNull TextView taxCategorySelector, @NonNull TextView taxCategoryName, @NonNull TextView taxCategoryCode,
      @NonNull TaxSettingsTaxCategoryInfoBinding taxCategoryInfo) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
    this.taxCategorySelector = taxCategorySelector;
    this.taxCategoryName = taxCategoryName;
    this.taxCategoryCode = taxCategoryCode;
    this.taxCategoryInfo = taxCategoryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below the root's children, so the root's own id never matches.
   * If the root is not a ViewGroup, every lookup returns null and category_label is reported
   * missing.
   */
  @NonNull
  public static TaxCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.tax_category_selector;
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

      // The block is first found as a plain View, so its absence is reported under this layout's
      // id before the nested bind is asked to wrap it.
      id = R.id.tax_category_info;
      View taxCategoryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryInfoView == null) {
        break missingId;
      }
      TaxSettingsTaxCategoryInfoBinding taxCategoryInfo = TaxSettingsTaxCategoryInfoBinding.bind(taxCategoryInfoView);

      return new TaxCategoryBinding((LinearLayout) rootView, categoryLabel, taxCategorySelector, taxCategoryName,
          taxCategoryCode, taxCategoryInfo);
    }
    // Example: category_label, tax_category_selector and tax_category_name are found but
    // tax_category_code is not. id still holds R.id.tax_category_code when the block is left, so
    // the message names tax_category_code and never reaches tax_category_info.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
