/*
 * Binds the share screen: a LinearLayout root, a nested title binding and the mail, SMS and
 * WhatsApp rows with a warning label. Both inflate overloads end in bind, and bind can also wrap a
 * view that is already inflated. bind checks the ids in a fixed order and builds the title binding
 * on the way, so the first failure decides which id the exception names.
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
import com.zoho.zsm.R;

/**
 * Binding of layout transaction_share: the views that TransactionShareFragment reads.
 */
public final class TransactionShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A whole binding rather than a view: its root is the included block found by title_layout, and
   * its own fields reach the title and close button.
   */
  @NonNull
  public final TransactionShareTitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout sendMailLayout;

  @NonNull
  public final LinearLayout sendSmsLayout;

  @NonNull
  public final LinearLayout sendWhatsappLayout;

  @NonNull
  public final TextView whatsappWarningLabel;

  public TransactionShareBinding(@NonNull LinearLayout rootView, @NonNull TransactionShareTitleLayoutBinding titleLayout, @NonNull LinearLayout sendMailLayout, @NonNull LinearLayout sendSmsLayout, @NonNull LinearLayout sendWhatsappLayout, @NonNull TextView whatsappWarningLabel) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.sendMailLayout = sendMailLayout;
    this.sendSmsLayout = sendSmsLayout;
    this.sendWhatsappLayout = sendWhatsappLayout;
    this.whatsappWarningLabel = whatsappWarningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching waits for the attachToParent check so
    // both overloads go through the same bind.
    View root = inflater.inflate(R.layout.transaction_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionShareBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_layout;
      // The included block is fetched as a plain View because only its id is checked here; its
      // children are checked by the nested bind.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // If the block lacks its title or close button, the nested bind throws its own exception
      // naming that inner id, before send_mail_layout is ever looked up.
      TransactionShareTitleLayoutBinding titleLayout = TransactionShareTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.send_mail_layout;
      LinearLayout sendMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMailLayout == null) {
        break missingId;
      }

      id = R.id.send_sms_layout;
      LinearLayout sendSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsLayout == null) {
        break missingId;
      }

      id = R.id.send_whatsapp_layout;
      LinearLayout sendWhatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_warning_label;
      TextView whatsappWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (whatsappWarningLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException.
      return new TransactionShareBinding((LinearLayout) rootView, titleLayout, sendMailLayout, sendSmsLayout, sendWhatsappLayout, whatsappWarningLabel);
    }
    // id holds the last id set before the break, for example send_sms_layout when the mail row
    // exists but the SMS row does not.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
