/*
 * Binds the tax_list layout: a LinearLayout root, a nested binding for its progress block, a
 * LinearLayout content container and a RecyclerView. inflate builds the layout without attaching
 * it, attaches it on request, and hands the root to bind. bind looks up each child in turn and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_list: the views that TdsTcsTaxHandler reads.
 */
public final class TaxListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is built by TaxListProgressLayoutBinding.bind from the progress_layout view, so
   * that block's progress_view is reached through it.
   */
  @NonNull
  public final TaxListProgressLayoutBinding progressLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView taxRecyclerView;

  public TaxListBinding(@NonNull LinearLayout rootView, @NonNull TaxListProgressLayoutBinding progressLayout, @NonNull LinearLayout contentView, @NonNull RecyclerView taxRecyclerView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.contentView = contentView;
    this.taxRecyclerView = taxRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.progress_layout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before content_view is looked up. If progress_view is missing inside
      // the progress block, the nested binding throws and names progress_view, even when
      // content_view or tax_recycler_view are also absent here.
      TaxListProgressLayoutBinding progressLayout = TaxListProgressLayoutBinding.bind(progressLayoutView);

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tax_recycler_view;
      RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxRecyclerView == null) {
        break missingId;
      }

      return new TaxListBinding((LinearLayout) rootView, progressLayout, contentView, taxRecyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
