/*
 * Runs one of four click actions chosen by caseId, casting target to the type that branch needs.
 * Case 0 refreshes an AppticsWidget, case 1 opens the exchange-rate dialog for a transaction, case
 * 2 sends an API request for a details screen's entity, and any other value dismisses an
 * AlertDialog. A caseId that does not match target's type fails at the cast.
 */
package com.zoho.apptics.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.handler.dialog.ExchangeRateDialog
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils

class DialogActionClickListener(private val target: Any, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                target as AppticsWidget
                target.updateState()
            }
            1 -> {
                target as BaseTransactionsFragment
                val mActivity = target.mActivity
                // When there are no details or no exchange rate, the dialog gets an empty string.
                val exchangeRate = target.getPresenter().details?.exchange_rate?.toString() ?: ""
                val currencyCode = target.getCurrencyCode()
                var isEditable = true
                val priceListBinding = target.getPriceListBinding()
                // The price book check applies only while the price list layout is shown;
                // otherwise the rate stays editable.
                if (priceListBinding != null && priceListBinding.priceListLayout.visibility == View.VISIBLE) {
                    if (StringUtils.hasValue(target.getPresenter().details?.pricebook_id)) {
                        // If no price book matches, priceBook is null and both comparisons are
                        // against null, so the rate is locked unless the base currency id is also
                        // null.
                        val priceBook = target.getPresenter().getPriceBooks()?.firstOrNull {
                            target.getPresenter().details?.pricebook_id == it.pricebook_id
                        }
                        // Only percentage price books or ones in the base currency keep the rate editable
                        if (priceBook?.pricebook_type != "fixed_percentage" &&
                            priceBook?.currency_id != PreferenceUtil.getBaseCurrencyId(target.mActivity)
                        ) {
                            isEditable = false
                        }
                    }
                }
                ExchangeRateDialog.show(mActivity, exchangeRate, currencyCode, isEditable)
                // Set after the dialog is shown so that the dialog reports back to this fragment.
                ExchangeRateDialog.listener = target
            }
            2 -> {
                target as DetailsFragment
                val presenter = target.mPresenter
                // For example, an entity name of invoices gives "&entity=invoices", which is sent
                // as the extra parameter.
                val entityParam = "&entity=" + presenter.getEntityName()
                // The request goes through the presenter's request controller with code 690 and
                // the entity id.
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController, 690, presenter.entityId, entityParam
                )
                // The progress bar is shown once the request has been sent, and the view may be
                // null.
                presenter.mView?.showProgressBar(true, true)
            }
            else -> {
                target as AlertDialog
                target.dismiss()
            }
        }
    }
}
