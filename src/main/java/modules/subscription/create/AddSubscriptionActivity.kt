/*
 * Runs a subscription-creation wizard whose steps, numbered 1 to 3, each show one fragment in the
 * container view. A presenter holds the shared edit page; the activity attaches itself as the
 * presenter's view on create and on resume, and detaches on stop. Moving back makes the current
 * fragment build an updated edit page, which is stored on the presenter before the previous step's
 * fragment is created with it as an argument. The step number and edit page are saved across
 * recreation so the shown fragment can be found again by tag. Presenter callbacks open either a
 * preview screen or, after saving, a details screen.
 */
package modules.subscription.create

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.item.create.BatchOrSubscriptionResultCallback
import app.subscription.ui.CloseActivityClickListener
import app.subscription.ui.SaveSubscriptionClickListener
import app.subscription.ui.SelectCustomerFragment
import app.subscription.ui.SelectPlanFragment
import app.subscription.ui.SubscriptionEditPresenter
import app.subscription.ui.SubscriptionTermFragment
import app.subscription.ui.SubscriptionView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.SwitchClickListener
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.contact.create.contact.ContactSwitchClickListener
import com.zoho.invoice.util.ActivityResultHandler
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.databinding.AddSubscriptionBinding
import modules.subscription.create.preview.SubscriptionPreviewActivity
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage

class AddSubscriptionActivity : BaseActivity(), SubscriptionView {

    lateinit var mPstr: SubscriptionEditPresenter
    lateinit var binding: AddSubscriptionBinding
    /**
     * Current wizard step: 1 is customer, 2 is plan and 3 is term; handleBackNavigation and
     * restoreCurrentFragment use it to decide which fragment type to cast to or look up.
     */
    var stepNumber = 1
    /**
     * Set only by showCustomerStep, showPlanStep and restoreCurrentFragment; reading it before any
     * of them has run throws, as it is lateinit.
     */
    lateinit var fragment: Fragment
    val exitListener = CloseActivityClickListener(this)

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; preview results go to the callback.
     */
    val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BatchOrSubscriptionResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is in effect when the views are inflated.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = AddSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_zs_close_black)
        findViewById<TextView?>(R.id.title)?.visibility = View.VISIBLE
        findViewById<TextView?>(R.id.title)?.text = getString(R.string.zsm_android_new_subscription)
        binding.next.setOnClickListener(SwitchClickListener(this, 6))
        binding.back.setOnClickListener(ContactSwitchClickListener(this, 4))


        // Recreation path: the fragment manager has already restored its fragments, so only the
        // reference needs rebinding unless the edit page still has to be fetched.
        if (savedInstanceState != null) {
            stepNumber = savedInstanceState.getInt("stepNumber", 1)
            // The safe cast turns a missing or mismatched saved entry into null, which the check
            // below treats as not yet fetched.
            mPstr = SubscriptionEditPresenter(
                intent.extras,
                ZIApiController(applicationContext),
                savedInstanceState.getSerializable("editpage") as? SubscriptionEditpage
            ).also { it.attachView(this) }
            // The edit page is fetched again only when it was not kept in the saved state.
            if (mPstr.fromContactDetails && mPstr.subscriptionEditpage == null) {
                fetchEditPage()
            } else {
                restoreCurrentFragment()
            }
        } else {
            mPstr = SubscriptionEditPresenter(
                intent.extras,
                ZIApiController(applicationContext),
                null
            ).also { it.attachView(this) }
            // Fresh start: coming from a contact loads that contact's edit page first; otherwise
            // the customer step appears at once, with no animation.
            if (mPstr.fromContactDetails) {
                fetchEditPage()
            } else {
                showCustomerStep(false)
            }
        }

        // System back goes through handleBackNavigation, so each step can save its input before
        // the previous step is shown.
        registerBackPressCallback(::handleBackNavigation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close icon asks for confirmation first; super still runs afterwards.
        if(item.itemId == android.R.id.home) { showExitConfirmationDialog(exitListener) }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-attaches the view that onStop detached, before super.onResume.
     */
    override fun onResume() { mPstr.attachView(this); super.onResume() }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("stepNumber", stepNumber)
        // Saving the edit page lets a recreated activity skip fetching it again.
        outState.putSerializable("editpage", mPstr.subscriptionEditpage)
        super.onSaveInstanceState(outState)
    }

    override fun showProgress() { showAndCloseProgressDialogBox(true) }
    override fun hideProgress() { showAndCloseProgressDialogBox(false) }
    override fun onNetworkError(requestId: Int, errorDescription: String) { handleNetworkError(requestId, errorDescription) }
    override fun onStop() { mPstr.detachView(); super.onStop() }

    /**
     * Advances to the plan step and clears fromContactDetails, so a later recreation restores
     * fragments instead of refetching.
     */
    override fun onCustomerSelected() {
        stepNumber = 2
        showPlanStep(false)
        mPstr.fromContactDetails = false
    }

    /**
     * Marks step 1 with the accent color while the presenter loads the contact's edit page.
     */
    fun fetchEditPage() {
        binding.firstStep.setText(getString(R.string.step_1))
        binding.firstStep.setTextColor(ContextCompat.getColor(this, getAccentColorRes(this)))
        mPstr.getEditPage(mPstr.contactId)
    }

    /**
     * For example, at step 3 the term fragment's views are collected into the edit page, the step
     * becomes 2, and the plan step slides in from the left. Step 1 asks to exit, and any other
     * step number does nothing.
     */
    fun handleBackNavigation() {
        when (stepNumber) {
            1 -> showExitConfirmationDialog(exitListener)
            2 -> {
                mPstr.subscriptionEditpage = (fragment as SelectPlanFragment).buildSubscriptionEditpage()
                stepNumber = 1
                showCustomerStep(true)
            }
            3 -> {
                mPstr.subscriptionEditpage = (fragment as SubscriptionTermFragment).buildEditPageFromViews()
                stepNumber = 2
                showPlanStep(true)
            }
        }
    }

    fun showCustomerStep(animate: Boolean) {
        // The edit page may still be null here, as on a fresh start not coming from a contact.
        val args = Bundle().also { it.putSerializable("editpage", mPstr.subscriptionEditpage) }
        fragment = SelectCustomerFragment().also { it.arguments = args }
        if (animate) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, fragment, "selectCustomerFragment")
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "selectCustomerFragment")
                .commit()
        }
    }

    fun showPlanStep(animate: Boolean) {
        // The plan step needs an edit page; a null one throws here.
        val args = Bundle().also { it.putSerializable("editpage", mPstr.subscriptionEditpage!!) }
        fragment = SelectPlanFragment().also { it.arguments = args }
        // True means moving back (slide in from the left); false means moving forward (slide in
        // from the right).
        if (animate) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, fragment, "selectPlanFragment")
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.container, fragment, "selectPlanFragment")
                .commit()
        }
    }

    override fun openPreview(bundle: Bundle) {
        val obj = (bundle.getSerializable("detailsObj") as SubscriptionDetails)
        // Only an exact, case-sensitive "Expired" status shows the warning instead of the preview;
        // Subscribe hands off to the save listener.
        if("Expired" == obj.status) {
            val dialog = AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(getString(R.string.zsm_expired_subscription_warning))
                .create()
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.zsm_common_subscribe_text),
                SaveSubscriptionClickListener(this)
            )
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.zohoinvoice_android_common_cancel),
                ActivityResultHandler()
            )
            dialog.show()
            return
        } else {
            val intent = Intent(this, SubscriptionPreviewActivity::class.java)

            // The source extra is forwarded, or set to an empty string when absent, so the preview
            // intent carries the key in both cases.
            if(getIntent().getStringExtra("source") != null)
                bundle.putString("source", getIntent().getStringExtra("source"))
            else {
                bundle.putString("source", "")
            }

            intent.putExtras(bundle)
            previewLauncher.launch(intent)
        }
    }

    /**
     * The progress dialog is closed before the activity moves to the details screen and finishes.
     */
    override fun onSubscriptionSaved(subscriptionDetails: SubscriptionDetails?) {
        showAndCloseProgressDialogBox(false)
        openSubscriptionDetails(subscriptionDetails)
    }

    /**
     * Opens the shared details screen by entity type and id; the id is null when no details were
     * given. finish() takes the wizard off the back stack.
     */
    fun openSubscriptionDetails(subscriptionDetails: SubscriptionDetails?) {
        val bundle = Bundle().also {
            it.putString("entity_id", subscriptionDetails?.subscription_id)
            it.putString("entity", "subscription")
        }
        val intent = Intent(this, DetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Looks fragments up by the tags given in replace; any step other than 1 or 2 is taken as the
     * term step, and a missing fragment throws.
     */
    fun restoreCurrentFragment() {
        fragment = when (stepNumber) {
            1 -> supportFragmentManager.findFragmentByTag("selectCustomerFragment")!!
            2 -> supportFragmentManager.findFragmentByTag("selectPlanFragment")!!
            else -> supportFragmentManager.findFragmentByTag("subscriptionTermFragment")!!
        }
    }

    companion object {
        /** A step's field that holds no value yet. */
        const val UNSET_VALUE = -1
    }
}
