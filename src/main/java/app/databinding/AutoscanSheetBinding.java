/*
 * Wraps the autoscan_sheet layout, whose three required children are all ComposeView hosts under
 * compose_view, seg_ctrl_fragment_container and content_bs. inflate builds the layout and hands
 * its root to bind; bind checks the three ids in that order and builds the binding only when all
 * are found, otherwise throwing a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout autoscan_sheet: the views that ContactAddressBS, CreateEWayBillActivity, EnableAutoscanBS, ProgressInvoiceFragment, QuickCreateCustomizationFragment, TaxSummaryBottomSheetFragment read.
 */
public final class AutoscanSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the three children must be a ComposeView; a view of another class under any of these
   * ids throws ClassCastException during bind.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView segCtrlFragmentContainer;

  @NonNull
  public final ComposeView contentBS;

  public AutoscanSheetBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ComposeView segCtrlFragmentContainer, @NonNull ComposeView contentBS) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.segCtrlFragmentContainer = segCtrlFragmentContainer;
    this.contentBS = contentBS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoscanSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /** Inflated for [parent] without attaching to it (the bottom sheets add the root themselves). */
  @NonNull
  public static AutoscanSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AutoscanSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.autoscan_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoscanSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.compose_view;
      // compose_view is checked first, so its absence is reported before the other two hosts are
      // looked up.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.seg_ctrl_fragment_container;
      ComposeView segCtrlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (segCtrlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.content_bs;
      ComposeView contentBS = ViewBindings.findChildViewById(rootView, id);
      if (contentBS == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws after the three lookups succeed.
      return new AutoscanSheetBinding((LinearLayout) rootView, composeView, segCtrlFragmentContainer, contentBS);
    }
    // If content_bs alone is missing, both earlier lookups pass and id holds R.id.content_bs, so
    // the message names it.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
