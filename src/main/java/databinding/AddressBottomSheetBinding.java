/*
 * Binds address_bottom_sheet, whose LinearLayout root combines three included blocks (title,
 * progress and empty text), each wrapped in its own nested binding, with a RecyclerView, a
 * CustomSearchLayout and a parent LinearLayout. bind walks the children in a fixed order. For an
 * included block it first checks that the view with that id exists and then hands it to the nested
 * class's bind, which checks that block's own children. Any missing view at either level ends the
 * walk with a NullPointerException, so a returned binding is fully populated.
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
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout address_bottom_sheet: the views that NewAddressBottomSheetFragment reads.
 */
public final class AddressBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddressBottomSheetTitleBindingBinding titleBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchLayout searchLayout;

  @NonNull
  public final AddressBottomSheetProgressBindingBinding progressBinding;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AddressBottomSheetEmptyTextBindingBinding emptyTextBinding;

  public AddressBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AddressBottomSheetTitleBindingBinding titleBinding, @NonNull RecyclerView recyclerView, @NonNull CustomSearchLayout searchLayout, @NonNull AddressBottomSheetProgressBindingBinding progressBinding, @NonNull LinearLayout parentLayout, @NonNull AddressBottomSheetEmptyTextBindingBinding emptyTextBinding) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.progressBinding = progressBinding;
    this.parentLayout = parentLayout;
    this.emptyTextBinding = emptyTextBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The title block comes first, so a title layout missing filter_card, title_view or
      // close_icon fails before recycler_view is even sought, and the message then names the inner
      // id.
      id = R.id.title_binding;
      View titleBindingView = ViewBindings.findChildViewById(rootView, id);
      if (titleBindingView == null) {
        break missingId;
      }
      AddressBottomSheetTitleBindingBinding titleBinding = AddressBottomSheetTitleBindingBinding.bind(titleBindingView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // searchLayout is taken directly as a CustomSearchLayout view and is not wrapped in a nested
      // binding like the three included blocks.
      CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.progress_binding;
      View progressBindingView = ViewBindings.findChildViewById(rootView, id);
      if (progressBindingView == null) {
        break missingId;
      }
      AddressBottomSheetProgressBindingBinding progressBinding = AddressBottomSheetProgressBindingBinding.bind(progressBindingView);

      // parent_layout is a descendant found by id and is held separately from the root, which
      // stays in rootView and is what getRoot returns.
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_binding;
      View emptyTextBindingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextBindingView == null) {
        break missingId;
      }
      AddressBottomSheetEmptyTextBindingBinding emptyTextBinding = AddressBottomSheetEmptyTextBindingBinding.bind(emptyTextBindingView);

      // The three nested bindings are stored whole, so their views are reached as, for example,
      // titleBinding.closeIcon, progressBinding.root or emptyTextBinding.text.
      return new AddressBottomSheetBinding((LinearLayout) rootView, titleBinding, recyclerView, searchLayout, progressBinding, parentLayout, emptyTextBinding);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
