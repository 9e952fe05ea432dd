/*
 * Builds its view in code: a progress bar above a scroll view that holds a vertical column of
 * cards. The cards come from addGatewayCards, fed with the tab's "list" argument, and are rebuilt
 * when the view is created and on each onDataLoaded call. showProgressBar swaps the two views, so
 * either the progress bar or the cards show, never both.
 */
package com.zoho.invoice.modules.paymentgateways.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import app.paymentgateway.PaymentGatewayListFragment
import app.paymentgateway.ProgressListener

/**
 * A tab of the payment gateways screen: the cards of the gateways grouped under the tab (the
 * "list" argument), with their connect, edit and remove actions. The cards are rebuilt whenever the
 * gateway settings are read again.
 */
class PaymentGatewayTabFragment : PaymentGatewayListFragment(), ProgressListener {
    /**
     * Set in onCreateView; until then showCards and showProgressBar do nothing.
     */
    private var cardsLayout: LinearLayout? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        cardsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(ScrollView(context).apply { addView(cardsLayout) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the field is already set during the parent's
        // setup.
        mBasePaymentGatewayListInterface = this
        super.onViewCreated(view, savedInstanceState)
        showCards()
    }

    override fun onDataLoaded(bundle: Bundle) = showCards()

    override fun showProgressBar(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        cardsLayout?.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showCards() {
        // Returns early before the view has been built.
        val layout = cardsLayout ?: return
        // Clearing first keeps a reload from adding a second set of cards below the first.
        layout.removeAllViews()
        // A missing "list" argument is passed on as null.
        addGatewayCards(layout, arguments?.getStringArrayList("list"))
    }
}
