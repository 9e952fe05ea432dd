/*
 * Holds the views of the sales_person_form_employee_spinner block: a TextView field named
 * setAdapter and two RecyclerView fields named setOnTouchListener and onItemClickListener. Both
 * inflate overloads build the tree detached and pass it to bind, which looks the three ids up in
 * order and throws naming the first one absent. SalesPersonFormBinding.bind calls this bind on the
 * root of its employee_spinner include.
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
 * Binding of layout sales_person_form_employee_spinner: an included block of SalesPersonFormBinding.
 */
public final class SalesPersonFormEmployeeSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView setAdapter;

  @NonNull
  public final RecyclerView setOnTouchListener;

  @NonNull
  public final RecyclerView onItemClickListener;

  /**
   * Stores the three views as passed, with no existence check; bind is the checked path.
   */
  public SalesPersonFormEmployeeSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView setAdapter, @NonNull RecyclerView setOnTouchListener, @NonNull RecyclerView onItemClickListener) {
    this.rootView = rootView;
    this.setAdapter = setAdapter;
    this.setOnTouchListener = setOnTouchListener;
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPersonFormEmployeeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesPersonFormEmployeeSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_person_form_employee_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesPersonFormEmployeeSpinnerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the exception after a break names the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.set_adapter;
      TextView setAdapter = ViewBindings.findChildViewById(rootView, id);
      if (setAdapter == null) {
        break missingId;
      }

      id = R.id.set_on_touch_listener;
      RecyclerView setOnTouchListener = ViewBindings.findChildViewById(rootView, id);
      if (setOnTouchListener == null) {
        break missingId;
      }

      id = R.id.on_item_click_listener;
      RecyclerView onItemClickListener = ViewBindings.findChildViewById(rootView, id);
      if (onItemClickListener == null) {
        break missingId;
      }

      // Requires the block's root to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new SalesPersonFormEmployeeSpinnerBinding((LinearLayout) rootView, setAdapter, setOnTouchListener, onItemClickListener);
    }
    // For example, when both RecyclerViews are absent, the walk stops at set_on_touch_listener, so
    // only that id is named and on_item_click_listener is never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
