/*
 * On a dialog button press, builds a map holding the presenter's entity ID and module and sends it
 * through the presenter's request controller to the API path that APIUtil derives from the module.
 * It then calls updateButtons(true, true) on the view if one is attached.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

class EntityIdClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        val presenter = fragment.mPresenter
        val map = hashMapOf<String, String?>()
        map.put("entity_id", presenter.entityId)
        map.put("entity", presenter.module)
        // The entity ID goes out twice: as the second argument and inside the map under entity_id.
        presenter.getMAPIRequestController()
            .sendRequest(
                420,
                presenter.entityId,
                "",
                null,
                dataHash = map,
                module = APIUtil.getApiPathForModule(presenter.module)
            )
        presenter.getMView()?.updateButtons(true, true)
    }
}
