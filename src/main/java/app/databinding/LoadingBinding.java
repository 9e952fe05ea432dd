/*
 * Pairs a frame container with a progress bar under a LinearLayout root. bind builds the object
 * from an already inflated view, and getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/**
 * Holds a frame and a progress bar under a LinearLayout root (subscription_recent_activities_fragment).
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
  }

  /** Binds the root of subscription_recent_activities_fragment. */
  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each child is searched for with findViewById under the root. The root itself is cast to
    // LinearLayout, so a root of another type fails with ClassCastException.
    return new LoadingBinding((LinearLayout) rootView, rootView.findViewById(R.id.fragment_container),
        rootView.findViewById(R.id.progress_bar));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
