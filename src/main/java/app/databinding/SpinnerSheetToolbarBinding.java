/*
 * Holds the title and action views of a spinner_sheet_toolbar tree. It has no inflate method:
 * SpinnerSheetBinding finds the toolbar include and passes its root to bind. bind returns a
 * binding only when both children are present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout spinner_sheet_toolbar: the spinner sheet's title and its close action, an included
 * block of SpinnerSheetBinding.
 */
public final class SpinnerSheetToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView actionView;

  public SpinnerSheetToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull ImageView actionView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSheetToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last attempted lookup, so after a break the exception names title_view or
    // action_view, whichever failed first.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_view;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The include root has to be a LinearLayout for this cast to succeed.
      return new SpinnerSheetToolbarBinding((LinearLayout) rootView, titleView, actionView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
