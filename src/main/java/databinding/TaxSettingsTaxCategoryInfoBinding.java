/*
 * Binds the tax_settings_tax_category_info layout: a LinearLayout root holding a container, a text
 * view and an image view, each found by id. inflate delegates to bind, which throws
 * NullPointerException on the first missing id. TaxSettingsTaxCategoryBinding.bind also calls this
 * bind on its included view, so in that case the ids here are looked up only inside that included
 * subtree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/** The tax category info note of the tax settings: its text and the button that closes it. */
public final class TaxSettingsTaxCategoryInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView closeButton;

  public TaxSettingsTaxCategoryInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout, @NonNull TextView infoText, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSettingsTaxCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxSettingsTaxCategoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true, parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.tax_settings_tax_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSettingsTaxCategoryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.info_layout;
      // Null means no descendant carries this id, which breaks to the throw with id still set to
      // info_layout.
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, including when it is the included
      // view bound from the outer layout.
      return new TaxSettingsTaxCategoryInfoBinding((LinearLayout) rootView, infoLayout, infoText, closeButton);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
