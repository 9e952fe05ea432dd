/*
 * Holds direct references to the views of a card form: a root CardView, two text inputs, an icon,
 * a label, a switch, a container layout and a second card. The constructor only stores the eight
 * views it is given and does no lookup, so the caller must pass views already inflated from the
 * matching layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RobotoRegularEditText nameInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoRegularEditText noteInput;

  @NonNull
  public final RobotoRegularTextView label;

  @NonNull
  public final RobotoRegularSwitchCompat enabledSwitch;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView moreCard;

  public CardFormBinding(@NonNull CardView rootView, @NonNull RobotoRegularEditText nameInput,
      @NonNull ImageView icon, @NonNull RobotoRegularEditText noteInput,
      @NonNull RobotoRegularTextView label, @NonNull RobotoRegularSwitchCompat enabledSwitch,
      @NonNull LinearLayout container, @NonNull CardView moreCard) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.icon = icon;
    this.noteInput = noteInput;
    this.label = label;
    this.enabledSwitch = enabledSwitch;
    this.container = container;
    this.moreCard = moreCard;
  }

  /**
   * Satisfies ViewBinding by returning the card passed as rootView, not moreCard, so a host
   * attaches the whole outer card.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
