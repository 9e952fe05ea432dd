/*
 * Shows a subscription's saved credit cards and lets the user save which one is associated with
 * it. onCreate builds AssociateCardPresenter from the intent extras and any saved presenter
 * bundle, and attaches this activity as its view. It then either sends GET request 113 or replays
 * the details the presenter already holds. Results arrive through updateState, which switches
 * between the loading, empty-list, card-list and saved layouts, with populateCards drawing each
 * card. Save posts the subscription's current card_id with request 112, and onSaveInstanceState
 * stores detailsObj so a recreated activity can skip the fetch.
 */
package modules.subscription.actions.associatecard

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.cards.AssociateCardPresenter
import app.cards.AssociateCardView
import app.cards.CardClickListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.invoice.util.showErrorDialog
import com.zoho.zsm.R
import app.databinding.CreditCardViewBinding
import app.databinding.RadioOptionsBinding
import modules.gettingstarted.MultiActionClickListener
import modules.subscription.model.AssociateCardsEditpageResponse
import modules.subscription.model.CreditCards
import org.json.JSONObject

class AssociateCardActivity : BaseActivity(), AssociateCardView {

    private lateinit var binding: RadioOptionsBinding
    /**
     * Created in onCreate before any other use; populateCards, both menu callbacks and
     * onSaveInstanceState read the card list and the selected card_id from its detailsObj.
     */
    lateinit var mPstr: AssociateCardPresenter

    // States: 3 = loading finished, 2 = loading, 1 = details loaded, 4 = card saved
    override fun updateState(state: Int?, data: Any?) {

        if (state == 3) {
            binding.toolbarEditContactPerson.root.visibility = View.GONE
        } else if (state == 2) {
            binding.toolbarEditContactPerson.root.visibility = View.VISIBLE
            binding.btnInactiveLayout.visibility = View.GONE
        } else if (state == 1) {
            // This cast is unchecked: state 1 must be called with an
            // AssociateCardsEditpageResponse, or a ClassCastException is thrown.
            data as AssociateCardsEditpageResponse
            var cardList = data.cards
            // A null card list becomes an empty one, so a response without cards takes the empty
            // branch and shows btnInactiveTrue instead of the options layout.
            if (cardList == null) {
                cardList = arrayListOf<CreditCards>()
            }
            if (cardList.isEmpty()) {
                binding.btnInactiveTrue.visibility = View.VISIBLE
                binding.btnInactiveLayout.visibility = View.GONE
            } else {
                binding.textOptOne.text = getString(R.string.spaced_hyphen_separator, data.subscription?.product_name, data.subscription?.plan_name)
                populateCards(cardList)
                binding.btnInactiveLayout.visibility = View.VISIBLE
                // Rebuilds the options menu so onCreateOptionsMenu runs again and can add Save now
                // that cards exist; the menu built before loading had no Save item.
                invalidateOptionsMenu()
            }
        } else if (state == 4) {
            // State 4 expects the message to show as a String.
            data as String
            Toast.makeText(this@AssociateCardActivity, data, Toast.LENGTH_SHORT).show()
            // Reports success to the caller before the screen closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    fun populateCards(cardList: ArrayList<CreditCards>) {
        // The highlighted card is the one whose id equals the subscription's card_id; a missing id
        // becomes empty and highlights no card.
        val selectedCardID = mPstr.detailsObj?.subscription?.card_id ?: ""

        if (cardList.size > 0) {

            // Cleared first so a second call, for example when state 1 is replayed after
            // recreation, does not stack duplicate card views.
            binding.container.removeAllViews()

            for (creditCard in cardList) {
                val binding = CreditCardViewBinding.inflate(layoutInflater, this@AssociateCardActivity.binding.container)
                val checkedIndicator = binding.checkedIndicator
                val innerLayout = binding.innerLayout
                val rootLayout = binding.root
                val expiredGatewayTextView = binding.paymentGatewayText
                val expiresOnTextView = binding.expiresOnText
                val cardNumberTextView = binding.cardNumberText

                cardNumberTextView.text = getString(R.string.card_number, creditCard.last_four_digits)
                expiresOnTextView.text = getString(R.string.credit_card_expiry_date, creditCard.expiry_month, creditCard.expiry_year)
                expiredGatewayTextView.text = creditCard.payment_gateway_formatted
                // The card_id tag ties each root view to its card.
                rootLayout.tag = creditCard.card_id

                // The empty check stops a card with an empty id from matching the empty default.
                // Example: with card_id c1 and cards c1 and c2, c1 gets the gradient and white
                // text, while c2 only has its indicator tinted.
                if (!TextUtils.isEmpty(selectedCardID) && selectedCardID == creditCard.card_id) {
                    innerLayout.background = ContextCompat.getDrawable(this@AssociateCardActivity, R.drawable.card_bg_gradient)
                    expiresOnTextView.setTextColor(ContextCompat.getColor(this@AssociateCardActivity, R.color.white))
                    expiredGatewayTextView.setTextColor(ContextCompat.getColor(this@AssociateCardActivity, R.color.white))
                    binding.paymentGatewayLabel.setTextColor(ContextCompat.getColor(this@AssociateCardActivity, R.color.white))
                    binding.expiresOnLabel.setTextColor(ContextCompat.getColor(this@AssociateCardActivity, R.color.white))
                    cardNumberTextView.setTextColor(ContextCompat.getColor(this@AssociateCardActivity, R.color.white))
                } else {
                    ImageViewCompat.setImageTintList(checkedIndicator, ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.card_axis_line_color)))
                }
                checkedIndicator.visibility = View.VISIBLE
                // Each card gets its own CardClickListener holding that card and the full list.
                innerLayout.setOnClickListener(CardClickListener(this@AssociateCardActivity, creditCard, cardList))
                this@AssociateCardActivity.binding.container.addView(rootLayout)

            }
            this.binding.btnInactiveFalse.visibility = View.GONE
            this.binding.container.visibility = View.VISIBLE
        }
    }

    override fun showError(errorCode: Int, errorMessage: String) {
        // Closes any progress dialog opened by Save before the error is handled, so it is not left
        // on screen.
        showAndCloseProgressDialogBox(false)
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this@AssociateCardActivity))
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the card details out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = RadioOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both branches need intent extras and throw if they are missing; on recreation the
        // presenter also receives the bundle that onSaveInstanceState wrote.
        mPstr = if (savedInstanceState != null) {
            val extras = intent.extras!!
            val apiController = ZIApiController(applicationContext)
            val bundle = savedInstanceState.getBundle("presenter")
            AssociateCardPresenter(extras, apiController, bundle)
        } else {
            val extras = intent.extras!!
            val apiController = ZIApiController(applicationContext)
            AssociateCardPresenter(extras, apiController, null)
        }

        binding.updateBtn.setOnClickListener(MultiActionClickListener(this@AssociateCardActivity,1))

        setSupportActionBar(binding.errorToolbar.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.errorToolbar.toolbar.title = getString(R.string.zsm_subscription_associate_card)
        binding.textOptThree.text = getString(R.string.zsm_customer_request_payment_method_info_text)
        binding.updateBtn.visibility = View.VISIBLE
        binding.textOptOne.setTextColor(ContextCompat.getColor(applicationContext, R.color.common_value_color))
        binding.textOptOneDesc.visibility = View.GONE
        binding.btnInactiveFalse.visibility = View.GONE

        // The view is attached before the details check and fetch below.
        mPstr.attachView(this)

        // With no stored details the screen shows the loading state and sends request 113 for the
        // subscription. With restored details it leaves loading and replays state 1 directly, so
        // no request is made.
        if (mPstr.detailsObj == null) {
            updateState(2, null)
            ApiRequestHelper.sendGetRequest(mPstr.mAPIRequestController, 113, mPstr.subscriptionID, "&formatneeded=true", null, null, null, null, null, 0)
        } else {
            updateState(3, null)
            updateState(1, mPstr.detailsObj)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The Save item is only added once details exist and hold at least one card; a null card
        // list is treated as empty, as in state 1.
        if (mPstr.detailsObj != null && (mPstr.detailsObj?.cards?.size ?: 0) > 0) {
            if (menu != null) {
                val menuItem = menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                finish()
            }
            item.itemId == 0 -> {
                // Save posts whatever card_id the subscription in detailsObj holds at this moment;
                // a null or empty id shows an error dialog instead of sending.
                val cardID = mPstr.detailsObj?.subscription?.card_id
                if (!TextUtils.isEmpty(cardID)) {
                    // On failure, showError closes this dialog.
                    showAndCloseProgressDialogBox(true)
                    val obj = JSONObject()
                    obj.put("card_id", mPstr.detailsObj?.subscription?.card_id)
                    val formDataHashMap = HashMap<String, String>()
                    // The body is sent as a single form field named json that holds the serialized
                    // object.
                    formDataHashMap["json"] = obj.toString()
                    ApiRequestHelper.sendPostRequest(mPstr.mAPIRequestController, 112, mPstr.subscriptionID, dataHash = formDataHashMap)
                } else {
                    showErrorDialog(getString(R.string.zsm_subscription_select_credit_card_error_message))
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        // Only detailsObj is saved, in a nested bundle under the presenter key that onCreate reads
        // back.
        bundle.putSerializable("detailsObj", mPstr.detailsObj)
        outState.putBundle("presenter", bundle)
    }
}
