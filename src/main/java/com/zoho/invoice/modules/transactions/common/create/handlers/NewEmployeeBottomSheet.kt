/*
 * Bottom sheet for choosing or adding an employee from the expense screen. When the view is
 * created it sends an EMPLOYEE_GET request and fills the spinner with the returned users' emails.
 * When a request tagged EMPLOYEE_ADD succeeds, it publishes the parsed employee to the parent
 * fragment manager under "resultOk" and closes. isPaused and pendingEmployeeResult defer that
 * hand-off until onResume if the response arrives while paused.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.databinding.SalesPersonFormBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.model.expense.Employee
import com.zoho.invoice.model.expense.NewEmployeeObj
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import insets.WindowInsetsHelper

class NewEmployeeBottomSheet : BottomSheetDialogFragment(), ApiResponseListener {

    companion object {
        /**
         * Request codes given to the API controller; notifySuccessResponse branches on them to
         * tell the list load from the add.
         */
        const val EMPLOYEE_GET = 377
        const val EMPLOYEE_ADD = 378
    }

    var binding: SalesPersonFormBinding? = null
    var apiController: ZIApiController? = null
    /**
     * Kept in the same order as the spinner's email array, so a dropdown position indexes into
     * this list.
     */
    var employees: ArrayList<Employee>? = null

    // Set when the employee was added while the sheet was paused; the result is delivered on resume
    var pendingEmployeeResult = false
    var isPaused = false
    /**
     * Holds the employee parsed from the add response; it is the value sent under the "employee"
     * key.
     */
    var selectedEmployee: Employee? = null

    val onSpinnerTouchListener = EmployeeFieldTouchListener(this)

    val onEmployeeItemClickListener = EmployeeItemClickListener(this)

    /**
     * INVISIBLE rather than GONE keeps the content's space while the progress bar shows. The save
     * button is disabled so no second request starts during loading.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.INVISIBLE
            binding?.header?.saveButton?.isEnabled = false
        } else {
            binding?.progressBar?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.header?.saveButton?.isEnabled = true
        }
    }

    /**
     * Assumes the host activity is a CreateExpenseActivity, since the cast throws otherwise.
     */
    override fun getTheme(): Int = getBottomSheetThemeRes(activity as CreateExpenseActivity)

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        setLoading(false)
        // Every error response is expected to be a ResponseHolder. If the sheet is no longer
        // attached to a CreateExpenseActivity, no dialog is shown.
        val resHolder = response as ResponseHolder
        val hostActivity = activity as? CreateExpenseActivity ?: return
        ErrorDialogHandler.showErrorWithDefaults(
            activity = hostActivity,
            errorCode = resHolder.errorCode,
            errorMessage = resHolder.message
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        setLoading(false)
        val resHolder = response as ResponseHolder
        if (requestCode == EMPLOYEE_ADD) {
            AnalyticsTracker.trackEvent("add_employee", "expenses")
            val json = resHolder.jsonString
            // NewEmployeeObj wraps both responses: the add reply carries employee, and the list
            // reply carries users.
            selectedEmployee = BaseAppDelegate.gson.fromJson(json, NewEmployeeObj::class.java).employee
            if (isPaused) {
                pendingEmployeeResult = true
            } else {
                parentFragmentManager.setFragmentResult(
                    "resultOk",
                    Bundle().apply { putSerializable("employee", selectedEmployee) }
                )
                dismiss()
            }
        } else if (requestCode == EMPLOYEE_GET) {
            val json = resHolder.jsonString
            employees = BaseAppDelegate.gson.fromJson(json, NewEmployeeObj::class.java).users
            // The response can arrive after the fragment is removed; without this guard the
            // activity cast for the adapter would fail.
            if (isAdded) {
                employees?.let {
                    // Builds the emails in the users' order so spinner positions line up with the
                    // employees list.
                    val employeeMails = Array(it.size) { i -> it[i].email }
                    val arrayAdapter = ArrayAdapter(
                        activity as CreateExpenseActivity,
                        R.layout.zf_spinner_dropdown_item,
                        employeeMails
                    )
                    binding?.employeeSpinner?.setAdapter(arrayAdapter)
                    binding?.employeeSpinner?.setOnTouchListener(onSpinnerTouchListener)
                    binding?.employeeSpinner?.onItemClickListener = onEmployeeItemClickListener
                }
                // The save button was hidden in onViewCreated and appears only once the list has
                // loaded.
                binding?.header?.saveButton?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and without the container, so the dialog
        // supplies the parent.
        binding = SalesPersonFormBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that responses arriving after the view is gone fall through the binding?.
        // calls as no-ops.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // The flag is reset before delivery, so the result is sent and the sheet dismissed only
        // once.
        if (pendingEmployeeResult) {
            pendingEmployeeResult = false
            parentFragmentManager.setFragmentResult(
                "resultOk",
                Bundle().apply { putSerializable("employee", selectedEmployee) }
            )
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            WindowInsetsHelper.applyWindowInsets(requireContext(), window)
        }
        // Each view creation builds a new controller with this sheet as the listener for both
        // request codes.
        apiController = ZIApiController(activity as CreateExpenseActivity, this)
        binding?.header?.titleText?.text = getString(R.string.zb_new_employee)
        binding?.employeeContainer?.visibility = View.VISIBLE
        binding?.addEmployeeHint?.visibility = View.GONE
        binding?.header?.saveButton?.visibility = View.GONE
        binding?.header?.saveButton?.setOnClickListener(HandlerClickListener(0, this))
        // Content stays hidden and save stays disabled until the EMPLOYEE_GET response clears
        // loading.
        setLoading(true)
        apiController?.let {
            it.sendGETRequest(EMPLOYEE_GET, action = "editpage")
        }
    }
}
