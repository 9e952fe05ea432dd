/*
 * Binds the suspend_banner layout: a LinearLayout root with one RobotoRegularTextView child,
 * line_item_save. Both inflate overloads end in bind, which finds the child or throws a
 * NullPointerException naming the missing id, so a binding built by bind never holds a missing
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of the suspended-organisation banner (suspend_banner): its title, description and the line item save action.
 */
public final class SuspendBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView lineItemSave;

  public SuspendBannerBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView lineItemSave) {
    this.rootView = rootView;
    this.lineItemSave = lineItemSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the new root gets that parent's layout params. Attaching happens
    // through addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.suspend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_item_save;
      RobotoRegularTextView lineItemSave = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSave == null) {
        break missingId;
      }
      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException even after the child was found.
      return new SuspendBannerBinding((LinearLayout) rootView, lineItemSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
