/*
 * Binds the expense_content layout and, through its nested class, the included
 * expense_remove_layout bar. bind looks up the items header and the remove-bar view and throws if
 * either is absent. It then wraps the bar view with ExpenseRemoveLayoutBinding.bind, which in turn
 * requires its label2 text. The items list is filled in the constructor by a findViewById search
 * rather than in bind.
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
 * Binding of layout expense_content: the items list that SmoothScrollRunnable scrolls, the items header the form
 * scrolls to and the bar that counts the items picked for removal.
 */
public final class ExpenseContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsHeader;

  @NonNull
  public final ExpenseRemoveLayoutBinding removeLayout;

  /** The itemized lines of the expense. */
  @NonNull
  public final RecyclerView itemizedExpenseRecyclerView;

  public ExpenseContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemsHeader,
      @NonNull ExpenseRemoveLayoutBinding removeLayout) {
    this.rootView = rootView;
    this.itemsHeader = itemsHeader;
    this.removeLayout = removeLayout;
    // Looked up here instead of in bind, so it is filled on every construction and bind's
    // missing-view checks do not cover it; findViewById also includes rootView itself in the
    // search.
    this.itemizedExpenseRecyclerView = rootView.findViewById(R.id.itemized_expense_recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expense_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseContentBinding bind(@NonNull View rootView) {
    // Both lookups run before either is checked, unlike the break-out pattern used elsewhere.
    LinearLayout itemsHeader = ViewBindings.findChildViewById(rootView, R.id.items_header);
    View removeLayout = ViewBindings.findChildViewById(rootView, R.id.remove_layout);
    if (itemsHeader == null || removeLayout == null) {
      // When both are absent, itemsHeader is tested first, so the message names items_header;
      // remove_layout is named only when the header exists.
      int id = itemsHeader == null ? R.id.items_header : R.id.remove_layout;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested bind runs after the outer checks and may itself throw, naming label2.
    return new ExpenseContentBinding((LinearLayout) rootView, itemsHeader, ExpenseRemoveLayoutBinding.bind(removeLayout));
  }

  /**
   * Binding of layout expense_remove_layout: the bar that shows how many expense items are picked for removal.
   */
  public static final class ExpenseRemoveLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label2;

    public ExpenseRemoveLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView label2) {
      this.rootView = rootView;
      this.label2 = label2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ExpenseRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflated detached; when attachToParent is true, parent must be non-null for the addView
      // below.
      View root = inflater.inflate(R.layout.expense_remove_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ExpenseRemoveLayoutBinding bind(@NonNull View rootView) {
      TextView label2 = ViewBindings.findChildViewById(rootView, R.id.label2);
      if (label2 == null) {
        // label2 is the bar's only required child, so a single direct check replaces the labeled
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label2)));
      }
      return new ExpenseRemoveLayoutBinding((LinearLayout) rootView, label2);
    }
  }
}
