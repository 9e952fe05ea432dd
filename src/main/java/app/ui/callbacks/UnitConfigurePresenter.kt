package app.ui.callbacks

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.organization.UqcDetails

/** The unit form's view: progress and errors, and the unit once the server has stored it. */
interface UnitConfigureView : ProgressErrorView {
    fun onUnitSaved(unit: Units?)
}

/**
 * Holds the new unit's form data: the unit quantity codes (UQC) a unit may be filed under, the
 * organization's units, and the unit being added. Saving sends all of them with request 416; the
 * answer's units are stored by the response dispatcher before this presenter hears of it.
 */
@Suppress("UNCHECKED_CAST")
class UnitConfigurePresenter : BasePresenter<UnitConfigureView>(), ApiResponseListener {

    /** The stored UQC list, in the order the organization's settings gave it. */
    var configurationUnits: ArrayList<UqcDetails>? = null

    /** The names the UQC field offers, one for each of [configurationUnits]. */
    var unitNames: ArrayList<String> = ArrayList()

    var selectedUnit: Units? = null

    var units: ArrayList<Units>? = null

    fun loadConfigurationUnits() {
        configurationUnits = mDataBaseAccessor.getList("uqc") as ArrayList<UqcDetails>?
        unitNames = configurationUnits?.mapTo(ArrayList()) { it.uqcDisplayName ?: it.uqc.orEmpty() } ?: ArrayList()
    }

    /** The unit the form describes, as it is sent: a new unit has no id yet. */
    fun createUnit(): Units = Units().apply {
        unit = selectedUnit?.unit
        uqc = selectedUnit?.uqc
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        if (requestCode == 416) {
            // The list is read again from the table the answer was stored in.
            units = null
            mView?.onUnitSaved(selectedUnit)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The unit added for the request is not kept: the list is read again on the next save.
        units = null
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
