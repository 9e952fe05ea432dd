/*
 * Holds typed references to the views of the common_warning_layout layout: a scrolling root, a
 * done button, a heading, a more-info link, and a heading plus bullet text for steps. Both inflate
 * overloads end in bind, and bind can also be called directly on a view already inflated from that
 * layout. bind either returns a binding with every reference set or throws an exception that names
 * the first required child it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout common_warning_layout: the views that CommonWarningFragment reads.
 */
public final class CommonWarningBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, so this is the view a caller places on screen.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RobotoRegularTextView doneActionButton;

  @NonNull
  public final RobotoMediumTextView headingTextView;

  @NonNull
  public final RobotoMediumTextView moreInfoWebLink;

  @NonNull
  public final RobotoRegularTextView stepsBulletPointTextview;

  @NonNull
  public final RobotoRegularTextView stepsHeadingTextView;

  public CommonWarningBinding(@NonNull NestedScrollView rootView, @NonNull RobotoRegularTextView doneActionButton, @NonNull RobotoMediumTextView headingTextView, @NonNull RobotoMediumTextView moreInfoWebLink, @NonNull RobotoRegularTextView stepsBulletPointTextview, @NonNull RobotoRegularTextView stepsHeadingTextView) {
    this.rootView = rootView;
    this.doneActionButton = doneActionButton;
    this.headingTextView = headingTextView;
    this.moreInfoWebLink = moreInfoWebLink;
    this.stepsBulletPointTextview = stepsBulletPointTextview;
    this.stepsHeadingTextView = stepsHeadingTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without a container's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the root itself rather than the parent, while
    // the parent's layout params are still applied; attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWarningBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.done_action_button;
      RobotoRegularTextView doneActionButton = ViewBindings.findChildViewById(rootView, id);
      if (doneActionButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      RobotoMediumTextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.more_info_web_link;
      RobotoMediumTextView moreInfoWebLink = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoWebLink == null) {
        break missingId;
      }

      id = R.id.steps_bullet_point_textview;
      RobotoRegularTextView stepsBulletPointTextview = ViewBindings.findChildViewById(rootView, id);
      if (stepsBulletPointTextview == null) {
        break missingId;
      }

      id = R.id.steps_heading_text_view;
      RobotoRegularTextView stepsHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepsHeadingTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's NestedScrollView; any other root type makes
      // bind throw ClassCastException.
      return new CommonWarningBinding((NestedScrollView) rootView, doneActionButton, headingTextView, moreInfoWebLink, stepsBulletPointTextview, stepsHeadingTextView);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // points at the exact view the layout lacks.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
