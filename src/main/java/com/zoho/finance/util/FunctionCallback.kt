/*
 * Adapts three unrelated callbacks to one Function1, choosing by kind the type that the captured
 * object is cast to. Kind 0 hands a remote-config map to RemoteConfigHandler, and kind 1 turns
 * custom fields into spinner entries on ExpenseSpinnerViewModel. Every other kind renders an
 * ApiResult of dashboard top expenses into DashboardTopExpensesChart. The chart path builds a
 * proportional bar from the expense list, or from default resource values when the list is empty.
 * It then sets the total, toggles the empty and content layouts, reports to the view model's timer
 * and, when hasLoaded is set, scrolls the dashboard once. A captured object of the wrong type
 * fails with ClassCastException on the first invocation.
 */
package com.zoho.finance.util

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zoho.invoice.clientapi.expenses.Expensesbycategory
import com.zoho.invoice.handler.common.RemoteConfigHandler
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

import customfields.CustomFieldData

import api2.ApiResult

import modules.dashboard.network.model.DashExpenseResponse
import modules.dashboard.topexpenses.DashboardTopExpensesChart
import modules.dashboard.topexpenses.FullScrollRunnable

/**
 * kind is checked and captured is cast on every call, not at construction.
 */
class FunctionCallback(private val captured: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val b = captured as RemoteConfigHandler
                val map = value as HashMap<String, String>
                // An empty map selects applyDefaultConfig rather than applying nothing.
                if (map.isNotEmpty()) {
                    b.applyRemoteConfig(map)
                } else {
                    b.applyDefaultConfig()
                }
                return Unit
            }

            1 -> {
                val b = captured as ExpenseSpinnerViewModel
                val customFields = value as List<CustomFieldData>
                // Each field's text is used for both arguments of its Entry, and null text becomes
                // an empty string.
                b.setEntries(customFields.map {
                    SpinnerListItem.Entry(
                        it.text() ?: "",
                        it.text() ?: ""
                    )
                })
                return Unit
            }

            else -> {
                val b = captured as DashboardTopExpensesChart
                val c = b.viewModel
                val b1 = b.dashboardTopExpensesChartBinding
                when (val result = value as ApiResult<*>) {
                    is ApiResult.ApiLoading -> {
                        b.showLoading(true)
                        // While loading, the details text is hidden as well as the loader being
                        // shown.
                        b1.contentLayout.showDetailsText.setVisibility(View.GONE)
                    }

                    is ApiResult.ApiSuccess -> {
                        b.showLoading(false)
                        result.data?.let {
                            val dashExpenseResponse = (result.data as DashExpenseResponse?)
                            if (dashExpenseResponse != null) {
                                dashExpenseResponse.expenses?.let { expenseCategoryList ->
                                    val context = b.context
                                    val bindingManager = b.dashboardTopExpensesChartBinding
                                    val layoutBinding = bindingManager.contentLayout
                                    val binding = bindingManager.emptyLayout
                                    var pieChart: ViewGroup = layoutBinding.pieChart
                                    pieChart.removeAllViews()
                                    // The total is stored on the chart before the shares are
                                    // computed, because each share divides by it, and it is
                                    // formatted again for the total label below.
                                    b.total = expenseCategoryList.sumOf { it.amount }
                                    val colors =
                                        context.resources.obtainTypedArray(R.array.zb_zi_dash_top_expenses_pie_colours)
                                    var percentageSum = 0.0
                                    expenseCategoryList.forEachIndexed { index, expenseCategory ->
                                        val color = colors.getResourceId(index, R.color.transparent)
                                        val calculatedPercentage =
                                            (expenseCategory.amount / b.total) * 100
                                        expenseCategory.color = color
                                        // The last entry takes whatever remains of 100, so the
                                        // shares add up to exactly 100 despite rounding. Amounts
                                        // 1, 1, 1 give 33.33…, 33.33… and 100 − 66.66… for the
                                        // third.
                                        expenseCategory.percentage =
                                            if (index < expenseCategoryList.lastIndex) calculatedPercentage else 100 - percentageSum
                                        percentageSum += expenseCategory.percentage
                                    }
                                    // The typed array is recycled once the colours are read, as
                                    // TypedArray requires after use.
                                    colors.recycle()

                                    // Add expense details and color to pie chart, if has expenses
                                    val expenses = expenseCategoryList.ifEmpty {
                                        // Add default percentage and color to the empty-state chart, if no expenses exist
                                        pieChart = binding.pieChart
                                        val defaultExpensePercentages =
                                            context.resources.getStringArray(R.array.zb_zi_dash_top_expenses_default_expense_percentages)
                                        val defaultPieColors =
                                            context.resources.obtainTypedArray(R.array.zb_zi_dash_top_expenses_default_pie_colors)
                                        defaultExpensePercentages.mapIndexed { index, s ->
                                            Expensesbycategory(
                                                s.toDouble(),
                                                defaultPieColors.getResourceId(
                                                    index,
                                                    R.color.transparent
                                                )
                                            )
                                        }.also {
                                            defaultPieColors.recycle()
                                        }
                                    }
                                    expenses.forEachIndexed { index, expenseCategory ->
                                        val size = expenses.size
                                        // 4dp corner radius in pixels
                                        val radius =
                                            (4 * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                                        // RoundRectShape reads eight values as x/y radius pairs
                                        // for top-left, top-right, bottom-right and bottom-left.
                                        // The first segment rounds indices 0–1 and 6–7 (the left
                                        // corners), and the last rounds 2–5 (the right corners). A
                                        // single segment matches both rules and is rounded on all
                                        // four corners. At density 2.0 the radius is 8 + 0.5
                                        // truncated to 8 px.
                                        val radii = FloatArray(8) {
                                            if ((index == 0 && (it < 2 || it > 5)) || (index == size - 1 && it in 2..5)) radius else 0f
                                        }
                                        val shape = RoundRectShape(radii, null, null)
                                        val shapeDrawable = ShapeDrawable(shape)
                                        shapeDrawable.paint.color = ContextCompat.getColor(
                                            context, expenseCategory.color
                                        )
                                        val child = View(context).apply {
                                            background = shapeDrawable
                                            // Zero width with the percentage as weight lets a
                                            // horizontal LinearLayout parent share its width in
                                            // proportion, so an entry of 50 gets half the bar.
                                            layoutParams = LinearLayout.LayoutParams(
                                                0,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                expenseCategory.percentage.toFloat()
                                            )
                                        }
                                        pieChart.addView(child)
                                    }

                                    // Add total expenses details
                                    val totalAmount = context.getString(
                                        R.string.zb_dash_total_expenses
                                    )
                                    // With an empty expense list sumOf gives 0, so the total label
                                    // shows a formatted zero while the empty-state layout is
                                    // visible.
                                    val amount = InvoiceUtil.formatCurrency(context, b.total, "")
                                    val layout = layoutBinding.totalLayout
                                    layout.title.text = totalAmount
                                    layout.value.text = amount

                                    // Toggle the empty-state and content layouts, depending on expenses
                                    val hasExpenses = expenseCategoryList.isNotEmpty()
                                    binding.root.visibility =
                                        if (hasExpenses) View.GONE else View.VISIBLE
                                    layoutBinding.root.visibility =
                                        if (hasExpenses) View.VISIBLE else View.GONE

                                    // Setup legend views, if has expenses
                                    if (hasExpenses) b.legnd(
                                        expenseCategoryList
                                    )
                                    // For an empty list this sets 0, and legnd is not called.
                                    b.loaderCount = expenseCategoryList.size
                                }
                            }
                        }

                        // The view model's timer is told of every success, with or without data,
                        // using the result's source; the error branch passes 2 instead.
                        c.onTimerEvent(result.source)

                        // hasLoaded is cleared after posting, so the full scroll runs once each
                        // time the flag is set. post runs it later on the UI thread rather than
                        // inside this callback.
                        if (b.hasLoaded) {
                            val dashboardScrollMap = b.dashboardBinding
                            val dashboardScrollView = dashboardScrollMap.insetScrollView
                            dashboardScrollView.post(FullScrollRunnable(dashboardScrollMap))
                            b.hasLoaded = false
                        }
                    }

                    is ApiResult.ApiError -> {
                        b.showLoading(false)
                        c.onTimerEvent(2)
                    }

                    else -> {
                        // Any ApiResult subtype other than loading, success and error ends in
                        // NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
    }
}
