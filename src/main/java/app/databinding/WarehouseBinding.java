/*
 * Wraps an opening stock row layout: its root LinearLayout and an inner LinearLayout called
 * rowContainer. bind finds the container by id and throws a NullPointerException with its resource
 * name if it is absent.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's opening stock rows, one per warehouse location.
 */
public final class WarehouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowContainer;

  public WarehouseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared as View rather than LinearLayout, so callers who want the LinearLayout must read
    // rootView.
    return rootView;
  }

  /**
   * No inflate is offered; the caller must already hold the row's view, for example after
   * inflating it elsewhere.
   */
  @NonNull
  public static WarehouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new WarehouseBinding((LinearLayout) rootView, rowContainer);
    }
    // With only one lookup, this path always reports row_container's name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
