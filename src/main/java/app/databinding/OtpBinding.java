/*
 * Holds typed references to the views of the otp layout: an edit text for the code, info text
 * views, a resend row, submit, cancel and resend material buttons, a submit text view and a card
 * view. The inflate methods pass the inflated root to bind, which resolves the ten children in a
 * fixed order. It builds the binding only when every one exists and otherwise throws with the
 * first missing id. The fields are final and point at the views of one inflated layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout otp: the views that OtpSubmitClickListener, PayViaICICIActivity, ShowOtpRunnable, VendorFundTransferActivity read.
 */
public final class OtpBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the otp layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextView otpSentInfo;

  /**
   * resendButton and resendOtpButton are separate views with the ids resend_button and
   * resend_otp_button, and submitButton and submitOtp are likewise distinct; each handler has to
   * bind to the one it means.
   */
  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView otpInfoTextview;

  /**
   * Typed as a TextView, unlike submitButton, which is a MaterialButton.
   */
  @NonNull
  public final TextView submitOtp;

  /**
   * Typed as the AndroidX CardView, so the layout has to declare that class or the lookup cast
   * fails.
   */
  @NonNull
  public final CardView updateOtpCardView;

  @NonNull
  public final MaterialButton resendOtpButton;

  /**
   * Takes the ten views bind resolved, in lookup order, and keeps them unchanged.
   */
  public OtpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout resendLayout, @NonNull EditText otpEditText, @NonNull TextView otpSentInfo, @NonNull MaterialButton resendButton, @NonNull MaterialButton submitButton, @NonNull MaterialButton cancelButton, @NonNull TextView otpInfoTextview, @NonNull TextView submitOtp, @NonNull CardView updateOtpCardView, @NonNull MaterialButton resendOtpButton) {
    this.rootView = rootView;
    this.resendLayout = resendLayout;
    this.otpEditText = otpEditText;
    this.otpSentInfo = otpSentInfo;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.otpInfoTextview = otpInfoTextview;
    this.submitOtp = submitOtp;
    this.updateOtpCardView = updateOtpCardView;
    this.resendOtpButton = resendOtpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the otp root, not the parent, which bind relies on
    // for its cast.
    View root = inflater.inflate(R.layout.otp, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // resend_layout is checked first, so when several views are missing, the exception names it.
      id = R.id.resend_layout;
      LinearLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      // Assigning the generic lookup result to EditText casts it, so a view of another type under
      // otp_edit_text throws ClassCastException.
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otp_sent_info;
      TextView otpSentInfo = ViewBindings.findChildViewById(rootView, id);
      if (otpSentInfo == null) {
        break missingId;
      }

      id = R.id.resend_button;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.otp_info_textview;
      TextView otpInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (otpInfoTextview == null) {
        break missingId;
      }

      id = R.id.submit_otp;
      TextView submitOtp = ViewBindings.findChildViewById(rootView, id);
      if (submitOtp == null) {
        break missingId;
      }

      id = R.id.update_otp_card_view;
      CardView updateOtpCardView = ViewBindings.findChildViewById(rootView, id);
      if (updateOtpCardView == null) {
        break missingId;
      }

      id = R.id.resend_otp_button;
      MaterialButton resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new OtpBinding((LinearLayout) rootView, resendLayout, otpEditText, otpSentInfo, resendButton, submitButton, cancelButton, otpInfoTextview, submitOtp, updateOtpCardView, resendOtpButton);
    }
    // getResourceName renders the failed id as package:id/name; a missing submit_otp, for example,
    // gives a message ending in :id/submit_otp.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
