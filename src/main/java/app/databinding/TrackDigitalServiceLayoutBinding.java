/*
 * Binds a LinearLayout whose one looked-up child is the track_digital_sale_moss_checkbox check
 * box. The root also serves as contentLayout and is what getRoot and getRootLayout return.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.zsm.R;

public final class TrackDigitalServiceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RobotoRegularCheckBox mossCheckBox;

  public TrackDigitalServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RobotoRegularCheckBox mossCheckBox) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mossCheckBox = mossCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TrackDigitalServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the check box exists.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.track_digital_sale_moss_checkbox;
      RobotoRegularCheckBox mossCheckBox = ViewBindings.findChildViewById(rootView, id);
      // A missing check box leaves id at its resource, so the thrown message names
      // track_digital_sale_moss_checkbox.
      if (mossCheckBox == null) {
        break missingId;
      }

      return new TrackDigitalServiceLayoutBinding((LinearLayout) rootView, contentLayout,
          mossCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
