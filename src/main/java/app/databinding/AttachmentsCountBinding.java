/*
 * Binds the attachments_count layout: a LinearLayout root holding a progress bar, a content
 * container, an add button and a title. bind checks the four children in order and throws a
 * NullPointerException naming the first one missing. inflate builds the tree and defers to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout attachments_count: the views that PaymentsDetailsFragment reads.
 */
public final class AttachmentsCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate view: bind fills it with the root itself, so rootLayout and rootView are the
   * same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView titleText;

  public AttachmentsCountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull LinearLayout contentView, @NonNull MaterialButton addButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.contentView = contentView;
    this.addButton = addButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater. Passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.attachments_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsCountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never be the missing view. A root
      // that is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Checks run as progress_bar, content_view, add_button, then title_text. If only the add
      // button is absent, id is R.id.add_button at the break and the message names it.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AttachmentsCountBinding((LinearLayout) rootView, rootLayout, progressBar, contentView, addButton, titleText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
