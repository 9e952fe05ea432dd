/*
 * Holds five child views of layout branch_detail under a LinearLayout root: three
 * RobotoMediumTextViews, one RobotoRegularTextView and an AppCompatImageView found by
 * R.id.more_option. inflate parses the layout and passes the root to bind. bind differs from the
 * other bindings shown: it looks up all five ids before it checks any of them, and its failure
 * message names the layout rather than the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout branch_detail: the views that AddressComposables reads.
 */
public final class BranchDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView branchName;

  @NonNull
  public final RobotoRegularTextView branchTitle;

  @NonNull
  public final AppCompatImageView moreOption;

  @NonNull
  public final RobotoMediumTextView openingValue;

  @NonNull
  public final RobotoMediumTextView outstandingValue;

  public BranchDetailBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView branchName,
      @NonNull RobotoRegularTextView branchTitle, @NonNull AppCompatImageView moreOption,
      @NonNull RobotoMediumTextView openingValue, @NonNull RobotoMediumTextView outstandingValue) {
    this.rootView = rootView;
    this.branchName = branchName;
    this.branchTitle = branchTitle;
    this.moreOption = moreOption;
    this.openingValue = openingValue;
    this.outstandingValue = outstandingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.branch_detail, parent, false);
    // The view was inflated without being attached, so attaching is done here, and a null parent
    // with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchDetailBinding bind(@NonNull View rootView) {
    // Every lookup runs even when an earlier one returned null, so all five searches happen
    // whether none or several of the views are absent.
    RobotoMediumTextView branchName = ViewBindings.findChildViewById(rootView, R.id.branch_name);
    RobotoRegularTextView branchTitle = ViewBindings.findChildViewById(rootView, R.id.branch_title);
    AppCompatImageView moreOption = ViewBindings.findChildViewById(rootView, R.id.more_option);
    RobotoMediumTextView openingValue = ViewBindings.findChildViewById(rootView, R.id.opening_value);
    RobotoMediumTextView outstandingValue = ViewBindings.findChildViewById(rootView, R.id.outstanding_value);
    if (branchName == null || branchTitle == null || moreOption == null || openingValue == null || outstandingValue == null) {
      // The message carries only the layout name. To learn which of the five ids is missing, each
      // id has to be checked against the layout.
      throw new NullPointerException("Missing required view in branch_detail");
    }
    // The cast needs branch_detail's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new BranchDetailBinding((LinearLayout) rootView, branchName, branchTitle, moreOption, openingValue, outstandingValue);
  }
}
