/*
 * Wraps an inflated list_column_customization layout, a LinearLayout holding close and save text
 * views, a columnViews heading, seven data text views and a customizationList container. bind
 * looks each child up in the order the fields are declared and stops at the first one that is
 * missing. An incomplete layout therefore throws before any binding exists, so the constructor
 * only ever sees found views. inflate creates the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout list_column_customization: the views that ListCustomizationFragment reads.
 */
public final class ListColumnCustomizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * close and save are plain TextViews and the first two views bind requires.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView columnViews;

  /**
   * This and the six data fields after it share one custom TextView subclass. The lookup's type
   * parameter is inferred as that subclass, so a view of another type under the same id would fail
   * the cast when assigned.
   */
  @NonNull
  public final RobotoRegularTextView firstPrimaryData;

  @NonNull
  public final RobotoRegularTextView secondPrimaryData;

  @NonNull
  public final RobotoRegularTextView tertiaryData;

  @NonNull
  public final RobotoRegularTextView firstSecondaryData;

  @NonNull
  public final RobotoRegularTextView secondSecondaryData;

  @NonNull
  public final RobotoRegularTextView thirdSecondaryData;

  @NonNull
  public final RobotoRegularTextView fourthSecondaryData;

  /**
   * This inner LinearLayout is looked up last.
   */
  @NonNull
  public final LinearLayout customizationList;

  /**
   * The constructor stores the eleven children as given and does no lookup or null check, so a
   * caller other than bind must pass real views.
   */
  public ListColumnCustomizationBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull TextView save, @NonNull TextView columnViews, @NonNull RobotoRegularTextView firstPrimaryData, @NonNull RobotoRegularTextView secondPrimaryData, @NonNull RobotoRegularTextView tertiaryData, @NonNull RobotoRegularTextView firstSecondaryData, @NonNull RobotoRegularTextView secondSecondaryData, @NonNull RobotoRegularTextView thirdSecondaryData, @NonNull RobotoRegularTextView fourthSecondaryData, @NonNull LinearLayout customizationList) {
    this.rootView = rootView;
    this.close = close;
    this.save = save;
    this.columnViews = columnViews;
    this.firstPrimaryData = firstPrimaryData;
    this.secondPrimaryData = secondPrimaryData;
    this.tertiaryData = tertiaryData;
    this.firstSecondaryData = firstSecondaryData;
    this.secondSecondaryData = secondSecondaryData;
    this.thirdSecondaryData = thirdSecondaryData;
    this.fourthSecondaryData = fourthSecondaryData;
    this.customizationList = customizationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListColumnCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListColumnCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so the method always returns the layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_column_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListColumnCustomizationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.close;
      // findChildViewById searches only below rootView. Each null result breaks out of the labeled
      // block with id still set to that view.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Lookups run in declaration order. For example, if close and save exist but column_views
      // does not, the exception names column_views and none of the eight later views are looked
      // up.
      id = R.id.column_views;
      TextView columnViews = ViewBindings.findChildViewById(rootView, id);
      if (columnViews == null) {
        break missingId;
      }

      id = R.id.first_primary_data;
      // The result type is taken from the variable's declared type, so the found view is cast to
      // the custom subclass here.
      RobotoRegularTextView firstPrimaryData = ViewBindings.findChildViewById(rootView, id);
      if (firstPrimaryData == null) {
        break missingId;
      }

      id = R.id.second_primary_data;
      RobotoRegularTextView secondPrimaryData = ViewBindings.findChildViewById(rootView, id);
      if (secondPrimaryData == null) {
        break missingId;
      }

      id = R.id.tertiary_data;
      RobotoRegularTextView tertiaryData = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryData == null) {
        break missingId;
      }

      id = R.id.first_secondary_data;
      RobotoRegularTextView firstSecondaryData = ViewBindings.findChildViewById(rootView, id);
      if (firstSecondaryData == null) {
        break missingId;
      }

      id = R.id.second_secondary_data;
      RobotoRegularTextView secondSecondaryData = ViewBindings.findChildViewById(rootView, id);
      if (secondSecondaryData == null) {
        break missingId;
      }

      id = R.id.third_secondary_data;
      RobotoRegularTextView thirdSecondaryData = ViewBindings.findChildViewById(rootView, id);
      if (thirdSecondaryData == null) {
        break missingId;
      }

      id = R.id.fourth_secondary_data;
      RobotoRegularTextView fourthSecondaryData = ViewBindings.findChildViewById(rootView, id);
      if (fourthSecondaryData == null) {
        break missingId;
      }

      // customization_list is checked last, so the exception can name it only when all ten earlier
      // views exist.
      id = R.id.customization_list;
      LinearLayout customizationList = ViewBindings.findChildViewById(rootView, id);
      if (customizationList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ListColumnCustomizationBinding((LinearLayout) rootView, close, save, columnViews, firstPrimaryData, secondPrimaryData, tertiaryData, firstSecondaryData, secondSecondaryData, thirdSecondaryData, fourthSecondaryData, customizationList);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
