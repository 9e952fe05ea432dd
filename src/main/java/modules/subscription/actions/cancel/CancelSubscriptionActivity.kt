/*
 * Lets the user cancel a subscription passed in through the intent, showing when the current term
 * ends and any open invoices, then collecting a cancellation reason and sending the cancel
 * request. onCreate reads the SubscriptionDetails and ChurnMessageSettings extras, builds the
 * views and hands the two buttons to external listeners. showCancelReasonDialog opens either a
 * spinner of preset churn messages or a free-text reason box, and its listeners receive this
 * activity. cancelSubscription posts the reason or churn message id, and the response callbacks
 * restore the views. binding, apiRequestController and churnMessageSettings are lateinit, so the
 * other methods rely on onCreate having run first.
 */
package modules.subscription.actions.cancel

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import subscription.cancel.dialogs.ChurnDialogCancelListener
import subscription.cancel.dialogs.ChurnMessageClickListener
import subscription.cancel.dialogs.ChurnSpinnerSelectionListener
import subscription.cancel.dialogs.CustomReasonClickListener
import subscription.cancel.dialogs.ReasonDialogCancelListener
import subscription.cancel.dialogs.SaveReasonClickListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.SortDialogClickListener
import com.zoho.invoice.modules.common.list.TaxSummaryBottomSheet
import com.zoho.zsm.R
import app.databinding.ButtonsScrollBinding
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.churnmessage.ChurnMessageSettings
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class CancelSubscriptionActivity : BaseActivity(), ApiResponseListener {

    /**
     * Declared here, but not read or written by any method in this class.
     */
    var isCancelInProgress = false

    /** Set by the two buttons before the reason dialog opens: now, or at the end of the term. */
    var cancelImmediately = false
    /**
     * Filled from the "detailsObj" extra in onCreate; later reads use !! or fall back to an empty
     * subscription id.
     */
    var subscriptionDetails: SubscriptionDetails? = null
    lateinit var churnMessageSettings : ChurnMessageSettings
    lateinit var apiRequestController: ZIApiController
    lateinit var binding : ButtonsScrollBinding


    /**
     * The cancelImmediately parameter shadows the field of the same name, so the request uses only
     * the value the caller passes in.
     */
    fun cancelSubscription(cancelReason : String?,churnMessageId :String?,cancelImmediately : Boolean)
    {
        var details = JSONObject()
            try{
                // A churn message id takes priority: the free-text reason is sent only when the id
                // is null or empty, and never both.
                if(TextUtils.isEmpty(churnMessageId))
                {
                    details.put("reason",cancelReason)
                }
                else{
                    details.put("churn_message_id",churnMessageId)
                }
                // Inverted flag: cancelImmediately = true sends cancel_at_end = false, while false
                // asks for cancellation at the end of the current term.
                details.put("cancel_at_end",cancelImmediately.not())
            }
            catch (ex : JSONException)
            {}

        // The spinner footer replaces the scroll content until one of the notify callbacks
        // switches it back.
        scrollViewLoadingState(true)

        // The whole JSON object travels as a single form value under the key "json".
        val bodyMap = HashMap<String, String>()
        bodyMap["json"] = details.toString()
        // Sent with request code 635 and the subscription id, or an empty string when
        // subscriptionDetails is null; the answer arrives at notifySuccessResponse or
        // notifyErrorResponse through the callback set in onCreate.
        ApiRequestHelper.sendRequest(
            apiRequestController,
            635,
            subscriptionDetails?.subscription_id ?: "",
            dataHash = bodyMap
        )
    }
    /**
     * Exactly one of the two views is visible in each state: the footer while a request runs, the
     * scroll content otherwise.
     */
    fun scrollViewLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.footerBinding.root.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE

        }else{
            binding.footerBinding.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

        }

    }

    fun showCancelReasonDialog(){
        // Advanced mode offers preset churn messages in a spinner; otherwise only a free-text
        // reason is asked for, which may be mandatory.
        if (churnMessageSettings.is_advanced_version) {
            val churnMessages = churnMessageSettings.churn_messages
            val dialogView1 =
                LayoutInflater.from(this).inflate(R.layout.add_coupon_dialog, null)
            val dialogBuilder = AlertDialog.Builder(this)
            val  labelTxt : TextView? = dialogView1.findViewById(R.id.label_text)
            val editTxt: EditText? = dialogView1.findViewById(R.id.reason_cancellation)
            val spinner : Spinner? = dialogView1.findViewById(R.id.spinner)
            val customReasonLayout : LinearLayout? = dialogView1.findViewById(R.id.cancellation_reason_layout)
            dialogBuilder.setView(dialogView1)
            dialogBuilder.setCancelable(false)
                .setPositiveButton(
                    getString(R.string.zohoinvoice_android_common_save),
                    SaveReasonClickListener()
                )
                .setNegativeButton(
                    getString(R.string.zohoinvoice_android_common_cancel),
                    ChurnDialogCancelListener()
                )

            // Labels are added in the order of churn_messages, so spinner position i matches churn
            // message i, and the extra "others" entry always sits last at position
            // churnMessages.size.
            val languages = ArrayList<String?>()
            val messages = churnMessages.iterator()
            while (messages.hasNext()) {
                val message = messages.next()
                languages.add(message.label)
            }
            languages.add(getString(R.string.zohoinvoice_android_item_bahrain_reason_others))
            val spinnerArrayAdapter: ArrayAdapter<String?> =
                ArrayAdapter<String?>(applicationContext, android.R.layout.simple_spinner_item, languages)
            // Specify the layout to use when the list of choices appears
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            labelTxt?.visibility = View.GONE
            spinner?.adapter = spinnerArrayAdapter
            // This listener is given the custom reason layout and the message list.
            spinner?.setOnItemSelectedListener(
                ChurnSpinnerSelectionListener(
                    customReasonLayout,
                    churnMessages
                )
            )
            val alertDialog = dialogBuilder.create()
            alertDialog.setTitle(R.string.subscription_cancellation_reason)
            alertDialog.show()

            // The positive button exists only after show(), so its listener is replaced here.
            // AlertDialog's default button handling dismisses the dialog on every click; the
            // replacement bypasses that, so the dialog stays open unless the new listener closes
            // it, which is why it also receives alertDialog.
            val b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b.setOnClickListener(
                ChurnMessageClickListener(
                    spinner,
                    churnMessages,
                    this,
                    editTxt,
                    alertDialog
                )
            )

        } else {
            val isReasonMandatory = churnMessageSettings.is_reason_mandatory
            val dialogView1 =
                LayoutInflater.from(this).inflate(R.layout.add_coupon_dialog, null)
            val dialogBuilder = AlertDialog.Builder(this)
            val editTxt: EditText? = dialogView1.findViewById(R.id.reason_cancellation)
            // In simple mode the spinner row is hidden and the text box is always shown.
            val spinnerLayout : LinearLayout = dialogView1.findViewById(R.id.spinner_layout)
            spinnerLayout.visibility = View.GONE
            val customReasonLayout : LinearLayout = dialogView1.findViewById(R.id.cancellation_reason_layout)
            customReasonLayout.visibility = View.VISIBLE
            dialogBuilder.setView(dialogView1)
            dialogBuilder.setCancelable(false)
                .setPositiveButton(
                    getString(R.string.zohoinvoice_android_common_save),
                    SaveReasonClickListener()
                )
                .setNegativeButton(
                    getString(R.string.zohoinvoice_android_common_cancel),
                    ReasonDialogCancelListener()
                )
            val alertDialog = dialogBuilder.create()
            alertDialog.setTitle(R.string.subscription_cancellation_reason)
            alertDialog.show()

            // Replaced after show() for the same reason as in the advanced branch; the mandatory
            // flag goes to the listener along with the text box.
            val b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b.setOnClickListener(
                CustomReasonClickListener(isReasonMandatory, editTxt, this, alertDialog)
            )
        }


    }

    /**
     * Restores the content view before handing the error code and message to handleNetworkError.
     */
    override fun notifyErrorResponse(responseFor: Int?, responseHolder: Any?, requestTag: String) {
        responseHolder as ResponseHolder
        scrollViewLoadingState(false)
        handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    /**
     * On success the server message is toasted, RESULT_OK is returned to the caller and the screen
     * closes.
     */
    override fun notifySuccessResponse(responseFor: Int?, responseHolder: Any?) {
        responseHolder as ResponseHolder
        scrollViewLoadingState(false)
        Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val mSharedPrefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        mSharedPrefs.getString("app_theme", "grey_theme")
        // setTheme runs before super.onCreate and setContentView so that the inflated views pick
        // up this theme; a fixed theme is applied whatever the preference holds.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        apiRequestController = ZIApiController(applicationContext)
        // Registers this activity as the receiver of the notify callbacks for requests sent
        // through this controller.
        apiRequestController.setNetworkCallback(this)

        binding = ButtonsScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.contentBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_zsm_close_white)
        binding.contentBinding.toolbar.setTitle(getString(R.string.subscription_cancel))
        binding.cancelButton.setOnClickListener(TaxSummaryBottomSheet(this))
        binding.saveButton.setOnClickListener(SortDialogClickListener(this))
        // Both extras are cast without a null check, so starting this activity without either
        // extra fails here.
        subscriptionDetails = intent.getSerializableExtra("detailsObj") as SubscriptionDetails
        churnMessageSettings = intent.getSerializableExtra("churnSettings") as ChurnMessageSettings
        val text = SpannableStringBuilder()
            .append(getString(R.string.cancel_subscription_next_renewal_message))
            .append(" ")
        // start and fontLength hold the same offset, the end of the message and its trailing
        // space, so both spans cover only the appended date. For example, with a 30-character
        // message plus space and an 11-character date, both spans run from 30 to 41.
        val start = text.length
        val boldStyle = StyleSpan(Typeface.BOLD)
        val fontColor = ForegroundColorSpan(ContextCompat.getColor(this,R.color.black))
        val fontLength: Int = text.length
        text.append(subscriptionDetails!!.current_term_ends_at_formatted)
        // SPAN_INCLUSIVE_EXCLUSIVE styles text later inserted at the start of the span but not
        // text appended after its end.
        text.setSpan(fontColor, fontLength, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(boldStyle, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.titleText.text = text
        // With zero open invoices the subtitle keeps the visibility set in the layout and is never
        // filled.
        if (subscriptionDetails!!.open_invoices_count > 0) {
            binding.subtitleText.text = getString(
                R.string.cancel_subscription_open_invoices,
                subscriptionDetails!!.open_invoices_count,
                subscriptionDetails!!.open_invoices_amount_formatted
            )
            binding.subtitleText.visibility = View.VISIBLE
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (close) button finishes the screen without a result, yet the item still goes to
        // the superclass handler.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
