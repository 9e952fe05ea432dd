/*
 * Binds add_signature_activity: a LinearLayout root holding one ComposeView, signature_container,
 * which hosts Compose content inside this view layout. inflate inflates the layout detached and
 * calls bind. bind throws if the ComposeView is absent and otherwise wraps the root and that view.
 */
package databinding;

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
 * Binding of layout add_signature_activity: the views that SignatureActivity reads.
 */
public final class AddSignatureActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView signatureContainer;

  public AddSignatureActivityBinding(@NonNull LinearLayout rootView, @NonNull ComposeView signatureContainer) {
    this.rootView = rootView;
    this.signatureContainer = signatureContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSignatureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the root afterward keeps bind working on the same detached
    // view in both overloads; the one-argument overload passes a null parent, so no parent
    // supplies layout params.
    View root = inflater.inflate(R.layout.add_signature_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSignatureActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // signature_container is the only required child, so this is the only missing-view check
      // bind makes before the cast.
      id = R.id.signature_container;
      ComposeView signatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContainer == null) {
        break missingId;
      }

      return new AddSignatureActivityBinding((LinearLayout) rootView, signatureContainer);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
