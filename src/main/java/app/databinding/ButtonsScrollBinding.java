/*
 * Binds the buttons_scroll layout: inflate creates the view tree and hands its root to bind, which
 * looks up each required child by id and wraps the two included layouts in their own bindings
 * before building one holder with final fields. The lookup stops at the first absent id and throws
 * with that id's resource name, so a layout edit that drops or renames a view fails at bind time.
 * getRoot returns the root LinearLayout, which the caller attaches or displays.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ButtonsScrollBinding implements ViewBinding {

  @NonNull
  public final ProgressLayoutBinding footerBinding;
  @NonNull
  public final RobotoRegularButton cancelButton;
  @NonNull
  public final ToolbarLabelBinding contentBinding;
  @NonNull
  public final InsetAwareScrollView scrollView;
  @NonNull
  public final RobotoRegularButton saveButton;
  @NonNull
  public final RobotoRegularTextView subtitleText;
  @NonNull
  public final RobotoRegularTextView titleText;
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only stores views that have already been found; bind is the path that finds them, so direct
   * callers must pass views from the same inflated tree.
   */
  public ButtonsScrollBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularButton cancelButton, @NonNull RobotoRegularButton saveButton,
      @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularTextView subtitleText, @NonNull ProgressLayoutBinding footerBinding,
      @NonNull InsetAwareScrollView scrollView, @NonNull ToolbarLabelBinding contentBinding) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerBinding = footerBinding;
    this.scrollView = scrollView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller adds it where needed.
   */
  @NonNull
  public static ButtonsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here and attaching is done by hand below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.buttons_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds buttons_scroll: the toolbar and progress row as their included bindings, the texts and
   * the two buttons by id.
   */
  @NonNull
  public static ButtonsScrollBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when the labeled block is left early it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cancel_button;
      RobotoRegularButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) break missingId;
      id = R.id.save_button;
      RobotoRegularButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) break missingId;
      id = R.id.title_text;
      RobotoRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.subtitle_text;
      RobotoRegularTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.footer_binding;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) break missingId;
      id = R.id.scroll_view;
      InsetAwareScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.content_binding;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) break missingId;
      // bind assumes the view passed in is the layout's LinearLayout root; the two included roots
      // become their own bindings only after every lookup has succeeded.
      return new ButtonsScrollBinding((LinearLayout) rootView, cancelButton, saveButton, titleText,
          subtitleText, ProgressLayoutBinding.bind(footerView), scrollView,
          ToolbarLabelBinding.bind(contentView));
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example naming the save button's id when only the cancel button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
