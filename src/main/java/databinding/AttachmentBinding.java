/*
 * Gives typed access to the attachment layout: a title, an add button and three LinearLayouts for
 * panel, progress and content, all under one LinearLayout root. Callers either inflate the layout
 * or bind an existing root. bind looks the five children up in order and fails on the first one
 * that is absent. The holder only stores the references; the code that uses it decides what each
 * view shows.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout attachment: the views that AttachmentHandler reads.
 */
public final class AttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * A Material Components button; the lookup assigns without a type check, so a different view
   * under R.id.add_button fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final LinearLayout panelView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final LinearLayout contentView;

  public AttachmentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull MaterialButton addButton, @NonNull LinearLayout panelView, @NonNull LinearLayout progressView, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.addButton = addButton;
    this.panelView = panelView;
    this.progressView = progressView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; with attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Each step stores its id before the lookup, so on a break id names the failing view; if
      // panel_view and content_view are both missing, panel_view is reported because it is checked
      // first.
      id = R.id.panel_view;
      LinearLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast of the root comes only after all five lookups succeed.
      return new AttachmentBinding((LinearLayout) rootView, titleView, addButton, panelView, progressView, contentView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat and thrown as NullPointerException, not as a
    // checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
