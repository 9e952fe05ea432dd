/*
 * Shows one switch for the server's partial exemption setting, loading it on view creation and
 * hiding the form behind a progress layout until the reply comes. onViewCreated builds and
 * attaches a presenter, wires the toolbar, result listener and back callback, then sends request
 * 131. The presenter answers through updateEnableState on success, or through showProgressBar and
 * handleNetworkError on failure. The binding lives only between onCreateView and onDestroyView, so
 * every view access goes through a null-checked binding.
 */
package app.base.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import dialog.BundleKeys
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.WhatsAppNumberAndDeleteClickListener
import com.zoho.invoice.modules.contact.create.contact.AttachmentMenuListener
import com.zoho.invoice.modules.contact.create.contact.FormResultListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.MultiActionClickListener
import com.zoho.zsm.R
import app.databinding.SwitchRowBinding

class TaxPreferencesFragment : BaseFragment(),
    TaxPreferencesView {
    var binding: SwitchRowBinding? = null
    lateinit var mPresenter: TaxPreferencesPresenter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SwitchRowBinding.inflate(inflater, container, false)
        this.binding= binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything touches mPresenter, which is lateinit; the request below
        // depends on it.
        mPresenter = prepareViewComponent()
        binding?.includedLabel?.toolbar?.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(WhatsAppNumberAndDeleteClickListener(5, this))
        }
        binding?.includedLabel?.label?.text = getString(R.string.tax_preferences)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // "tax_name" results reach FormResultListener only while this fragment is started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "tax_name", this, FormResultListener(this, 1))
        // Add a callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            TaxPreferencesBackCallback(this)
        )
        binding?.textView?.setOnClickListener(MultiActionClickListener(2, this))
        // The presenter passes this flag into updateEnableState, so the first load fills the
        // switch without showing the "updated" toast.
        mPresenter.showToast = false

        mPresenter.getMAPIRequestController().sendRequest(
            131,
            additionalParams = "&formatneeded=true"
        )
        // The form stays hidden until a success or error callback calls showProgressBar(false).
        mPresenter.getMView()?.showProgressBar(true)
    }


    /**
     * Exactly one of the progress layout and the inner layout is visible: true shows progress,
     * false shows the form.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.includedProgress?.progressLayout?.visibility = View.VISIBLE
            binding?.innerLayout?.visibility = View.GONE
        } else {
            binding?.includedProgress?.progressLayout?.visibility = View.GONE
            binding?.innerLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters: the controller must be stored before it is read back for the network
     * callback, and attachView lets the presenter's callbacks reach this fragment.
     */
    fun prepareViewComponent(): TaxPreferencesPresenter {
        val apiRequestController: ZIApiController =
            ZIApiController(mActivity.applicationContext)
        val sharedPreferences: SharedPreferences =
            mActivity.getSharedPreferences(
                "ServicePrefs", Context.MODE_PRIVATE
            )
        val presenter = TaxPreferencesPresenter()
        presenter.setMAPIRequestController(apiRequestController)
        presenter.getMAPIRequestController().setNetworkCallback(presenter)
        presenter.setMSharedPreference(sharedPreferences)
        presenter.attachView(this)
        return presenter
    }

    override fun updateEnableState(enabled: Boolean, showToast: Boolean) {
        // A reply that arrives after onDestroyView finds a null binding and is dropped.
        if (binding == null) return
        if (enabled) {
            binding?.switchCompat?.isChecked = true
            binding?.switchCompat?.isClickable = true
        } else {
            binding?.switchCompat?.isChecked = false
            updateSalesTaxVisibility()
        }
        if(showToast){
            Toast.makeText(requireContext(), this.getString(R.string.tax_preference_updated), Toast.LENGTH_SHORT).show()
        }
        // The menu is cleared first so that each reply leaves a single Save item (group 0, id 1,
        // order 0) instead of stacking duplicates.
        binding?.includedLabel?.toolbar?.let { toolbar ->
            toolbar.menu.clear()
            // Add menu item
            toolbar.menu.add(0, 1, 0, getString(R.string.save))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            toolbar.setOnMenuItemClickListener(AttachmentMenuListener(this))
        }
        showProgressBar(false)
    }

    fun updateSalesTaxVisibility() {
        val selectedRegime = mPresenter.getMSharedPreference().getString(
            "sales_tax_type",
            ""
        ).toString()
        // Only a stored type equal to UNSUPPORTED_SALES_TAX_TYPE shows the parent layout and locks
        // the switch; any other value, including the empty default, hides it and unlocks the
        // switch.
        if (selectedRegime == BundleKeys.UNSUPPORTED_SALES_TAX_TYPE) {
            binding?.parentLayout?.visibility = View.VISIBLE
            binding?.switchCompat?.isClickable = false
        } else {
            binding?.parentLayout?.visibility = View.GONE
            binding?.switchCompat?.isClickable = true
        }
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        // Safe call: nothing is forwarded if the activity reference is null.
        this.mActivity?.handleNetworkError(errorCode, message)
    }
}
