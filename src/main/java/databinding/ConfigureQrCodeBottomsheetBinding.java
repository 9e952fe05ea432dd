package databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout configure_qr_code_bottomsheet: the views that QrCodeBottomSheet reads.
 */
public final class ConfigureQrCodeBottomsheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox qrChoice;

  @NonNull
  public final Spinner qrCodeTypeSpinner;

  @NonNull
  public final TextView scanner;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView invoiceQrDetails;

  @NonNull
  public final TextView upiDetails;

  @NonNull
  public final TextView qrDescription;

  @NonNull
  public final TextView upiId;

  @NonNull
  public final TextView confirmUpiId;

  @NonNull
  public final ConfigureQrCodeBottomsheetProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  public ConfigureQrCodeBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox qrChoice, @NonNull Spinner qrCodeTypeSpinner, @NonNull TextView scanner, @NonNull TextView save, @NonNull TextView invoiceQrDetails, @NonNull TextView upiDetails, @NonNull TextView qrDescription, @NonNull TextView upiId, @NonNull TextView confirmUpiId, @NonNull ConfigureQrCodeBottomsheetProgressBarBinding progressBar, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.qrChoice = qrChoice;
    this.qrCodeTypeSpinner = qrCodeTypeSpinner;
    this.scanner = scanner;
    this.save = save;
    this.invoiceQrDetails = invoiceQrDetails;
    this.upiDetails = upiDetails;
    this.qrDescription = qrDescription;
    this.upiId = upiId;
    this.confirmUpiId = confirmUpiId;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureQrCodeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureQrCodeBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.configure_qr_code_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureQrCodeBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.qr_choice;
      CheckBox qrChoice = ViewBindings.findChildViewById(rootView, id);
      if (qrChoice == null) {
        break missingId;
      }

      id = R.id.qr_code_type_spinner;
      Spinner qrCodeTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTypeSpinner == null) {
        break missingId;
      }

      id = R.id.scanner;
      TextView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.invoice_qr_details;
      TextView invoiceQrDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceQrDetails == null) {
        break missingId;
      }

      id = R.id.upi_details;
      TextView upiDetails = ViewBindings.findChildViewById(rootView, id);
      if (upiDetails == null) {
        break missingId;
      }

      id = R.id.qr_description;
      TextView qrDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrDescription == null) {
        break missingId;
      }

      id = R.id.upi_id;
      TextView upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      id = R.id.confirm_upi_id;
      TextView confirmUpiId = ViewBindings.findChildViewById(rootView, id);
      if (confirmUpiId == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      ConfigureQrCodeBottomsheetProgressBarBinding progressBar = ConfigureQrCodeBottomsheetProgressBarBinding.bind(progressBarView);

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ConfigureQrCodeBottomsheetBinding((LinearLayout) rootView, qrChoice, qrCodeTypeSpinner, scanner, save, invoiceQrDetails, upiDetails, qrDescription, upiId, confirmUpiId, progressBar, rootLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
