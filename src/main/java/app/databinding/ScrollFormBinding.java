/*
 * Groups the parts of a scrollable form screen. These are the root layout, an inset-aware scroll
 * view, a toolbar binding, a progress binding and several nested bindings for included sections.
 * Each section is a typed binding rather than a raw view, so its children are reached through that
 * nested object. The constructor takes everything already bound, and getRoot returns the outer
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each nested field's type, not its name, tells which included layout it wraps, such as
     * HeaderBinding here.
     */
    @NonNull
    public final HeaderBinding addAddress;

    @NonNull
    public final PreferencesFormBinding2 addItemView;

    @NonNull
    public final SectionBinding addSalesOrderNotes;

    @NonNull
    public final FooterBinding addServer;

    @NonNull
    public final SettingsFormBinding2 addTagView;

    @NonNull
    public final CustomerFormBinding2 addTaxView;

    @NonNull
    public final ProgressLayoutBinding appPreviewProgressContainer;

    /**
     * Scroll container whose inset handling comes from the InsetAwareScrollView type rather than
     * from this binding.
     */
    @NonNull
    public final InsetAwareScrollView clScrollView;

    @NonNull
    public final SettingsPanelBinding layoutChooseRateListType;

    @NonNull
    public final ToolbarLabelBinding layoutSalesOrderEstimateToolbar;

    @NonNull
    public final FilterBinding layoutTiming;

    @NonNull
    public final PreferenceSwitchesBinding layoutTitle;

    /**
     * Stores each argument as given, with no lookups or null checks, so the caller must build
     * every nested binding before calling this.
     */
    public ScrollFormBinding(
            @NonNull LinearLayout rootView,
            @NonNull HeaderBinding addAddress,
            @NonNull PreferencesFormBinding2 addItemView,
            @NonNull SectionBinding addSalesOrderNotes,
            @NonNull FooterBinding addServer,
            @NonNull SettingsFormBinding2 addTagView,
            @NonNull CustomerFormBinding2 addTaxView,
            @NonNull ProgressLayoutBinding appPreviewProgressContainer,
            @NonNull InsetAwareScrollView clScrollView,
            @NonNull SettingsPanelBinding layoutChooseRateListType,
            @NonNull ToolbarLabelBinding layoutSalesOrderEstimateToolbar,
            @NonNull FilterBinding layoutTiming,
            @NonNull PreferenceSwitchesBinding layoutTitle) {
        this.rootView = rootView;
        this.addAddress = addAddress;
        this.addItemView = addItemView;
        this.addSalesOrderNotes = addSalesOrderNotes;
        this.addServer = addServer;
        this.addTagView = addTagView;
        this.addTaxView = addTaxView;
        this.appPreviewProgressContainer = appPreviewProgressContainer;
        this.clScrollView = clScrollView;
        this.layoutChooseRateListType = layoutChooseRateListType;
        this.layoutSalesOrderEstimateToolbar = layoutSalesOrderEstimateToolbar;
        this.layoutTiming = layoutTiming;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
