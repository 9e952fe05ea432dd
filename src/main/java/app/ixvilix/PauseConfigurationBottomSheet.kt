package app.ixvilix

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import com.zoho.accounts.zohoaccounts.ActionClickListener
import com.zoho.accounts.zohoaccounts.DialogFragmentClickListener
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.comments.CommentsClickListener
import com.zoho.invoice.modules.contact.details.ContactViewClickListener
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ClickActionListener
import com.zoho.zsm.R
import modules.subscription.model.SubscriptionDetails
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Pauses a live subscription or resumes a paused one. A live subscription is paused now, at the next
 * renewal or on a chosen date, with an optional resume date; a paused one is resumed now or on a
 * chosen date. A schedule already set shows as a note that can be removed. The reason is required.
 * The subscription comes in the "detailsObj" argument; a done request reports "resultOk" to the
 * parent and closes the sheet.
 */
class PauseConfigurationBottomSheet : BaseBottomSheetFragment(), PauseConfigurationContract {

    var presenter: IxviLixPresenter? = null

    var binding: PauseConfigurationViews? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pause_configuration_bottom_sheet, container, false)
        binding = PauseConfigurationViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = arguments?.getSerializable("detailsObj") as SubscriptionDetails
        presenter = IxviLixPresenter().apply {
            subscriptionDetails = details
            setMAPIRequestController(ZIApiController(mActivity.applicationContext, this))
            setMSharedPreference(mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))
        }
        presenter?.attachView(this)

        val isPause = details.status == "live"
        val views = binding ?: return
        views.title.text = getString(if (isPause) R.string.zsm_pause_subscription else R.string.zsm_resume_subscription)
        // Resuming has no "next renewal" choice; pausing asks for the pause date only when scheduled.
        views.nextRenewalOption.visibility = if (isPause) View.VISIBLE else View.GONE
        views.pauseDateLayout.visibility = View.GONE
        views.resumeDateLayout.visibility = if (isPause) View.VISIBLE else View.GONE
        val scheduledDate = if (isPause) details.pause_date_formatted else details.resume_date_formatted
        if (!TextUtils.isEmpty(scheduledDate)) {
            views.noteText.text = getString(if (isPause) R.string.zsm_subscription_pause_on_label else R.string.zsm_subscription_resume_on_label) + " " + scheduledDate
            views.noteView.visibility = View.VISIBLE
        }

        views.dateOptionsGroup.setOnCheckedChangeListener(PauseDateRadioListener(this))
        views.pauseDate.setOnClickListener(PauseDateClickListener(this))
        views.resumeDate.setOnClickListener(ClickActionListener(this, 2))
        views.clearResumeDate.setOnClickListener(CommentsClickListener(this, 4))
        views.resumeHelp.setOnClickListener(ContactViewClickListener(1, this))
        views.deleteSchedule.setOnClickListener(DialogFragmentClickListener(this, 2))
        views.saveButton.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        binding = null
    }

    /** Opens a date picker on the given yyyy-MM-dd date (today when empty) for the pause or the resume date. */
    fun showDatePicker(selectedDate: String?, isPauseDate: Boolean) {
        val calendar = Calendar.getInstance()
        val parts = selectedDate?.split("-")
        if (parts != null && parts.size == 3) {
            calendar.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
        }
        val day = Ref.IntRef().apply { element = calendar.get(Calendar.DAY_OF_MONTH) }
        val month = Ref.IntRef().apply { element = calendar.get(Calendar.MONTH) }
        val year = Ref.IntRef().apply { element = calendar.get(Calendar.YEAR) }
        val dateView = if (isPauseDate) binding?.pauseDate else binding?.resumeDate
        DatePickerDialog(mActivity, PauseDateSetListener(dateView, this, day, month, year), year.element, month.element, day.element).show()
    }

    /** The request is on its way: errors are cleared and the progress shows. */
    fun showContentState() {
        binding?.let {
            it.dateOptionsError.visibility = View.GONE
            it.pauseDateError.visibility = View.GONE
            it.resumeDateError.visibility = View.GONE
            it.reasonError.visibility = View.GONE
        }
        mActivity.showAndCloseProgressDialogBox(true)
    }

    /** The sheet steps aside while a schedule is removed; an error brings it back. */
    fun hideSheet() {
        dialog?.hide()
        mActivity.showAndCloseProgressDialogBox(true)
    }

    override fun showError(errorCode: Int, message: String?) {
        mActivity.showAndCloseProgressDialogBox(false)
        dialog?.show()
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun showSuccess(message: String?) {
        mActivity.showAndCloseProgressDialogBox(false)
        if (!TextUtils.isEmpty(message)) Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        parentFragmentManager.setFragmentResult("resultOk", bundleOf())
        dismiss()
    }

    /** The views of pause_configuration_bottom_sheet, under the names the sheet's listeners use. */
    class PauseConfigurationViews(val root: View) {
        val title: TextView = root.findViewById(R.id.title)!!
        val dateOptionsLayout: View = root.findViewById(R.id.date_options_layout)!!
        val dateOptionsGroup: RadioGroup = root.findViewById(R.id.date_options_group)!!
        val nextRenewalOption: View = root.findViewById(R.id.next_renewal_rb)!!
        val dateOptionsError: TextView = root.findViewById(R.id.date_options_error)!!
        val pauseDateLayout: View = root.findViewById(R.id.pause_date_layout)!!
        val pauseDate: RobotoRegularTextView = root.findViewById(R.id.pause_date)!!
        val pauseDateError: View = root.findViewById(R.id.pause_date_error)!!
        val resumeDateLayout: View = root.findViewById(R.id.resume_date_layout)!!
        val resumeDate: RobotoRegularTextView = root.findViewById(R.id.resume_date)!!
        val clearResumeDate: View = root.findViewById(R.id.clear_resume_date)!!
        val resumeHelp: View = root.findViewById(R.id.resume_help)!!
        val resumeDateError: View = root.findViewById(R.id.resume_date_error)!!
        val noteView: View = root.findViewById(R.id.note_view)!!
        val noteText: TextView = root.findViewById(R.id.note_text)!!
        val deleteSchedule: View = root.findViewById(R.id.delete_schedule)!!
        val reason: EditText = root.findViewById(R.id.reason)!!
        val reasonError: View = root.findViewById(R.id.reason_error)!!
        val saveButton: View = root.findViewById(R.id.save_button)!!

        /** The pause date as the date picker's listener names it. */
        val pauseDateText: RobotoRegularTextView get() = pauseDate

        /** The resume date, under the names its picker and its clear button use. */
        val dateText: RobotoRegularTextView get() = resumeDate
        val valueTextView: RobotoRegularTextView get() = resumeDate

        /** The resume date row, which the date options show or hide when resuming. */
        val dateView: View get() = resumeDateLayout
    }
}
