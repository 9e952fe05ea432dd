/*
 * Binds the associate_credits layout, whose LinearLayout root holds a scroll view, the line item
 * column, notes, balance and amount labels, and two bottom summary fields. bind looks up nineteen
 * child views by id in a fixed order and passes them, with the cast root, to the constructor.
 * Every one is required, and the first absent id ends the lookup with a NullPointerException
 * naming that id. inflate only builds the view tree and delegates to bind, so a binding can also
 * be made over a tree inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout associate_credits: the views that CurrentBranchCreditsFragment reads.
 */
public final class AssociateCreditsBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout lineItemRoot;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView projOrEstimate;

  @NonNull
  public final TextView invBalanceDue;

  @NonNull
  public final TextView errorInfo;

  /**
   * Looked up by id like the other children; the root itself is held separately in rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView branchLabel;

  @NonNull
  public final LinearLayout amountToCreditBottomField;

  @NonNull
  public final LinearLayout totalBalanceBottomField;

  @NonNull
  public final TextView invBalance;

  @NonNull
  public final TextView invBalanceDueLabel;

  @NonNull
  public final TextView amountToCreditLabel;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView moduleDate;

  @NonNull
  public final TextView moduleAmount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView totalAmountView;

  /**
   * Only stores the views. Every argument is expected non-null, which bind ensures by checking
   * each lookup before calling here. The parameter order matches the field order.
   */
  public AssociateCreditsBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout lineItemRoot, @NonNull TextView note, @NonNull TextView projOrEstimate, @NonNull TextView invBalanceDue, @NonNull TextView errorInfo, @NonNull LinearLayout rootContainer, @NonNull TextView branchLabel, @NonNull LinearLayout amountToCreditBottomField, @NonNull LinearLayout totalBalanceBottomField, @NonNull TextView invBalance, @NonNull TextView invBalanceDueLabel, @NonNull TextView amountToCreditLabel, @NonNull TextView moduleName, @NonNull TextView moduleDate, @NonNull TextView moduleAmount, @NonNull TextView amountLabel, @NonNull TextView balanceLabel, @NonNull TextView totalAmountView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.lineItemRoot = lineItemRoot;
    this.note = note;
    this.projOrEstimate = projOrEstimate;
    this.invBalanceDue = invBalanceDue;
    this.errorInfo = errorInfo;
    this.rootContainer = rootContainer;
    this.branchLabel = branchLabel;
    this.amountToCreditBottomField = amountToCreditBottomField;
    this.totalBalanceBottomField = totalBalanceBottomField;
    this.invBalance = invBalance;
    this.invBalanceDueLabel = invBalanceDueLabel;
    this.amountToCreditLabel = amountToCreditLabel;
    this.moduleName = moduleName;
    this.moduleDate = moduleDate;
    this.moduleAmount = moduleAmount;
    this.amountLabel = amountLabel;
    this.balanceLabel = balanceLabel;
    this.totalAmountView = totalAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociateCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociateCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView afterwards, so
    // it still gets the parent's layout params. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.associate_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociateCreditsBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the code after the labelled block can report which view was
    // missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Example: if scroll_view and line_item_root are found but note is not, id is R.id.note when
      // the break fires, and the exception message carries note's full resource name.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.line_item_root;
      LinearLayout lineItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineItemRoot == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.proj_or_estimate;
      TextView projOrEstimate = ViewBindings.findChildViewById(rootView, id);
      if (projOrEstimate == null) {
        break missingId;
      }

      id = R.id.inv_balance_due;
      TextView invBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (invBalanceDue == null) {
        break missingId;
      }

      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.branch_label;
      TextView branchLabel = ViewBindings.findChildViewById(rootView, id);
      if (branchLabel == null) {
        break missingId;
      }

      id = R.id.amount_to_credit_bottom_field;
      LinearLayout amountToCreditBottomField = ViewBindings.findChildViewById(rootView, id);
      if (amountToCreditBottomField == null) {
        break missingId;
      }

      id = R.id.total_balance_bottom_field;
      LinearLayout totalBalanceBottomField = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceBottomField == null) {
        break missingId;
      }

      // invBalance, invBalanceDueLabel and amountToCreditLabel come after the bottom fields in the
      // lookup order. Reordering the checks changes which id is reported when several are missing,
      // but not the result when all exist.
      id = R.id.inv_balance;
      TextView invBalance = ViewBindings.findChildViewById(rootView, id);
      if (invBalance == null) {
        break missingId;
      }

      id = R.id.inv_balance_due_label;
      TextView invBalanceDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (invBalanceDueLabel == null) {
        break missingId;
      }

      id = R.id.amount_to_credit_label;
      TextView amountToCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountToCreditLabel == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.module_date;
      TextView moduleDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleDate == null) {
        break missingId;
      }

      id = R.id.module_amount;
      TextView moduleAmount = ViewBindings.findChildViewById(rootView, id);
      if (moduleAmount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.total_amount_view;
      TextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new AssociateCreditsBinding((LinearLayout) rootView, scrollView, lineItemRoot, note, projOrEstimate, invBalanceDue, errorInfo, rootContainer, branchLabel, amountToCreditBottomField, totalBalanceBottomField, invBalance, invBalanceDueLabel, amountToCreditLabel, moduleName, moduleDate, moduleAmount, amountLabel, balanceLabel, totalAmountView);
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // fixed message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
