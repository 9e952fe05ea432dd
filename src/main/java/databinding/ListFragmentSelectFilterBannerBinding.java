/*
 * Binds an already inflated filter banner: a title TextView and an action MaterialButton under a
 * LinearLayout root. bind is the only way to build it. It resolves both children and throws
 * NullPointerException naming the first one missing.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_select_filter_banner: the banner over the list that offers the
 * filters not yet applied (FilterTabClickListener).
 */
public final class ListFragmentSelectFilterBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final MaterialButton bannerAction;

  public ListFragmentSelectFilterBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerTitle, @NonNull MaterialButton bannerAction) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.bannerAction = bannerAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentSelectFilterBannerBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup runs break missingId, which skips the return and lands
    // on the throw below with id left at the failed lookup.
    missingId: {
      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }
      // Runs only after banner_title was found; if both views were missing, the message would name
      // banner_title.
      id = R.id.banner_action;
      // The generic return is cast to MaterialButton here, so a view of another type with this id
      // throws ClassCastException.
      MaterialButton bannerAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerAction == null) {
        break missingId;
      }
      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new ListFragmentSelectFilterBannerBinding((LinearLayout) rootView, bannerTitle, bannerAction);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
