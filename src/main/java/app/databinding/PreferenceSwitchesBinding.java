/*
 * Holds a LinearLayout root with three switches, two CardViews and an inner LinearLayout, all
 * resolved by the caller and passed to the constructor, which stores them as given; getRoot
 * returns the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularSwitchCompat;

public final class PreferenceSwitchesBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    /**
     * The three switches share one type, so passing them in a different order still compiles but
     * binds each field to the wrong switch.
     */
    @NonNull public final RobotoRegularSwitchCompat firstSwitch;
    @NonNull public final RobotoRegularSwitchCompat secondSwitch;
    @NonNull public final RobotoRegularSwitchCompat thirdSwitch;
    @NonNull public final CardView firstCard;
    @NonNull public final LinearLayout container;
    @NonNull public final CardView secondCard;

    public PreferenceSwitchesBinding(@NonNull LinearLayout root, @NonNull RobotoRegularSwitchCompat firstSwitch, @NonNull RobotoRegularSwitchCompat secondSwitch, @NonNull RobotoRegularSwitchCompat thirdSwitch, @NonNull CardView firstCard, @NonNull LinearLayout container, @NonNull CardView secondCard) {
        this.root = root;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.firstCard = firstCard;
        this.container = container;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
