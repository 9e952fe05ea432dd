package cylarel

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper

class CylaRelClickListener(private val owner: CreateCylaRelFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = owner.mPresenter
        val map = HashMap<String, Any?>()
        map["entity_id"] = presenter.mode
        map["entity"] = "tax_authority"
        // Sends the request with the presenter's mode (the authority's entity_id) as both entity_id and an argument;
        // 420 and 316 pass as given.
        ApiRequestHelper.sendRequest(
            presenter.mAPIRequestController,
            420,
            presenter.mode,
            dataHash = map,
            module = "settings/taxauthorities"
        )
        // Progress shows right after dispatch, so completion handling must hide it.
        presenter.mView?.showProgressBar(true)
    }
}
