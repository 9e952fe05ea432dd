/*
 * Binds the block included by first_level_line_item: a LinearLayout root holding an inner item
 * details layout, a MaterialButton and a storage section layout. It is reached either through
 * inflate or through FirstLevelLineItemBinding.bind, which passes the included view as rootView.
 * The lookups then search only within that view, in the order item_details_layout, link_button,
 * storage_section.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout first_level_line_item_first_lvl_item_details: an included block of FirstLevelLineItemBinding.
 */
public final class FirstLevelLineItemFirstLvlItemDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an inner layout found by id and is distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout itemDetailsLayout;

  /**
   * Cast to MaterialButton on assignment in bind, so a view of another class under link_button
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final LinearLayout storageSection;

  public FirstLevelLineItemFirstLvlItemDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemDetailsLayout, @NonNull MaterialButton linkButton, @NonNull LinearLayout storageSection) {
    this.rootView = rootView;
    this.itemDetailsLayout = itemDetailsLayout;
    this.linkButton = linkButton;
    this.storageSection = storageSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstLevelLineItemFirstLvlItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstLevelLineItemFirstLvlItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached and added by addView only when asked. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.first_level_line_item_first_lvl_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstLevelLineItemFirstLvlItemDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break id still names the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.item_details_layout;
      LinearLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.link_button;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.storage_section;
      LinearLayout storageSection = ViewBindings.findChildViewById(rootView, id);
      if (storageSection == null) {
        break missingId;
      }

      // For example, if item_details_layout and link_button resolve but storage_section is absent,
      // id holds R.id.storage_section and that name goes into the exception. Only a complete set
      // reaches this constructor.
      return new FirstLevelLineItemFirstLvlItemDetailsBinding((LinearLayout) rootView, itemDetailsLayout, linkButton, storageSection);
    }
    // The resource name, in package:type/entry form, makes the message readable where the bare int
    // id would not be.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
