/*
 * Wraps the auto_complete_bottom_sheet_search_layout layout: a RecyclerView under
 * set_search_listener and two TextViews under hide_barcode_scanner and set_search_text. inflate
 * builds the layout and hands its root to bind, which checks the three ids in that order and
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout auto_complete_bottom_sheet_search_layout: an included block of AutoCompleteBottomSheetBinding.
 */
public final class AutoCompleteBottomSheetSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so bind requires the view under set_search_listener to be a
   * RecyclerView, whatever its id suggests.
   */
  @NonNull
  public final RecyclerView setSearchListener;

  /**
   * Held as a TextView; bind fails with ClassCastException if the view under hide_barcode_scanner
   * is of a different class.
   */
  @NonNull
  public final TextView hideBarcodeScanner;

  @NonNull
  public final TextView setSearchText;

  public AutoCompleteBottomSheetSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView setSearchListener, @NonNull TextView hideBarcodeScanner, @NonNull TextView setSearchText) {
    this.rootView = rootView;
    this.setSearchListener = setSearchListener;
    this.hideBarcodeScanner = hideBarcodeScanner;
    this.setSearchText = setSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteBottomSheetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteBottomSheetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_complete_bottom_sheet_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteBottomSheetSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.set_search_listener;
      // The list is looked up first, so a missing list is reported before either text view is
      // checked.
      RecyclerView setSearchListener = ViewBindings.findChildViewById(rootView, id);
      if (setSearchListener == null) {
        break missingId;
      }

      id = R.id.hide_barcode_scanner;
      TextView hideBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (hideBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.set_search_text;
      TextView setSearchText = ViewBindings.findChildViewById(rootView, id);
      if (setSearchText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws even though all three children were
      // found.
      return new AutoCompleteBottomSheetSearchLayoutBinding((LinearLayout) rootView, setSearchListener, hideBarcodeScanner, setSearchText);
    }
    // If hide_barcode_scanner is absent, id holds R.id.hide_barcode_scanner at the break, so the
    // message names it and set_search_text is never checked.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
