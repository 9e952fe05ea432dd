/*
 * Shows one subscription's overview: the plan, setup-fee and addon rows, subtotal and tax rows,
 * notes, and a status banner about scheduled changes or advance payment, plus a dialog that lists
 * scheduled changes. The fragment is the view for SubscriptionOverviewPresenter. It builds the
 * presenter in onViewCreated from the serialized "detailsObj" argument, and the presenter owns the
 * SubscriptionDetails that refreshViews reads on every redraw. User actions go to the presenter,
 * which answers through the OverviewCallbacks methods here; refreshDetails instead asks the parent
 * fragment's ItemDetailsViewModel to reload. The presenter must exist before refreshViews runs,
 * and it is detached in onDestroyView.
 */
package modules.subscription.details.overview

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.databinding.SubscriptionDetailsBinding
import app.databinding.SubscriptionPlanItemBinding
import databinding.SubscriptionScheduledChangesLayoutBinding

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.ListItemActionClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import modules.subscription.model.Addon
import modules.subscription.model.Plan
import modules.subscription.model.SubscriptionDetails

import paymentviewmodel.ItemDetailsViewModel

import insets.WindowInsetsHelper

class SubscriptionOverviewFragment : BaseFragment(), OverviewCallbacks {

    /**
     * Assigned in onViewCreated; since it is lateinit, any callback or listener that reads it
     * before then throws.
     */
    lateinit var mPstr: SubscriptionOverviewPresenter
    /**
     * Nullable so onDestroyView can release the view hierarchy; every use goes through ?. and does
     * nothing once the views are gone.
     */
    var binding: SubscriptionDetailsBinding? = null
    /**
     * Scoped to the parent fragment, so dispatches from here reach the same ViewModel instance the
     * parent holds, not one private to this fragment.
     */
    private val viewModel: ItemDetailsViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_overview, container, false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; a new presenter is built in the next onViewCreated, so this one is
        // only detached.
        binding = null
        mPstr.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With clipToPadding off, children draw into the padding added for the navigation bar and
        // display cutout instead of being clipped at it.
        binding?.getRoot()?.let { root ->
            (root as? ViewGroup)?.clipToPadding = false
            WindowInsetsHelper.applyInsets(root,
                intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()),
                false,
                false,
                false,
                false,
                false
            )
        }
        // The argument is required: the non-null cast throws if "detailsObj" is missing or is not
        // a SubscriptionDetails.
        val details = arguments?.getSerializable("detailsObj") as SubscriptionDetails

        // A presenter is built on every view creation from the argument's details and attached
        // before the first draw, because refreshViews reads mPstr.
        mPstr = SubscriptionOverviewPresenter(details, ZIApiController(mActivity.applicationContext))
        mPstr.attachView(this)
        // First draw uses the argument data; later redraws come through showError,
        // showMessageDialog or other callers of refreshViews.
        refreshViews()

        // The banner's view_scheduled_changes action: copies the renewal page's link (its "Copy URL") or asks for the scheduled changes (109), which the dialog shows.
        binding?.totalText?.setOnClickListener(ListItemActionClickListener(this, 2))
        // The banner's send-email action; amountText gets its label and visibility from the banner
        // cases in refreshViews.
        binding?.amountText?.setOnClickListener { mPstr.sendSubscriptionHostedLinkEMail(requireContext()) }
        // nameText acts as a reload action that goes through the parent's ViewModel rather than
        // the presenter.
        binding?.nameText?.setOnClickListener { refreshDetails() }
        // The add-note row (the binding's field "root") asks for the note; AddNoteClickListener checks and sends it.
        binding?.root?.setOnClickListener { showAddNoteDialog() }
    }

    private fun showAddNoteDialog() {
        val descriptionField = EditText(mActivity)
        val dialog = AlertDialog.Builder(mActivity).setTitle(R.string.zsm_common_subscription_note).setView(descriptionField)
            .setPositiveButton(R.string.zohoinvoice_android_common_save, null).setNegativeButton(R.string.zohoinvoice_android_common_cancel, null).show()
        // The listener is set only after show(), because getButton returns null before the dialog
        // is shown. Setting it this way replaces the builder's handling, which would close the
        // dialog on every tap. AddNoteClickListener receives the dialog, so it decides when to
        // close it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(AddNoteClickListener(descriptionField, this, dialog))
    }

    /**
     * Redraws from the presenter's current details before the toast, so a failed action leaves the
     * screen showing the last known data.
     */
    override fun showError(message: String) {
        refreshViews()
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the activity's progress dialog (true); hideProgress below closes it with false.
     */
    override fun closeScreen() {
        mActivity.showAndCloseProgressDialogBox(true)
    }

    override fun hideProgress() {
        mActivity.showAndCloseProgressDialogBox(false)
    }

    /**
     * Closes the progress dialog first, then sends the "refresh_details" action with an empty
     * payload through the shared ViewModel.
     */
    override fun refreshDetails() {
        hideProgress()
        viewModel.dispatch("refresh_details", "")
    }

    /**
     * Network and API failures go to the activity's common handler instead of a toast.
     */
    override fun onActionError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * Removes the note with this id from the presenter's note list, then redraws and shows the
     * message. An id with no match removes nothing, but the screen still redraws and toasts.
     */
    override fun showMessageDialog(noteID: String, message: String) {
        mPstr.subscriptionDetails.notes?.also {
            // Stops after the first match: indices is fixed when the loop starts, so going on
            // after removeAt would shift later notes and reach an index past the shortened list.
            for (index in it.indices) {
                if (it[index].note_id == noteID) {
                    it.removeAt(index)
                    break
                }
            }
        }
        refreshViews()
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Rebuilds every dynamic section from mPstr.subscriptionDetails. Each container is cleared
     * before rows are added (notes only when a notes list exists), so repeated calls replace rows
     * instead of stacking them.
     */
    fun refreshViews() {
        // Hands the details to the data-binding layout for the fields it binds itself.
        binding?.setSubscriptionDetails(mPstr.subscriptionDetails)

        binding?.planLayout?.removeAllViews()
        mPstr.subscriptionDetails.plan?.also { plan ->
            val rowView = SubscriptionPlanItemBinding.inflate(mActivity.layoutInflater, binding?.planLayout)
            val tax: TextView = rowView.tax
            val description: TextView = rowView.description
            val discount: TextView = rowView.discount
            rowView.name.text = plan.name
            // The item_quantity string takes two arguments, the formatted quantity then the
            // formatted price; for example "2" and "10.00" fill its placeholders in that order.
            rowView.quantity.text = resources.getString(R.string.item_quantity, plan.quantity_formatted, plan.price_formatted)
            if (!TextUtils.isEmpty(plan.description)) description.text = plan.description
            else description.visibility = View.GONE
            rowView.total.text = plan.total_formatted
            // The tax label is the name, a space, the percentage as
            // InvoiceUtil.getStringFromDouble renders it, then "%". A null percentage passes an
            // empty string, and an empty name hides the label.
            if (!TextUtils.isEmpty(plan.tax_name))
                tax.text = plan.tax_name + " " + InvoiceUtil.getStringFromDouble(
                    plan.tax_percentage ?: ""
                ) + "%"
            else tax.visibility = View.GONE
            // Only a positive discount shows its label; zero or less hides it.
            if (plan.discount_amount > 0) {
                discount.text = resources.getString(
                    R.string.subscription_discount,
                    plan.discount_formatted
                )
                discount.visibility = View.VISIBLE
            } else discount.visibility = View.GONE

            binding?.planLayout?.addView(rowView.root)
        }

        // The setup fee is shown as its own row below the plan
        mPstr.subscriptionDetails.plan?.also {
            // A setup fee of zero or less adds no row. A positive fee reuses the line-item layout
            // with quantity, description and discount hidden.
            if (it.setup_fee > 0) {
                val rowView = SubscriptionPlanItemBinding.inflate(mActivity.layoutInflater, binding?.planLayout)
                val tax: TextView = rowView.tax
                rowView.name.text = resources.getString(R.string.subscription_setup_fee)
                rowView.description.visibility = View.GONE
                rowView.quantity.visibility = View.GONE
                rowView.total.text = it.setup_fee_formatted
                if (!TextUtils.isEmpty(it.setup_fee_tax_name))
                    tax.text = it.setup_fee_tax_name + " " + InvoiceUtil.getStringFromDouble(
                        it.setup_fee_tax_percentage ?: ""
                    ) + "%"
                else tax.visibility = View.GONE
                rowView.discount.visibility = View.GONE

                binding?.planLayout?.addView(rowView.root)
            }
        }

        // One addon row per list entry, in list order; a null list leaves the container empty
        // after clearing.
        binding?.detailsLayout?.also {
            it.removeAllViews()
            mPstr.subscriptionDetails.addons?.forEach { addon ->
                it.addView(createAddonView(it, addon))
            }
        }

        // The footer order is subtotal, divider line, then one row per tax; with two taxes the
        // footer holds four children.
        binding?.footerLayout?.also {
            it.removeAllViews()
            it.addView(
                createTotalRow(
                    getString(R.string.zohoinvoice_android_total_subtotal),
                    mPstr.subscriptionDetails.sub_total_formatted
                )
            )
        }
        binding?.footerLayout?.addView(
            activity?.layoutInflater?.inflate(R.layout.horizontal_sub_total_line, null)
        )
        mPstr.subscriptionDetails.taxes?.also {
            for (t in it) {
                binding?.footerLayout?.addView(
                    createTotalRow(t.tax_name, t.tax_amount_formatted)
                )
            }
        }

        // Note views are rebuilt only when notes is non-null; a null list leaves addressLayout as
        // it was.
        mPstr.subscriptionDetails.notes?.also {
            binding?.addressLayout?.removeAllViews()
            for (k in it) {
                val noteLayout = (activity?.layoutInflater?.inflate(R.layout.subscription_notes_view, null)) as LinearLayout
                val note: TextView = noteLayout.findViewById(R.id.notes)
                val commentedBy: TextView = noteLayout.findViewById(R.id.commented_by)
                val time: TextView = noteLayout.findViewById(R.id.time)
                val deleteBtn: ImageView = noteLayout.findViewById(R.id.delete)
                // Records this note's id (empty when null) and comment id on the presenter before
                // asking for confirmation, so the presenter's state names the note that a
                // confirmed delete targets. showMessageDialog removes notes by that same id.
                deleteBtn.setOnClickListener { mPstr.selectedNoteId = k.note_id ?: ""
                    mPstr.commentId = k.comment_id
                    mPstr.showSubscriptionDeleteDialog(mActivity, R.string.subscription_note_confirmation)
                }
                note.text = k.description
                commentedBy.text = k.commented_by
                time.text = k.date_formatted
                binding?.addressLayout?.addView(noteLayout)
            }
        }

        // Status banner: scheduled changes, scheduled advance payment or the renewal payment link actions
        if (mPstr.subscriptionDetails.end_of_term) {
            binding?.statusLayout?.visibility = View.VISIBLE
            // The advance-payment text needs all three conditions: the preference on, an advance
            // invoice, and status "live". For example, a live subscription without an advance
            // invoice falls to the scheduled-changes text dated at next billing.
            if (PreferenceUtil.isAdvancePaymentEnabled(mActivity) && mPstr.subscriptionDetails.isAdvanceInvoicePresent && mPstr.subscriptionDetails.status == "live") {
                binding?.dateText?.text = getString(
                    R.string.zsm_android_subscription_scheduled_adv_payment,
                    mPstr.subscriptionDetails.end_of_term_scheduled_date_formatted
                )
                binding?.icon?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.tick_round_green))
                binding?.dateText?.setTextColor(ContextCompat.getColor(mActivity, R.color.customfield_value))
                // Here amountText and its divider are shown only when a child invoice id is
                // present.
                if(!mPstr.subscriptionDetails.child_invoice_id.isNullOrEmpty()){
                    binding?.firstDivider?.visibility = View.VISIBLE
                    binding?.amountText?.visibility = View.VISIBLE
                }
            } else {
                binding?.dateText?.text = getString(
                    R.string.zsm_android_subscription_scheduled_changes,
                    mPstr.subscriptionDetails.next_billing_at_formatted
                )
                binding?.firstDivider?.visibility = View.GONE
                binding?.amountText?.visibility = View.GONE
            }
        } else if (PreferenceUtil.isAdvancePaymentEnabled(mActivity) && mPstr.subscriptionDetails.status == "live" && mPstr.subscriptionDetails.renewalHostedPage != null) {
            // Reached only when end_of_term is false. A live subscription with a renewal hosted
            // page and advance payment on shows all three banner actions, with totalText labelled
            // as copy URL and amountText as send email.
            binding?.statusLayout?.visibility = View.VISIBLE
            binding?.dateText?.text = getString(R.string.zsm_android_subscription_adv_payment_link_hint)
            binding?.dateText?.setTextColor(ContextCompat.getColor(mActivity, R.color.customfield_value))
            binding?.firstDivider?.visibility = View.VISIBLE
            binding?.amountText?.visibility = View.VISIBLE
            binding?.secondDivider?.visibility = View.VISIBLE
            binding?.nameText?.visibility = View.VISIBLE
            binding?.totalText?.text = getString(R.string.zsm_android_common_copy_url)
            binding?.amountText?.text = getString(R.string.zsm_android_common_send_email)
        } else
            binding?.statusLayout?.visibility = View.GONE
    }

    /**
     * Builds one addon line-item row by the same rules as the plan row: description and tax hidden
     * when empty, discount shown only when positive. The caller adds the returned row.
     */
    fun createAddonView(view: ViewGroup, addon: Addon): LinearLayout {
        val rowView = SubscriptionPlanItemBinding.inflate(mActivity.layoutInflater, view)
        val tax: TextView = rowView.tax
        val description: TextView = rowView.description
        val discount: TextView = rowView.discount
        rowView.name.text = addon.name
        rowView.quantity.text = resources.getString(R.string.item_quantity, addon.quantity_formatted, addon.price_formatted)
        if (!TextUtils.isEmpty(addon.description)) description.text =
            addon.description else description.visibility = View.GONE
        rowView.total.text = addon.total_formatted
        if (!TextUtils.isEmpty(addon.tax_name)) tax.text = addon.tax_name + " " +
            InvoiceUtil.getStringFromDouble(
                addon.tax_percentage ?: ""
            ) + "%" else tax.visibility = View.GONE
        if (addon.discount_amount > 0) {
            discount.text = resources.getString(
                R.string.subscription_discount,
                addon.discount_formatted
            )
            discount.visibility = View.VISIBLE
        } else discount.visibility = View.GONE
        return rowView.root
    }

    /**
     * Inflated with no parent, so the root's layout_* attributes are not applied and the
     * container's default layout params are used when the row is added.
     */
    fun createTotalRow(label: String?, amount: String?): LinearLayout {
        val row = (activity?.layoutInflater?.inflate(R.layout.subscription_horizontal_total_view, null)) as LinearLayout
        val name: TextView = row.findViewById(R.id.label)
        val value: TextView = row.findViewById(R.id.value)

        name.text = label
        value.text = amount
        return row
    }

    /**
     * Shows the passed subscription's changes in a cancelable dialog. The title date and whether
     * the drop button is offered come from the presenter's current details, while the rows and
     * totals come from the argument.
     */
    override fun showDetails(subscription: SubscriptionDetails) {
        val dialog = Dialog(mActivity)
        val binding = SubscriptionScheduledChangesLayoutBinding.inflate(LayoutInflater.from(mActivity), null, false)
        val scrollView = binding.root
        val titleText = binding.changesTitle
        val bodyText = binding.changesLineItems
        val contentLayout = binding.changesTotalLineitem
        val titleButton = binding.dropScheduledChanges
        val bodyButton = binding.okTv

        dialog.setContentView(scrollView)
        dialog.setCancelable(true)
        dialog.window?.apply {
            // A transparent window background lets the layout's own background show; the next call
            // makes the window full width, with its height wrapping the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        // With an advance invoice the changes cannot be dropped and apply from the end of the term
        if (PreferenceUtil.isAdvancePaymentEnabled(mActivity) && mPstr.subscriptionDetails.isAdvanceInvoicePresent) {
            // INVISIBLE rather than GONE keeps the space of the hidden button and separators in
            // the layout.
            titleButton.visibility = View.INVISIBLE
            binding.lineSeparator1.visibility = View.INVISIBLE
            binding.lineSeparator2.visibility = View.INVISIBLE
            titleText.text = getString(
                R.string.zsm_android_subscription_changes_scheduled_from,
                mPstr.subscriptionDetails.end_of_term_scheduled_date_formatted
            )
        } else {
            titleText.text = getString(
                R.string.zsm_android_subscription_changes_scheduled_from,
                mPstr.subscriptionDetails.next_billing_at_formatted
            )
        }

        (subscription.plan as Plan).also { plan ->
            val rowView = SubscriptionPlanItemBinding.inflate(mActivity.layoutInflater, bodyText)
            // The cast above requires the passed subscription to carry a plan; the row follows the
            // same rules as on the main screen.
            val tax: TextView = rowView.tax
            val description: TextView = rowView.description
            val discount: TextView = rowView.discount
            rowView.name.text = plan.name
            rowView.quantity.text = getString(R.string.item_quantity, plan.quantity_formatted, plan.price_formatted)
            if (!TextUtils.isEmpty(plan.description)) description.text =
                plan.description else description.visibility = View.GONE
            rowView.total.text = plan.total_formatted
            if (!TextUtils.isEmpty(plan.tax_name)) tax.text = plan.tax_name + " " +
                InvoiceUtil.getStringFromDouble(
                    plan.tax_percentage ?: ""
                ) + "%" else tax.visibility = View.GONE
            if (plan.discount_amount > 0) {
                discount.text = resources.getString(
                    R.string.subscription_discount,
                    plan.discount_formatted
                )
                discount.visibility = View.VISIBLE
            } else discount.visibility = View.GONE

            bodyText.addView(rowView.root)
        }

        // A null addon list adds no rows here, as on the main screen, which skips null addons.
        subscription.addons?.forEach { addon ->
            bodyText.addView(createAddonView(bodyText, addon))
        }

        // Clears the totals area, then adds in order: subtotal, divider line, one row per tax, and
        // the grand total.
        contentLayout.removeAllViews()
        contentLayout.addView(
            createTotalRow(
                getString(R.string.zohoinvoice_android_total_subtotal),
                subscription.sub_total_formatted
            )
        )
        contentLayout.addView(mActivity.layoutInflater.inflate(R.layout.horizontal_sub_total_line, null))
        subscription.taxes?.forEach { tax ->
            contentLayout.addView(
                createTotalRow(tax.tax_name, tax.tax_amount_formatted)
            )
        }
        val view = mActivity.layoutInflater.inflate(R.layout.subscription_horizontal_total_view, null) as LinearLayout
        val name1: TextView = view.findViewById(R.id.label)
        val value1: TextView = view.findViewById(R.id.value)
        name1.text = getString(R.string.zohoinvoice_android_total_total)
        value1.text = subscription.amount_formatted
        // A total whose formatted text contains "(-)" is drawn in the warning red; for example
        // "(-)20.00" turns red, and a null amount stays in the default colour.
        if(subscription.amount_formatted?.contains("(-)") == true)
        value1.setTextColor(ContextCompat.getColor(mActivity.applicationContext, R.color.zohoinvoice_android_warning_red_text_color))
        contentLayout.addView(
            view
        )

        // Closes the dialog first, then stores the presenter's current subscription_change_id and
        // shows the confirmation with the extra true flag passed to showSubscriptionDeleteDialog.
        titleButton.setOnClickListener {
            dialog.dismiss()
            mPstr.subscriptionChangeId = mPstr.subscriptionDetails.subscription_change_id
            mPstr.showSubscriptionDeleteDialog(mActivity, R.string.subscription_delete_confirmation, true)
        }
        // The OK button only closes the dialog.
        bodyButton.setOnClickListener { dialog.dismiss() }
    }
}
