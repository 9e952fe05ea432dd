/*
 * Lets the user split a total across payment rows inside a bottom sheet, where each row has a
 * payment mode, an optional deposit account and an amount. onViewCreated builds the presenter from
 * the fragment arguments, then builds one inflated row per entry of the presenter's payment detail
 * list. Rows and that list are kept parallel by index: addPaymentRow places row i at child
 * position i, and updateBalance writes each row's parsed amount back to detail i while summing
 * against the total. The add button is hidden once three rows exist.
 */
package splitpayment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.launcher.CloseAccountAndSplitPaymentClickListener
import com.zoho.invoice.launcher.MultiActionClickListener
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.contact.details.DismissHandler
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.ItemClickAction
import com.zoho.invoice.modules.transactions.common.create.TransactionActionClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import adapters.ColoredSpinnerAdapter
import adapters.SpinnerSelectionListener
import app.databinding.PaymentDetailBinding
import databinding.SplitPaymentBinding

import database.DatabaseAccessor

import util.FeatureAccess

import java.math.BigDecimal
import java.math.RoundingMode

class SplitPaymentFragment : BaseBottomSheetFragment(), SplitPaymentView {
    /**
     * Assigned in onViewCreated; because it is lateinit, any access before that throws.
     */
    lateinit var mPresenter:SplitPaymentPresenter
    val presenter: SplitPaymentPresenter get() = mPresenter
    /**
     * Reset to false when the No button of the exit dialog is pressed.
     */
    var confirmationShowing = false
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through safe calls.
     */
    var binding: SplitPaymentBinding? = null
    lateinit var bottomSheetBehavior:BottomSheetBehavior<View>

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() { return false }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return super.onCreateDialog(bundle)!!.apply {
            this as BottomSheetDialog
            // Taps outside the sheet do not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, bundle:Bundle?): View {
        return inflater.inflate(R.layout.split_payment_fragment, container, false).apply {
            binding = SplitPaymentBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before teardown and binding is cleared last, so later
        // callbacks find a null binding instead of a destroyed view.
        mPresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view:View, bundle:Bundle?) {
        super.onViewCreated(view, bundle)
        val args = arguments
        // These defaults apply when no arguments are supplied; the bundle values below replace
        // them.
        mPresenter = SplitPaymentPresenter().apply {
            currencySymbol = ""
            total = BigDecimal.ZERO
            pricePrecision = 2
            setMDataBaseAccessor(DatabaseAccessor(requireContext()))
        }
        args?.apply {
            // A missing or unparseable total becomes null, which updateBalance treats as zero.
            mPresenter.total = getString("total")?.toBigDecimalOrNull()
            // The class-typed getSerializable overload exists only from API 33; older releases use
            // the untyped form with a safe cast, and a null from either falls back to an empty
            // list.
            mPresenter.selectedPaymentModes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("selectedPaymentModes", ArrayList<PaymentMode>()::class.java)
            } else {
                getSerializable("selectedPaymentModes") as? ArrayList<PaymentMode>
            } ?: arrayListOf<PaymentMode>()
            mPresenter.currencySymbol = getString("currencySymbol") ?: ""
            // Bundle.getInt yields 0 when the key is absent, so arguments without a precision
            // replace the default of 2 with 0.
            mPresenter.pricePrecision = getInt("price_precision")
        }
        // Attached before the rows are built, since refreshPaymentRows reaches both the view and
        // the presenter data.
        mPresenter.attachView(this)
        // The behaviour is read from the view's parent, the sheet container, so this must run
        // after the view is attached.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.addBottomSheetCallback(AttachmentDetails2(this))
        binding?.apply {
            title.text = requireActivity().getString(R.string.split_payment)
            close.setOnClickListener(MultiActionClickListener(this@SplitPaymentFragment, 5))
            addSplitPaymentTextButton.setOnClickListener(DismissHandler(this@SplitPaymentFragment, 4))
            savePaymentSplit.setOnClickListener(CloseAccountAndSplitPaymentClickListener(this@SplitPaymentFragment, 2))
            balanceAmountValue.addTextChangedListener(AmountChangeWatcher(this@SplitPaymentFragment))
            removeSplitPaymentText.setOnClickListener(TransactionActionClickListener(this@SplitPaymentFragment, 2))
            // Shows the total at first; updateBalance later overwrites this field with the sum of
            // the entered amounts.
            totalTextValue.text = ": ${mPresenter.currencySymbol}${mPresenter.total}"
        }
        refreshPaymentRows()
        // Back presses ask for confirmation instead of closing directly while rows exist.
        registerDialogBackPressCallback { confirmClose() }
    }

    override fun showRemoveButton() {
        binding?.removeSplitPaymentText?.apply {
            text = getString(R.string.zb_remove)
            setTextColor(requireContext().getColor(R.color.zb_cancel_button_red))
        }
    }

    /**
     * Inflates one payment row for detail slot i and inserts it at child position i, replacing any
     * row that already has id i. When shouldAddRowDetails is false, a copy of paymentDetail is
     * appended to the presenter's list after its defaults are filled in. refreshPaymentRows passes
     * true because the detail is already in the list.
     */
    fun addPaymentRow(i:Int, paymentDetail:BatchPaymentDetail?, shouldAddRowDetails:Boolean) {
        val inflater = LayoutInflater.from(requireContext())
        val paymentDetailBinding = PaymentDetailBinding.bind(inflater.inflate(R.layout.item_payment_detail, binding?.splitPaymentDetailsLayout, false))
        val amountEditText = paymentDetailBinding.amount
        paymentDetailBinding.paymentModeSpinner.apply {
            val paymentModeAdapter = ColoredSpinnerAdapter(requireContext(), Array(mPresenter.getPaymentModes()?.size ?: 0) {
                mPresenter.getPaymentModes()?.get(it)?.name
            }, false)
            onItemSelectedListener = SpinnerSelectionListener(paymentModeAdapter)
            adapter = paymentModeAdapter
            if (StringUtils.isNotNullOrBlank(paymentDetail?.paymentMode)) {
                // A saved mode name that is not found in the list falls back to the first entry.
                setSelection(StringUtils.findIndexOrNull(mPresenter.getPaymentModes()) { it?.name == paymentDetail?.paymentMode } ?: 0, false)
            } else {
                // The default mode wins; otherwise the last built-in cash mode, else the first entry
                val paymentModes = mPresenter.getPaymentModes()
                val defaultIndex = paymentModes?.indexOfFirst { it.isDefault } ?: -1
                // Example: modes [Cheque, Cash with blank ID, Card marked default] give 2; with no
                // default they give 1, the built-in cash entry.
                val position = if (defaultIndex >= 0) defaultIndex else paymentModes?.indexOfLast { it.paymentModeID.isNullOrBlank() && it.name.equals(getString(R.string.zb_common_cash), true) }?.takeIf { it >= 0 } ?: 0
                // The chosen default is written into the detail so that the copy appended below
                // carries it.
                paymentDetail?.paymentMode = mPresenter.getPaymentModes()?.get(position)?.name
                setSelection(position, false)
            }
        }

        // The deposit account picker is shown only when the account feature is available and
        // accounts exist; otherwise its layout is hidden and accountId is left untouched.
        if (FeatureAccess.hasAccount() && StringUtils.isNotNullOrEmpty(mPresenter.getAccounts())) {
            paymentDetailBinding.depositToSpinner.apply {
                val depositToAdapter = ColoredSpinnerAdapter(requireContext(), Array(mPresenter.getAccounts()?.size ?: 0) {
                    mPresenter.getAccounts()?.get(it)?.account_name
                }, false)
                onItemSelectedListener = SpinnerSelectionListener(depositToAdapter)
                adapter = depositToAdapter
                if (StringUtils.isNotNullOrBlank(paymentDetail?.accountId)) {
                    setSelection(mPresenter.getAccounts()?.let { StringUtils.findIndexOrNull(it) { account -> account?.account_id == paymentDetail?.accountId } } ?: 0, false)
                } else {
                    // Preselects the first account with either default flag, else the first
                    // account, and stores its ID in the detail.
                    val accountIndex = mPresenter.getAccounts()?.let { StringUtils.findIndexOrNull(it) { account -> account.isDefault_zep_account_id || account.isDefault_pos_account_id } } ?: 0
                    paymentDetail?.accountId = mPresenter.getAccounts()?.get(accountIndex ?: 0)?.account_id
                    setSelection(accountIndex ?: 0, false)
                }
            }
        } else { paymentDetailBinding.depositToLayout.visibility = View.GONE }
        // Restores the saved amount when present; this runs before the watcher is attached, so it
        // does not trigger updateBalance.
        amountEditText.setText(if (StringUtils.isNotNullOrBlank(paymentDetail?.amount)) paymentDetail?.amount else "")
        amountEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence:CharSequence?, i:Int, i2:Int, i3:Int) {}
            override fun onTextChanged(charSequence:CharSequence?, i:Int, i2:Int, i3:Int) {}
            override fun afterTextChanged(editable:Editable?) {
                // Drops decimal digits beyond the price precision
                if (editable != null) {
                    val dotIndex = editable.toString().indexOf(".", 0)
                    // Example with precision 2: "12.345" has its dot at index 2 and three
                    // decimals, so characters from index 5 on are deleted, leaving "12.34". The
                    // delete re-enters afterTextChanged, which then finds nothing to trim.
                    if (dotIndex >= 0 && editable.toString().length - dotIndex - 1 > (mPresenter.pricePrecision ?: 2))
                        editable.delete(dotIndex + (mPresenter.pricePrecision ?: 2) + 1, editable.toString().length)
                }
                // Every edit recomputes the sums across all rows.
                updateBalance()
            }
        })
        // The index is fixed when the listener is created; after a removal all rows are rebuilt,
        // which gives each new listener its current index.
        paymentDetailBinding.deleteSplitPayment.setOnClickListener(RemoveSplitPaymentListener(this, i))
        if (!shouldAddRowDetails) mPresenter.getPaymentDetails().add(BatchPaymentDetail(paymentDetail?.paymentMode, paymentDetail?.accountId, paymentDetail?.amount))
        // Posted so the scroll happens after the new row has been laid out.
        binding?.splitPaymentScrollView?.apply { post { fullScroll(View.FOCUS_DOWN) } }
        // The remove control appears only with two or more details, and the add button is hidden
        // once exactly three exist.
        binding?.removeSplitPaymentLayout?.visibility = if (mPresenter.getPaymentDetails().size > 1) View.VISIBLE else View.GONE
        binding?.addSplitPaymentTextButton?.visibility = if (mPresenter.getPaymentDetails().size != 3) View.VISIBLE else View.GONE
        // The delete icon and separator follow the presenter's delete-mode flag, which
        // RemoveSplitPaymentListener flips.
        paymentDetailBinding.deleteSplitPayment.visibility = if (mPresenter.hasSplitRowToBeDeleted) View.VISIBLE else View.GONE
        paymentDetailBinding.lineSeparator.visibility = if (mPresenter.hasSplitRowToBeDeleted) View.VISIBLE else View.GONE
        // The id equals the index so that a later build at the same position can find and replace
        // this row.
        paymentDetailBinding.root.id = i
        binding?.splitPaymentDetailsLayout?.apply {
            removeView(findViewById(i))
            // addView needs i to be no larger than the current child count; refreshPaymentRows
            // meets this by adding rows in index order into a cleared or empty layout.
            addView(paymentDetailBinding.root, i)
            updateBalance()
        }
    }

    /**
     * Hides the keyboard, then asks for confirmation when any detail exists; with none, the sheet
     * is dismissed at once.
     */
    fun confirmClose() {
        mActivity.hideKeyboard()
        if (mPresenter.getPaymentDetails().size != 0) {
            DialogUtils.showAlertDialogWithResIds(requireContext(), "",getString(R.string.zb_exit_confirmation_message),
                R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no,
                ItemClickAction(this, 1), DialogDismissListener(this), false)
        } else { dismiss() }
    }

    override fun refreshPaymentRows() {
        mPresenter.getPaymentDetails().let { list ->
            if (StringUtils.isNotNullOrEmpty(list) && list.size <= 3) list.forEachIndexed { i, o -> addPaymentRow(i, o, true) }
        }
    }

    /**
     * Sums the row amounts, each parsed and rounded half-up to the price precision, and writes
     * each rounded value back to the detail at the same index. Example: a total of 100 at
     * precision 2 with rows "40" and "25.5" gives 65.50 entered and 34.50 balance; an overpayment
     * shows a negative balance.
     */
    fun updateBalance() {
        val totalAmount = mPresenter.total?.setScale(mPresenter.pricePrecision ?: 2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
        var enteredAmount = BigDecimal.ZERO
        (binding?.splitPaymentDetailsLayout?.childCount ?: 0).let { rowCount ->
            repeat(rowCount) { index ->
                val paymentDetailBinding = PaymentDetailBinding.bind(binding?.splitPaymentDetailsLayout?.getChildAt(index) ?: return@repeat)
                // Blank or unparseable text counts as zero and is stored as "0", while valid input
                // is stored at full scale, such as "5.00".
                val paymentDetailAmount = paymentDetailBinding.amount.text.toString().toBigDecimalOrNull()?.setScale(mPresenter.pricePrecision ?: 2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
                enteredAmount = enteredAmount.add(paymentDetailAmount)
                mPresenter.getPaymentDetails()[index].amount = paymentDetailAmount.toString()
            }
        }
        val balance = totalAmount.subtract(enteredAmount)
        binding?.totalTextValue?.let { it.text = ": ${mPresenter.currencySymbol}$enteredAmount" }
        // Setting this text also fires the AmountChangeWatcher attached in onViewCreated.
        binding?.balanceAmountValue?.let { it.text = ": ${mPresenter.currencySymbol}$balance" }
    }
}
