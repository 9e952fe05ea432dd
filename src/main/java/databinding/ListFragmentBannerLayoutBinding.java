/*
 * Holds typed references to the views of a banner layout. inflate builds the tree from
 * R.layout.list_fragment_banner_layout and hands its root to bind. bind looks up four children by
 * id and stores them, with the root, in final fields. Callers can either inflate fresh views or
 * bind a tree that already exists, as ListFragmentBinding does with its banner_layout child. In
 * both cases bind must succeed before any field can be read.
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
 * Binding of layout list_fragment_banner_layout: the views that ListFragment reads.
 */
public final class ListFragmentBannerLayoutBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to LinearLayout. It is a different view from rootLayout,
   * which is a child found by the id root_layout beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton actionButton;

  public ListFragmentBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout bannerLayout, @NonNull TextView messageText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bannerLayout = bannerLayout;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
    // by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.list_fragment_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new ListFragmentBannerLayoutBinding((LinearLayout) rootView, rootLayout, bannerLayout, messageText, actionButton);
    }
    // getResourceName turns the id into its full resource name, so the message names the first
    // missing view. For example, if root_layout and banner_layout exist but message_text does not,
    // message_text is reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
