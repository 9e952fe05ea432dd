/*
 * Looks up the close label, the empty-state and progress blocks, the list container and the
 * disable hint inside an inflated location_list layout, and keeps them as final fields. inflate
 * inflates the layout and then calls bind. bind checks each id in turn and wraps the two included
 * blocks in their own bindings. It throws a NullPointerException that names the first id it cannot
 * find.
 */
package app.databinding;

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
 * Binding of layout location_list: the views that LocationListBottomSheet reads.
 */
public final class LocationListBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Built by LocationListLocationEmptyViewBinding.bind on the included view, so that block's own
   * children must exist too, or that nested call throws first.
   */
  @NonNull
  public final LocationListLocationEmptyViewBinding locationEmptyView;

  /**
   * Built the same way through LocationListProgressBarBinding.bind, so the block's inner root view
   * must be present.
   */
  @NonNull
  public final LocationListProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout locationListView;

  @NonNull
  public final TextView locationDisableHint;

  /**
   * Stores the views as given and checks nothing; bind is the path that verifies each one exists.
   */
  public LocationListBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull LocationListLocationEmptyViewBinding locationEmptyView, @NonNull LocationListProgressBarBinding progressBar, @NonNull LinearLayout locationListView, @NonNull TextView locationDisableHint) {
    this.rootView = rootView;
    this.close = close;
    this.locationEmptyView = locationEmptyView;
    this.progressBar = progressBar;
    this.locationListView = locationListView;
    this.locationDisableHint = locationDisableHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout params have no container to resolve
   * against.
   */
  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added by hand below when asked.
    // attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.location_empty_view;
      // Found as a plain View because it is an include; the nested bind does the lookups inside
      // it.
      View locationEmptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (locationEmptyViewView == null) {
        break missingId;
      }
      // If the include exists but lacks create_location_button, the exception comes from this
      // nested call and names that inner id.
      LocationListLocationEmptyViewBinding locationEmptyView = LocationListLocationEmptyViewBinding.bind(locationEmptyViewView);

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      LocationListProgressBarBinding progressBar = LocationListProgressBarBinding.bind(progressBarView);

      id = R.id.location_list_view;
      LinearLayout locationListView = ViewBindings.findChildViewById(rootView, id);
      if (locationListView == null) {
        break missingId;
      }

      id = R.id.location_disable_hint;
      TextView locationDisableHint = ViewBindings.findChildViewById(rootView, id);
      if (locationDisableHint == null) {
        break missingId;
      }

      // The root of location_list must be a LinearLayout, or this cast throws ClassCastException.
      return new LocationListBinding((LinearLayout) rootView, close, locationEmptyView, progressBar, locationListView, locationDisableHint);
    }
    // id still holds the last id assigned, for example R.id.progress_bar when that lookup returned
    // null, so the message names the view that failed.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
