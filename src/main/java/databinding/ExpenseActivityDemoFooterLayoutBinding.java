/*
 * Binds the expense_activity_demo_footer_layout tree: a LinearLayout root, an inner LinearLayout
 * found under the id root, and the btnClose text view. It is built either by inflate or by
 * ExpenseActivityBinding passing in the included footer view. bind checks root first and then
 * btn_close.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_activity_demo_footer_layout: an included block of ExpenseActivityBinding.
 */
public final class ExpenseActivityDemoFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This view is found by the id root and is distinct from rootView. getRoot returns rootView, the
   * view passed to bind, not this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnClose;

  public ExpenseActivityDemoFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.root = root;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseActivityDemoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseActivityDemoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is created detached and attached only by addView. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.expense_activity_demo_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseActivityDemoFooterLayoutBinding bind(@NonNull View rootView) {
    // After a break, id holds whichever of root and btn_close was missing first.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the outer view to be a
      // LinearLayout.
      return new ExpenseActivityDemoFooterLayoutBinding((LinearLayout) rootView, root, btnClose);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
