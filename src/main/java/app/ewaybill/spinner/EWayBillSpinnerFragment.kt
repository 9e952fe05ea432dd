/*
 * Shows a bottom sheet with a titled list of e-way bill options taken from the fragment arguments.
 * onViewCreated reads the title, list, current selection and entity from the arguments. It then
 * sets the header title and close action and hands the list and selection to
 * EWayBillSpinnerAdapter, together with this fragment. The binding exists only from onCreateView
 * to onDestroyView.
 */
package app.ewaybill.spinner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SpinnerFragmentBinding
import callbacks.EWayBillSpinnerAdapter
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.model.EWayBillCommonSpinnerObj
import com.zoho.invoice.util.StringUtils.getSerializableExtra
import dialog.BundleKeys
import java.util.ArrayList

class EWayBillSpinnerFragment : BaseBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses a safe call and
     * does nothing outside that window.
     */
    private var binding: SpinnerFragmentBinding? = null
    private var spinnerList: ArrayList<EWayBillCommonSpinnerObj>? = ArrayList()
    private lateinit var selectedFilter: String
    private lateinit var title: String
    private lateinit var entity: String

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SpinnerFragmentBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy after its view is
        // gone.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.filterHeader?.filterCard, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            title = it.getString("title").orEmpty()
            // Replaces the empty default list with the list stored under BundleKeys.source.
            spinnerList =
                it.getSerializableExtra<ArrayList<EWayBillCommonSpinnerObj>>(BundleKeys.source)
            selectedFilter = it.getString("selectedFilter").orEmpty()
            entity = it.getString("entity").orEmpty()
        }
        binding?.filterHeader?.titleView?.text = title
        binding?.filterHeader?.closeIcon?.setOnClickListener { dismiss() }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter receives the host activity, the list, the saved selection string and
            // this fragment.
            adapter = EWayBillSpinnerAdapter(
                mActivity,
                spinnerList,
                selectedFilter,
                this@EWayBillSpinnerFragment,
            )
        }
    }
}
