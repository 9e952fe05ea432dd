/*
 * Bottom sheet offering a partial or a complete return. sendTypeResult posts the chosen type and
 * the module taken from the arguments to the parent fragment manager under a fixed result key,
 * then closes the sheet.
 */
package app.tracking.lineitems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.common.list.ReturnAndBillResultClickListener
import com.zoho.invoice.modules.common.list.ResultClickListener
import databinding.ReturnTypeSelectionBinding

class ReturnTypeSelectionSheet : BaseBottomSheetFragment() {

    var binding: ReturnTypeSelectionBinding? = null
    var module: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReturnTypeSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Clearing binding here makes the safe calls in onViewCreated do nothing once the view is
     * gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        module = arguments?.getString("module")
        binding?.partialReturnLayout?.setOnClickListener(ReturnAndBillResultClickListener(this, 3))
        binding?.completeReturnLayout?.setOnClickListener(ResultClickListener(this, 3))
    }

    fun sendTypeResult(type: String) {
        val result = bundleOf("type" to type)
        // The module is read in onViewCreated, so it is null if no module argument was given.
        result.putString("module", module)
        parentFragmentManager.setFragmentResult("kit_return_type_selection_bs_fragment", result)
        dismiss()
    }
}
