/*
 * Binds organization_profile_line_item_form: two AutoCompleteTextViews, a Spinner and two included
 * blocks, each bound through LoaderContainerBinding. inflate creates the view tree and passes its
 * root to bind. bind walks five ids in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first absent id. Every field is final and non-null once
 * construction finishes.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_line_item_form: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileLineItemFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemAutocomplete;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final AutoCompleteTextView accountAutocomplete;

  /**
   * A nested binding built from the view with id unit_header_binding, not a view itself.
   */
  @NonNull
  public final LoaderContainerBinding unitHeaderBinding;

  @NonNull
  public final LoaderContainerBinding itemHeaderBinding;

  /**
   * Stores the resolved views as given, without checks; bind is the path that guarantees they are
   * non-null.
   */
  public OrganizationProfileLineItemFormBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView itemAutocomplete, @NonNull Spinner unitSpinner, @NonNull AutoCompleteTextView accountAutocomplete, @NonNull LoaderContainerBinding unitHeaderBinding, @NonNull LoaderContainerBinding itemHeaderBinding) {
    this.rootView = rootView;
    this.itemAutocomplete = itemAutocomplete;
    this.unitSpinner = unitSpinner;
    this.accountAutocomplete = accountAutocomplete;
    this.unitHeaderBinding = unitHeaderBinding;
    this.itemHeaderBinding = itemHeaderBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileLineItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileLineItemFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false returns the layout's root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.organization_profile_line_item_form, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileLineItemFormBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the throw after the block can name the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Checked first, so if several views are missing, the message always names
      // item_autocomplete.
      id = R.id.item_autocomplete;
      AutoCompleteTextView itemAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocomplete == null) {
        break missingId;
      }

      // The generic lookup result is cast to Spinner on assignment; a different widget type under
      // unit_spinner throws ClassCastException, not a NullPointerException.
      id = R.id.unit_spinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.account_autocomplete;
      AutoCompleteTextView accountAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (accountAutocomplete == null) {
        break missingId;
      }

      id = R.id.unit_header_binding;
      // Fetched as a plain View so that it can be handed to the nested binding after the null
      // check.
      View unitHeaderBindingView = ViewBindings.findChildViewById(rootView, id);
      if (unitHeaderBindingView == null) {
        break missingId;
      }
      // Reached only with a non-null view, because the null case has already broken out of the
      // block.
      LoaderContainerBinding unitHeaderBinding = LoaderContainerBinding.bind(unitHeaderBindingView);

      id = R.id.item_header_binding;
      View itemHeaderBindingView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderBindingView == null) {
        break missingId;
      }
      // A failure inside either nested bind call propagates out of this method unchanged.
      LoaderContainerBinding itemHeaderBinding = LoaderContainerBinding.bind(itemHeaderBindingView);

      // The root is cast last; the layout's top element must be a LinearLayout.
      return new OrganizationProfileLineItemFormBinding((LinearLayout) rootView, itemAutocomplete, unitSpinner, accountAutocomplete, unitHeaderBinding, itemHeaderBinding);
    }
    // Builds the exception message from the resource name of the id that was missing.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
