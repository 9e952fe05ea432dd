/*
 * Screen for creating or editing a tax group: it reads an optional "entity_id" argument as the
 * group id, where an empty id means a new group, and wires a CreateTaxGroupPresenter in as the
 * network callback of a ZIApiController. On first show it sends request 47 to fetch the group
 * details, unless they were restored from saved state. The presenter then calls populateView,
 * which fills the name field and builds one checkbox per tax. saveTaxGroup reads the form back
 * into the same TaxGroupDetails object and sends request 48. The toolbar menu is rebuilt each time
 * the progress bar toggles, so its actions appear only while the form is shown.
 */
package app.taxgroup

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.foundation.layout.TaxGroupBackPress
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ResourceStrings
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.LauncherActionClickListener
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.EWayBillResultAndMenuListener
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.CreateTaxGroupBinding
import app.databinding.TaxCheckboxBinding
import dialog.BundleKeys
import app.listeners.ActionListener

class CreateTaxGroupFragment : BaseFragment() , TaxGroupView {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through binding?, so calls
     * that arrive after the view is gone do nothing.
     */
    var binding: CreateTaxGroupBinding? = null
    /**
     * Assigned in onViewCreated; onSaveInstanceState and onDestroyView read it, so both rely on
     * onViewCreated having run first.
     */
    lateinit var mPresenter: CreateTaxGroupPresenter
    /**
     * Action 0 makes any button of the dialog finish the host activity through closeScreen.
     */
    val dismissListener = DialogClickHandler(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = CreateTaxGroupBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val applicationContext = mActivity.applicationContext

        mPresenter = CreateTaxGroupPresenter().apply {
            taxGroupId = ""

            // The controller reports responses back to this presenter, so it has to be registered
            // before the requests sent further down.
            setMAPIRequestController(ZIApiController(applicationContext))
            mAPIRequestController.setNetworkCallback(this)
            // Empty when no "entity_id" argument is given, which marks a new group; the title, the
            // menu, the save request and the analytics label all branch on this.
            this.taxGroupId = getArguments()?.getString("entity_id") ?: ""

            // Once attached, the presenter's mView calls reach this fragment.
            attachView(this@CreateTaxGroupFragment)

        }


        binding?.let {
            // An empty id gives the new-group title, and any id such as "123" gives the edit
            // title.
            it.toolbarLabel.label.text = getString(
                if (TextUtils.isEmpty(mPresenter.taxGroupId))
                    R.string.new_tax_group
                else
                    R.string.zohoinvoice_android_settings_taxgroup_edit
            )
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = TaxGroupBackPress(this ,4))

        binding?.let {
            it.toolbarLabel.toolbar?.apply {

                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener(LauncherActionClickListener(this@CreateTaxGroupFragment ,1))

                 setOnMenuItemClickListener( ActionListener(this@CreateTaxGroupFragment))
            }
        }
        // The first menu depends on whatever visibility the scroll view has right now;
        // showProgressBar rebuilds it later.
        updateMenu()
        childFragmentManager.setFragmentResultListener("tax_update_details", viewLifecycleOwner, EWayBillResultAndMenuListener(this ,2))

        savedInstanceState?.let {
            // The safe cast yields null when the key is missing, which falls through to a fresh
            // fetch below.
            mPresenter.taxGroupDetails = it.getSerializable(BundleKeys.TAX_GROUP_DETAILS) as? TaxGroupDetails
        }
        if (mPresenter.taxGroupDetails == null) {
            // For id "123" the id part is appended after "&formatneeded=true"; for a new group
            // only "&formatneeded=true" is sent.
            val params = StringBuilder("&formatneeded=true").apply {
                if (!TextUtils.isEmpty(mPresenter.taxGroupId)) {

                    ResourceStrings.appendConcatenated(this, "&tax_group_id=", mPresenter.taxGroupId)
                }
            }.toString()
            // The presenter receives the reply as request type 47 and then calls populateView.
            ApiRequestHelper.sendGetRequest(mPresenter.mAPIRequestController, 47, "", params, null, null, null, null, null, 0)
            // Hides the form and clears the menu until populateView shows them again.
            mPresenter.mView?.showProgressBar(true)

        } else {
            // Details restored from the bundle are shown without any network request.
            populateView()
        }

        val app = BaseAppDelegate.instance
        // Diagnostics run only when the app delegate instance exists and permits them.
        if (app != null && app.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_tax_group")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A recreated fragment reads this back in onViewCreated and skips request 47.
        outState.putSerializable(BundleKeys.TAX_GROUP_DETAILS, mPresenter.taxGroupDetails)
    }

   override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Called after the binding is cleared, so any presenter callback still in flight finds
        // only null views.
        mPresenter.detachView()
    }


   fun updateMenu() {
        binding?.toolbarLabel?.toolbar?.let { toolbar ->
            toolbar.menu?.apply {
                // Clearing first keeps repeated calls from stacking duplicate items.
                clear()
                // Actions are offered only while the form is visible, never during loading.
                if (binding?.scrollView?.visibility == View.VISIBLE) {
                    add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    if (StringUtils.isNotEmpty(mPresenter.taxGroupId)) {
                        // Item id 1 exists only for an existing group; a new group gets only the
                        // save item with id 0.
                        add(0, 1, 0, getString(R.string.zohoinvoice_android_common_items_msg)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }
                }
            }
        }
    }
   override fun closeScreen() {
         mActivity.finish()
    }

   override  fun populateView() {
        if (mPresenter.taxGroupDetails == null) {
            // A new group gets an empty details object, so saveTaxGroup has something to fill in.
            mPresenter.taxGroupDetails = TaxGroupDetails()
        } else {
            mPresenter.taxGroupDetails?.let { taxGroupDetails ->
                binding?.let {
                    it.taxGroupDetails.taxGroupNameValue.setText(taxGroupDetails.getTaxGroupName())
                }
            }
        }
        mPresenter.taxGroupDetails?.taxes?.let { taxes ->
            binding?.taxGroupDetails?.associatedTaxes?.removeAllViews()
            taxes.forEachIndexed { index, tax ->
                binding?.let {

                    val taxCheckboxBinding =
                        TaxCheckboxBinding.bind(
                            mActivity.layoutInflater.inflate(
                                R.layout.transaction_email_to_checkbox,
                                it.taxGroupDetails.associatedTaxes,
                                false
                            )
                        )

                    // For example, name "VAT" and percentage 5 give the label "VAT [5%]".
                    taxCheckboxBinding.checkbox.text = "${tax.tax_name} [${tax.tax_percentage}%]"
                    taxCheckboxBinding.checkbox.isChecked = tax.is_selected
                    // The index doubles as the checkbox id; saveTaxGroup looks the boxes up by it
                    taxCheckboxBinding.checkbox.id = index

                    // Inserting at the index keeps the checkboxes in the same order as the taxes
                    // list.
                    it.taxGroupDetails.associatedTaxes.addView(taxCheckboxBinding.root, index)
                }
            }
        }
        // Reveals the form, which also adds the save item to the menu.
        showProgressBar(false)
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) {

        // Exactly one of the progress bar and the form is visible at a time.
        if (show) {
            binding?.progress?.progressBar?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.progress?.progressBar?.visibility = View.GONE;
            binding?.scrollView?.visibility = View.VISIBLE
        }
        updateMenu();
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    fun saveTaxGroup(updateDraftInvoice: Boolean, updateDraftSo: Boolean) {
        // Nothing is saved if populateView never created or loaded the details.
        mPresenter.taxGroupDetails?.let {taxGroupDetails->
            taxGroupDetails.setTaxGroupName(
                binding?.taxGroupDetails?.taxGroupNameValue?.text?.toString()
            )
            // For taxes with ids a, b and c where only the first and third boxes are checked, the
            // result is "a,c"; it is empty when nothing is checked or the list is null.
            taxGroupDetails.setSelectedTaxes( mPresenter.taxGroupDetails?.getTaxes()?.let{
                val builder = StringBuilder()
                it.forEachIndexed { index, tax ->

                    val checkBox = binding?.taxGroupDetails?.associatedTaxes?.findViewById<CheckBox>(index)


                    if (checkBox?.isChecked == true) {
                        builder.append("${tax.tax_id},")
                    }
                }
                // Drops the trailing comma left by the loop.
                if (builder.isEmpty()) "" else builder.substring(0, builder.length - 1)
            } ?: "")
        taxGroupDetails.setUpdateDraftInvoice(updateDraftInvoice)
        taxGroupDetails.setUpdateDraftSo(updateDraftSo)
    }
    mPresenter.taxGroupDetails?.let {

        // The group id is empty for a new group; the request body is built from the details just
        // updated.
        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController ,48 ,mPresenter.taxGroupId ,"&formatneeded=true" ,dataHash = it.constructTaxGroupJsonObject())
        mPresenter.mView?.showProgressBar(true)
    }
}
}
