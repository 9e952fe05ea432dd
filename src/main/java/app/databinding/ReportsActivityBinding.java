/*
 * Inflates the reports_activity layout and collects references to its views into one holder of
 * final fields, so screen code can reach each view directly instead of searching the tree again.
 * The static inflate method builds the view tree and then looks up each required view by ID in a
 * fixed order. Included sub-layouts are wrapped in their own binding objects, and for several of
 * them the children inside are checked first. The first required view that cannot be found stops
 * the process with a NullPointerException naming that view's resource, so a binding is returned
 * only when every checked view is present. The constructor only stores the references, and getRoot
 * hands back the top CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.zsm.R;

import autocomplete.AutocompleteBinder;

/**
 * Holds the views of one inflated reports_activity tree. Instances normally come from inflate, and
 * every field is set once in the constructor and never reassigned.
 */
public final class ReportsActivityBinding implements ViewBinding {
    /**
     * Top view of the tree and the value returned by getRoot(). inflate passes the same object
     * here and as coordinatorLayout, so the two fields always refer to one view when built through
     * inflate.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RobotoRegularTextView cnTv;

    @NonNull
    public final RobotoRegularTextView emptyView;

    @NonNull
    public final LinearLayout invCnSwitchLayout;

    @NonNull
    public final RobotoRegularTextView invoiceTv;

    @NonNull
    public final RobotoRegularTextView loadMore;

    /**
     * Wraps the progress_bar view. inflate casts that view to ProgressBar before wrapping it, so
     * the ID must name a ProgressBar in the layout.
     */
    @NonNull
    public final ProgressBarBinding progressBarLayout;

    /**
     * Built from the range_layout root alone. inflate first requires the autocomplete, label,
     * date, checkbox, spinner, button and layout children searched for there to exist under that
     * root.
     */
    @NonNull
    public final RangeLayoutBinding rangeLayout;

    @NonNull
    public final LinearLayout reportDetailsLayout;

    /**
     * Created only after every filter-sheet child searched for in inflate has been found. See the
     * argument-order note in inflate for which view each part receives.
     */
    @NonNull
    public final ReportFilterBottomSheetBinding filterBottomSheet;

    /**
     * Holds the footer root and its total views. Its second total amount can be null, because
     * inflate looks up that view without requiring it.
     */
    @NonNull
    public final ReportFooterBinding reportFooter;

    @NonNull
    public final View reportHeaderSeparatorLine;

    /**
     * Comes from ReportHeaderBinding.bind on the included view. inflate does no child lookups of
     * its own for this header.
     */
    @NonNull
    public final ReportHeaderBinding reportsHeader;

    @NonNull
    public final LinearLayout reportsRoot;

    /**
     * Comes from PlanInfoBinding.bind on the reports_title view, with no child checks in inflate.
     */
    @NonNull
    public final PlanInfoBinding reportsTitle;

    /**
     * Wraps the reports_toolbar view, cast to InsetAwareToolbar, together with its required
     * reports_toolbar_title text view.
     */
    @NonNull
    public final ReportsToolbarBinding reportsToolbar;

    /**
     * Same object as rootView. inflate casts the inflated root and passes it a second time rather
     * than looking anything up by ID.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Wraps the sales_reports_title row. The sales_amttwo_label view inside it may be null, since
     * inflate does not require it.
     */
    @NonNull
    public final TaxRowBinding salesReportsTitle;

    @NonNull
    public final View screenOverlay;

    @NonNull
    public final InsetAwareScrollView scrollView;

    /**
     * Holds this header's root and its billing_date_label. inflate requires that label to exist
     * inside this header specifically.
     */
    @NonNull
    public final SubDetailsReportHeaderBinding subDetailsReportHeader;

    /**
     * Wraps only the sub_risk_report_header root after a LinearLayout cast. No children of it are
     * checked.
     */
    @NonNull
    public final SingleRootLayoutBinding subRiskReportHeader;

    /**
     * Wraps only the header root, although inflate first requires a billing_date_label inside this
     * header.
     */
    @NonNull
    public final RootOnlyBinding subscriptionNonRenewgProfileHeader;

    public ReportsActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RobotoRegularTextView cnTv, @NonNull RobotoRegularTextView emptyView,
            @NonNull LinearLayout invCnSwitchLayout, @NonNull RobotoRegularTextView invoiceTv,
            @NonNull RobotoRegularTextView loadMore, @NonNull ProgressBarBinding progressBarLayout,
            @NonNull RangeLayoutBinding rangeLayout, @NonNull LinearLayout reportDetailsLayout,
            @NonNull ReportFilterBottomSheetBinding filterBottomSheet, @NonNull ReportFooterBinding reportFooter,
            @NonNull View reportHeaderSeparatorLine, @NonNull ReportHeaderBinding reportsHeader,
            @NonNull LinearLayout reportsRoot, @NonNull PlanInfoBinding reportsTitle,
            @NonNull ReportsToolbarBinding reportsToolbar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TaxRowBinding salesReportsTitle, @NonNull View screenOverlay,
            @NonNull InsetAwareScrollView scrollView,
            @NonNull SubDetailsReportHeaderBinding subDetailsReportHeader,
            @NonNull SingleRootLayoutBinding subRiskReportHeader,
            @NonNull RootOnlyBinding subscriptionNonRenewgProfileHeader) {
        this.rootView = rootView;
        this.cnTv = cnTv;
        this.emptyView = emptyView;
        this.invCnSwitchLayout = invCnSwitchLayout;
        this.invoiceTv = invoiceTv;
        this.loadMore = loadMore;
        this.progressBarLayout = progressBarLayout;
        this.rangeLayout = rangeLayout;
        this.reportDetailsLayout = reportDetailsLayout;
        this.filterBottomSheet = filterBottomSheet;
        this.reportFooter = reportFooter;
        this.reportHeaderSeparatorLine = reportHeaderSeparatorLine;
        this.reportsHeader = reportsHeader;
        this.reportsRoot = reportsRoot;
        this.reportsTitle = reportsTitle;
        this.reportsToolbar = reportsToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.salesReportsTitle = salesReportsTitle;
        this.screenOverlay = screenOverlay;
        this.scrollView = scrollView;
        this.subDetailsReportHeader = subDetailsReportHeader;
        this.subRiskReportHeader = subRiskReportHeader;
        this.subscriptionNonRenewgProfileHeader = subscriptionNonRenewgProfileHeader;
    }

    /**
     * Satisfies the ViewBinding contract by returning the CoordinatorLayout at the top of the
     * tree. inflate attaches the tree to no parent, so this is the view a caller places on screen.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout, then resolves each required view in a fixed order and returns the
     * filled binding only if every check passes. An outer labeled block covers the direct lookups
     * under the root. Before each lookup the ID is stored in id, so a break leaves id naming the
     * view that was missing when the error is built at the end. Included layouts use inner labeled
     * blocks with their own ID variable and throw from inside, so their messages name the missing
     * inner view rather than the include.
     */
    @NonNull
    public static ReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the tree is attached nowhere and the attachToRoot flag has no
        // effect. The root's layout parameters are not generated against any parent.
        View rootView = inflater.inflate(R.layout.reports_activity, null, false);
        // Declared outside the labeled block so that its last assigned value can still be read by
        // the throw that follows the block.
        int id;
        // Each break missingId skips the rest of this block, including the return, and lands on
        // the error lines at the end of the method.
        missingId: {
            id = R.id.cn_tv;
            // findChildViewById is generic, so its result is cast to the declared type where it is
            // assigned. A view with this ID but of another type fails here with
            // ClassCastException, not with the missing-view error.
            RobotoRegularTextView cnTv = ViewBindings.findChildViewById(rootView, id);
            // Example: if cn_tv is absent, the lookup returns null and id still holds R.id.cn_tv.
            // The method then throws with that ID's resource name, and none of the later views are
            // searched.
            if (cnTv == null) {
                break missingId;
            }

            id = R.id.empty_view;
            RobotoRegularTextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.inv_cn_switch_layout;
            LinearLayout invCnSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (invCnSwitchLayout == null) {
                break missingId;
            }

            id = R.id.invoice_tv;
            RobotoRegularTextView invoiceTv = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTv == null) {
                break missingId;
            }

            id = R.id.loadmore;
            RobotoRegularTextView loadMore = ViewBindings.findChildViewById(rootView, id);
            if (loadMore == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }
            // The view is found as a plain View and cast here. If the view with this ID is not a
            // ProgressBar, this throws ClassCastException instead of the missing-view error.
            ProgressBarBinding binding_progressBarLayout = new ProgressBarBinding((ProgressBar) progressBarLayout);

            id = R.id.range_layout;
            View rangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rangeLayout == null) {
                break missingId;
            }
            // binding_rangeLayout is assigned only on the path that reaches break
            // rangeLayoutBound, and every other path throws. That is what lets the constructor
            // call at the end read it as definitely assigned.
            RangeLayoutBinding binding_rangeLayout;
            rangeLayoutBound: {
                int rangeId;
                missingRangeId: {
                    // The lookups in this block search under the included range_layout view, not
                    // the whole tree. These IDs must therefore sit inside that include.
                    rangeId = R.id.autocomplete;
                    View autocompleteView = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (autocompleteView == null) {
                        break missingRangeId;
                    }
                    // Binds the included autocomplete layout; the result is not kept.
                    AutocompleteBinder.bind(autocompleteView);

                    rangeId = R.id.autocomplete_label;
                    RobotoRegularTextView autocompleteLabel = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (autocompleteLabel == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.end_date;
                    RobotoRegularTextView endDate = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (endDate == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.end_date_label;
                    RobotoRegularTextView endDateLabel = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (endDateLabel == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.exclude_zero_balance_checbox;
                    RobotoRegularCheckBox excludeZeroBalanceCheckbox = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (excludeZeroBalanceCheckbox == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.from_date_layout;
                    LinearLayout fromDateLayout = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (fromDateLayout == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.range;
                    Spinner range = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (range == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.report_basis;
                    Spinner reportBasis = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (reportBasis == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.report_basis_layout;
                    LinearLayout reportBasisLayout = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (reportBasisLayout == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.run_report;
                    Button runReport = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (runReport == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.start_date;
                    RobotoRegularTextView startDate = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (startDate == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.to_date_layout;
                    LinearLayout toDateLayout = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (toDateLayout == null) {
                        break missingRangeId;
                    }

                    rangeId = R.id.vendor_layout;
                    LinearLayout vendorLayout = ViewBindings.findChildViewById(rangeLayout, rangeId);
                    if (vendorLayout == null) {
                        break missingRangeId;
                    }

                    // Only the root is passed, cast to LinearLayout. The children found above
                    // serve as a presence check before the root is wrapped.
                    binding_rangeLayout = new RangeLayoutBinding((LinearLayout) rangeLayout);
                    break rangeLayoutBound;
                }
                // Reached only by break missingRangeId. At that point rangeId holds the last ID
                // tried. For example, when end_date is absent the message names end_date, not
                // range_layout.
                String missingRangeName = rangeLayout.getResources().getResourceName(rangeId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingRangeName));
            }

            // Resumes the outer chain. From here on, a missing view again leaves its ID in id for
            // the final error.
            id = R.id.report_details_layout;
            LinearLayout reportDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportDetailsLayout == null) {
                break missingId;
            }

            id = R.id.report_filter_bottomsheet_layout;
            View filterBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (filterBottomSheet == null) {
                break missingId;
            }
            ReportFilterBottomSheetBinding binding_filterBottomSheet;
            // The same two-level pattern guards the filter sheet. All of the children listed must
            // exist under report_filter_bottomsheet_layout, even though only some of them are
            // passed to ReportFilterBottomSheetBinding.
            filterBottomSheetBound: {
                // Plays the role of id for the filter-sheet chain and always names whichever child
                // was tried last.
                int sheetId;
                missingSheetId: {
                    sheetId = R.id.accounts_spinner;
                    Spinner accountsSpinner = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (accountsSpinner == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.accounts_spinner_layout;
                    LinearLayout accountsSpinnerLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (accountsSpinnerLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.bottom_sheet_title;
                    RobotoMediumTextView bottomSheetTitle = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (bottomSheetTitle == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.coupon_type_spinner;
                    Spinner couponTypeSpinner = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (couponTypeSpinner == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.coupons_spinner_layout;
                    LinearLayout couponsSpinnerLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (couponsSpinnerLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.customer_autocomplete;
                    View customerAutocomplete = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (customerAutocomplete == null) {
                        break missingSheetId;
                    }
                    // Binds the included autocomplete layout; the result is not kept.
                    AutocompleteBinder.bind(customerAutocomplete);

                    sheetId = R.id.customer_label;
                    RobotoRegularTextView customerLabel = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (customerLabel == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.customer_name_layout;
                    LinearLayout customerNameLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (customerNameLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.customize_report;
                    RobotoMediumTextView customizeReport = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (customizeReport == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.date_range;
                    Spinner dateRange = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (dateRange == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.date_range_label_tv;
                    RobotoRegularTextView dateRangeLabelTv = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (dateRangeLabelTv == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.date_range_layout;
                    LinearLayout dateRangeLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (dateRangeLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.future_date_range;
                    Spinner futureDateRange = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (futureDateRange == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.future_date_range_layout;
                    LinearLayout futureDateRangeLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (futureDateRangeLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.payment_mode_layout;
                    LinearLayout paymentModeLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (paymentModeLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.payment_mode_spinner;
                    Spinner paymentModeSpinner = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (paymentModeSpinner == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.products_spinner;
                    Spinner productsSpinner = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (productsSpinner == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.products_spinner_layout;
                    LinearLayout productsSpinnerLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (productsSpinnerLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.reference_number;
                    RobotoRegularEditText referenceNumber = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (referenceNumber == null) {
                        break missingSheetId;
                    }

                    // The sheet root is cast before the remaining lookups. If the included view is
                    // not a LinearLayout, this throws ClassCastException before any of the later
                    // children are checked.
                    LinearLayout filterBottomSheetRoot = (LinearLayout) filterBottomSheet;

                    sheetId = R.id.reporting_tags_layout;
                    LinearLayout telriFenLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (telriFenLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.reporting_tags_root_layout;
                    LinearLayout telriFenRootLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (telriFenRootLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.reports_filter_progressbar;
                    ProgressBar reportsFilterProgressbar = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (reportsFilterProgressbar == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.schedule_root_layout;
                    InsetAwareNestedScrollView scheduleRootLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (scheduleRootLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.selected_date_layout;
                    LinearLayout selectedDateLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (selectedDateLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.selected_date_range_layout;
                    LinearLayout selectedDateRangeLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (selectedDateRangeLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.selected_date_range_value;
                    RobotoRegularTextView selectedDateRangeValue = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (selectedDateRangeValue == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.selected_date_value;
                    RobotoRegularTextView selectedDateValue = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (selectedDateValue == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.subscription_reference_layout;
                    LinearLayout subscriptionReferenceLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (subscriptionReferenceLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.subscription_report_dates_layout;
                    LinearLayout subscriptionReportDatesLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (subscriptionReportDatesLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.subscription_report_dates_spinner;
                    Spinner subscriptionReportDatesSpinner = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (subscriptionReportDatesSpinner == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.subscription_status_layout;
                    LinearLayout subscriptionStatusLayout = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (subscriptionStatusLayout == null) {
                        break missingSheetId;
                    }

                    sheetId = R.id.subscription_status_spinner;
                    Spinner subscriptionStatusSpinner = ViewBindings.findChildViewById(filterBottomSheet, sheetId);
                    if (subscriptionStatusSpinner == null) {
                        break missingSheetId;
                    }

                    // Arguments are passed in this order: the sheet root, the dateRange spinner,
                    // the sheet root again, and the subscriptionReportDatesSpinner. Reordering
                    // them changes which view each field of ReportFilterBottomSheetBinding refers to.
                    binding_filterBottomSheet = new ReportFilterBottomSheetBinding(filterBottomSheetRoot, dateRange,
                            filterBottomSheetRoot, subscriptionReportDatesSpinner);
                    break filterBottomSheetBound;
                }
                // Reached only by break missingSheetId, with the resource name taken from the
                // sheet view's Resources. For example, a missing payment_mode_spinner is reported
                // by that name rather than by report_filter_bottomsheet_layout.
                String missingSheetName = filterBottomSheet.getResources().getResourceName(sheetId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingSheetName));
            }

            // The footer is later handed to ReportFooterBinding as a plain View, not cast like
            // most other includes here.
            id = R.id.report_footer;
            View reportFooter = ViewBindings.findChildViewById(rootView, id);
            if (reportFooter == null) {
                break missingId;
            }
            ReportFooterBinding binding_reportFooter;
            reportFooterBound: {
                int footerId;
                missingFooterId: {
                    footerId = R.id.lineone;
                    View lineOne = ViewBindings.findChildViewById(reportFooter, footerId);
                    if (lineOne == null) {
                        break missingFooterId;
                    }

                    footerId = R.id.linetwo;
                    View lineTwo = ViewBindings.findChildViewById(reportFooter, footerId);
                    if (lineTwo == null) {
                        break missingFooterId;
                    }

                    footerId = R.id.total_amount;
                    RobotoRegularTextView totalAmount = ViewBindings.findChildViewById(reportFooter, footerId);
                    if (totalAmount == null) {
                        break missingFooterId;
                    }

                    // Optional: not present in every layout variant.
                    RobotoRegularTextView totalAmountTwo = ViewBindings.findChildViewById(reportFooter,
                            R.id.total_amount_two);

                    // The optional lookup above does not assign footerId. A missing total_qty is
                    // therefore still reported as total_qty, never as total_amount_two.
                    footerId = R.id.total_qty;
                    RobotoRegularTextView totalQty = ViewBindings.findChildViewById(reportFooter, footerId);
                    if (totalQty == null) {
                        break missingFooterId;
                    }

                    // totalAmountTwo is passed on even when it is null, so code that reads that
                    // part of the footer binding has to allow for its absence.
                    binding_reportFooter = new ReportFooterBinding(reportFooter, totalAmount, totalAmountTwo, totalQty);
                    break reportFooterBound;
                }
                // footerId names the first missing required footer child. The optional second
                // total can never appear in this message.
                String missingFooterName = reportFooter.getResources().getResourceName(footerId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingFooterName));
            }

            id = R.id.report_header_separator_line;
            View reportHeaderSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (reportHeaderSeparatorLine == null) {
                break missingId;
            }

            id = R.id.reports_header;
            View reportsHeader = ViewBindings.findChildViewById(rootView, id);
            if (reportsHeader == null) {
                break missingId;
            }
            // The included header goes whole to ReportHeaderBinding.bind. No child lookups are
            // done here, so any checks on its contents belong to that method.
            ReportHeaderBinding binding_reportsHeader = ReportHeaderBinding.bind(reportsHeader);

            id = R.id.reports_root;
            LinearLayout reportsRoot = ViewBindings.findChildViewById(rootView, id);
            if (reportsRoot == null) {
                break missingId;
            }

            id = R.id.reports_title;
            View reportsTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportsTitle == null) {
                break missingId;
            }
            // Handled like the header above: the included view goes to PlanInfoBinding.bind
            // without local child checks.
            PlanInfoBinding binding_reportsTitle = PlanInfoBinding.bind(reportsTitle);

            id = R.id.reports_toolbar;
            View reportsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (reportsToolbar == null) {
                break missingId;
            }
            // The title is searched under reports_toolbar only, and it is checked outside any
            // labeled block.
            RobotoMediumTextView reportsToolbarTitle = ViewBindings.findChildViewById(reportsToolbar,
                    R.id.reports_toolbar_title);
            if (reportsToolbarTitle == null) {
                // Thrown directly rather than through break missingId, because id still holds
                // R.id.reports_toolbar and would name the wrong view.
                String missingToolbarName = reportsToolbar.getResources()
                        .getResourceName(R.id.reports_toolbar_title);
                throw new NullPointerException("Missing required view with ID: ".concat(missingToolbarName));
            }
            // The cast comes after the title check, so a missing title is reported before a wrong
            // toolbar type would be. The same toolbar object fills both the first and the third
            // constructor arguments.
            InsetAwareToolbar toolbar = (InsetAwareToolbar) reportsToolbar;
            ReportsToolbarBinding binding_reportsToolbar = new ReportsToolbarBinding(toolbar, reportsToolbarTitle, toolbar);

            // A cast of the root that was already inflated, not an ID lookup, so it cannot fail
            // with the missing-view error. It is the same object later passed as rootView.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.sales_reports_title;
            View salesReportsTitle = ViewBindings.findChildViewById(rootView, id);
            if (salesReportsTitle == null) {
                break missingId;
            }
            // As with the other included bindings, this is assigned only at the end of the inner
            // block. The constructor call below can therefore rely on it being set.
            TaxRowBinding binding_salesReportsTitle;
            salesReportsTitleBound: {
                int salesTitleId;
                missingSalesTitleId: {
                    salesTitleId = R.id.sales_amount_tv;
                    RobotoRegularTextView salesAmountTv = ViewBindings.findChildViewById(salesReportsTitle, salesTitleId);
                    if (salesAmountTv == null) {
                        break missingSalesTitleId;
                    }

                    // Optional: not present in every layout variant.
                    RobotoRegularTextView salesAmountTwoLabel = ViewBindings.findChildViewById(salesReportsTitle,
                            R.id.sales_amttwo_label);

                    // As in the footer, the optional label lookup above leaves salesTitleId
                    // unchanged. If sales_code_tv is missing, the message names sales_code_tv.
                    salesTitleId = R.id.sales_code_tv;
                    RobotoRegularTextView salesCodeTv = ViewBindings.findChildViewById(salesReportsTitle, salesTitleId);
                    if (salesCodeTv == null) {
                        break missingSalesTitleId;
                    }

                    salesTitleId = R.id.sales_name_tv;
                    RobotoRegularTextView salesNameTv = ViewBindings.findChildViewById(salesReportsTitle, salesTitleId);
                    if (salesNameTv == null) {
                        break missingSalesTitleId;
                    }

                    // salesAmountTwoLabel may be null here and is passed on unchanged.
                    binding_salesReportsTitle = new TaxRowBinding((LinearLayout) salesReportsTitle, salesAmountTv,
                            salesAmountTwoLabel, salesCodeTv, salesNameTv);
                    break salesReportsTitleBound;
                }
                // Reached only by break missingSalesTitleId. The message names the first missing
                // required view inside the sales title row.
                String missingSalesTitleName = salesReportsTitle.getResources().getResourceName(salesTitleId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingSalesTitleName));
            }

            id = R.id.screen_overlay;
            View screenOverlay = ViewBindings.findChildViewById(rootView, id);
            if (screenOverlay == null) {
                break missingId;
            }

            // Typed as InsetAwareScrollView, so a scrollview view of any other type fails at this
            // assignment with ClassCastException.
            id = R.id.scrollview;
            InsetAwareScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sub_details_report_header;
            View subDetailsReportHeader = ViewBindings.findChildViewById(rootView, id);
            if (subDetailsReportHeader == null) {
                break missingId;
            }
            // billing_date_label is searched only under this header. A view with the same ID
            // elsewhere in the tree does not satisfy this check.
            RobotoRegularTextView billingDateLabel = ViewBindings.findChildViewById(subDetailsReportHeader,
                    R.id.billing_date_label);
            if (billingDateLabel == null) {
                // Thrown directly for the same reason as the toolbar title: id still holds the
                // header's own ID, not the label's.
                String missingDetailsName = subDetailsReportHeader.getResources()
                        .getResourceName(R.id.billing_date_label);
                throw new NullPointerException("Missing required view with ID: ".concat(missingDetailsName));
            }
            SubDetailsReportHeaderBinding binding_subDetailsReportHeader = new SubDetailsReportHeaderBinding(
                    (LinearLayout) subDetailsReportHeader, billingDateLabel);

            id = R.id.sub_risk_report_header;
            View subRiskReportHeader = ViewBindings.findChildViewById(rootView, id);
            if (subRiskReportHeader == null) {
                break missingId;
            }
            // Only a LinearLayout cast guards this header. None of its children are looked up.
            SingleRootLayoutBinding binding_subRiskReportHeader = new SingleRootLayoutBinding((LinearLayout) subRiskReportHeader);

            id = R.id.subscription_non_renewg_profile_header;
            View subscriptionNonRenewgProfileHeader = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionNonRenewgProfileHeader == null) {
                break missingId;
            }
            // The same billing_date_label ID is resolved again, this time under this header. Each
            // of the two headers needs its own copy of that view.
            RobotoRegularTextView nonRenewingBillingDateLabel = ViewBindings.findChildViewById(
                    subscriptionNonRenewgProfileHeader, R.id.billing_date_label);
            if (nonRenewingBillingDateLabel == null) {
                String missingNonRenewingName = subscriptionNonRenewgProfileHeader.getResources()
                        .getResourceName(R.id.billing_date_label);
                throw new NullPointerException("Missing required view with ID: ".concat(missingNonRenewingName));
            }
            // Only the root reaches RootOnlyBinding. The label above acts as a required-presence
            // check before the root is wrapped.
            RootOnlyBinding binding_subscriptionNonRenewgProfileHeader = new RootOnlyBinding(
                    (LinearLayout) subscriptionNonRenewgProfileHeader);

            // Reached only when every break and throw above was skipped. The root object goes in
            // both as rootView and, through coordinatorLayout, as the coordinator field.
            return new ReportsActivityBinding((CoordinatorLayout) rootView, cnTv, emptyView,
                    invCnSwitchLayout, invoiceTv, loadMore, binding_progressBarLayout,
                    binding_rangeLayout, reportDetailsLayout, binding_filterBottomSheet,
                    binding_reportFooter, reportHeaderSeparatorLine, binding_reportsHeader,
                    reportsRoot, binding_reportsTitle, binding_reportsToolbar, coordinatorLayout,
                    binding_salesReportsTitle, screenOverlay, scrollView,
                    binding_subDetailsReportHeader, binding_subRiskReportHeader,
                    binding_subscriptionNonRenewgProfileHeader);
        }
        // Reached only through break missingId, when id holds the ID of the first missing direct
        // view. getResourceName turns that ID into a name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
