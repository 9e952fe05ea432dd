/*
 * Holds the views of a dashboard chart card. Under the material card root are a title, three
 * shimmer frame layouts, two bar charts from the charting library, a linear layout, a bold total
 * text and two optional views. It is built only through its constructor, which stores each view as
 * given, and getRoot returns the card.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;

public final class DashboardChartsBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final RobotoMediumTextView cardTitle;
    /**
     * cnfLayout, ignoreLayout and linearBottomLayout are all shimmer containers, so these are the
     * views on which a shimmer effect can be started or stopped.
     */
    @NonNull
    public final ShimmerFrameLayout cnfLayout;
    @NonNull
    public final RobotoMediumTextView emailTemplate;
    @NonNull
    public final ShimmerFrameLayout ignoreLayout;
    /**
     * Unlike the other fields, this is nullable: callers must null-check this image view, and the
     * checkBox layout below, before use.
     */
    @Nullable
    public final AppCompatImageView privacyTextImg;
    @Nullable
    public final LinearLayout checkBox;
    /**
     * Both chart fields are bar charts; lineChart2 holds the second one despite its name.
     */
    @NonNull
    public final BarChart chart;
    @NonNull
    public final LinearLayout line;
    @NonNull
    public final BarChart lineChart2;
    @NonNull
    public final ShimmerFrameLayout linearBottomLayout;
    @NonNull
    public final RobotoBoldTextView totalReceivableText;

    /**
     * Arguments are stored in the order given, and only privacyTextImg and checkBox may be passed
     * as null.
     */
    public DashboardChartsBinding(@NonNull MaterialCardView rootView, @NonNull RobotoMediumTextView cardTitle, @NonNull ShimmerFrameLayout cnfLayout, @NonNull RobotoMediumTextView emailTemplate, @NonNull ShimmerFrameLayout ignoreLayout, @Nullable AppCompatImageView privacyTextImg, @Nullable LinearLayout checkBox, @NonNull BarChart chart, @NonNull LinearLayout line, @NonNull BarChart lineChart2, @NonNull ShimmerFrameLayout linearBottomLayout, @NonNull RobotoBoldTextView totalReceivableText) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.cnfLayout = cnfLayout;
        this.emailTemplate = emailTemplate;
        this.ignoreLayout = ignoreLayout;
        this.privacyTextImg = privacyTextImg;
        this.checkBox = checkBox;
        this.chart = chart;
        this.line = line;
        this.lineChart2 = lineChart2;
        this.linearBottomLayout = linearBottomLayout;
        this.totalReceivableText = totalReceivableText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
