/*
 * Binds the expense_activity tree, whose only reference besides the root is the included demo
 * footer block. bind finds the footer's root view by id. It then lets
 * ExpenseActivityDemoFooterLayoutBinding.bind resolve root and btnClose inside that view.
 */
package databinding;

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
 * Binding of layout expense_activity: the views that ExpenseActivity reads.
 */
public final class ExpenseActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding, not a view; its getRoot is the view found under
   * R.id.demo_footer_layout.
   */
  @NonNull
  public final ExpenseActivityDemoFooterLayoutBinding demoFooterLayout;

  public ExpenseActivityBinding(@NonNull LinearLayout rootView, @NonNull ExpenseActivityDemoFooterLayoutBinding demoFooterLayout) {
    this.rootView = rootView;
    this.demoFooterLayout = demoFooterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout parameters, and added by
    // addView when asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.expense_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.demo_footer_layout;
      // Fetched as a plain View, so a missing include breaks out with demo_footer_layout as the
      // reported id.
      View demoFooterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (demoFooterLayoutView == null) {
        break missingId;
      }
      // A missing root or btn_close inside the footer throws from the nested bind with that inner
      // id, without reaching the break of this block.
      ExpenseActivityDemoFooterLayoutBinding demoFooterLayout = ExpenseActivityDemoFooterLayoutBinding.bind(demoFooterLayoutView);

      return new ExpenseActivityBinding((LinearLayout) rootView, demoFooterLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
