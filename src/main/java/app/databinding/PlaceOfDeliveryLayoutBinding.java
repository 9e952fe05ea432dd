/*
 * Holds the views of the place-of-delivery sheet: a title block and an empty-text block, each
 * wrapped in its own binding, plus a search layout and the autocomplete RecyclerView. inflate
 * builds place_of_delivery_layout and hands it to bind. bind resolves the four views in order,
 * binds each included block as soon as it is found, and throws with the resource name of the first
 * id it cannot find. The root must be a LinearLayout, which bind casts to at the end.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;
import databinding.AddressBottomSheetEmptyTextBindingBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout place_of_delivery_layout: the views that StateListBottomSheet reads.
 */
public final class PlaceOfDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlaceOfDeliveryLayoutTitleLayoutBinding titleLayout;

  @NonNull
  public final CustomSearchLayout searchLayout;

  @NonNull
  public final RecyclerView autocompleteRecyclerView;

  @NonNull
  public final AddressBottomSheetEmptyTextBindingBinding emptyTextLayout;

  public PlaceOfDeliveryLayoutBinding(@NonNull LinearLayout rootView, @NonNull PlaceOfDeliveryLayoutTitleLayoutBinding titleLayout, @NonNull CustomSearchLayout searchLayout, @NonNull RecyclerView autocompleteRecyclerView, @NonNull AddressBottomSheetEmptyTextBindingBinding emptyTextLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.searchLayout = searchLayout;
    this.autocompleteRecyclerView = autocompleteRecyclerView;
    this.emptyTextLayout = emptyTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOfDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching goes through addView rather than the inflater, so the returned root is the
    // layout's own LinearLayout even when attachToParent is true.
    View root = inflater.inflate(R.layout.place_of_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The title block's own bind runs here, so an id missing inside it throws from
      // PlaceOfDeliveryLayoutTitleLayoutBinding before search_layout is checked.
      PlaceOfDeliveryLayoutTitleLayoutBinding titleLayout = PlaceOfDeliveryLayoutTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.search_layout;
      // findChildViewById is generic, and the cast happens at this assignment; a view of another
      // type under this id fails with a ClassCastException, not the missing-view error.
      CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.autocomplete_recycler_view;
      RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecyclerView == null) {
        break missingId;
      }
      id = R.id.empty_text_layout;
      View emptyTextLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayoutView == null) {
        break missingId;
      }
      AddressBottomSheetEmptyTextBindingBinding emptyTextLayout = AddressBottomSheetEmptyTextBindingBinding.bind(emptyTextLayoutView);
      // Reached only when all four views were found, so the sheet's binding never holds a missing
      // view.
      return new PlaceOfDeliveryLayoutBinding((LinearLayout) rootView, titleLayout, searchLayout, autocompleteRecyclerView, emptyTextLayout);
    }
    // Example: with no autocomplete_recycler_view, id is still R.id.autocomplete_recycler_view
    // when the break runs, and that is the name reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
