/*
 * Inflates the list_filter layout and binds its views: a toolbar, a card, an icon, a text input,
 * and content and footer containers under a LinearLayout root. The one-argument inflate delegates
 * to the three-argument form. That form inflates, optionally adds the root to the parent, and then
 * calls bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * Binding of layout list_filter: the views that FilterListFragment reads.
 */
public final class ToolbarFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RobotoRegularEditText inputText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  public ToolbarFormBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarLayout, @NonNull MaterialCardView cardView, @NonNull AppCompatImageView icon, @NonNull RobotoRegularEditText inputText, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.cardView = cardView;
    this.icon = icon;
    this.inputText = inputText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_* attributes that need a
    // parent are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, then adds the root itself;
    // parent still supplies the LayoutParams. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_text;
      RobotoRegularEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of list_filter; any other type throws
      // ClassCastException after all children were found.
      return new ToolbarFormBinding((LinearLayout) rootView, toolbarLayout, cardView, icon, inputText, contentLayout, footerLayout);
    }
    // For example, without footer_layout every earlier lookup succeeds and the message ends with
    // footer_layout's resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
