/*
 * Inflates or wraps the entity_more_action_fragment layout and resolves eight required child views
 * into final fields, one of them the nested progress-bar binding. Both inflate overloads end in
 * bind. bind looks each view up by id in a fixed order and either builds the binding or throws,
 * naming the first absent id. The binding holds nothing but these view references, so it stays
 * valid for as long as the inflated tree does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout entity_more_action_fragment: the views that EntityMoreActionFragment reads.
 */
public final class EntityMoreActionBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the inflated root to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included progress block rather than a plain view, so callers reach its inner views
   * through this binding.
   */
  @NonNull
  public final EntityMoreActionProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout menuOptions;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  public EntityMoreActionBinding(@NonNull LinearLayout rootView, @NonNull EntityMoreActionProgressBarBinding progressBar, @NonNull LinearLayout menuOptions, @NonNull TextView name, @NonNull TextView emailId, @NonNull TextView phoneNumber, @NonNull TextView mobileNumber, @NonNull ImageView menuIcon, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.menuOptions = menuOptions;
    this.name = name;
    this.emailId = emailId;
    this.phoneNumber = phoneNumber;
    this.mobileNumber = mobileNumber;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntityMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntityMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached; passing parent still lets the inflater build layout params from
    // it, and attaching happens just below.
    View root = inflater.inflate(R.layout.entity_more_action_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntityMoreActionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming its root id, before any later lookup here
      // runs.
      EntityMoreActionProgressBarBinding progressBar = EntityMoreActionProgressBarBinding.bind(progressBarView);

      id = R.id.menu_options;
      LinearLayout menuOptions = ViewBindings.findChildViewById(rootView, id);
      if (menuOptions == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast of rootView throws
      // ClassCastException for a root that is not a LinearLayout.
      return new EntityMoreActionBinding((LinearLayout) rootView, progressBar, menuOptions, name, emailId, phoneNumber, mobileNumber, menuIcon, menuName);
    }
    // id still holds the id whose lookup failed; e.g. with name present and email_id absent, the
    // message names email_id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
