/*
 * Binds the expense items bottom sheet: a LinearLayout root holding a RecyclerView and an included
 * total row, which gets its own nested binding. inflate builds the layout and passes the root to
 * bind. bind looks up the list first, then the total row's root, and only when both exist hands
 * that row to the nested bind. The nested bind in turn requires the value TextView. A missing view
 * at either level ends in a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_items_bottom_sheet: the views that ExpenseItemsBottomSheetFragment reads (the list and its total).
 */
public final class ExpenseItemsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView expenseItemsRecyclerView;

  /**
   * This holds a binding for the included row rather than the raw view, so the total's text is
   * reached as expenseTotalAmountLayout.expenseTotalAmountValueTextView.
   */
  @NonNull
  public final ExpenseTotalAmountLayoutBinding expenseTotalAmountLayout;

  public ExpenseItemsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView expenseItemsRecyclerView, @NonNull ExpenseTotalAmountLayoutBinding expenseTotalAmountLayout) {
    this.rootView = rootView;
    this.expenseItemsRecyclerView = expenseItemsRecyclerView;
    this.expenseTotalAmountLayout = expenseTotalAmountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false returns the sheet's own root, which bind needs,
    // while still taking layout parameters from parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.expense_items_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Each lookup stores its id before the check, so the failure path below can report which
      // view was absent. For example, a layout without the RecyclerView stops here and never
      // searches for the total row.
      id = R.id.expense_items_recycler_view;
      RecyclerView expenseItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expenseItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.expense_total_amount_layout;
      // The total row is found as a plain View, because only its root is needed to build the
      // nested binding below.
      View expenseTotalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseTotalAmountLayout == null) {
        break missingId;
      }

      // The nested bind runs last. If it throws, the message names the value view's id, not one
      // from this sheet's own lookups.
      return new ExpenseItemsBottomSheetBinding((LinearLayout) rootView, expenseItemsRecyclerView, ExpenseTotalAmountLayoutBinding.bind(expenseTotalAmountLayout));
    }
    String missingName = rootView.getResources().getResourceName(id);
    // Only the break path reaches this line, so id is the first required id that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The total row of the sheet (layout expense_total_amount_layout, included by id). */
  public static final class ExpenseTotalAmountLayoutBinding implements ViewBinding {
    /**
     * This is the included row's top view, which the outer bind found by
     * expense_total_amount_layout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView expenseTotalAmountValueTextView;

    public ExpenseTotalAmountLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView expenseTotalAmountValueTextView) {
      this.rootView = rootView;
      this.expenseTotalAmountValueTextView = expenseTotalAmountValueTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ExpenseTotalAmountLayoutBinding bind(@NonNull View rootView) {
      // There is only one lookup here, so the check throws in place and needs no labelled block.
      int id = R.id.expense_total_amount_value_text_view;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
      // The cast requires the included row's root to be a LinearLayout.
      return new ExpenseTotalAmountLayoutBinding((LinearLayout) rootView, value);
    }
  }
}
