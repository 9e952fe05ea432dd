/*
 * Wraps one inflated subscription_addon_row so its texts, remove icon and tags link can be set
 * without repeated lookups. inflate builds the row and passes its root to bind. bind resolves the
 * four child views in order and fails on the first missing id. The resulting object only holds the
 * root and those views.
 */
package app.databinding;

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

/**
 * Binding of one addon row of the subscription form (subscription_addon_row): the addon with its quantity,
 * its price, the remove button and the associate-tags link; the whole row opens the addon for editing.
 */
public final class AddonLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addonNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final TextView addonAssociateTagsTv;

  /**
   * Private; bind is the only caller, so each field holds a view the lookup actually found.
   */
  private AddonLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addonNameTv, @NonNull TextView priceTv, @NonNull ImageView removeItem, @NonNull TextView addonAssociateTagsTv) {
    this.rootView = rootView;
    this.addonNameTv = addonNameTv;
    this.priceTv = priceTv;
    this.removeItem = removeItem;
    this.addonAssociateTagsTv = addonAssociateTagsTv;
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
  public static AddonLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the root the parent's
    // layout params while leaving attaching under the caller's flag; true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.subscription_addon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonLineItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go name, price, remove icon, tags link. A row missing both price_tv and
    // addon_associate_tags_tv reports only price_tv, because that is the first one hit.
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
      id = R.id.remove_item;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }
      id = R.id.addon_associate_tags_tv;
      TextView addonAssociateTagsTv = ViewBindings.findChildViewById(rootView, id);
      if (addonAssociateTagsTv == null) {
        break missingId;
      }
      // Needs the row's root to be a LinearLayout, or the cast throws ClassCastException.
      return new AddonLineItemBinding((LinearLayout) rootView, addonNameTv, priceTv, removeItem, addonAssociateTagsTv);
    }
    // Reaching here means one lookup failed. The id left in id is turned into its resource name
    // and reported as a NullPointerException, so callers see which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
