/*
 * Handles clicks for four screens, chosen by action: a reset confirmation in settings, the
 * add-line-item menu in a transaction form, validating and saving a new unit, and getting storage
 * permission before opening a file picker. Each branch casts the fragment and then works only
 * through that fragment's own members, so a mismatched action and fragment fails with
 * ClassCastException at click time. The unit branch relies on the presenter's unitNames and
 * configurationUnits lists matching by index.
 */
package com.zoho.invoice.modules.settings.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogCancelClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.ui.callbacks.UnitConfigureFragment
import milenex.MileNexDialog

/**
 * Click handler switched on action; fragment must match the type each branch casts to, and any
 * action above 2 is treated as a MileNexDialog.
 */
internal class SettingsActionClickListener(private val action: Int, private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(p1: View?) {
        when (action) {
            0 -> (fragment as SettingsFragment).let {
                with(it) {
                    // Shows a two-button alert. The confirm button is handled by a
                    // PaymentLinkClickListener built with this fragment and 0, and the cancel
                    // button by DialogCancelClickListener.
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        getString(R.string.zohoinvoice_sdk_reset_title),
                        getString(R.string.zohoinvoice_sdk_reset_integration_confirmation),
                        R.string.zb_timesheet_reset,
                        R.string.zohoinvoice_android_common_cancel,
                        PaymentLinkClickListener(it, 0),
                        DialogCancelClickListener()
                    )
                }
            }
            1 -> (fragment as BaseTransactionsFragment).let {
                // The view is force-unwrapped, so a null view throws here.
                it.showAddLineItemMenu(p1!!,false)
            }
            2 -> (fragment as UnitConfigureFragment).let { fragment ->
                with(fragment) {
                    // Checks run in order and stop at the first failure: an empty unit name, then
                    // an empty UQC, then a trimmed UQC not found in unitNames. Each failure puts
                    // an error on that field, focuses it, and saves nothing.
                    if (!StringUtils.isNotEmpty(itemConfigureUnitBinding.unitName.text.toString())) {
                        with(itemConfigureUnitBinding.unitName) {
                            error = getString(R.string.enter_unit_name)
                            requestFocus()
                        }
                    }
                    else if (!StringUtils.isNotEmpty(itemConfigureUnitBinding.uqc.text.toString())) {
                        with(itemConfigureUnitBinding.uqc) {
                            error = getString(R.string.choose_relevent_uqc)
                            requestFocus()
                        }
                    }
                    else if (mPresenter.unitNames.indexOf(itemConfigureUnitBinding.uqc.text.toString().trim()) == -1) {
                        with(itemConfigureUnitBinding.uqc) {
                            error = getString(R.string.invalid_value)
                            requestFocus()
                        }
                    } else {
                        // Example: if the trimmed UQC text equals unitNames[2], the new unit takes
                        // its uqc from configurationUnits[2]. A null configurationUnits list or a
                        // null entry leaves uqc null.
                        val unit = Units()
                        unit.unit = itemConfigureUnitBinding.unitName.text.toString().trim()
                        val index = mPresenter.unitNames.indexOf(itemConfigureUnitBinding.uqc.text.toString().trim())
                        unit.uqc = mPresenter.configurationUnits?.get(index)?.uqc
                        mPresenter.selectedUnit = unit
                        // The list is read from the item_units table only when the presenter holds
                        // none, so later saves append to the list already in memory.
                        if (mPresenter.units == null) {
                            mPresenter.units = mPresenter.mDataBaseAccessor.getList("item_units") as ArrayList<Units>?
                        }
                        // selectedUnit is set before createUnit is called. The whole list,
                        // including the item just added, is serialised into the json field sent
                        // with request code 416 and formatneeded=true.
                        mPresenter.units?.add(mPresenter.createUnit())
                        val urlAction = mPresenter.createUnit().generateUnitsJSON(mPresenter.units)
                        val newData = HashMap<String, String>()
                        newData["json"] = urlAction
                        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 416, null, "&formatneeded=true", dataHash = newData)
                        // Progress is shown both through the presenter's view, if it is set, and
                        // on this fragment itself.
                        mPresenter.mView?.showProgressBar(true)
                        showProgressBar(true)
                    }
                }
            }
            else -> (fragment as MileNexDialog).let { dialog ->
                var hasPermission = false
                with(dialog) {
                    // The storage permission is only requested below Android 11
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // If the system advises showing a rationale, an explanation dialog appears
                        // first. Only its positive button launches the request, and cancel just
                        // closes the dialog.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            val adb: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                            adb.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                            adb.setPositiveButton(R.string.proceed) { _, _ ->
                                permissionLauncher.launch(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            }
                            val dialog2: AlertDialog = adb.create()
                            dialog2.setMessage(getString(R.string.storage_permission_desc))
                            dialog2.setTitle(R.string.storage_permission_title)
                            dialog2.show()
                        } else {
                            permissionLauncher.launch(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    } else {
                        hasPermission = true
                    }
                    if (hasPermission) {
                        launchFilePicker()
                    }
                }
            }
        }
    }
}
