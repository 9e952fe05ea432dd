/*
 * Maps the unit_conversions_sheet layout onto typed fields: a filter header, a search row and the
 * frame that holds the list. Both inflate overloads end in bind, which finds the three children by
 * id. It wraps the two included blocks in their own bindings and builds the holder only when every
 * lookup succeeds. If a child is absent, bind throws a NullPointerException with that child's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout unit_conversions_sheet: the unit conversions sheet's header, its search row and the container of its list.
 */
public final class UnitConversionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpinnerFragmentFilterHeaderBinding filterHeader;

  @NonNull
  public final ListFilterSearchBinding searchLayout;

  @NonNull
  public final FrameLayout unitConversions;

  /**
   * Holds only references; it performs no lookup, so the views passed in are used exactly as
   * given.
   */
  public UnitConversionsBinding(@NonNull LinearLayout rootView, @NonNull SpinnerFragmentFilterHeaderBinding filterHeader, @NonNull ListFilterSearchBinding searchLayout, @NonNull FrameLayout unitConversions) {
    this.rootView = rootView;
    this.filterHeader = filterHeader;
    this.searchLayout = searchLayout;
    this.unitConversions = unitConversions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitConversionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitConversionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params for the root; the explicit
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unit_conversions_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitConversionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_header;
      View filterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderView == null) {
        break missingId;
      }
      // The filter header is bound through its own binding class, which checks the views inside
      // the included block and can throw before the search row is looked up.
      SpinnerFragmentFilterHeaderBinding filterHeader = SpinnerFragmentFilterHeaderBinding.bind(filterHeaderView);

      id = R.id.search_layout;
      View searchLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutView == null) {
        break missingId;
      }
      // The search row is likewise an included block, so its inner views are resolved by its own
      // binding rather than here.
      ListFilterSearchBinding searchLayout = ListFilterSearchBinding.bind(searchLayoutView);

      id = R.id.unit_conversions;
      FrameLayout unitConversions = ViewBindings.findChildViewById(rootView, id);
      if (unitConversions == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a tree whose top view is a
      // LinearLayout.
      return new UnitConversionsBinding((LinearLayout) rootView, filterHeader, searchLayout, unitConversions);
    }
    // getResourceName maps the numeric id to its qualified name, so a missing unit_conversions
    // frame is reported by name rather than by number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
