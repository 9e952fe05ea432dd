/*
 * Gives typed access to the banner layout: an included progress block, wrapped as a nested
 * BannerProgressBinding, and an appcompat Toolbar under a LinearLayout root. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the progress block first, binds it, and
 * then looks up the toolbar, so a failure in the nested bind ends this one early.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout banner: the views that ZohoBooksBannerActivity reads.
 */
public final class BannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included progress block; its ProgressBar is reached as
   * progress.progressBar.
   */
  @NonNull
  public final BannerProgressBinding progress;

  @NonNull
  public final Toolbar toolbar;

  public BannerBinding(@NonNull LinearLayout rootView, @NonNull BannerProgressBinding progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; with attachToParent true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // This runs before the toolbar lookup, so a progress block missing progress_bar throws from
      // BannerProgressBinding.bind naming progress_bar, even when toolbar is absent too.
      BannerProgressBinding progress = BannerProgressBinding.bind(progressView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after the nested bind and the toolbar lookup succeed.
      return new BannerBinding((LinearLayout) rootView, progress, toolbar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
