/*
 * Wraps the included toolbar block: an outer LinearLayout holding an appcompat Toolbar with id
 * toolbar. inflate builds the tree and passes its root to bind. bind finds the toolbar and returns
 * both views, or throws a NullPointerException naming the id when the toolbar is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout online_payment_gateway_list_layout_toolbar_label: an included block of OnlinePaymentGatewayListLayoutBinding.
 */
public final class OnlinePaymentGatewayListLayoutToolbarLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Toolbar is a child of the root here, whereas in OrgErrorToolbarBinding the toolbar is the
   * root itself.
   */
  @NonNull
  public final Toolbar toolbar;

  public OnlinePaymentGatewayListLayoutToolbarLabelBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutToolbarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutToolbarLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's root; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.online_payment_gateway_list_layout_toolbar_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutToolbarLabelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the outer view to be a LinearLayout, and it runs only after the toolbar
      // was found.
      return new OnlinePaymentGatewayListLayoutToolbarLabelBinding((LinearLayout) rootView, toolbar);
    }
    // With a single lookup, a failure here always names toolbar, in the form package:id/toolbar.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
