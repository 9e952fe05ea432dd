/*
 * Abstract data-binding base for the transaction details screen. It holds the screen's views,
 * seven nested bindings of included layouts (header buttons, summary card, a ToolbarBinding held
 * as emptyState, notice, progress, tax sync and toolbar container) and a bindable Details model. A
 * subclass supplies setDetails; this class only stores what the constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FloatingActionButton addButton;

    @Nullable
    public final AppBarLayout appBar;

    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final DetailsButtonsBinding header;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ComposeView composeView;

    @Nullable
    public final DetailsEmptyStateBinding notice;

    @NonNull
    public final ProgressLayoutBinding progressBar;

    @Nullable
    public final RobotoRegularTextView statusText;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Nested TaxSyncBinding; its syncTaxDetails and viewReason texts are reached through it.
     */
    @NonNull
    public final TaxSyncBinding taxSync;

    @NonNull
    public final DetailsToolbarContainerBinding toolbarContainer;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public Details details;

    @NonNull
    public final TransactionDetailsHeaderLayoutBinding summaryCard;

    @NonNull
    public final ToolbarBinding emptyState;

    // The first text view is accepted but not stored.
    public TransactionDetailsBinding(DataBindingComponent _bindingComponent, View root,
            RobotoRegularTextView textView,
            DetailsButtonsBinding header,
            LinearLayout bodyLayout,
            LinearLayout footerLayout,
            AppBarLayout appBar,
            TransactionDetailsHeaderLayoutBinding summaryCard,
            ToolbarBinding emptyState,
            ComposeView composeView,
            FloatingActionButton addButton,
            DetailsEmptyStateBinding notice,
            ProgressLayoutBinding progressBar,
            RelativeLayout contentRoot,
            RobotoRegularTextView statusText_,
            LinearLayout sideLayout,
            TabLayout tabLayout,
            TaxSyncBinding taxSync,
            DetailsToolbarContainerBinding toolbarContainer,
            ViewPager2 viewPager) {
        // Passes three as the count of observable local fields, so the base class keeps three
        // slots that a subclass registers, and onFieldChange receives their indices 0 to 2.
        super((Object) _bindingComponent, root, 3);
        this.header = header;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.appBar = appBar;
        this.summaryCard = summaryCard;
        this.emptyState = emptyState;
        this.composeView = composeView;
        this.addButton = addButton;
        this.notice = notice;
        this.progressBar = progressBar;
        this.contentRoot = contentRoot;
        // The parameter statusText_ fills statusText; every other argument after the first text
        // view is stored under its own name.
        this.statusText = statusText_;
        this.sideLayout = sideLayout;
        this.tabLayout = tabLayout;
        this.taxSync = taxSync;
        this.toolbarContainer = toolbarContainer;
        this.viewPager = viewPager;
    }

    public abstract void setDetails(@Nullable Details details);
}
