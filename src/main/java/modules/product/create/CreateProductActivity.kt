/*
 * Drives a form screen that creates a new product, or edits the one the presenter builds from the
 * launching intent's extras. onCreate builds a SubscriptionLineItemPresenter from those extras and
 * fills the form when editing. It then attaches itself as the presenter's view. Saving checks the
 * form, copies the fields into the presenter's productDetails and asks the presenter to send the
 * request. The presenter answers through onPresenterResponse or onRequestFailed: a new product
 * opens its details screen, while an edit is handed back to the caller as the activity result.
 */
package modules.product.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.os.bundleOf
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.CreateProductBackPressAction
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.MultiTargetClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.CreateProductBinding
import modules.product.model.ProductDetails
import app.presenter.AddonView
import app.presenter.CreateProductCancelListener
import app.presenter.CreateProductCheckListener
import app.presenter.SubscriptionLineItemPresenter
import cylarel.ViewClickListener

class CreateProductActivity : BaseActivity(), AddonView {

    /**
     * Assigned in onCreate, so touching either lateinit field before then throws.
     */
    lateinit var binding : CreateProductBinding
    lateinit var mPstr : SubscriptionLineItemPresenter

    val viewHelper = CreateProductCancelListener(this)

    /**
     * Only task ids 3 and 6 are handled and any other id is ignored; 3 just closes the progress
     * dialog, while 6 carries the saved product.
     */
    override fun onPresenterResponse(taskId : Int?, result : Any?) {
        when(taskId) {
            3 -> {
                showAndCloseProgressDialogBox(false)
            }
            6 -> {
                // The result is cast directly, so task 6 must deliver a ProductDetails.
                val product = result as ProductDetails
                // An empty entity id means the screen was creating: the details screen opens for
                // the new product's id. Otherwise the edited product goes back to the caller with
                // RESULT_OK.
                if(mPstr.isEntityIdEmpty) {
                    val bundle = Bundle()
                    bundle.putString("entity_id", product.productID)
                    bundle.putString("entity", "product")
                    startActivity(Intent(this, DetailsActivity::class.java).putExtras(bundle))
                }else {
                    val intent = Intent()
                    intent.putExtra("productDetails", product)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }
    }

    /**
     * Closes the dialog that save opened before the base class reports the error.
     */
    override fun onRequestFailed(errorCode: Int, errorMessage: String) {
        showAndCloseProgressDialogBox(false)
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated next.
        setTheme(InvoiceUtil.getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = CreateProductBinding.inflate(layoutInflater);
        setContentView(binding.root)
        // Missing extras become an empty bundle, so the presenter always receives a non-null
        // Bundle.
        val extras = intent.extras ?: bundleOf()
        mPstr = (SubscriptionLineItemPresenter(
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            extras,
            null,
            PreferenceUtil.getVersion(this),
            ZIApiController(applicationContext),
            DatabaseAccessor(this),
        ))
        setSupportActionBar(binding.toolbarLabel.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.title)?.visibility = TextView.VISIBLE
        // The same empty-entity-id check that picks the success path also picks the new or edit
        // title.
        binding.toolbarLabel.toolbar.title =
            if (mPstr.isEntityIdEmpty) resources.getString(R.string.zsm_plans_newproduct) else resources.getString(
                R.string.zsm_plans_editproduct
            )
        binding.notificationEmailHelp.setOnClickListener(
            MultiTargetClickListener(
                this, 4
            )
        )
        binding.redirectUrlHelp.setOnClickListener(
            ViewClickListener(
                this, 2
            )
        )
        binding.autogenProductNumber.setOnCheckedChangeListener(
            CreateProductCheckListener
                (
                this
            )
        )
        // A new product gets a fresh ProductDetails for save to fill. When editing, the form is
        // filled only if the presenter already holds productDetails.
        if (mPstr.isEntityIdEmpty) {
            mPstr.productDetails = ProductDetails()
        } else {
            val pd = mPstr.productDetails
            pd?.let {
                binding.productNameEt.setText(pd.name)
                binding.productDescriptionEt.setText(pd.description)
                if (!TextUtils.isEmpty(pd.email_ids))
                    binding.emailAddressEt.setText(pd.email_ids)
                if (!TextUtils.isEmpty(pd.redirectURL))
                    binding.redirectUrlEt.setText(pd.redirectURL)
                // Next number and prefix are shown only when auto-numbering is on; otherwise those
                // fields keep their layout defaults.
                if (pd.autonumber_enabled) {
                    binding.autogenProductNumber.isChecked = true
                    binding.nextNumberEt.setText(pd.next_number)
                    binding.prefixEt.setText(pd.prefix_string)
                } else {
                    binding.autogenProductNumber.isChecked = false
                }
            }
        }
        // Attached after the form is filled, so presenter callbacks come after the initial values
        // are in place.
        mPstr.attachView(this)
        registerBackPressCallback(CreateProductBackPressAction(this, 4))
    }

    companion object {
        /**
         * Item id for the Save action, checked in onOptionsItemSelected; it must not collide with
         * android.R.id.home.
         */
        private const val saveMenuId = 0
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, saveMenuId, 0, resources.getString(R.string.zohoinvoice_android_common_save))
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen without saving anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == saveMenuId) {
            // Becomes true only once the name is non-blank; the auto-number checks below return
            // early, so the flag never reaches the request step when they fail.
            var isdatavalid = false
            if (binding.productNameEt.text.toString().isBlank()) {
                binding.productNameEt.requestFocus()
                binding.productNameEt.error = resources.getString(R.string.zsm_product_name_hint)
            } else {
                isdatavalid = true
                if (binding.autogenProductNumber.isChecked) {
                    // With auto-numbering checked, both next number and prefix are required, and
                    // both show the same message. For example, next "1001" with a blank prefix
                    // shows the dialog and sends nothing.
                    if (binding.nextNumberEt.text.toString().isBlank()) {
                        DialogUtils.showMessageDialog(
                            this, resources.getString(R.string.zsm_product_next_number_error_text)
                        )
                        return super.onOptionsItemSelected(item)
                    }
                    if (binding.prefixEt.text.toString().isBlank()) {
                        DialogUtils.showMessageDialog(
                            this, resources.getString(R.string.zsm_product_next_number_error_text)
                        )
                        return super.onOptionsItemSelected(item)
                    }
                }
                var pd = mPstr.productDetails
                pd?.let {
                    pd.name = binding.productNameEt.text.toString()
                    // Blank optional fields are stored as empty strings, so a description of "   "
                    // is saved as "".
                    pd.description =
                        if (binding.productDescriptionEt.text.toString().isNotBlank()) binding.productDescriptionEt.text.toString() else ""
                    pd.redirectURL =
                        if (binding.redirectUrlEt.text.toString().isNotBlank()) binding.redirectUrlEt.text.toString() else ""
                    pd.email_ids =
                        if (binding.emailAddressEt.text.toString().isNotBlank()) binding.emailAddressEt.text.toString() else ""
                    pd.autonumber_enabled = binding.autogenProductNumber.isChecked
                    // When auto-numbering is off, next_number and prefix_string keep whatever
                    // values the object already held.
                    if (pd.autonumber_enabled) {
                        pd.next_number = binding.nextNumberEt.text?.toString()
                        pd.prefix_string = binding.prefixEt.text?.toString()
                    }
                }
            }


            if (isdatavalid) {
                // The progress dialog opens before the request, and onPresenterResponse or onRequestFailed
                // closes it.
                showAndCloseProgressDialogBox(true)
                mPstr.makeCreateProductRequest()
            }
        }
        // Every branch, including handled ones, returns the superclass result.
        return super.onOptionsItemSelected(item)
    }


}
