/*
 * Wraps the billing promotion bottom sheet layout in typed view references, so callers skip
 * repeated lookups. Both inflate methods build the layout and end in bind; a caller with a root
 * that is already inflated can call bind directly. bind looks up the title, the description, four
 * point rows and the explore button, and builds the binding only when all seven are found. If any
 * is absent, it throws with the resource name of that view. Every field is final and set once in
 * the constructor.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout billing_app_promotion_bottom_sheet_fragment: the views that BillingPromotionFragment reads.
 */
public final class BillingAppPromotionBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView promotionTitleTv;

  @NonNull
  public final TextView promotionDescriptionTv;

  @NonNull
  public final TextView promotionPoint1;

  @NonNull
  public final TextView promotionPoint2;

  @NonNull
  public final TextView promotionPoint3;

  @NonNull
  public final TextView promotionPoint4;

  @NonNull
  public final MaterialButton exploreBtn;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures each argument
   * came from a successful lookup.
   */
  public BillingAppPromotionBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView promotionTitleTv, @NonNull TextView promotionDescriptionTv, @NonNull TextView promotionPoint1, @NonNull TextView promotionPoint2, @NonNull TextView promotionPoint3, @NonNull TextView promotionPoint4, @NonNull MaterialButton exploreBtn) {
    this.rootView = rootView;
    this.promotionTitleTv = promotionTitleTv;
    this.promotionDescriptionTv = promotionDescriptionTv;
    this.promotionPoint1 = promotionPoint1;
    this.promotionPoint2 = promotionPoint2;
    this.promotionPoint3 = promotionPoint3;
    this.promotionPoint4 = promotionPoint4;
    this.exploreBtn = exploreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAppPromotionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAppPromotionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the returned root
    // is the layout's own root and not the parent, which is what bind expects; the parent still
    // lets the inflater build layout params.
    View root = inflater.inflate(R.layout.billing_app_promotion_bottom_sheet_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAppPromotionBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.promotion_title_tv;
      TextView promotionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleTv == null) {
        break missingId;
      }

      id = R.id.promotion_description_tv;
      TextView promotionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.promotion_point1;
      TextView promotionPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (promotionPoint1 == null) {
        break missingId;
      }

      id = R.id.promotion_point2;
      TextView promotionPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionPoint2 == null) {
        break missingId;
      }

      id = R.id.promotion_point3;
      TextView promotionPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (promotionPoint3 == null) {
        break missingId;
      }

      id = R.id.promotion_point4;
      TextView promotionPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (promotionPoint4 == null) {
        break missingId;
      }

      id = R.id.explore_btn;
      MaterialButton exploreBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreBtn == null) {
        break missingId;
      }

      return new BillingAppPromotionBottomSheetFragmentBinding((LinearLayout) rootView, promotionTitleTv, promotionDescriptionTv, promotionPoint1, promotionPoint2, promotionPoint3, promotionPoint4, exploreBtn);
    }
    // Reached only through a break, with id still holding the failed lookup: if promotion_point3
    // is absent, the message ends with a name of the form package:id/promotion_point3.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
