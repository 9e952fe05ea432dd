/*
 * Shows a screen with two spinners for choosing default taxes, one for inter taxes and one for
 * intra taxes, and loads its data through a presenter. onViewCreated wires a new presenter to an
 * API controller, shared preferences and a database accessor. It then either restores the
 * preference from saved state or sends request 389 and shows the progress bar. Once data is
 * present, hideDialog fills both spinners, preselects the current defaults and hides the progress
 * bar. Back presses and the toolbar back icon both open the tax_preferences module through
 * onRefresh.
 */
package app.belrera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback

import app.databinding.DefaultBelreRaBinding

import adapters.ColoredSpinnerAdapter
import app.navigation.ModuleNavigator
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.taxes.model.DefaultTaxPreference
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import database.DatabaseAccessor
import dialog.BundleKeys
import util.FeatureAccess

class DefaultBelreRaFragment : BaseFragment(),MessageView {
    lateinit var presenter: DefaultBelreRaPresenter
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so calls
     * arriving after the view is gone skip their UI work.
     */
    var binding: DefaultBelreRaBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding=DefaultBelreRaBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The presenter is only assigned in onViewCreated, which runs before this.
        this.presenter.detachView();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val zIapicontroller= ZIApiController(mActivity.applicationContext);
        val sharedPrefs=mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val dbAccessor= DatabaseAccessor(mActivity);

        presenter= DefaultBelreRaPresenter();
        this.presenter.mAPIRequestController= zIapicontroller;
        // The presenter gets both success and error callbacks for requests sent through this
        // controller.
        this.presenter.mAPIRequestController.networkCallback = presenter
        this.presenter.mSharedPreference = sharedPrefs
        this.presenter.mDataBaseAccessor = dbAccessor;
        // Attached before any request, so the presenter's mView calls reach this fragment.
        this.presenter.attachView(this);
        binding?.toolbarBinding?.label?.setText(getString(R.string.default_tax_preference))
        // Back presses are taken over here and navigate the same way as the toolbar back icon.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
        ) {onRefresh()}
        binding?.toolbarBinding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { onRefresh() }
            // Toolbar menu clicks, including the Save item added in updateMenu, go to this
            // listener.
            setOnMenuItemClickListener(BelreRaMenuListener(this@DefaultBelreRaFragment))
        }
        // Rebuilt again every time showProgressBar runs, because the Save item depends on content
        // visibility.
        updateMenu()



        if (savedInstanceState != null) {
            // The as? cast yields null for a missing or mismatched value, which leads to a fresh
            // request below.
            presenter.belreRa= savedInstanceState?.getSerializable(BundleKeys.TAX_PREFERENCE) as? DefaultTaxPreference

        }
        if(presenter.belreRa==null) {
            // Tag 389 is what the presenter's notifySuccessResponse matches to parse the
            // preference.
            this.presenter.mAPIRequestController.sendRequest(389, "")
            presenter.mView?.showProgressBar(true)
        }else hideDialog()
    }
    /**
     * Renders presenter.belreRa, both after a restore and after request 389 succeeds; a null tax
     * list leaves its spinner unchanged.
     */
    override fun hideDialog() {

        presenter.belreRa?.interTaxes?.let {interTaxesList->
            val interTaxes= arrayListOf(getString(R.string.select_a_choice, getString(R.string.tax)))

            for (tax in interTaxesList) {

                // Each entry shows the tax name and its formatted percentage in brackets, after
                // the hint at index 0.
                interTaxes.add("${tax.tax_name} [${StringUtils.formatNumber(tax.tax_percentage)}%]")
            }
            val adapter = ColoredSpinnerAdapter(
                mActivity,
                interTaxes
            )
            binding?.details?.firstSpinner?.adapter = adapter
        }
        presenter.belreRa?.intraTaxes?.let {intraTaxesList->
            val intraTaxes = arrayListOf(getString(R.string.select_a_choice, getString(R.string.tax)))

            for (tax in intraTaxesList) {

                intraTaxes.add("${tax.tax_name} [${StringUtils.formatNumber(tax.tax_percentage)}%]")
            }
            val adapter = ColoredSpinnerAdapter(
                mActivity,
                intraTaxes
            )
            binding?.details?.secondSpinner?.adapter= adapter

        }
        // The label shows when either sales or purchase item info is available.
        if(FeatureAccess.hasItemSalesInfo() || FeatureAccess.hasItemPurchaseInfo())
            binding?.details?.labelText?.visibility=View.VISIBLE
        else binding?.details?.labelText?.visibility=View.GONE

        presenter.belreRa?.defaultTaxes?.let {
            for(tax in it) {
                // Intra defaults are searched in intraTaxes and all others in interTaxes; a
                // missing list or unknown id gives -1 and no selection. A match at list index 2
                // selects spinner position 3.
                val itemTaxIndex =
                    if (tax.tax_specification.contains("intra"))
                        presenter.belreRa?.intraTaxes?.let { taxes -> StringUtils.findIndexOrNull(taxes) { item -> item.tax_id == tax.tax_id } } ?: -1
                    else
                        presenter.belreRa?.interTaxes?.let { taxes -> StringUtils.findIndexOrNull(taxes) { item -> item.tax_id == tax.tax_id } } ?: -1
                // the spinners start with a hint entry, so positions are shifted by one
                if(itemTaxIndex != -1)
                    if(tax.tax_specification.contains("intra"))
                        binding?.details?.secondSpinner?.setSelection(itemTaxIndex + 1)
                    else
                        binding?.details?.firstSpinner?.setSelection(itemTaxIndex + 1)
            }

        }
        // Hiding the progress bar also rebuilds the menu, which makes Save appear.
        showProgressBar(false)
    }

    override fun showMessage(message: String) {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh() {
        // Used for back navigation and, through the presenter, after a successful update.
        ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * The progress bar and the content are never visible together.
     */
    override fun showProgressBar(show: Boolean) {
        if(show){
            binding?.progressBarBinding?.progressBar?.visibility= View.VISIBLE
            binding?.scrollLayout?.visibility= View.GONE
        }else{
            binding?.progressBarBinding?.progressBar?.visibility= View.GONE
            binding?.scrollLayout?.visibility= View.VISIBLE
        }
        updateMenu()
    }

    fun updateMenu() {
        binding?.toolbarBinding?.toolbar?.menu?.apply {
            clear()
            // Save is only offered while the content is visible, so it cannot be tapped during
            // loading.
            if(binding?.scrollLayout?.visibility== View.VISIBLE)
                add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

    }


}
