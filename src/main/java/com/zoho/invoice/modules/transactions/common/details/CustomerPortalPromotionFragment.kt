/*
 * Shows a bottom sheet built from the customer_portal_prmotion_layout layout and bound through
 * SimpleTextBinding. Once the view exists, it records an analytics event and routes taps on its
 * text view to DetailsClickListener with the value 1 and this fragment. The binding lives only
 * between onCreateView and onDestroyView; it is cleared there so the fragment holds no views after
 * they are destroyed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.SimpleTextBinding

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.details.DetailsClickListener
import com.zoho.zsm.R

class CustomerPortalPromotionFragment : BaseBottomSheetFragment() {
    private var binding: SimpleTextBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.customer_portal_prmotion_layout, container,false)
        binding=SimpleTextBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackEvent(
            "customer_portal_promotion_shown",
            "estimates",
        )
        binding?.textView?.setOnClickListener(
            DetailsClickListener(1,this)
        )
    }
}
