/*
 * Binds a layout with two radio buttons in a radio group and an included tracking row. bind looks
 * up each required view by id under the root, turns the included row's view into a
 * TrackingSectionBinding, and throws naming the first view it cannot find.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularRadioButton;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularRadioButton firstRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TrackingSectionBinding includedRow;

  @NonNull
  public final RobotoRegularRadioButton secondRadio;

  public RadioOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularRadioButton firstRadio, @NonNull RadioGroup radioGroup,
      @NonNull TrackingSectionBinding includedRow, @NonNull RobotoRegularRadioButton secondRadio) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.includedRow = includedRow;
    this.secondRadio = secondRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the absent view in the message.
    int id;
    missingId: {
      id = R.id.first_radio;
      RobotoRegularRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      // The id is set before the lookup so an absent included row is reported by its own id, not
      // by radio_group.
      id = R.id.included_row;
      View includedRowView = ViewBindings.findChildViewById(rootView, id);
      if (includedRowView == null) {
        break missingId;
      }
      // The nested binding is built only after the included view is known to exist.
      TrackingSectionBinding includedRow = TrackingSectionBinding.bind(includedRowView);
      id = R.id.second_radio;
      RobotoRegularRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }
      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new RadioOptionBinding((LinearLayout) rootView, firstRadio, radioGroup, includedRow, secondRadio);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
