/*
 * Handles taps for two screens, and the Int type decides which. Type 0 casts the fragment to
 * ListCustomizationFragment and the payload to an EntityListColumn. Every other value casts them
 * to PaymentGatewayListFragment and a String, so a mismatched pair throws ClassCastException only
 * at tap time. For a column, a tap moves it into or out of a secondary slot by publishing a new
 * EntityListColumnUiState to the view model's MutableStateFlow. For a payment gateway, a tap opens
 * a learn-more page in the browser.
 */
package com.zoho.invoice.modules.common.list.customization

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.paymentgateway.PaymentGatewayListFragment
import com.zoho.zsm.R
import java.io.Serializable
import kotlinx.coroutines.flow.update

class ListCustomizationClickListener(
    private val fragment: Fragment,
    private val payload: Serializable,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type){
            0 -> {
                val mFragment = fragment  as ListCustomizationFragment
                val mPayload = payload as EntityListColumn
                val viewModel = mFragment.getViewModel()
                val state = viewModel.mutableUiState
                val current = state.value.columns
                if (current != null) {
                    if (mPayload.position.isNullOrBlank()) {
                        // Place the column in the first free slot, or take over the first slot
                        val secondaryDataKeys = viewModel.secondaryDataKeys
                        // A blank position means the column is unplaced. The chosen slot is the
                        // first of the four keys that no column holds, or the first key if all are
                        // taken. With the first and second slots held, the column goes to
                        // third_secondary_data; with all four held, it takes first_secondary_data.
                        val availableKey = secondaryDataKeys.firstOrNull { key ->
                            viewModel.mutableUiState.value.columns?.none {
                                it.position == key
                            } ?: true
                        } ?: secondaryDataKeys.first()
                        val list = current.map { item ->
                            when {
                                item.value == mPayload.value -> item.copy(position = availableKey)
                                // The column that held the chosen slot loses its position, so no
                                // two columns share a slot; when a free slot was found, no column
                                // matches here.
                                item.position == availableKey -> item.copy(position = "")
                                else -> item
                            }
                        }
                        state.update { EntityListColumnUiState(list) }
                    } else {
                        // Tapping a placed column takes it out of its slot.
                        val list = current.map { item ->
                            if (item.value == mPayload.value) item.copy(position = "") else item
                        }
                        state.update { EntityListColumnUiState(list) }
                    }
                }
            }
            else -> {
                val mFragment = fragment as PaymentGatewayListFragment
                val mPayload = payload as String

                // The payload only picks which string resource holds the URL.
                val learnMoreUrl = mFragment.mActivity.getString(
                    if (mPayload == "razorpay") R.string.learn_more_url
                    else R.string.zb_gocardless_learn_more_url
                )

                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreUrl))
                mFragment.mActivity.startActivity(browserIntent)
            }
        }
    }
}
