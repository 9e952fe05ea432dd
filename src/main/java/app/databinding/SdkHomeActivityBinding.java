/*
 * Holds references to the views of a home screen: a toolbar, header and body panels, totals and
 * balance texts, two floating add buttons, a scroll area and a nested progress binding. The only
 * way to fill it is the constructor, given views found elsewhere. getRoot returns the outer
 * FrameLayout. Two fields hold binding objects rather than views, so their contents are reached
 * through those objects.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SdkHomeActivityBinding implements ViewBinding {
    /**
     * The top view that getRoot returns. It is a FrameLayout and is the first constructor
     * argument.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView actionTextView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout bottomBarLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Paired with imageView. The two are separate constructor arguments, sixth and thirteenth, and
     * share a type.
     */
    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final RobotoRegularTextView amountTextView;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Declared as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RobotoMediumTextView emptyTextView;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RobotoMediumTextView balanceTextView;

    @NonNull
    public final RobotoRegularTextView messageTextView;

    /**
     * The second constructor argument, right after the root, though declared much further down the
     * field list.
     */
    @NonNull
    public final RobotoLightTextView lightTextView;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * panelLayout and panelRelativeLayout are both RelativeLayout. They arrive as the twentieth
     * and twenty-second constructor arguments, with actionTextView between them, so take care not
     * to swap them.
     */
    @NonNull
    public final RelativeLayout panelLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout panelRelativeLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * One of two FloatingActionButton fields. This one is the fifteenth constructor argument and
     * addButton is the seventh, so keep them apart when calling the constructor.
     */
    @NonNull
    public final FloatingActionButton secondAddButton;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RobotoMediumTextView subtitleTextView;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout taxLayout;

    @NonNull
    public final RobotoMediumTextView titleTextView;

    /**
     * A nested binding object, not a view; anything inside it is reached through that object.
     */
    @NonNull
    public final MaterialToolbarBinding toolbar;

    @NonNull
    public final RobotoMediumTextView totalTextView;

    @NonNull
    public final LinearLayout notesLayout;

    @NonNull
    public final FloatingActionButton addButton;

    /**
     * Also a nested binding object, set from the constructor's ProgressBarBinding argument.
     */
    @NonNull
    public final ProgressBarBinding includedBinding;

    /**
     * The parameters follow neither the field order nor a grouping by type, and many share a type:
     * LinearLayout, the medium text views, two ImageViews and two FloatingActionButtons. A swapped
     * pair of same-typed arguments compiles and silently wires the wrong view, so match by
     * parameter name.
     */
    public SdkHomeActivityBinding(@NonNull FrameLayout rootLayout,
                              @NonNull RobotoLightTextView lightTextView,
                              @NonNull LinearLayout firstContainer,
                              @NonNull FrameLayout frameContainer,
                              @NonNull MaterialToolbarBinding toolbar,
                              @NonNull final ImageView imageView,
                              @NonNull FloatingActionButton addButton,
                              @NonNull LinearLayout headerLayout,
                              @NonNull RobotoMediumTextView titleTextView,
                              @NonNull RobotoMediumTextView subtitleTextView,
                              @NonNull LinearLayout bodyLayout,
                              @NonNull LinearLayout bottomLayout,
                              @NonNull ImageView secondImageView,
                              @NonNull LinearLayout footerLayout,
                              @NonNull FloatingActionButton secondAddButton,
                              @NonNull View dividerView,
                              @NonNull ConstraintLayout constraintLayout,
                              @NonNull LinearLayout sectionLayout,
                              @NonNull LinearLayout summaryLayout,
                              @NonNull RelativeLayout panelLayout,
                              @NonNull RobotoMediumTextView actionTextView,
                              @NonNull RelativeLayout panelRelativeLayout,
                              @NonNull RobotoMediumTextView totalTextView,
                              @NonNull RobotoRegularTextView amountTextView,
                              @NonNull RobotoMediumTextView balanceTextView,
                              @NonNull LinearLayout listLayout,
                              @NonNull LinearLayout detailsLayout,
                              @NonNull LinearLayout notesLayout,
                              @NonNull ProgressBarBinding includedBinding,
                              @NonNull LinearLayout taxLayout,
                              @NonNull RobotoMediumTextView emptyTextView,
                              @NonNull ScrollView scrollView,
                              @NonNull RobotoRegularTextView messageTextView,
                              @NonNull LinearLayout buttonLayout,
                              @NonNull LinearLayout bottomBarLayout) {
        // Plain field copies with no null checks. The @NonNull marks are annotations only and are
        // not enforced in this constructor.
        this.rootLayout = rootLayout;
        this.lightTextView = lightTextView;
        this.firstContainer = firstContainer;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.addButton = addButton;
        this.headerLayout = headerLayout;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.secondImageView = secondImageView;
        this.footerLayout = footerLayout;
        this.secondAddButton = secondAddButton;
        this.dividerView = dividerView;
        this.constraintLayout = constraintLayout;
        this.sectionLayout = sectionLayout;
        this.summaryLayout = summaryLayout;
        this.panelLayout = panelLayout;
        this.actionTextView = actionTextView;
        this.panelRelativeLayout = panelRelativeLayout;
        this.totalTextView = totalTextView;
        this.amountTextView = amountTextView;
        this.balanceTextView = balanceTextView;
        this.listLayout = listLayout;
        this.detailsLayout = detailsLayout;
        this.notesLayout = notesLayout;
        // Stores the nested binding object itself, not its root view.
        this.includedBinding = includedBinding;
        this.taxLayout = taxLayout;
        this.emptyTextView = emptyTextView;
        this.scrollView = scrollView;
        this.messageTextView = messageTextView;
        this.buttonLayout = buttonLayout;
        this.bottomBarLayout = bottomBarLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns rootLayout, which is the view callers treat as the whole screen under the
        // ViewBinding contract.
        return rootLayout;
    }
}
