/*
 * Shows a bottom sheet for editing a cost price. It reads a starting price, a FIFO price and an
 * edit flag from its arguments, puts the price in an input, and offers the FIFO price as a
 * suggestion. A TextWatcher keeps assetPrice in step with the typed text and calls
 * refreshPriceDifference after each change, so the suggestion row hides whenever the typed value
 * equals fifoPrice. Save parses the input again and returns it through dismissWithResult under the
 * "asset_price" extra.
 */
package app.ui.amount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import app.databinding.ActionFormBinding

class AssetPriceEditFragment : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?., so calls
     * outside that window do nothing.
     */
    var binding: ActionFormBinding? = null
    var assetPrice: Double? = null
    private var fifoPrice: Double? = null
    private var canEditPrice: Boolean = true

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getDouble gives 0.0 for a missing key, so these are null only when arguments
        // itself is null.
        assetPrice = arguments?.getDouble("asset_price")
        fifoPrice = arguments?.getDouble("fifo_price")
        // Bundle.getBoolean gives false for a missing key, so the true fallback applies only when
        // there are no arguments.
        canEditPrice = arguments?.getBoolean("can_edit_price") ?: true

        binding?.actionText?.text = getString(R.string.colon_placeholder, getString(R.string.zb_suggested_price))
        binding?.headerBinding?.titleText?.text = getString(R.string.zb_cost_price)

        if (PreferenceUtil.isCostPriceEnabled(PreferenceUtil.getPreferences(mActivity))) {
            binding?.infoNote?.visibility = View.VISIBLE
            binding?.infoNote?.setContent(getString(R.string.zb_cost_price_info, getString(R.string.app_name)))
            binding?.infoNote?.setLearnMoreVisible(false)
            binding?.infoNote?.setInfoBackground(ContextCompat.getDrawable(mActivity, R.drawable.zb_curved_corner_yellow_bg))
        }
        binding?.labelText?.text = PreferenceUtil.getCurrencySymbol(mActivity)

        binding?.iconView?.setOnClickListener {
            // Copying the FIFO price fires the watcher, which sets assetPrice to the same value
            // and hides the suggestion row; with no FIFO price the input gets "0".
            binding?.inputText?.setText(fifoPrice?.toString() ?: "0")
        }

        binding?.inputText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    assetPrice = s?.toString()?.toDoubleOrNull()
                    refreshPriceDifference()
                }
            })

        binding?.headerBinding?.saveButton?.setOnClickListener {
            val intent = Intent().apply {
                // Empty or unparseable text is returned as 0.0 rather than null.
                putExtra("asset_price", binding?.inputText?.text.toString().toDoubleOrNull() ?: 0.0)
            }
            dismissWithResult(intent, Activity.RESULT_OK)
        }

        binding?.inputText?.isEnabled = canEditPrice
        // The watcher is already attached, so this setText re-parses the text into assetPrice; a
        // null price leaves the field empty.
        binding?.inputText?.setText(assetPrice?.toString())
        refreshPriceDifference()
    }

    /**
     * Compares the typed price with the FIFO price, so the suggestion row hides when they are
     * equal.
     */
    fun refreshPriceDifference() {
        // Nullable Doubles compare by value: typing "12" parses to 12.0 and matches a fifoPrice of
        // 12.0.
        if (assetPrice == fifoPrice) {
            binding?.actionsLayout?.visibility = View.GONE
        } else {
            binding?.hintText?.text = "${PreferenceUtil.getCurrencySymbol(mActivity)}$fifoPrice"
            binding?.actionsLayout?.visibility = View.VISIBLE
        }
    }
}
