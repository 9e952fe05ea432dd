/*
 * Builds and runs a form screen that creates or edits a TaxAuthority, with a CylaRelFormPresenter
 * doing the loading and saving. The fragment builds its view binding by hand in onCreateView, then
 * creates and attaches the presenter in onViewCreated. The presenter calls back through the
 * CylaRelView methods to fill the form, show progress and close the screen. The fragment copies
 * the input fields back into the presenter's authority before each save or back press. Which
 * fields are shown depends on the stored version: Canada shows registration number fields, and
 * every other version shows the state picker.
 */
package cylarel

import adapters.ColoredSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.zoho.finance.util.Version
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.IncludedBodyBinding
import app.databinding.LoadingLayoutBinding
import app.databinding.ProgressLayoutBinding
import app.databinding.CreateTaxAuthorityLayoutBinding
import app.databinding.ToolbarLabelBinding
import database.DatabaseAccessor
import dialog.BundleKeys

class CreateCylaRelFragment : BaseFragment(), CylaRelView {

    /**
     * Holds the hand-built binding while the view exists; it is cleared in onDestroyView, so every
     * later access goes through safe calls.
     */
    @JvmField
    var mBinding: CreateTaxAuthorityLayoutBinding? = null

    /**
     * Listener passed to the discard-changes dialog that handleBackButtonPress shows.
     */
    @JvmField
    val helper = DialogOwnerClickListener(this)
    /**
     * Assigned in onViewCreated, so onDestroyView and onSaveInstanceState rely on that method
     * having run first.
     */
    lateinit var mPresenter: CylaRelFormPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each required child is looked up by ID, and a missing one throws with its resource name,
        // so a layout mismatch fails here and not later as a null.
        val view = inflater.inflate(R.layout.create_tax_authority_layout, container, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val scrollView = ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.create_tax_authority)
            ?: missingView(view, R.id.create_tax_authority)
        val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
            ?: missingView(view, R.id.progress_bar)
        val progressBar = ProgressLayoutBinding.bind(progressBarView)
        val detailsView = ViewBindings.findChildViewById<View>(view, R.id.tax_authorities_details)
            ?: missingView(view, R.id.tax_authorities_details)

        ViewBindings.findChildViewById<RobotoRegularTextView>(detailsView, R.id.description_text)
            ?: missingView(detailsView, R.id.description_text)
        val descriptionValue = ViewBindings.findChildViewById<RobotoRegularEditText>(detailsView, R.id.description_value)
            ?: missingView(detailsView, R.id.description_value)
        val labelValue = ViewBindings.findChildViewById<RobotoRegularEditText>(detailsView, R.id.label_value)
            ?: missingView(detailsView, R.id.label_value)
        val numberValue = ViewBindings.findChildViewById<RobotoRegularEditText>(detailsView, R.id.number_value)
            ?: missingView(detailsView, R.id.number_value)
        val registrationNumberInfo = ViewBindings.findChildViewById<ImageView>(detailsView, R.id.registration_number_info)
            ?: missingView(detailsView, R.id.registration_number_info)
        val registrationNumberLayout = ViewBindings.findChildViewById<LinearLayout>(detailsView, R.id.registration_number_layout)
            ?: missingView(detailsView, R.id.registration_number_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(detailsView, R.id.registration_number_text)
            ?: missingView(detailsView, R.id.registration_number_text)
        val stateLayout = ViewBindings.findChildViewById<LinearLayout>(detailsView, R.id.state_layout)
            ?: missingView(detailsView, R.id.state_layout)
        val stateLoadingView = ViewBindings.findChildViewById<View>(detailsView, R.id.state_loading_layout)
            ?: missingView(detailsView, R.id.state_loading_layout)
        val stateLoading = LoadingLayoutBinding.bind(stateLoadingView)
        val stateSpinner = ViewBindings.findChildViewById<Spinner>(detailsView, R.id.state_spinner)
            ?: missingView(detailsView, R.id.state_spinner)
        ViewBindings.findChildViewById<RobotoRegularTextView>(detailsView, R.id.state_text)
            ?: missingView(detailsView, R.id.state_text)
        // The details container is cast directly, so a layout that changes its root type throws
        // ClassCastException here.
        val detailsRoot = detailsView as LinearLayout
        val cylaRelInput = ViewBindings.findChildViewById<RobotoRegularEditText>(detailsView, R.id.tax_authority)
            ?: missingView(detailsView, R.id.tax_authority)
        val cylaRelHint = ViewBindings.findChildViewById<RobotoRegularTextView>(detailsView, R.id.tax_authority_hint)
            ?: missingView(detailsView, R.id.tax_authority_hint)
        val cylaRelNameText = ViewBindings.findChildViewById<MandatoryRegularTextView>(detailsView, R.id.tax_authority_name_text)
            ?: missingView(detailsView, R.id.tax_authority_name_text)
        val includedBody = IncludedBodyBinding(
            detailsRoot,
            descriptionValue,
            labelValue,
            numberValue,
            registrationNumberInfo,
            registrationNumberLayout,
            stateLayout,
            stateLoading,
            stateSpinner,
            cylaRelInput,
            cylaRelHint,
            cylaRelNameText,
        )

        ViewBindings.findChildViewById<CardView>(view, R.id.tax_authority_layout)
            ?: missingView(view, R.id.tax_authority_layout)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: missingView(view, R.id.toolbar)
        val includedFooter = ToolbarLabelBinding.bind(toolbarView)

        val root = view as LinearLayout
        mBinding = CreateTaxAuthorityLayoutBinding(
            root,
            scrollView,
            progressBar,
            includedBody,
            includedFooter,
        )
        return root
    }

    /**
     * Detaches the presenter before dropping the binding so that presenter callbacks arriving
     * after destruction do not reach this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        mBinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the authority being edited so that unsaved input survives recreation;
        // onViewCreated reads it back under the same key.
        outState.putSerializable(BundleKeys.TAX_AUTHORITY, mPresenter.cylaRel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        val controller = ZIApiController(mActivity.applicationContext)
        val preferenceUtils = PreferenceUtil.getSharedPreferences(mActivity)
        val tdb = DatabaseAccessor(mActivity)

        // mode is first set to empty and then replaced by the entity_id argument; a non-empty id
        // switches the screen into edit mode.
        mPresenter = CylaRelFormPresenter().also {
            it.mode = ""
            it.mAPIRequestController = controller
            it.mAPIRequestController.setNetworkCallback(it)
            it.mDataBaseAccessor = tdb
            it.mSharedPreference = preferenceUtils
            it.version = PreferenceUtil.getVersion(it.mSharedPreference)
            it.mode = args?.getString("entity_id", "") ?: ""
            it.isEdit = StringUtils.isNotEmpty(it.mode)
        }

        mPresenter.attachView(this)
        // US screens use the "tax authority" titles, and all other versions use the "tax agency"
        // titles, each split into new and edit.
        mBinding?.tagsLayout?.label?.text =
            if(mPresenter.version == Version.us){
                if (mPresenter.isEdit) getString(R.string.zb_edit_tax_authority) else getString(R.string.zb_new_tax_authority)
            }else{
                if (mPresenter.isEdit) getString(R.string.zb_edit_tax_agency) else getString(R.string.zb_new_tax_agency)
            }
        // Tied to this fragment's lifecycle, so the system back press goes through the same
        // discard check as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackButtonPress()
        }

        mBinding?.tagsLayout?.toolbar?.run {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener {
                handleBackButtonPress()
            }

            // The IDs 0 and 1 match the items that updateMenu adds, so both places must change
            // together.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    0 -> handleSaveOption()
                    1 -> handleItemsOptionClickEvent()
                }
                true
            }
        }
        // The menu is built once here and rebuilt each time showProgressBar changes the visible
        // layout.
        updateMenu()

        if(mPresenter.version == Version.canada){
            mBinding?.mainLayout?.cylaRelNameText?.text = getString(R.string.tax_agency)
            mBinding?.mainLayout?.cylaRelHint?.text = getString(R.string.zb_tax_authority_example_canada)
            mBinding?.mainLayout?.registrationNumberLayout?.visibility = View.VISIBLE
        }else{
            mBinding?.mainLayout?.cylaRelNameText?.text = getString(R.string.tax_authority)
            mBinding?.mainLayout?.cylaRelHint?.text = getString(R.string.zb_tax_authority_example)
            mBinding?.mainLayout?.stateLayout?.visibility = View.VISIBLE
        }

        mBinding?.mainLayout?.registrationNumberInfo?.setOnClickListener { registrationNumberInfoIconClicked() }

        // The safe cast leaves cylaRel null if the saved entry is missing or has another type, and
        // the normal load path then runs.
        if (savedInstanceState != null) {
            mPresenter.cylaRel =
                savedInstanceState.getSerializable(BundleKeys.TAX_AUTHORITY) as? TaxAuthority
        }
        // A restored authority is shown directly; in edit mode without one it is fetched through
        // the presenter, and a new entry goes straight to populateForm, which creates a blank
        // TaxAuthority.
        if (mPresenter.cylaRel == null) {
            if (mPresenter.isEdit) {
                mPresenter.getCylaRel()
            } else {
                populateForm()
            }
        } else {
            populateForm()
        }
    }

    /**
     * Does nothing while the presenter has no state list, so the loading indicator stays visible
     * until a list arrives.
     */
    override fun populateStateSpinner() {
        mPresenter.states?.run {
            // Slot 0 holds the "select" prompt and the pre-increment fills slots 1 to size; with 3
            // states the array has 4 entries and the state at list index 2 lands at position 3.
            val items = arrayOfNulls<String>(size + 1)
            items[0] = getString(
                R.string.select_a_choice,
                getString(R.string.zohoinvoice_android_common_customer_state)
            )

            var i = 0
            forEach { items[++i] = it.text }

            val adapter = ColoredSpinnerAdapter(mActivity, items)
            mBinding?.mainLayout?.stateSpinner?.adapter = adapter

            showStateLoading(false)

            // Preselects the authority's saved state_code if it is found; if not, the spinner
            // stays on the prompt at position 0.
            if (size > 0) {
                val selectedIndex = mPresenter.states?.indexOfFirst { it.id == mPresenter.cylaRel?.state_code } ?: -1
                if (selectedIndex != -1) mBinding?.mainLayout?.stateSpinner?.setSelection((selectedIndex + 1))
            }
        }
    }

    override fun showStateLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding?.mainLayout?.stateLoading?.progressView?.visibility = View.VISIBLE
            mBinding?.mainLayout?.stateSpinner?.visibility = View.GONE
        } else {
            mBinding?.mainLayout?.stateLoading?.progressView?.visibility = View.GONE
            mBinding?.mainLayout?.stateSpinner?.visibility = View.VISIBLE
        }
    }

    override fun closeScreen() {
        mActivity.finish()
    }

    /**
     * With no authority a blank one is created for readForm to fill later; otherwise its values
     * are written into the fields, and the registration fields only for Canada.
     */
    override fun populateForm() {
        if (mPresenter.cylaRel == null) {
            mPresenter.cylaRel = TaxAuthority()
        } else {
            mPresenter.cylaRel?.run {
                mBinding?.mainLayout?.cylaRelInput?.setText(tax_authority_name)
                mBinding?.mainLayout?.descriptionValue?.setText(description)
                if(mPresenter.version == Version.canada){
                    mBinding?.mainLayout?.labelValue?.setText(registration_number_label)
                    mBinding?.mainLayout?.numberValue?.setText(registration_number)
                }
            }
        }
        // Only US forms ask for states, which matches the state layout being shown only outside
        // Canada.
        if(mPresenter.version == Version.us){
            mPresenter.getAvailableStates()
        }
        // Hiding the progress bar also reveals the details and adds the Save item through
        // updateMenu.
        showProgressBar(false)
    }

    override fun handleNetworkError(responseCode: Int, response: String?) {
        mActivity.handleNetworkError(responseCode, response)
    }

    /**
     * Swaps the loading view and the details view, then rebuilds the menu so Save is offered only
     * while the form is visible.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            mBinding?.loadingLayout?.progressLayout?.visibility = View.VISIBLE
            mBinding?.detailLayout?.visibility = View.GONE
        } else {
            mBinding?.loadingLayout?.progressLayout?.visibility = View.GONE
            mBinding?.detailLayout?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows a dialog with a fixed title and text describing the registration number field.
     */
    fun registrationNumberInfoIconClicked() {
        val args = HashMap<String, Any>()
        args["label"] = "registration_number"
        args["info"] = "Enter the registration number of the tax authority."
        DialogUtils.showTitledMessageDialog(mActivity, "Registration Number", args["info"])
    }

    /**
     * The form is read first so that isFormModified compares the current input; a modified form
     * asks for confirmation through helper, and an unchanged one closes at once.
     */
    fun handleBackButtonPress() {
        readForm()
        if (mPresenter.isFormModified()) {
            mActivity.let {
                DialogUtils.showAlertDialogWithResIds(
                    it, "", getString(R.string.zb_create_transaction_discard),
                    R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no,
                    helper, null, false
                )
            }
        } else {
            mPresenter.closeScreen()
        }
    }

    private fun handleItemsOptionClickEvent() {
        mPresenter.onItemsOptionClicked()
    }

    /**
     * The keyboard is hidden and the fields are copied into the authority before the presenter is
     * asked to create it, so the request carries what is on screen.
     */
    private fun handleSaveOption() {
        KeyboardUtils.hideKeyboard(mActivity, view)
        readForm()
        mPresenter.createCylaRel()
    }

    /** Copies what the form holds into the presenter's authority. */
    private fun readForm() {
        // Returns without change if there is no authority yet or the view has been destroyed.
        val authority = mPresenter.cylaRel ?: return
        val body = mBinding?.mainLayout ?: return
        authority.tax_authority_name = body.cylaRelInput.text?.toString()
        authority.description = body.descriptionValue.text?.toString()
        // Registration fields are copied only for Canada and the state only for US, matching what
        // onViewCreated makes visible.
        if (mPresenter.version == Version.canada) {
            authority.registration_number_label = body.labelValue.text?.toString()
            authority.registration_number = body.numberValue.text?.toString()
        }
        if (mPresenter.version == Version.us) {
            // Entry 0 of the spinner is the prompt, so state i sits at position i + 1.
            val position = body.stateSpinner.selectedItemPosition
            // Position 0 gives getOrNull(-1), which is null, so leaving the prompt selected clears
            // state_code; position 3 maps to list index 2.
            authority.state_code = mPresenter.states?.getOrNull(position - 1)?.id
        }
    }

    fun updateMenu() {
        val menu = mBinding?.tagsLayout?.toolbar?.menu ?: return
        // The menu is cleared first so that repeated calls from showProgressBar never add
        // duplicate items.
        menu.clear()
        if (mBinding?.detailLayout?.visibility == View.VISIBLE) {
            menu.add(Menu.NONE, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The extra option with ID 1 exists only in edit mode, because a new authority has no
            // saved record to act on.
            if (mPresenter.isEdit) menu.add(Menu.NONE, 1, 0, getString(R.string.zohoinvoice_android_common_items_msg))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }
}
