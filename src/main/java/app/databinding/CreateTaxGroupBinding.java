package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.zsm.R;

/**
 * Binding of layout create_tax_group: the toolbar, the loading block, and the scrolling form with
 * the tax group's name and its associated taxes, as CreateTaxGroupFragment reads them.
 */
public final class CreateTaxGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingBinding progress;

  @NonNull
  public final InsetAwareScrollView scrollView;

  @NonNull
  public final TaxGroupDetailsBinding taxGroupDetails;

  @NonNull
  public final ToolbarLabelBinding toolbarLabel;

  public CreateTaxGroupBinding(@NonNull LinearLayout rootView, @NonNull LoadingBinding progress,
      @NonNull InsetAwareScrollView scrollView, @NonNull TaxGroupDetailsBinding taxGroupDetails,
      @NonNull ToolbarLabelBinding toolbarLabel) {
    this.rootView = rootView;
    this.progress = progress;
    this.scrollView = scrollView;
    this.taxGroupDetails = taxGroupDetails;
    this.toolbarLabel = toolbarLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTaxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTaxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_tax_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTaxGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) break missingId;
      id = R.id.scroll_view;
      InsetAwareScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.tax_group_details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) break missingId;
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) break missingId;
      return new CreateTaxGroupBinding((LinearLayout) rootView, LoadingBinding.bind(progressView),
          scrollView, TaxGroupDetailsBinding.bind(detailsView), ToolbarLabelBinding.bind(toolbarView));
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
