/*
 * Binds one first_level_line_item tree: a RecyclerView for child rows, the included item details
 * block, and a divider view. bind resolves these in the order child_recycler,
 * first_lvl_item_details, divider. The included block is bound through its own class before
 * divider is looked up, so an error inside the block throws before divider is checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout first_level_line_item: the views that LineItemAdapter reads.
 */
public final class FirstLevelLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecycler;

  /**
   * This is a nested binding whose root is the view found under R.id.first_lvl_item_details.
   */
  @NonNull
  public final FirstLevelLineItemFirstLvlItemDetailsBinding firstLvlItemDetails;

  /**
   * Typed as a plain View, so any view class under R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  public FirstLevelLineItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRecycler, @NonNull FirstLevelLineItemFirstLvlItemDetailsBinding firstLvlItemDetails, @NonNull View divider) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
    this.firstLvlItemDetails = firstLvlItemDetails;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstLevelLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstLevelLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; addView attaches the view
    // when asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.first_level_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstLevelLineItemBinding bind(@NonNull View rootView) {
    // After a break, id holds the first of the three ids not found.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.child_recycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.first_lvl_item_details;
      // The included block's root is fetched as a plain View, so a missing include reports
      // first_lvl_item_details itself.
      View firstLvlItemDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (firstLvlItemDetailsView == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming item_details_layout, link_button or
      // storage_section if one is absent inside the block.
      FirstLevelLineItemFirstLvlItemDetailsBinding firstLvlItemDetails = FirstLevelLineItemFirstLvlItemDetailsBinding.bind(firstLvlItemDetailsView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all lookups, including the nested ones, succeeded.
      return new FirstLevelLineItemBinding((LinearLayout) rootView, childRecycler, firstLvlItemDetails, divider);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
