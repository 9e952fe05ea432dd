/*
 * Binds the title bar: two LinearLayouts and a TextView found by id under a LinearLayout root.
 * Either inflate overload inflates list_fragment_title_bar and ends in bind. bind resolves
 * root_layout, title_action_view and title_text in that order and throws for the first one
 * missing, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_title_bar: the views that ListFragment reads.
 */
public final class ListFragmentTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found with findChildViewById, which searches only rootView's children, so it is a different
   * view from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleActionView;

  @NonNull
  public final TextView titleText;

  public ListFragmentTitleBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout titleActionView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleActionView = titleActionView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root; attaching then happens
    // through addView only on request.
    View root = inflater.inflate(R.layout.list_fragment_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root_layout;
      // A child with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment, before the null check.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_action_view;
      LinearLayout titleActionView = ViewBindings.findChildViewById(rootView, id);
      if (titleActionView == null) {
        break missingId;
      }

      // Checked last, so if all three ids were missing, the message would name root_layout, not
      // title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The outer root must be a LinearLayout as well, or this cast throws.
      return new ListFragmentTitleBarBinding((LinearLayout) rootView, rootLayout, titleActionView, titleText);
    }
    // id holds the last id assigned before break, which is the lookup that failed.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
