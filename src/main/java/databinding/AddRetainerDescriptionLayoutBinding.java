/*
 * Binds add_retainer_description_layout, whose LinearLayout root holds a tax row with its text and
 * Spinner, description and amount TextViews, and an included title block. The title block is found
 * as a plain View by id and then bound by AddRetainerDescriptionLayoutTitleLayoutBinding.bind, so
 * this binding owns a nested binding rather than the title's views themselves. Creation goes from
 * inflate to bind, which either returns a binding with every field set or throws naming the
 * missing view.
 */
package databinding;

import android.widget.Spinner;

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
 * Binding of layout add_retainer_description_layout: the views that RetainerDescriptionFragment reads.
 */
public final class AddRetainerDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final AddRetainerDescriptionLayoutTitleLayoutBinding titleLayout;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView amount;

  public AddRetainerDescriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxLayout, @NonNull TextView taxText, @NonNull AddRetainerDescriptionLayoutTitleLayoutBinding titleLayout, @NonNull Spinner taxSpinner, @NonNull TextView description, @NonNull TextView amount) {
    this.rootView = rootView;
    this.taxLayout = taxLayout;
    this.taxText = taxText;
    this.titleLayout = titleLayout;
    this.taxSpinner = taxSpinner;
    this.description = description;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRetainerDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRetainerDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_retainer_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRetainerDescriptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The included title is fetched as a generic View because its child views belong to the
      // nested layout; only its presence is checked here.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException naming
      // save_button or title_text if either is missing. A failure can therefore report an id from
      // the title layout rather than from this one, and the lookups after it do not run.
      AddRetainerDescriptionLayoutTitleLayoutBinding titleLayout = AddRetainerDescriptionLayoutTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the nested titleLayout binding
      // is stored whole, so saveButton and titleText are reached through titleLayout.
      return new AddRetainerDescriptionLayoutBinding((LinearLayout) rootView, taxLayout, taxText, titleLayout, taxSpinner, description, amount);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
