/*
 * Builds a binding for the privacy terms dialog layout, giving typed access to a content text
 * view, a progress bar, a web view and two Material buttons. The work starts either in inflate,
 * which inflates the layout and then delegates, or directly in bind on a root the caller already
 * has. bind checks the five views in a fixed order and throws NullPointerException naming the
 * first absent one, so a returned binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout privacy_terms_dialog: the views that CNPrivacyTermsDialog reads.
 */
public final class PrivacyTermsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ziPrivacyPolicyContent;

  @NonNull
  public final ProgressBar ziPrivacyPolicyDialogProgressBar;

  @NonNull
  public final WebView ziPrivacyPolicyDialogWebView;

  @NonNull
  public final MaterialButton ziPrivacyPolicyDialogPositiveButton;

  @NonNull
  public final MaterialButton ziPrivacyPolicyDialogNegativeButton;

  /**
   * Stores the references as given, with no lookup or null check; only bind ensures that each view
   * is present.
   */
  public PrivacyTermsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ziPrivacyPolicyContent, @NonNull ProgressBar ziPrivacyPolicyDialogProgressBar, @NonNull WebView ziPrivacyPolicyDialogWebView, @NonNull MaterialButton ziPrivacyPolicyDialogPositiveButton, @NonNull MaterialButton ziPrivacyPolicyDialogNegativeButton) {
    this.rootView = rootView;
    this.ziPrivacyPolicyContent = ziPrivacyPolicyContent;
    this.ziPrivacyPolicyDialogProgressBar = ziPrivacyPolicyDialogProgressBar;
    this.ziPrivacyPolicyDialogWebView = ziPrivacyPolicyDialogWebView;
    this.ziPrivacyPolicyDialogPositiveButton = ziPrivacyPolicyDialogPositiveButton;
    this.ziPrivacyPolicyDialogNegativeButton = ziPrivacyPolicyDialogNegativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the dialog root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTermsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the returned View is the dialog root; passing true would
    // return the parent and make the cast in bind fail. When a parent is given, it still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.privacy_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyTermsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.zi_privacy_policy_content;
      TextView ziPrivacyPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (ziPrivacyPolicyContent == null) {
        break missingId;
      }

      id = R.id.zi_privacy_policy_dialog_progress_bar;
      ProgressBar ziPrivacyPolicyDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ziPrivacyPolicyDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.zi_privacy_policy_dialog_web_view;
      WebView ziPrivacyPolicyDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (ziPrivacyPolicyDialogWebView == null) {
        break missingId;
      }

      id = R.id.zi_privacy_policy_dialog_positive_button;
      MaterialButton ziPrivacyPolicyDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (ziPrivacyPolicyDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.zi_privacy_policy_dialog_negative_button;
      MaterialButton ziPrivacyPolicyDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (ziPrivacyPolicyDialogNegativeButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other class throws
      // ClassCastException here even when all five children were found.
      return new PrivacyTermsDialogBinding((LinearLayout) rootView, ziPrivacyPolicyContent, ziPrivacyPolicyDialogProgressBar, ziPrivacyPolicyDialogWebView, ziPrivacyPolicyDialogPositiveButton, ziPrivacyPolicyDialogNegativeButton);
    }
    // getResourceName throws Resources.NotFoundException if id is not among the resources, and
    // that exception surfaces instead of the NullPointerException.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
