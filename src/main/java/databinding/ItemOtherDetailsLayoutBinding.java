/*
 * Wraps the item_other_details_layout view tree, rooted in a ScrollView, and exposes its
 * containers, headers, icons, two description texts and one nested section. bind looks up ten
 * views in a fixed order. For the view with id reporting_method_help_icon it calls
 * ItemDetailsSectionBinding.bind, so that field is a section binding whose own four views are
 * checked as well. Any missing view stops binding with a NullPointerException naming the first
 * missing id, and that id may come from inside the nested section.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_other_details_layout, the "Details" tab of the item details screen.
 */
public final class ItemOtherDetailsLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so the layout's root must be one.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout otherDetailsHeader;

  /**
   * Found by id expand_icon, the same id ItemDetailsSectionBinding reads inside its section; this
   * lookup takes whichever match the search under this root reaches first.
   */
  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout otherDetailsLayout;

  @NonNull
  public final TextView salesDescriptionView;

  @NonNull
  public final TextView purchaseDescriptionView;

  /** The item's reporting tags, a collapsible section. */
  @NonNull
  public final ItemDetailsSectionBinding reportingMethodHelpIcon;

  @NonNull
  public final LinearLayout stockHeader;

  @NonNull
  public final ImageView stockGuideIcon;

  @NonNull
  public final LinearLayout warehouseLocationsLayout;

  public ItemOtherDetailsLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout detailsContainer, @NonNull LinearLayout otherDetailsHeader, @NonNull ImageView expandIcon, @NonNull LinearLayout otherDetailsLayout, @NonNull TextView salesDescriptionView, @NonNull TextView purchaseDescriptionView, @NonNull ItemDetailsSectionBinding reportingMethodHelpIcon, @NonNull LinearLayout stockHeader, @NonNull ImageView stockGuideIcon, @NonNull LinearLayout warehouseLocationsLayout) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.otherDetailsHeader = otherDetailsHeader;
    this.expandIcon = expandIcon;
    this.otherDetailsLayout = otherDetailsLayout;
    this.salesDescriptionView = salesDescriptionView;
    this.purchaseDescriptionView = purchaseDescriptionView;
    this.reportingMethodHelpIcon = reportingMethodHelpIcon;
    this.stockHeader = stockHeader;
    this.stockGuideIcon = stockGuideIcon;
    this.warehouseLocationsLayout = warehouseLocationsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView.
    View root = inflater.inflate(R.layout.item_other_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.other_details_header;
      LinearLayout otherDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsHeader == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.other_details_layout;
      LinearLayout otherDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsLayout == null) {
        break missingId;
      }

      id = R.id.sales_description_view;
      TextView salesDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (salesDescriptionView == null) {
        break missingId;
      }

      id = R.id.purchase_description_view;
      TextView purchaseDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDescriptionView == null) {
        break missingId;
      }

      id = R.id.reporting_method_help_icon;
      // Fetched as a plain View; ItemDetailsSectionBinding.bind checks its children and casts it
      // to LinearLayout.
      View reportingMethodHelpIconView = ViewBindings.findChildViewById(rootView, id);
      if (reportingMethodHelpIconView == null) {
        break missingId;
      }
      // A failure inside the section throws from that bind with an inner id such as section_title,
      // and stock_header and the views after it are then never looked up.
      ItemDetailsSectionBinding reportingMethodHelpIcon = ItemDetailsSectionBinding.bind(reportingMethodHelpIconView);

      id = R.id.stock_header;
      LinearLayout stockHeader = ViewBindings.findChildViewById(rootView, id);
      if (stockHeader == null) {
        break missingId;
      }

      id = R.id.stock_guide_icon;
      ImageView stockGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockGuideIcon == null) {
        break missingId;
      }

      id = R.id.warehouse_locations_layout;
      LinearLayout warehouseLocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLocationsLayout == null) {
        break missingId;
      }

      return new ItemOtherDetailsLayoutBinding((ScrollView) rootView, detailsContainer, otherDetailsHeader, expandIcon, otherDetailsLayout, salesDescriptionView, purchaseDescriptionView, reportingMethodHelpIcon, stockHeader, stockGuideIcon, warehouseLocationsLayout);
    }
    // id names the first missing view in lookup order. For example, if stock_guide_icon is absent,
    // the eight lookups before it, the section included, have already succeeded.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
