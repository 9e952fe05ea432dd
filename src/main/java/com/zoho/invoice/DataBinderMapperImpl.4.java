package com.zoho.invoice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.l_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.finance.views.insets.InsetAwareFAB;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.invoice.views.CustomInfoNote;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;
import com.zoho.zsm.R;
import app.databinding.ItemWarehouseOpeningStockLayoutBinding;
import app.databinding.ChildLvlAssociatedItemBinding;
import app.databinding.InvoicePaymentItemListBinding;
import app.databinding.ItemDetailsLayoutBinding;
import app.databinding.LargeLandItemDetailsLayoutBinding;
import app.databinding.ItemWarehouseOpeningStockLineItemBinding;
import app.databinding.InvoicesLineItemBinding;
import app.databinding.PaymentInvoicesLineItemBinding;
import app.databinding.ExpenseNormalListItemBinding;
import app.databinding.InfoNoteBinding;
import app.databinding.PaymentLinkDetailBinding;
import app.databinding.AssociateDeliveryChallanListBinding;
import app.databinding.ItemNameWithKitChipLayoutBinding;
import app.databinding.ListFooterProgressBarBinding;
import app.databinding.LargeLandPaymentLinksDetailsBinding;
import app.databinding.PlanItemBinding;
import app.databinding.ToolbarBinding;
import app.databinding.CreditNoteItemBinding3;
import app.databinding.BindingHolder;
import app.databinding.LateFeeItemBinding;
import app.databinding.PaymentMadeItemBinding;
import app.databinding.EstimateItemBinding;
import app.databinding.ToolbarLabelBinding;
import app.databinding.ExpensesListItemBinding;
import app.databinding.InvoiceListItemBinding;
import app.databinding.BalanceSummaryItemBinding;
import app.databinding.ItemSerialNumbersLineItemBinding;
import app.databinding.ItemsListItemBinding;
import app.databinding.OrganizationListItemBinding;
import app.databinding.PaymentReceivedListItemBinding;
import app.databinding.RecurringInvoiceItemBinding;
import app.databinding.ItemStockDetailLayoutBinding;
import bindings.ProgressBarBinding;
import app.databinding.PaymentRetainerLineItemBinding;
import app.databinding.SalesReceiptItemBinding;
import app.databinding.DocumentsListItemBinding;
import app.databinding.EstimateListItemBinding;
import app.databinding.PaymentSubDetailsBinding;
import app.databinding.ApprovalActionsBinding;
import app.databinding.BatchStorageListLayoutBinding;
import app.databinding.NotificationListItemBinding;
import app.databinding.FirstLevelAssociatedLineItemBinding;
import app.databinding.ItemStockProcessingDetailsBinding;
import app.databinding.EwayBillListItemBinding;
import app.databinding.BatchDetailsBinding;
import app.databinding.ManualJournalItemBinding;
import app.databinding.PaymentsDetailsLayoutBinding;
import app.databinding.FoldersListItemBinding;
import app.databinding.BillDetailsBinding;
import app.databinding.LargePaymentsDetailsLayoutBinding;
import app.databinding.ProductDetailsBinding2;
import app.databinding.InvoiceDetailsBinding;
import app.databinding.ItemCodeDetailsBinding;
import app.databinding.PaymentDetailsBinding;
import app.databinding.ProductDetailsBinding3;
import app.databinding.PaymentDetailsBodyLayoutBinding;
import app.databinding.PaymentListItemBinding2;
import app.databinding.ProductBinding;
import app.databinding.InvoiceClassicItemListBinding;
import app.databinding.ContentBinding3;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.ItemDetailsHeaderBinding;
import app.databinding.PaymentDetailsHeaderLayoutBinding;
import app.databinding.PaymentsLinkListItemBinding;
import app.databinding.AttachmentBinding3;

import autocomplete.AutocompleteBinder;

/**
 * Resolves a layout id and the root view's tag into the matching data binding for one slice of the
 * app's layouts. The id picks the layout. The tag picks the resource variant, and it has to be
 * exactly one of the strings checked here. A recognised id with any other tag, including a null
 * tag, always throws IllegalArgumentException. An id that is not handled in this slice returns
 * null, so the caller can fall through to another range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Builds the binding for layout ids 51 to 100 after checking the root view's tag.
    public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case checks the tag before it touches the view. A view inflated from a different
        // layout is therefore rejected with the layout name in the message, instead of failing
        // later with a ClassCastException on some child view.
        switch (layoutId) {
            case 51:
                // A tag with the "_0" suffix marks the root view of that layout. The binding
                // constructor reads the child views itself, so this case does no view mapping of
                // its own.
                if ("layout/documents_list_item_0".equals(tag)) {
                    return new DocumentsListItemBinding(view, component);
                }
                // The received tag is combined with the fixed message so that the failure shows
                // which tag actually arrived. The tag may be null here, which is why equals is
                // called on the literal.
                throw new IllegalArgumentException(l_2.a(tag, "The tag for documents_list_item is invalid. Received: "));
            case 52:
                if ("layout/estimate_list_item_0".equals(tag)) {
                    return new EstimateListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for estimate_list_item is invalid. Received: "));
            case 53:
                if ("layout/ewaybill_list_item_0".equals(tag)) {
                    return new EwayBillListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for ewaybill_list_item is invalid. Received: "));
            case 54: {
                if ("layout/expense_normal_list_item_0".equals(tag)) {
                    // The count 7 has to match the number of tagged or id-bearing views in the
                    // layout, because mapBindings sizes its result array from it. Index 0 is the
                    // root, and indices 1 to 6 follow the order the tags were assigned. For
                    // example, map[6] is the image view and map[5] is the mode text. If any index
                    // is shifted, the casts below either throw or wire the wrong view.
                    Object[] map = ViewDataBinding.mapBindings(component, view, 7, null, ExpenseNormalListItemBinding.sViewsWithIds);
                    RobotoBoldTextView tvExpenseName = (RobotoBoldTextView) map[1];
                    RobotoRegularTextView tvExpenseMode = (RobotoRegularTextView) map[5];
                    RobotoRegularTextView tvExpenseDate = (RobotoRegularTextView) map[2];
                    LinearLayout rootLayout = (LinearLayout) map[0];
                    // The image view is read from the array but not passed to the constructor.
                    // Reading it keeps the index layout visible, and removing this line changes
                    // nothing at runtime.
                    ImageView imageView = (ImageView) map[6];
                    RobotoMediumTextView boundView3 = (RobotoMediumTextView) map[3];
                    RobotoBoldTextView boundView4 = (RobotoBoldTextView) map[4];
                    ExpenseNormalListItemBinding binding = new ExpenseNormalListItemBinding(component, view, tvExpenseName, tvExpenseMode, tvExpenseDate, rootLayout, boundView3, boundView4);
                    // -1L sets every bit in dirtyFlags, so the first executePendingBindings treats
                    // every bound expression as changed and writes all of them once.
                    binding.dirtyFlags = -1L;
                    // mapBindings identifies bound views by their binding tags. Those tags are
                    // cleared here so that the tag slot is free for the app's own use, and so that
                    // a later rebind cannot mistake a stale tag for a binding marker.
                    binding.boundView1.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView4.setTag(null);
                    // setRootTag links the root view back to this binding.
                    // DataBindingUtil.getBinding(view) then returns this instance and does not
                    // create a second one. This call has to come after the tags are cleared, or
                    // the root's tag would be wiped.
                    binding.setRootTag(view);
                    // Schedules the first full evaluation of the bound expressions, using the
                    // all-dirty flags set above.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for expense_normal_list_item is invalid. Received: "));
            }
            case 55: {
                if ("layout/expenses_list_item_0".equals(tag)) {
                    // Passing null for sViewsWithIds means that only views carrying binding tags
                    // are collected. Here that gives 6 entries, with index 0 as the root
                    // LinearLayout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
                    LinearLayout linearLayout = (LinearLayout) bindings[0];
                    ImageView imageView = (ImageView) bindings[5];
                    RobotoMediumTextView tvExpenseDate = (RobotoMediumTextView) bindings[2];
                    RobotoMediumTextView tvExpenseAmount = (RobotoMediumTextView) bindings[1];
                    RobotoRegularTextView tvInvoiceNumber = (RobotoRegularTextView) bindings[3];
                    RobotoSlabRegularTextView tvExpenseStatus = (RobotoSlabRegularTextView) bindings[4];
                    ExpensesListItemBinding binding = new ExpensesListItemBinding(component, view, linearLayout, imageView, tvExpenseDate, tvExpenseAmount, tvInvoiceNumber, tvExpenseStatus);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for expenses_list_item is invalid. Received: "));
            }
            case 56: {
                if ("layout/first_lvl_associated_line_item_layout_0".equals(tag)) {
                    // This layout has an include, so sIncludes is passed. mapBindings then places
                    // the included layout's binding object, rather than its root view, at index 2.
                    // That is why bindings[2] can be cast directly to
                    // ChildLvlAssociatedItemBinding.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, FirstLevelAssociatedLineItemBinding.sIncludes, FirstLevelAssociatedLineItemBinding.sViewsWithIds);
                    RecyclerView recyclerView = (RecyclerView) bindings[4];
                    View boundView3 = (View) bindings[3];
                    ChildLvlAssociatedItemBinding childLvlAssociatedItemBinding = (ChildLvlAssociatedItemBinding) bindings[2];
                    CardView cardView = (CardView) bindings[0];
                    FirstLevelAssociatedLineItemBinding binding = new FirstLevelAssociatedLineItemBinding(component, view, recyclerView, boundView3, childLvlAssociatedItemBinding, cardView);
                    binding.dirtyFlags = -1L;
                    // Registers the included binding as a child. When this binding executes, it
                    // also executes the child's pending bindings and passes on the lifecycle
                    // owner.
                    binding.setContainedBinding(binding.childLvlAssociatedItem);
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for first_lvl_associated_line_item_layout is invalid. Received: "));
            }
            case 57:
                if ("layout/folders_list_item_0".equals(tag)) {
                    return new FoldersListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for folders_list_item is invalid. Received: "));
            case 58: {
                // The tag names invite_user_layout, but the arrays and the class come from
                // InvoiceDetailsBinding. The tag string and the binding class have to stay paired
                // exactly as they are here, since changing either breaks the lookup for this id.
                if ("layout/invite_user_layout_0".equals(tag)) {
                    // There are 10 slots. Indices 3, 4 and 5 hold the roots of included layouts
                    // that use view binding, not data binding. For those slots the array holds a
                    // plain View, which is bound by hand below.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, InvoiceDetailsBinding.sIncludes, InvoiceDetailsBinding.sViewsWithIds);
                    RobotoRegularTextView boundView9 = (RobotoRegularTextView) bindings[9];
                    // bindings[6] is an included data-binding layout, so it arrives already bound
                    // and is cast directly.
                    ApprovalActionsBinding approvalActionsBinding = (ApprovalActionsBinding) bindings[6];
                    CustomInfoNote customInfoNote = (CustomInfoNote) bindings[8];
                    InsetAwareScrollView insetAwareScrollView = (InsetAwareScrollView) bindings[7];
                    CardView cardView = (CardView) bindings[2];
                    // The progress include is optional. When the slot is null, for example because
                    // the layout variant leaves it out, the binding field stays null and the
                    // constructor has to accept that.
                    ProgressBarBinding progressBarBinding = null;
                    Object progressObject = bindings[4];
                    if (progressObject != null) {
                        // ProgressBarBinding.bind checks its own required children and can throw
                        // if one is missing.
                        progressBarBinding = ProgressBarBinding.bind((View) progressObject);
                    }
                    ToolbarLabelBinding toolbarLabelBinding = null;
                    Object toolbarObject = bindings[3];
                    if (toolbarObject != null) {
                        toolbarLabelBinding = ToolbarLabelBinding.bind((View) toolbarObject);
                    }
                    InfoNoteBinding infoNoteBinding = null;
                    // The form include at slot 5 is bound by hand. A null slot gives a null
                    // infoNoteBinding, while a present slot has to contain every child looked up
                    // below.
                    Object formObject = bindings[5];
                    if (formObject != null) {
                        // The checks run in a fixed order, and the first child that is missing
                        // aborts the bind. Only that one id is reported, even if others are also
                        // absent.
                        View formView = (View) formObject;
                        // Every child of the included form is required; a missing one is reported by its id
                        if ((LinearLayout) ViewBindings.findChildViewById(formView, R.id.address_layout) != null) {
                            if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.address_text) != null) {
                                RobotoRegularEditText addressValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.address_value);
                                if (addressValue != null) {
                                    if ((MandatoryRegularTextView) ViewBindings.findChildViewById(formView, R.id.email_address_text) != null) {
                                        View emailAutocompleteView = ViewBindings.findChildViewById(formView, R.id.email_autocomplete_layout);
                                        if (emailAutocompleteView != null) {
                                            // The autocomplete include is itself bound through its
                                            // own bind method. Any child it is missing fails
                                            // there, before the checks further down are reached.
                                            AutocompleteBinder emailAutocomplete = AutocompleteBinder.bind(emailAutocompleteView);
                                            View emailDividerView = ViewBindings.findChildViewById(formView, R.id.email_divider);
                                            if (emailDividerView != null) {
                                                BalanceSummaryItemBinding emailDivider = BalanceSummaryItemBinding.bind(emailDividerView);
                                                ImageView emailHelpText = (ImageView) ViewBindings.findChildViewById(formView, R.id.email_helpText);
                                                if (emailHelpText != null) {
                                                    RobotoRegularEditText emailValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.email_value);
                                                    if (emailValue != null) {
                                                        LinearLayout etimsDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(formView, R.id.etims_additional_details_layout);
                                                        if (etimsDetailsLayout != null) {
                                                            ImageView etimsAddressIcon = (ImageView) ViewBindings.findChildViewById(formView, R.id.etims_address_additional_details_icon);
                                                            if (etimsAddressIcon != null) {
                                                                ImageView etimsRemarksIcon = (ImageView) ViewBindings.findChildViewById(formView, R.id.etims_remarks_additional_details_icon);
                                                                if (etimsRemarksIcon != null) {
                                                                    ImageView mobileHelpText = (ImageView) ViewBindings.findChildViewById(formView, R.id.mobile_helpText);
                                                                    if (mobileHelpText != null) {
                                                                        View nameAutocompleteView = ViewBindings.findChildViewById(formView, R.id.name_autocomplete_layout);
                                                                        if (nameAutocompleteView != null) {
                                                                            AutocompleteBinder nameAutocomplete = AutocompleteBinder.bind(nameAutocompleteView);
                                                                            View nameDividerView = ViewBindings.findChildViewById(formView, R.id.name_divider);
                                                                            if (nameDividerView != null) {
                                                                                BalanceSummaryItemBinding nameDivider = BalanceSummaryItemBinding.bind(nameDividerView);
                                                                                if ((MandatoryRegularTextView) ViewBindings.findChildViewById(formView, R.id.name_text) != null) {
                                                                                    RobotoRegularEditText nameValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.name_value);
                                                                                    if (nameValue != null) {
                                                                                        LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(formView, R.id.phone_layout);
                                                                                        if (phoneLayout != null) {
                                                                                            MobileNumWithCountryCodeLayout phoneNumberLayout = (MobileNumWithCountryCodeLayout) ViewBindings.findChildViewById(formView, R.id.phone_number_layout);
                                                                                            if (phoneNumberLayout != null) {
                                                                                                if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.phone_text) != null) {
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(formView, R.id.remarks_layout) != null) {
                                                                                                        if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.remarks_text) != null) {
                                                                                                            RobotoRegularEditText remarksValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.remarks_value);
                                                                                                            if (remarksValue != null) {
                                                                                                                if ((RobotoMediumTextView) ViewBindings.findChildViewById(formView, R.id.super_admin_user_role_text) != null) {
                                                                                                                    if ((ImageView) ViewBindings.findChildViewById(formView, R.id.user_badge) != null) {
                                                                                                                        // The form root is cast only after all earlier
                                                                                                                        // children are confirmed. A form root that is not a
                                                                                                                        // LinearLayout would throw ClassCastException here,
                                                                                                                        // not NullPointerException.
                                                                                                                        LinearLayout formRoot = (LinearLayout) formView;
                                                                                                                        RobotoRegularTextView userMobileDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_mobile_description);
                                                                                                                        if (userMobileDescription != null) {
                                                                                                                            Spinner mobileNumberSpinner = (Spinner) ViewBindings.findChildViewById(formView, R.id.user_mobilenumber_spinner);
                                                                                                                            if (mobileNumberSpinner != null) {
                                                                                                                                RobotoRegularTextView userNameDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_name_description);
                                                                                                                                if (userNameDescription != null) {
                                                                                                                                    RobotoRegularTextView userRoleDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_role_description);
                                                                                                                                    if (userRoleDescription != null) {
                                                                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(formView, R.id.user_role_layout) != null) {
                                                                                                                                            LinearLayout userRoleReadonlyLayout = (LinearLayout) ViewBindings.findChildViewById(formView, R.id.user_role_readonly_layout);
                                                                                                                                            if (userRoleReadonlyLayout != null) {
                                                                                                                                                Spinner userRoleSpinner = (Spinner) ViewBindings.findChildViewById(formView, R.id.user_role_spinner);
                                                                                                                                                if (userRoleSpinner != null) {
                                                                                                                                                    if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_role_text) != null) {
                                                                                                                                                        RobotoRegularTextView userRoleValue = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_role_value);
                                                                                                                                                        if (userRoleValue != null) {
                                                                                                                                                            // The constructor takes only the children that were
                                                                                                                                                            // kept. The argument order has to match the
                                                                                                                                                            // InfoNoteBinding constructor exactly, because
                                                                                                                                                            // several arguments share a type and a swap would
                                                                                                                                                            // still compile.
                                                                                                                                                            infoNoteBinding = new InfoNoteBinding(formRoot, addressValue, emailAutocomplete, emailDivider, emailHelpText, emailValue, etimsDetailsLayout, etimsAddressIcon, etimsRemarksIcon, mobileHelpText, nameAutocomplete, nameDivider, nameValue, phoneLayout, phoneNumberLayout, remarksValue, userMobileDescription, mobileNumberSpinner, userNameDescription, userRoleDescription, userRoleReadonlyLayout, userRoleSpinner, userRoleValue);
                                                                                                                                                        } else {
                                                                                                                                                            // Each missing child throws NullPointerException
                                                                                                                                                            // carrying the full resource name, in the form
                                                                                                                                                            // package:id/name, which getResourceName returns for
                                                                                                                                                            // the id.
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_value)));
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_text)));
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_spinner)));
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_readonly_layout)));
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_layout)));
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_description)));
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_name_description)));
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_mobilenumber_spinner)));
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_mobile_description)));
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_badge)));
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.super_admin_user_role_text)));
                                                                                                                }
                                                                                                            } else {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.remarks_value)));
                                                                                                            }
                                                                                                        } else {
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.remarks_text)));
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.remarks_layout)));
                                                                                                    }
                                                                                                } else {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.phone_text)));
                                                                                                }
                                                                                            } else {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.phone_number_layout)));
                                                                                            }
                                                                                        } else {
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.phone_layout)));
                                                                                        }
                                                                                    } else {
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_value)));
                                                                                    }
                                                                                } else {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_text)));
                                                                                }
                                                                            } else {
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_divider)));
                                                                            }
                                                                        } else {
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_autocomplete_layout)));
                                                                        }
                                                                    } else {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.mobile_helpText)));
                                                                    }
                                                                } else {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.etims_remarks_additional_details_icon)));
                                                                }
                                                            } else {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.etims_address_additional_details_icon)));
                                                            }
                                                        } else {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.etims_additional_details_layout)));
                                                        }
                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_value)));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_helpText)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_divider)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_autocomplete_layout)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_address_text)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.address_value)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.address_text)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.address_layout)));
                        }
                    }
                    // The form binding may be null at this point if slot 5 was empty. Only the
                    // optional includes can be null. The data-binding slots are cast without any
                    // null check.
                    InvoiceDetailsBinding binding = new InvoiceDetailsBinding(component, view, boundView9, approvalActionsBinding, customInfoNote, insetAwareScrollView, cardView, progressBarBinding, toolbarLabelBinding, infoNoteBinding);
                    binding.dirtyFlags = -1L;
                    // Only approvalActions is a data-binding include, so it is the only child
                    // registered. The view-binding includes have no pending bindings to run.
                    binding.setContainedBinding(binding.approvalActions);
                    binding.boundView2.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for invite_user_layout is invalid. Received: "));
            }
            case 59:
                if ("layout/invoice_classic_item_list_0".equals(tag)) {
                    return new InvoiceClassicItemListBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for invoice_classic_item_list is invalid. Received: "));
            case 60: {
                if ("layout/invoice_payment_item_list_0".equals(tag)) {
                    // 16 slots are mapped, but only some are passed on. Indices 13, 14 and 15 are
                    // read and then dropped, so the constructor receives 13 views. The view field
                    // names copy the array indices, so boundView9 is always bindings[9].
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, InvoicePaymentItemListBinding.sViewsWithIds);
                    RobotoRegularEditText boundView9 = (RobotoRegularEditText) bindings[9];
                    RobotoRegularEditText boundView8 = (RobotoRegularEditText) bindings[8];
                    RobotoRegularTextView boundView6 = (RobotoRegularTextView) bindings[6];
                    RobotoRegularTextView boundView7 = (RobotoRegularTextView) bindings[7];
                    LinearLayout boundView13 = (LinearLayout) bindings[13];
                    RobotoRegularTextView boundView15 = (RobotoRegularTextView) bindings[15];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    View boundView1 = (View) bindings[1];
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    RobotoRegularTextView boundView12 = (RobotoRegularTextView) bindings[12];
                    LinearLayout boundView14 = (LinearLayout) bindings[14];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    RobotoRegularEditText boundView11 = (RobotoRegularEditText) bindings[11];
                    LinearLayout boundView10 = (LinearLayout) bindings[10];
                    // Several arguments share the type RobotoRegularTextView. Their order must
                    // follow the constructor and not the index order, because a swap would compile
                    // and bind the wrong fields.
                    InvoicePaymentItemListBinding binding = new InvoicePaymentItemListBinding(component, view, boundView9, boundView8, boundView6, boundView7, boundView0, boundView2, boundView1, boundView4, boundView12, boundView5, boundView3, boundView11, boundView10);
                    binding.dirtyFlags = -1L;
                    binding.boundView9.setTag(null);
                    binding.boundView8.setTag(null);
                    binding.boundView6.setTag(null);
                    binding.boundView7.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView12.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView11.setTag(null);
                    binding.boundView10.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for invoice_payment_item_list is invalid. Received: "));
            }
            case 61:
                if ("layout/invoices_line_item_0".equals(tag)) {
                    return new InvoicesLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for invoices_line_item is invalid. Received: "));
            case 62:
                if ("layout/item_associate_deliverychallan_list_0".equals(tag)) {
                    return new AssociateDeliveryChallanListBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_associate_deliverychallan_list is invalid. Received: "));
            case 63:
                if ("layout/item_associated_cn_list_0".equals(tag)) {
                    return new CreditNoteItemBinding3(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_associated_cn_list is invalid. Received: "));
            case 64:
                if ("layout/item_associated_estimate_list_0".equals(tag)) {
                    return new EstimateItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_associated_estimate_list is invalid. Received: "));
            case 65:
                if ("layout/item_associated_invoice_list_0".equals(tag)) {
                    return new InvoiceListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_associated_invoice_list is invalid. Received: "));
            case 66:
                if ("layout/item_associated_recurring_inv_list_0".equals(tag)) {
                    return new RecurringInvoiceItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_associated_recurring_inv_list is invalid. Received: "));
            case 67:
                if ("layout/item_associated_sales_receipt_list_0".equals(tag)) {
                    return new SalesReceiptItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_associated_sales_receipt_list is invalid. Received: "));
            case 68: {
                if ("layout/item_batch_storage_list_layout_0".equals(tag)) {
                    // Only the root is passed to this binding. The text view at index 1 and the
                    // RecyclerView at index 2 are mapped only because they carry ids, and the
                    // class looks them up elsewhere or not at all.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, BatchStorageListLayoutBinding.sViewsWithIds);
                    RobotoRegularTextView boundView1 = (RobotoRegularTextView) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[2];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    // With a single bound view, clearing boundView0's tag below is the only tag
                    // reset this layout needs.
                    BatchStorageListLayoutBinding binding = new BatchStorageListLayoutBinding(component, view, boundView0);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_batch_storage_list_layout is invalid. Received: "));
            }
            case 69:
                if ("layout/item_batches_line_item_0".equals(tag)) {
                    return new BatchDetailsBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_batches_line_item is invalid. Received: "));
            case 70: {
                if ("layout/item_code_details_view_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemCodeDetailsBinding.sViewsWithIds);
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    ImageView imageView = (ImageView) bindings[2];
                    RobotoLightTextView robotoLightTextView = (RobotoLightTextView) bindings[1];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    ItemCodeDetailsBinding binding = new ItemCodeDetailsBinding(component, view, boundView4, imageView, robotoLightTextView, boundView3);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_code_details_view is invalid. Received: "));
            }
            case 71:
                if ("layout/item_details_header_0".equals(tag)) {
                    return new ItemDetailsHeaderBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_details_header is invalid. Received: "));
            case 72: {
                // Two variants of item_details_layout exist, and the tag prefix selects between
                // them. The large-land variant has one extra slot (10 against 9) for the text view
                // at index 6. Because of that, its FAB, tabs and pager sit one index higher than
                // in the default variant.
                if ("layout-large-land/item_details_layout_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, LargeLandItemDetailsLayoutBinding.sIncludes, LargeLandItemDetailsLayoutBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    ContentBinding3 contentBinding = (ContentBinding3) bindings[5];
                    FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[9];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[4];
                    Object attachmentObject = bindings[3];
                    // The attachment and progress includes use view binding and are optional. When
                    // the slot is null, the field is null.
                    AttachmentBinding3 attachmentBinding = attachmentObject != null ? AttachmentBinding3.bind((View) attachmentObject) : null;
                    Object progressObject = bindings[2];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    // The root at index 0 is cast to CoordinatorLayout. Both variants have to use
                    // that root type, or this cast throws.
                    LargeLandItemDetailsLayoutBinding binding = new LargeLandItemDetailsLayoutBinding(component, view, linearLayout, contentBinding, floatingActionButton, toolbarBinding, attachmentBinding, progressBarBinding, (CoordinatorLayout) bindings[0], (RobotoRegularTextView) bindings[6], (TabLayout) bindings[7], (ViewPager2) bindings[8]);
                    binding.dirtyFlags = -1L;
                    binding.boundView1.setTag(null);
                    // content and toolbar are data-binding includes and have to be registered so
                    // that they execute together with this binding.
                    binding.setContainedBinding(binding.content);
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else if ("layout/item_details_layout_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ItemDetailsLayoutBinding.sIncludes, ItemDetailsLayoutBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    ContentBinding3 contentBinding = (ContentBinding3) bindings[5];
                    FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[8];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[4];
                    Object attachmentObject = bindings[3];
                    AttachmentBinding3 attachmentBinding = attachmentObject != null ? AttachmentBinding3.bind((View) attachmentObject) : null;
                    Object progressObject = bindings[2];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    // The default layout has no text view at the position the large-land variant
                    // uses. null fills that constructor argument, so the field is null on this
                    // variant and callers must check it.
                    ItemDetailsLayoutBinding binding = new ItemDetailsLayoutBinding(component, view, linearLayout, contentBinding, floatingActionButton, toolbarBinding, attachmentBinding, progressBarBinding, (CoordinatorLayout) bindings[0], null, (TabLayout) bindings[6], (ViewPager2) bindings[7]);
                    binding.dirtyFlags = -1L;
                    binding.boundView1.setTag(null);
                    binding.setContainedBinding(binding.content);
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for item_details_layout is invalid. Received: "));
                }
            }
            case 73: {
                if ("layout/item_name_with_kit_chip_layout_0".equals(tag)) {
                    // No sViewsWithIds array here: the 3 slots are the tagged root and two tagged
                    // text views.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[1];
                    RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) bindings[2];
                    // This constructor takes the view before the component, which is the reverse
                    // of most bindings in this method. It also takes the medium text view before
                    // the regular one, against their index order.
                    ItemNameWithKitChipLayoutBinding binding = new ItemNameWithKitChipLayoutBinding(view, component, robotoMediumTextView, robotoRegularTextView);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView1.setTag(null);
                    ((FlexboxLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_name_with_kit_chip_layout is invalid. Received: "));
            }
            case 74:
                if ("layout/item_other_details_0".equals(tag)) {
                    // The layout maps to a holder class whose constructor does its own view
                    // mapping, the same way as the other one-line cases.
                    return new BindingHolder(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_other_details is invalid. Received: "));
            case 75: {
                if ("layout/item_serial_numbers_line_item_0".equals(tag)) {
                    // Two slots: the root at index 0 and the single bound text view at index 1.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[1];
                    ItemSerialNumbersLineItemBinding binding = new ItemSerialNumbersLineItemBinding(component, view, robotoRegularTextView);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.boundView1.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_serial_numbers_line_item is invalid. Received: "));
            }
            case 76: {
                if ("layout/item_stock_detail_layout_0".equals(tag)) {
                    // Index 5 is mapped but not handed over, so only four views reach the
                    // constructor.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ItemStockDetailLayoutBinding.sViewsWithIds);
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    LinearLayout boundView2 = (LinearLayout) bindings[2];
                    ItemStockDetailLayoutBinding binding = new ItemStockDetailLayoutBinding(component, view, boundView4, boundView1, boundView3, boundView2);
                    binding.dirtyFlags = -1L;
                    binding.boundView4.setTag(null);
                    binding.boundView1.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_stock_detail_layout is invalid. Received: "));
            }
            case 77:
                if ("layout/item_stock_processing_details_0".equals(tag)) {
                    return new ItemStockProcessingDetailsBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_stock_processing_details is invalid. Received: "));
            case 78: {
                if ("layout/item_warehouse_opening_stock_layout_0".equals(tag)) {
                    // The image view at index 3 is passed in, but only boundView0 and boundView1
                    // have binding tags to clear. The other slots are id-only views.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemWarehouseOpeningStockLayoutBinding.sViewsWithIds);
                    CardView cardView = (CardView) bindings[0];
                    ImageView imageView = (ImageView) bindings[3];
                    LinearLayout boundView2 = (LinearLayout) bindings[2];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    ItemWarehouseOpeningStockLayoutBinding binding = new ItemWarehouseOpeningStockLayoutBinding(component, view, cardView, imageView, boundView2, boundView1);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_warehouse_opening_stock_layout is invalid. Received: "));
            }
            case 79:
                if ("layout/item_warehouse_opening_stock_line_item_0".equals(tag)) {
                    return new ItemWarehouseOpeningStockLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for item_warehouse_opening_stock_line_item is invalid. Received: "));
            case 80:
                if ("layout/items_list_item_0".equals(tag)) {
                    return new ItemsListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for items_list_item is invalid. Received: "));
            case 81:
                if ("layout/late_fee_invoice_line_items_0".equals(tag)) {
                    return new LateFeeItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for late_fee_invoice_line_items is invalid. Received: "));
            case 82: {
                if ("layout/list_footer_progressbar_0".equals(tag)) {
                    // The ProgressBar is mapped by id and then dropped. Only the root FrameLayout
                    // becomes a field.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ListFooterProgressBarBinding.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[0];
                    ProgressBar progressBar = (ProgressBar) bindings[1];
                    ListFooterProgressBarBinding binding = new ListFooterProgressBarBinding(component, view, frameLayout);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for list_footer_progressbar is invalid. Received: "));
            }
            case 83:
                if ("layout/manual_journal_list_item_0".equals(tag)) {
                    return new ManualJournalItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for manual_journal_list_item is invalid. Received: "));
            case 84: {
                if ("layout/notification_list_item_0".equals(tag)) {
                    // Four tagged views are mapped with no id-only extras. Every one is stored and
                    // has its tag cleared.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    ImageView imageView = (ImageView) bindings[1];
                    CardView cardView = (CardView) bindings[0];
                    NotificationListItemBinding binding = new NotificationListItemBinding(component, view, boundView2, boundView3, imageView, cardView);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for notification_list_item is invalid. Received: "));
            }
            case 85: {
                if ("layout/organization_list_item_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    ImageView imageView = (ImageView) bindings[2];
                    LinearLayout linearLayout = (LinearLayout) bindings[0];
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[1];
                    OrganizationListItemBinding binding = new OrganizationListItemBinding(component, view, imageView, linearLayout, robotoRegularTextView);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for organization_list_item is invalid. Received: "));
            }
            case 86:
                if ("layout/payment_bills_line_item_0".equals(tag)) {
                    return new BillDetailsBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_bills_line_item is invalid. Received: "));
            case 87:
                if ("layout/payment_details_body_layout_0".equals(tag)) {
                    return new PaymentDetailsBodyLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_details_body_layout is invalid. Received: "));
            case 88:
                if ("layout/payment_details_header_layout_0".equals(tag)) {
                    return new PaymentDetailsHeaderLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_details_header_layout is invalid. Received: "));
            case 89:
                if ("layout/payment_invoices_line_item_0".equals(tag)) {
                    return new PaymentInvoicesLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_invoices_line_item is invalid. Received: "));
            case 90: {
                // The large-land variant maps 30 slots and the default variant maps 29. The extra
                // view in the large-land variant shifts every index from 15 upward up by one. For
                // example, the ScrollView is at index 16 here and at index 15 in the default
                // variant.
                if ("layout-large-land/payment_links_details_layout_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 30, LargeLandPaymentLinksDetailsBinding.sIncludes, LargeLandPaymentLinksDetailsBinding.sViewsWithIds);
                    ImageView boundView21 = (ImageView) bindings[21];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    LinearLayout boundView20 = (LinearLayout) bindings[20];
                    RelativeLayout boundView23 = (RelativeLayout) bindings[23];
                    RobotoRegularTextView boundView10 = (RobotoRegularTextView) bindings[10];
                    LinearLayout boundView27 = (LinearLayout) bindings[27];
                    RobotoRegularTextView boundView11 = (RobotoRegularTextView) bindings[11];
                    LinearLayout boundView28 = (LinearLayout) bindings[28];
                    RobotoRegularTextView boundView12 = (RobotoRegularTextView) bindings[12];
                    LinearLayout boundView29 = (LinearLayout) bindings[29];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[17];
                    // The toolbar at index 14 is a data-binding include, so it arrives as a
                    // binding object. The progress include at 13 arrives as a View and is bound by
                    // hand.
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[14];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    RobotoBoldTextView boundView7 = (RobotoBoldTextView) bindings[7];
                    LinearLayout boundView24 = (LinearLayout) bindings[24];
                    LinearLayout boundView18 = (LinearLayout) bindings[18];
                    RobotoRegularTextView boundView6 = (RobotoRegularTextView) bindings[6];
                    LinearLayout boundView22 = (LinearLayout) bindings[22];
                    RobotoRegularTextView boundView8 = (RobotoRegularTextView) bindings[8];
                    LinearLayout boundView25 = (LinearLayout) bindings[25];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    ScrollView scrollView = (ScrollView) bindings[16];
                    RobotoSlabRegularTextView boundView3 = (RobotoSlabRegularTextView) bindings[3];
                    RobotoRegularTextView boundView9 = (RobotoRegularTextView) bindings[9];
                    LinearLayout boundView26 = (LinearLayout) bindings[26];
                    RobotoRegularTextView boundView19 = (RobotoRegularTextView) bindings[19];
                    Object progressObject = bindings[13];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    RobotoMediumTextView boundView15 = (RobotoMediumTextView) bindings[15];
                    // Several id-only views, such as boundView20, boundView27 to boundView29,
                    // boundView18 and boundView19, are mapped but not passed. The 24 constructor
                    // arguments follow the class's field order, not the order of the array.
                    LargeLandPaymentLinksDetailsBinding binding = new LargeLandPaymentLinksDetailsBinding(component, view, boundView21, boundView2, boundView4, boundView5, boundView23, boundView10, boundView11, boundView12, constraintLayout, toolbarBinding, boundView1, boundView7, boundView6, boundView8, boundView25, boundView0, scrollView, boundView3, boundView9, boundView26, progressBarBinding, boundView15);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView10.setTag(null);
                    binding.boundView11.setTag(null);
                    binding.boundView12.setTag(null);
                    // The toolbar child is registered between the tag resets. Its position in this
                    // sequence has no effect, as long as it happens before invalidateAll.
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView1.setTag(null);
                    binding.boundView7.setTag(null);
                    binding.boundView6.setTag(null);
                    binding.boundView8.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView9.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else if ("layout/payment_links_details_layout_0".equals(tag)) {
                    // The default variant has no slot for the last constructor argument, so null
                    // is passed below. Callers of that field have to handle null on this layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, PaymentLinkDetailBinding.sIncludes, PaymentLinkDetailBinding.sViewsWithIds);
                    ImageView boundView20 = (ImageView) bindings[20];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    LinearLayout boundView19 = (LinearLayout) bindings[19];
                    RelativeLayout boundView22 = (RelativeLayout) bindings[22];
                    RobotoRegularTextView boundView10 = (RobotoRegularTextView) bindings[10];
                    LinearLayout boundView26 = (LinearLayout) bindings[26];
                    RobotoRegularTextView boundView11 = (RobotoRegularTextView) bindings[11];
                    LinearLayout boundView27 = (LinearLayout) bindings[27];
                    RobotoRegularTextView boundView12 = (RobotoRegularTextView) bindings[12];
                    LinearLayout boundView28 = (LinearLayout) bindings[28];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[16];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[14];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    RobotoBoldTextView boundView7 = (RobotoBoldTextView) bindings[7];
                    LinearLayout boundView23 = (LinearLayout) bindings[23];
                    LinearLayout boundView17 = (LinearLayout) bindings[17];
                    RobotoRegularTextView boundView6 = (RobotoRegularTextView) bindings[6];
                    LinearLayout boundView21 = (LinearLayout) bindings[21];
                    RobotoRegularTextView boundView8 = (RobotoRegularTextView) bindings[8];
                    LinearLayout boundView24 = (LinearLayout) bindings[24];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    ScrollView scrollView = (ScrollView) bindings[15];
                    RobotoSlabRegularTextView boundView3 = (RobotoSlabRegularTextView) bindings[3];
                    RobotoRegularTextView boundView9 = (RobotoRegularTextView) bindings[9];
                    LinearLayout boundView25 = (LinearLayout) bindings[25];
                    RobotoRegularTextView boundView18 = (RobotoRegularTextView) bindings[18];
                    Object progressObject = bindings[13];
                    ProgressBarBinding progressBarBinding;
                    if (progressObject != null) {
                        progressBarBinding = ProgressBarBinding.bind((View) progressObject);
                    } else {
                        progressBarBinding = null;
                    }
                    // The trailing null stands in for the text view that exists only in the
                    // large-land layout.
                    PaymentLinkDetailBinding binding = new PaymentLinkDetailBinding(component, view, boundView20, boundView2, boundView4, boundView5, boundView22, boundView10, boundView11, boundView12, constraintLayout, toolbarBinding, boundView1, boundView7, boundView6, boundView8, boundView24, boundView0, scrollView, boundView3, boundView9, boundView25, progressBarBinding, null);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView10.setTag(null);
                    binding.boundView11.setTag(null);
                    binding.boundView12.setTag(null);
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView1.setTag(null);
                    binding.boundView7.setTag(null);
                    binding.boundView6.setTag(null);
                    binding.boundView8.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView9.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_links_details_layout is invalid. Received: "));
                }
            }
            case 91:
                if ("layout/payment_made_list_item_0".equals(tag)) {
                    return new PaymentMadeItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_made_list_item is invalid. Received: "));
            case 92:
                if ("layout/payment_received_list_item_0".equals(tag)) {
                    return new PaymentReceivedListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_received_list_item is invalid. Received: "));
            case 93:
                if ("layout/payment_retainer_line_item_0".equals(tag)) {
                    return new PaymentRetainerLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_retainer_line_item is invalid. Received: "));
            case 94: {
                if ("layout/payment_sub_details_0".equals(tag)) {
                    // Index 2 (approval actions) and index 3 (payment details) are both
                    // data-binding includes and arrive as bound objects.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, PaymentSubDetailsBinding.sIncludes, PaymentSubDetailsBinding.sViewsWithIds);
                    ViewApprovalHistoryLayout viewApprovalHistoryLayout = (ViewApprovalHistoryLayout) bindings[4];
                    ApprovalActionsBinding approvalActionsBinding = (ApprovalActionsBinding) bindings[2];
                    PaymentDetailsBinding paymentDetailsBinding = (PaymentDetailsBinding) bindings[3];
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
                    PaymentSubDetailsBinding binding = new PaymentSubDetailsBinding(component, view, viewApprovalHistoryLayout, approvalActionsBinding, paymentDetailsBinding, linearLayout, nestedScrollView);
                    binding.dirtyFlags = -1L;
                    // Both included bindings are registered. A child that is left out would never
                    // execute its pending bindings when this binding does.
                    binding.setContainedBinding(binding.approvalActions);
                    binding.setContainedBinding(binding.paymentDetails);
                    binding.boundView1.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payment_sub_details is invalid. Received: "));
            }
            case 95:
                // The default tag is checked before the large variant here. The order does not
                // matter, because each tag string matches only itself.
                if ("layout/payments_details_layout_0".equals(tag)) {
                    return new PaymentsDetailsLayoutBinding(view, component);
                } else if ("layout-large/payments_details_layout_0".equals(tag)) {
                    return new LargePaymentsDetailsLayoutBinding(view, component);
                } else {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for payments_details_layout is invalid. Received: "));
                }
            case 96:
                if ("layout/payments_line_item_0".equals(tag)) {
                    return new PaymentListItemBinding2(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payments_line_item is invalid. Received: "));
            case 97: {
                if ("layout/payments_link_list_item_0".equals(tag)) {
                    // Index 6, an AppCompatImageView, is mapped by id but is not a field.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, PaymentsLinkListItemBinding.sViewsWithIds);
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    RobotoMediumTextView boundView1 = (RobotoMediumTextView) bindings[1];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[6];
                    RobotoMediumTextView boundView4 = (RobotoMediumTextView) bindings[4];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    RobotoMediumTextView boundView5 = (RobotoMediumTextView) bindings[5];
                    // The argument order here is view, root, component, and only then the bound
                    // views. That differs from the other constructors, and the shared types mean a
                    // reorder would still compile.
                    PaymentsLinkListItemBinding binding = new PaymentsLinkListItemBinding(view, boundView0, component, boundView1, boundView4, boundView5, boundView3, boundView2);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for payments_link_list_item is invalid. Received: "));
            }
            case 98:
                if ("layout/plan_line_item_0".equals(tag)) {
                    return new PlanItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for plan_line_item is invalid. Received: "));
            case 99: {
                // In the large-land variant the extra text view takes index 5. The included
                // product binding therefore sits at index 4 here and at index 5 in the default
                // layout, and the toolbar, container and progress slots move by one in the same
                // way.
                if ("layout-large-land/product_details_fragment_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ProductDetailsBinding3.sIncludes, ProductDetailsBinding3.sViewsWithIds);
                    InsetAwareFAB insetAwareFAB = (InsetAwareFAB) bindings[7];
                    ProductBinding productBinding = (ProductBinding) bindings[4];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[3];
                    LinearLayout containerLayout = (LinearLayout) bindings[1];
                    Object progressObject = bindings[2];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    View rootView = (View) bindings[0];
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[5];
                    InsetAwareTabLayout insetAwareTabLayout = (InsetAwareTabLayout) bindings[6];
                    ViewPager2 viewPager2 = (ViewPager2) bindings[8];
                    ProductDetailsBinding3 binding = new ProductDetailsBinding3(component, view, insetAwareFAB, productBinding, toolbarBinding, containerLayout, progressBarBinding, rootView, robotoRegularTextView, insetAwareTabLayout, viewPager2);
                    binding.dirtyFlags = -1L;
                    // Only product and toolbar are data-binding includes. The progress include is
                    // view-bound and is not registered.
                    binding.setContainedBinding(binding.product);
                    binding.setContainedBinding(binding.toolbar);
                    binding.containerLayout.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else if ("layout/product_details_fragment_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ProductDetailsBinding2.sIncludes, ProductDetailsBinding2.sViewsWithIds);
                    InsetAwareFAB insetAwareFAB = (InsetAwareFAB) bindings[7];
                    ProductBinding productBinding = (ProductBinding) bindings[5];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[4];
                    LinearLayout containerLayout = (LinearLayout) bindings[2];
                    Object progressObject = bindings[3];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    View rootView = (View) bindings[0];
                    InsetAwareTabLayout insetAwareTabLayout = (InsetAwareTabLayout) bindings[6];
                    ViewPager2 viewPager2 = (ViewPager2) bindings[8];
                    // null fills the text view argument that only the large-land layout provides.
                    ProductDetailsBinding2 binding = new ProductDetailsBinding2(component, view, insetAwareFAB, productBinding, toolbarBinding, containerLayout, progressBarBinding, rootView, null, insetAwareTabLayout, viewPager2);
                    binding.dirtyFlags = -1L;
                    ((CoordinatorLayout) bindings[1]).setTag(null);
                    binding.setContainedBinding(binding.product);
                    binding.setContainedBinding(binding.toolbar);
                    binding.containerLayout.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for product_details_fragment is invalid. Received: "));
                }
            }
            case 100:
                if ("layout/product_details_header_layout_0".equals(tag)) {
                    return new ProductDetailsBindingImpl(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for product_details_header_layout is invalid. Received: "));
            default:
                // An id outside 51 to 100 is not handled here. Returning null, rather than
                // throwing, lets the caller try its other ranges.
                return null;
        }
    }
}
