/*
 * Binds line_item_header, a LinearLayout root holding one edit text for the header name. bind
 * casts the root and looks up header_name with findViewById. It has none of the labelled
 * missing-view checks the other bindings here use, so no missing-view exception comes from this
 * method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * Binding of layout line_item_header: the views that LineItemEditorActionListener, LineItemFocusChangeListener, ViewAttachedRunnable read.
 */
public final class LineItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The header's name, typed in place. */
  @NonNull
  public final RobotoRegularEditText headerName;

  public LineItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText headerName) {
    this.rootView = rootView;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.line_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemHeaderBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the cast runs first; a root that is not a
    // LinearLayout throws ClassCastException before the header_name lookup happens.
    return new LineItemHeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.header_name));
  }
}
