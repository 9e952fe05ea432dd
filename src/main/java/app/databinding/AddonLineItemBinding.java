package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout addon_line_item: the views that SubscriptionEditFragment reads.
 */
public final class AddonLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addonNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView addonAssociateTagsTv;

  @NonNull
  public final TextView removeItem;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final RecyclerView addonQtySpinner;

  public AddonLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addonNameTv, @NonNull TextView priceTv, @NonNull TextView addonAssociateTagsTv, @NonNull TextView removeItem, @NonNull EditText descriptionInput, @NonNull RecyclerView addonQtySpinner) {
    this.rootView = rootView;
    this.addonNameTv = addonNameTv;
    this.priceTv = priceTv;
    this.addonAssociateTagsTv = addonAssociateTagsTv;
    this.removeItem = removeItem;
    this.descriptionInput = descriptionInput;
    this.addonQtySpinner = addonQtySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonLineItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.addon_name_tv;
      TextView addonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addonNameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.addon_associate_tags_tv;
      TextView addonAssociateTagsTv = ViewBindings.findChildViewById(rootView, id);
      if (addonAssociateTagsTv == null) {
        break missingId;
      }

      id = R.id.remove_item;
      TextView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.description_input;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.addon_qty_spinner;
      RecyclerView addonQtySpinner = ViewBindings.findChildViewById(rootView, id);
      if (addonQtySpinner == null) {
        break missingId;
      }

      return new AddonLineItemBinding((LinearLayout) rootView, addonNameTv, priceTv, addonAssociateTagsTv, removeItem, descriptionInput, addonQtySpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
