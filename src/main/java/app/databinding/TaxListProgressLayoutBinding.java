/*
 * Binds the tax_list_progress_layout layout: a LinearLayout root with one LinearLayout child,
 * progress_view. It can be inflated on its own through inflate, which builds it without attaching
 * and attaches on request. TaxListBinding.bind also calls bind directly with the already inflated
 * progress_layout view, so bind is the step both routes share.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_list_progress_layout: an included block of TaxListBinding.
 */
public final class TaxListProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressView;

  public TaxListProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_list_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxListProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.progress_view;
      // The search starts at the root's children and never the root itself, so progress_view must
      // be a descendant of the view passed in. When called from TaxListBinding, that view is the
      // one whose id is progress_layout.
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of any other class throws
      // ClassCastException here after progress_view was found.
      return new TaxListProgressLayoutBinding((LinearLayout) rootView, progressView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
