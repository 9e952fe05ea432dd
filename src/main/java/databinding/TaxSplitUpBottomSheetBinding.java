/*
 * Binds the tax_split_up_bottom_sheet layout as a tree of bindings: a close image plus five
 * sections. Each section is found by id and handed to that section's own bind. inflate is the only
 * way in from a LayoutInflater and needs the three-argument form; bind also accepts a tree
 * inflated elsewhere. Any missing view, at this level or inside a section, stops the build with
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** View binding of tax_split_up_bottom_sheet (the transaction tax split-up sheet). */
public final class TaxSplitUpBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Built from the view with id action_layout; the section's own lookups are scoped to that view.
   */
  @NonNull
  public final TaxSplitUpActionBinding actionBinding;

  @NonNull
  public final TaxSplitUpSummaryBinding summaryBinding;

  @NonNull
  public final TaxSplitUpHeaderBinding headerBinding;

  @NonNull
  public final TaxSplitUpFooterBinding footerBinding;

  @NonNull
  public final TaxSplitUpDetailBinding detailBinding;

  public TaxSplitUpBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TaxSplitUpActionBinding actionBinding, @NonNull TaxSplitUpSummaryBinding summaryBinding, @NonNull TaxSplitUpHeaderBinding headerBinding, @NonNull TaxSplitUpFooterBinding footerBinding, @NonNull TaxSplitUpDetailBinding detailBinding) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.actionBinding = actionBinding;
    this.summaryBinding = summaryBinding;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.detailBinding = detailBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; pass a null parent with attachToParent false to inflate
   * without a container.
   */
  @NonNull
  public static TaxSplitUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tax_split_up_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSplitUpBottomSheetBinding bind(@NonNull View rootView) {
    // findViewById walks the whole tree, so close_button resolves to the first view with that id
    // in traversal order.
    ImageView closeButton = (ImageView) find(rootView, R.id.close_button);
    // Sections bind in this order: action, summary, header, footer, detail. The first failure,
    // including one inside a section, ends the build and the remaining sections are not bound.
    TaxSplitUpActionBinding actionBinding = TaxSplitUpActionBinding.bind(find(rootView, R.id.action_layout));
    TaxSplitUpSummaryBinding summaryBinding = TaxSplitUpSummaryBinding.bind(find(rootView, R.id.summary_layout));
    TaxSplitUpHeaderBinding headerBinding = TaxSplitUpHeaderBinding.bind(find(rootView, R.id.header_layout));
    TaxSplitUpFooterBinding footerBinding = TaxSplitUpFooterBinding.bind(find(rootView, R.id.footer_layout));
    TaxSplitUpDetailBinding detailBinding = TaxSplitUpDetailBinding.bind(find(rootView, R.id.detail_layout));
    return new TaxSplitUpBottomSheetBinding((LinearLayout) rootView, closeButton, actionBinding, summaryBinding, headerBinding, footerBinding, detailBinding);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
