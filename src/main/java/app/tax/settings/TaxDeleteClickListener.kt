/*
 * Positive-button listener for the tax delete confirmation. It sends a delete request for the
 * presenter's current entity id to the settings/taxes module, with params naming the entity as
 * "tax". It then shows the view's progress bar.
 */
package app.tax.settings

import android.content.DialogInterface

class TaxDeleteClickListener(val owner: CreateTaxFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = owner.mPresenter
        val params = HashMap<String, Any>()
        params["entity_id"] = presenter.entityId
        params["entity"] = "tax"
        presenter.mAPIRequestController.sendDeleteRequest(
            420,
            presenter.entityId,
            dataHash = params,
            module = "settings/taxes"
        )
        presenter.mView?.showProgressBar(true)
    }
}
