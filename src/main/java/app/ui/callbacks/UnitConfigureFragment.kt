/*
 * A dialog fragment that owns its UnitConfigurePresenter and wires it up in onViewCreated. The
 * presenter first gets its API controller, database accessor and prefs, then the view is attached,
 * then units are loaded into the UQC picker. Progress and network errors from the presenter come
 * back through showProgressBar and handleNetworkError. onUnitSaved closes the dialog.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import app.databinding.ItemConfigureUnitBinding
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.modules.settings.common.SettingsActionClickListener
import com.zoho.zsm.R
import database.DatabaseAccessor

/**
 * The dialog that adds a unit of measure from the item form: a unit name and the UQC it is filed
 * under. Save (SettingsActionClickListener action 2) checks the fields and sends the units.
 */
class UnitConfigureFragment : DialogFragment(), UnitConfigureView {

    lateinit var itemConfigureUnitBinding: ItemConfigureUnitBinding
    val mPresenter = UnitConfigurePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent is passed only for layout params; DialogFragment adds the root view itself.
        itemConfigureUnitBinding = ItemConfigureUnitBinding.inflate(inflater, container, false)
        return itemConfigureUnitBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog is null when the fragment is embedded rather than shown as a dialog, so the
        // title is then skipped.
        dialog?.setTitle(R.string.unit)
        // The presenter's helpers are set before attachView and loadConfigurationUnits, so they
        // are in place when the load runs.
        mPresenter.mAPIRequestController = ZIApiController(requireContext().applicationContext, mPresenter)
        mPresenter.mDataBaseAccessor = DatabaseAccessor(requireContext())
        mPresenter.mSharedPreference = requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter.attachView(this)
        mPresenter.loadConfigurationUnits()
        // The adapter is built after the load, so it lists whatever unitNames holds at this point.
        itemConfigureUnitBinding.uqc.setAdapter(ArrayAdapter(requireContext(), R.layout.zf_spinner_dropdown_item, mPresenter.unitNames))
        itemConfigureUnitBinding.saveButton.setOnClickListener(SettingsActionClickListener(2, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here keeps the presenter from calling into a view whose binding is gone.
        mPresenter.detachView()
    }

    override fun showProgressBar(show: Boolean) {
        itemConfigureUnitBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // Save is off while a request runs, so the form can't be sent twice at once.
        itemConfigureUnitBinding.saveButton.isEnabled = !show
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        ErrorDialogHandler.showError(requireContext(), errorCode, errorMessage)
    }

    /** Sends the form again, through the same checks as Save. */
    override fun onRetry() {
        itemConfigureUnitBinding.saveButton.performClick()
    }

    override fun onUnitSaved(unit: Units?) {
        // The saved unit isn't used here; the dialog just closes.
        dismiss()
    }
}
