/*
 * Builds the form's views by hand, then creates a new presenter in each onViewCreated. That
 * presenter is the network callback of its own API controller, and the entity_id argument is its
 * exemption id. After attachView, the presenter calls back through the TaxExemptionView methods
 * below to show progress, fill the fields, show messages and close the screen. The menu is rebuilt
 * after each of these changes. The presenter is detached in onDestroyView, and the binding is
 * cleared there too.
 */
package taxexemption

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.compose.foundation.layout.FragmentMenuCallbacks
import app.databinding.ToolbarLabelBinding
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.ToolbarClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

/**
 * The create and edit form of a tax exemption: its reason (the exemption code), description and
 * whether it is for customers or items. Save (menu 0) and delete (menu 1) go through
 * FragmentMenuCallbacks.
 */
class TaxExemptionFragment : BaseFragment(), TaxExemptionView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that come after the view is
     * gone fall through the ?. chains and do nothing.
     */
    var binding: TaxExemptionFormBinding? = null
    lateinit var mPresenter: TaxExemptionPresenter

    class TaxExemptionFormBinding(val root: View, val toolbar: ToolbarLabelBinding, val progressBar: View, val content: Content) {
        class Content(val root: View, val reasonEdit: EditText, val descriptionEdit: EditText, val customerCheckBox: CheckBox)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.tax_exemption_form, container, false)
        val content = view.findViewById<View>(R.id.content)
        binding = TaxExemptionFormBinding(
            view, ToolbarLabelBinding.bind(view.findViewById(R.id.toolbar)), view.findViewById(R.id.progress_bar),
            TaxExemptionFormBinding.Content(content, view.findViewById(R.id.reason_edit), view.findViewById(R.id.description_edit), view.findViewById(R.id.customer_check_box))
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = TaxExemptionPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = PreferenceUtil.getSharedPreferences(mActivity)
            // A missing entity_id argument becomes an empty string, and that string is also used
            // as the exemption id.
            entityId = arguments?.getString("entity_id") ?: ""
            taxExemptionId = entityId
            attachView(this@TaxExemptionFragment)
        }
        // The presenter is set up first, so isEditMode has the id when it picks the edit or new
        // title.
        binding?.toolbar?.label?.text = getString(if (mPresenter.isEditMode) R.string.edit_tax_exemption else R.string.new_tax_exemption)
        binding?.toolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { mActivity.finish() }
            setOnMenuItemClickListener(FragmentMenuCallbacks(this@TaxExemptionFragment))
        }
        // After recreation, the saved exemption is shown without a new request, and it wins over
        // loading from the server.
        val saved = savedInstanceState?.getSerializable("tax_exemption") as? com.zoho.invoice.modules.taxes.model.TaxExemption
        if (saved != null) {
            mPresenter.taxExemption = saved
            showTaxExemption()
        } else if (mPresenter.isEditMode) {
            mPresenter.loadTaxExemption()
        } else {
            // A new exemption needs no load; only the save item is added.
            updateMenu()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter exists only once onViewCreated has run, so the check stops an
        // uninitialized lateinit from being read.
        if (::mPresenter.isInitialized) outState.putSerializable("tax_exemption", mPresenter.taxExemption)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling into a view that has been destroyed.
        if (::mPresenter.isInitialized) mPresenter.detachView()
        binding = null
    }

    fun updateMenu() {
        val menu = binding?.toolbar?.toolbar?.menu ?: return
        // Item ids 0 and 1 are the save and delete that FragmentMenuCallbacks handles. The menu
        // stays empty while the progress bar shows and for read-only users, and delete is added
        // only in edit mode.
        menu.clear()
        if (binding?.progressBar?.visibility != View.VISIBLE && !PreferenceUtil.isReadOnlyUser(mActivity)) {
            menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            if (mPresenter.isEditMode) {
                menu.add(0, 1, 0, getString(R.string.zohoinvoice_android_common_delete)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // The form is hidden while a request runs, and the menu is rebuilt, so save and delete are
        // gone until the request ends.
        binding?.content?.root?.visibility = if (show) View.GONE else View.VISIBLE
        updateMenu()
    }

    override fun showTaxExemption() {
        val exemption = mPresenter.taxExemption
        binding?.content?.apply {
            reasonEdit.setText(exemption?.tax_exemption_code)
            descriptionEdit.setText(exemption?.description)
            // Any type other than "customer", null included, leaves the box unchecked.
            customerCheckBox.isChecked = exemption?.type == "customer"
        }
        updateMenu()
    }

    override fun showMessage(message: String) {
        // An empty message shows no toast.
        if (message.isNotEmpty()) Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /** A saved or deleted exemption closes the form; the list refreshes on the result. */
    override fun onTaxExemptionChanged() {
        // RESULT_OK is set before finish so that the calling screen receives it.
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        // Network errors are handed to the host activity to deal with.
        mActivity.handleNetworkError(errorCode, errorMessage)
    }
}
