/*
 * Binds the payment-link details screen through data binding. The constructor's final fields come
 * from the runtime's concrete subclass, while inflate inflates the layout and then fills a second
 * group of mutable fields by looking each view up by id on the inflated root. It wraps the toolbar
 * and progress views in their own bindings. mPaymentLinks holds the bound PaymentLinks model,
 * written through the abstract setPaymentLinks and read back by getPaymentLinks. An instance not
 * produced by inflate starts with the mutable view fields null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.payments.PaymentLinks;
import com.zoho.zsm.R;

public abstract class PaymentLinksBinding extends ViewDataBinding {

    /**
     * Assigned in the static block instead of inline, so it is not a compile-time constant. Other
     * classes therefore read its value at run time instead of inlining it.
     */
    public static final int DEFAULT_INDEX;
    @NonNull
    public final ImageView paymentLinkStatus;

    @NonNull
    public final RobotoRegularTextView paymentLinkAddressAndId;

    @NonNull
    public final RobotoRegularTextView paymentLinkDate;

    @NonNull
    public final RobotoRegularTextView paymentLinkMail;

    @NonNull
    public final RelativeLayout linkContainerLayout;

    @NonNull
    public final RobotoRegularTextView paymentLinkInvoicePrefix;

    @NonNull
    public final RobotoRegularTextView paymentLinkInvoiceName;

    @NonNull
    public final RobotoRegularTextView periodField;

    @NonNull
    public final ConstraintLayout paymentLinkPage;

    /**
     * Nested binding of an included toolbar layout; its child views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final ToolbarBinding includedToolbar;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final RobotoBoldTextView paymentInformation;

    @NonNull
    public final RobotoRegularTextView overduePeriodField;
    @NonNull
    public final RobotoRegularTextView infoField;
    @NonNull
    public final LinearLayout layoutStatus;
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RobotoSlabRegularTextView invoiceTitleText;

    @NonNull
    public final RobotoRegularTextView field;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * Nested binding of an included progress layout, received from the constructor, unlike
     * progressView, which inflate fills by lookup.
     */
    @NonNull
    public final ProgressLayoutBinding previewProgressContainer;

    @Nullable
    public final RobotoMediumTextView orTextView;

    /**
     * The bound model, returned as is by getPaymentLinks; writes go through the subclass's
     * setPaymentLinks.
     */
    @Bindable
    public PaymentLinks mPaymentLinks;

    static {
        DEFAULT_INDEX = 0;
    }

    public PaymentLinksBinding(DataBindingComponent bindingComponent, View root
            , ImageView paymentLinkStatus, RobotoRegularTextView paymentLinkAddressAndId
            , RobotoRegularTextView paymentLinkDate, RobotoRegularTextView paymentLinkMail
            , RelativeLayout linkContainerLayout
            , RobotoRegularTextView paymentLinkInvoicePrefix, RobotoRegularTextView paymentLinkInvoiceName
            , RobotoRegularTextView periodField
            , ConstraintLayout paymentLinkPage
            , ToolbarBinding includedToolbar
            , LinearLayout linearLayout5, RobotoBoldTextView paymentInformation
            , RobotoRegularTextView overduePeriodField, RobotoRegularTextView infoField
            , LinearLayout layoutStatus, LinearLayout infoLayout
            , ScrollView scrollView
            , RobotoSlabRegularTextView invoiceTitleText, RobotoRegularTextView field
            , LinearLayout linearLayout4, ProgressLayoutBinding previewProgressContainer, RobotoMediumTextView orTextView) {
        // The 1 is the count of observable local fields the data-binding runtime tracks for this
        // layout, where the row bindings in this package pass 0.
        super((Object) bindingComponent, root, 1);

        this.paymentLinkStatus = paymentLinkStatus;
        this.paymentLinkAddressAndId = paymentLinkAddressAndId;
        this.paymentLinkDate = paymentLinkDate;
        this.paymentLinkMail = paymentLinkMail;
        this.linkContainerLayout = linkContainerLayout;
        this.paymentLinkInvoicePrefix = paymentLinkInvoicePrefix;
        this.paymentLinkInvoiceName = paymentLinkInvoiceName;
        this.periodField = periodField;

        this.paymentLinkPage = paymentLinkPage;
        this.includedToolbar = includedToolbar;
        this.linearLayout5 = linearLayout5;
        this.paymentInformation = paymentInformation;
        this.overduePeriodField = overduePeriodField;
        this.infoField = infoField;
        this.layoutStatus = layoutStatus;
        this.infoLayout = infoLayout;
        this.scrollView = scrollView;
        this.invoiceTitleText = invoiceTitleText;
        this.field = field;
        this.linearLayout4 = linearLayout4;
        this.previewProgressContainer = previewProgressContainer;
        this.orTextView = orTextView;
    }

    public abstract void setPaymentLinks(@Nullable PaymentLinks paymentLinks);

    /*
     * The views of the details screen that PaymentLinkDetailsFragment reads, looked up by id once
     * the layout is inflated (see inflate). buttonRow is the screen's root.
     */
    public PaymentLinkDetailsToolbarBinding tblIdLayoutTitleBarAppbar;
    public View buttonRow;
    public TextView boldTitle;
    public View headerLayout;
    public ViewGroup plScrollView;
    public View plDetailsToolbarLayout;
    public ViewGroup plDetailsRoot;
    public View detailsLayout;
    public View bottomLayout;
    public TextView amountText;
    public ImageView icon;
    /**
     * Filled by inflate from the progress_bar view and kept apart from previewProgressContainer,
     * which the constructor supplies.
     */
    public ProgressLayoutBinding progressView;
    public TextView optionalText;

    /**
     * Returns the field directly with no copying, so it is null until a model has been stored.
     */
    @Nullable
    public PaymentLinks getPaymentLinks() {
        return mPaymentLinks;
    }

    @NonNull
    public static PaymentLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates payment_links_details_layout into root, attaching only when
        // attachToRoot is true. It returns the binding the runtime builds for that layout, using
        // the default component from DataBindingUtil.
        PaymentLinksBinding binding = ViewDataBinding.<PaymentLinksBinding>inflateInternal(inflater,
                R.layout.payment_links_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        // Every lookup below starts from this root, after inflation has finished. findViewById
        // yields null for an id absent from the hierarchy, and the assignments below store the
        // result without a check.
        View view = binding.getRoot();
        // The toolbar and progress views are handed to their own binding classes, so their
        // children are reached through those nested objects.
        binding.tblIdLayoutTitleBarAppbar = PaymentLinkDetailsToolbarBinding.bind(view.findViewById(R.id.tbl_id_layout_title_bar_appbar));
        binding.buttonRow = view;
        binding.boldTitle = view.findViewById(R.id.bold_title);
        binding.headerLayout = view.findViewById(R.id.header_layout);
        binding.plScrollView = view.findViewById(R.id.pl_scroll_view);
        binding.plDetailsToolbarLayout = view.findViewById(R.id.pl_details_toolbar_layout);
        binding.plDetailsRoot = view.findViewById(R.id.pl_details_root);
        binding.detailsLayout = view.findViewById(R.id.details_layout);
        binding.bottomLayout = view.findViewById(R.id.bottom_layout);
        binding.amountText = view.findViewById(R.id.amount_text);
        binding.icon = view.findViewById(R.id.icon);
        binding.progressView = ProgressLayoutBinding.bind(view.findViewById(R.id.progress_bar));
        binding.optionalText = view.findViewById(R.id.optional_text);
        return binding;
    }



}
