/*
 * Gives typed access to the four views of the currency spinner layout under a LinearLayout root.
 * The inflate overloads inflate the layout and pass its root to bind, which looks up the views in
 * a fixed order and constructs the binding only once every one is found; a missing view ends in a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout currency_spinner: the views that CreatePaymentLinkFragment reads.
 */
public final class CurrencySpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreInformationLayout;

  @NonNull
  public final Spinner contactMultiCurrencySpinner;

  @NonNull
  public final Spinner contactMultiCurrencySpinnerLayout;

  @NonNull
  public final TextView moreInformation;

  /**
   * Public, so a caller holding the five views can build the binding directly, without any of the
   * checks that bind performs.
   */
  public CurrencySpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreInformationLayout, @NonNull Spinner contactMultiCurrencySpinner, @NonNull Spinner contactMultiCurrencySpinnerLayout, @NonNull TextView moreInformation) {
    this.rootView = rootView;
    this.moreInformationLayout = moreInformationLayout;
    this.contactMultiCurrencySpinner = contactMultiCurrencySpinner;
    this.contactMultiCurrencySpinnerLayout = contactMultiCurrencySpinnerLayout;
    this.moreInformation = moreInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencySpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added to parent if asked, so the returned binding always wraps
    // the layout's root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.currency_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencySpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.more_information_layout;
      LinearLayout moreInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationLayout == null) {
        break missingId;
      }

      id = R.id.contact_multi_currency_spinner;
      Spinner contactMultiCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactMultiCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.contact_multi_currency_spinner_layout;
      Spinner contactMultiCurrencySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactMultiCurrencySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type raises a
      // ClassCastException.
      return new CurrencySpinnerBinding((LinearLayout) rootView, moreInformationLayout, contactMultiCurrencySpinner, contactMultiCurrencySpinnerLayout, moreInformation);
    }
    // id still holds the id of the lookup that failed, turned here into its resource name for the
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
