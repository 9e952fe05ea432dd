/*
 * Declares the binding for the details screen's layout: eighteen included section bindings plus a
 * scroll view and an approval history view, all handed in by a concrete subclass, and a bindable
 * Details that the subclass applies through setDetails. The constructor also binds two more
 * sections, the accept banner and the custom fields card, by searching the built root for their
 * ids. The getters hand out some sections under other names, and inflate goes through
 * DataBindingUtil so that the concrete subclass for details_activity is the one created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.zsm.R;

public abstract class DetailsActivityBinding extends ViewDataBinding {

    @NonNull
    public final BillingAddressBinding attachmentLayout;
    @NonNull
    public final AcceptLayoutBinding bottomLayout;
    @NonNull
    public final TransactionEwayBillSectionBinding footerLayout;
    @NonNull
    public final TransactionTaxSummaryCardBinding historyLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LateFeeInvoiceDetailsBinding addressLayout;
    @NonNull
    public final CardItemBinding summaryLayout;
    @NonNull
    public final DetailsBinding shippingLayout;
    @NonNull
    public final DetailsTextSectionBinding notesLayout;
    @NonNull
    public final CardSummaryBinding headerLayout;
    @NonNull
    public final TransactionDetailsStatusBinding statusLayout;
    @NonNull
    public final SoAssociatedStatusBinding totalsLayout;
    @NonNull
    public final DetailsSectionBinding detailsHeaderLayout;
    @NonNull
    public final TransactionHeaderBinding commentsLayout;
    @NonNull
    public final PoAssociatedStatusBinding termsLayout;
    @NonNull
    public final ViewApprovalHistoryLayout approvalHistoryLayout;
    @NonNull
    public final AdvanceInventoryDetailsMissingBinding taxLayout;
    @NonNull
    public final EditedAfterSignBinding contactLayout;
    @NonNull
    public final DetailsSummaryBinding paymentLayout;
    @NonNull
    public final ApprovalActionsBinding itemsLayout;

    public static final int defaultValue=0;
    
    @Bindable
    public Details details;

    /*
     * The portal accept/reject banner and the custom fields card, looked up in the root once it is
     * built.
     */
    @NonNull
    public final AcceptLayoutBinding acceptBinding;
    @NonNull
    public final CustomFieldCardBinding customFieldsBinding;

    public DetailsActivityBinding(DataBindingComponent bindingComponent, View root, CardSummaryBinding headerLayout,
                                     CardItemBinding summaryLayout, AdvanceInventoryDetailsMissingBinding taxLayout,
                                     ViewApprovalHistoryLayout approvalHistoryLayout, BillingAddressBinding attachmentLayout, DetailsTextSectionBinding notesLayout,
                                     ApprovalActionsBinding itemsLayout, DetailsSummaryBinding paymentLayout, LateFeeInvoiceDetailsBinding addressLayout,
                                     DetailsSectionBinding detailsHeaderLayout, TransactionEwayBillSectionBinding footerLayout, SoAssociatedStatusBinding totalsLayout,
                                     PoAssociatedStatusBinding termsLayout, EditedAfterSignBinding contactLayout, DetailsBinding shippingLayout,
                                     NestedScrollView scrollView, TransactionHeaderBinding commentsLayout, TransactionDetailsStatusBinding statusLayout, TransactionTaxSummaryCardBinding historyLayout, AcceptLayoutBinding bottomLayout) {
        // The 13 tells the base class how many observable local field slots to reserve for this
        // layout.
        super((Object) bindingComponent, root, 13);
        this.headerLayout = headerLayout;
        this.summaryLayout = summaryLayout;
        this.taxLayout = taxLayout;
        this.approvalHistoryLayout = approvalHistoryLayout;
        this.attachmentLayout = attachmentLayout;
        this.notesLayout = notesLayout;
        this.itemsLayout = itemsLayout;
        this.paymentLayout = paymentLayout;
        this.addressLayout = addressLayout;
        this.detailsHeaderLayout = detailsHeaderLayout;
        this.footerLayout = footerLayout;
        this.totalsLayout = totalsLayout;
        this.termsLayout = termsLayout;
        this.contactLayout = contactLayout;
        this.shippingLayout = shippingLayout;
        this.scrollView = scrollView;
        this.commentsLayout = commentsLayout;
        this.statusLayout = statusLayout;
        this.historyLayout = historyLayout;
        this.bottomLayout = bottomLayout;
        // Unlike the passed-in sections, these two come from searching the root by id;
        // acceptBinding is its own AcceptLayoutBinding, separate from the one held as
        // bottomLayout.
        this.acceptBinding = AcceptLayoutBinding.bind(root.findViewById(R.id.accept_layout));
        this.customFieldsBinding = CustomFieldCardBinding.bind(root.findViewById(R.id.custom_fields_section));
    }

    /*
     * The sections under the names the details screen reads them by.
     */
    @NonNull
    public LateFeeInvoiceDetailsBinding getAddressBinding() {
        return addressLayout;
    }

    @NonNull
    public DetailsSummaryBinding getRetainerBinding() {
        return paymentLayout;
    }

    @NonNull
    public CardSummaryBinding getVatSummaryBinding() {
        return headerLayout;
    }

    @NonNull
    public EditedAfterSignBinding getEditedAfterSignBinding() {
        return contactLayout;
    }

    @NonNull
    public TransactionTaxSummaryCardBinding getTaxSummaryBinding() {
        return historyLayout;
    }

    @NonNull
    public TransactionEwayBillSectionBinding getEwayBillLayout() {
        return footerLayout;
    }

    @NonNull
    public static DetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil maps details_activity to its generated concrete subclass, which is why
        // the abstract type can be returned; root and attachToRoot keep their usual inflater
        // meaning.
        return DataBindingUtil.inflate(inflater, R.layout.details_activity, root, attachToRoot);
    }

    /**
     * Left to the concrete subclass created by inflate.
     */
    public abstract void setDetails(@Nullable Details details);

}
