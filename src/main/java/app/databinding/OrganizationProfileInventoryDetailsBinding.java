/*
 * Binds the organization_profile_inventory_details layout: three Spinners, an
 * AutoCompleteTextView, a LinearLayout group and three included loader blocks, each wrapped in its
 * own LoaderContainerBinding. inflate builds the view tree and hands it to bind. bind resolves the
 * eight ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. Nested bindings are created during the walk,
 * so if a later lookup fails, any nested binding already made is dropped and nothing is returned.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_inventory_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileInventoryDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner dateFormatSpinner;

  @NonNull
  public final Spinner fieldSeparatorSpinner;

  @NonNull
  public final Spinner languageSpinner;

  /**
   * This holds the binding of an included layout, not a view. Its views come from
   * LoaderContainerBinding.bind, run on the view found under language_loader.
   */
  @NonNull
  public final LoaderContainerBinding languageLoader;

  @NonNull
  public final AutoCompleteTextView optionsAutocomplete;

  @NonNull
  public final LoaderContainerBinding optionsLoader;

  @NonNull
  public final LoaderContainerBinding fieldSeparatorLoader;

  @NonNull
  public final LinearLayout fieldSeparatorGroup;

  /**
   * Takes views and bindings that are already resolved, in the order bind finds them. It does no
   * checks of its own, so direct callers must supply the non-null arguments themselves.
   */
  public OrganizationProfileInventoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull Spinner dateFormatSpinner, @NonNull Spinner fieldSeparatorSpinner, @NonNull Spinner languageSpinner, @NonNull LoaderContainerBinding languageLoader, @NonNull AutoCompleteTextView optionsAutocomplete, @NonNull LoaderContainerBinding optionsLoader, @NonNull LoaderContainerBinding fieldSeparatorLoader, @NonNull LinearLayout fieldSeparatorGroup) {
    this.rootView = rootView;
    this.dateFormatSpinner = dateFormatSpinner;
    this.fieldSeparatorSpinner = fieldSeparatorSpinner;
    this.languageSpinner = languageSpinner;
    this.languageLoader = languageLoader;
    this.optionsAutocomplete = optionsAutocomplete;
    this.optionsLoader = optionsLoader;
    this.fieldSeparatorLoader = fieldSeparatorLoader;
    this.fieldSeparatorGroup = fieldSeparatorGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; with attach set to false, the returned view is the
    // inflated root, and that is what bind expects.
    View root = inflater.inflate(R.layout.organization_profile_inventory_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileInventoryDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it holds exactly the id that came back
    // null.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.date_format_spinner;
      Spinner dateFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatSpinner == null) {
        break missingId;
      }

      id = R.id.field_separator_spinner;
      Spinner fieldSeparatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fieldSeparatorSpinner == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.language_loader;
      // Typed as a plain View because only the root of the included block is needed here; the
      // nested binding types its children.
      View languageLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (languageLoaderView == null) {
        break missingId;
      }
      // Runs only after the null check, so this method never hands LoaderContainerBinding.bind a
      // null view.
      LoaderContainerBinding languageLoader = LoaderContainerBinding.bind(languageLoaderView);

      id = R.id.options_autocomplete;
      AutoCompleteTextView optionsAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (optionsAutocomplete == null) {
        break missingId;
      }

      id = R.id.options_loader;
      View optionsLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (optionsLoaderView == null) {
        break missingId;
      }
      // Same pattern as the language loader: find the included root, check it, then bind it.
      LoaderContainerBinding optionsLoader = LoaderContainerBinding.bind(optionsLoaderView);

      id = R.id.field_separator_loader;
      View fieldSeparatorLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (fieldSeparatorLoaderView == null) {
        break missingId;
      }
      // The third nested binding. A failure in any later lookup discards all three nested bindings
      // made so far.
      LoaderContainerBinding fieldSeparatorLoader = LoaderContainerBinding.bind(fieldSeparatorLoaderView);

      id = R.id.field_separator_group;
      // Looked up before the root is cast, so a missing group is reported as field_separator_group
      // rather than as a wrong root type.
      LinearLayout fieldSeparatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (fieldSeparatorGroup == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a non-LinearLayout root throws
      // ClassCastException.
      return new OrganizationProfileInventoryDetailsBinding((LinearLayout) rootView, dateFormatSpinner, fieldSeparatorSpinner, languageSpinner, languageLoader, optionsAutocomplete, optionsLoader, fieldSeparatorLoader, fieldSeparatorGroup);
    }
    // Resolves the id held in id into its resource name for the exception message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
