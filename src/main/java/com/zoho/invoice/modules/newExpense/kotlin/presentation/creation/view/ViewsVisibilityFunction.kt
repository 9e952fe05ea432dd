/*
 * Applies a ViewsVisibility snapshot to the expense screen by setting isVisible on each bound
 * section. The amount flag depends on the package. When AppConfig.isBooksPackage is set, the flag
 * slides the attachment section in or out; otherwise it toggles rootAmountLayout directly. Every
 * other flag is copied to its view on each call. Nothing runs while the binding is null.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.zoho.finance.core.util.AppConfig
import model.ViewsVisibility

class ViewsVisibilityFunction(
    private val fragment: ExpenseFragment
) : (ViewsVisibility) -> Unit {

    override fun invoke(viewsVisibility: ViewsVisibility) {

        val binding = fragment.binding ?: return

        if (AppConfig.isBooksPackage) {

            val attachmentSection = binding.attachmentSection.root

            val shouldAnimateVisibility = viewsVisibility.amountVisible

            val isCurrentlyVisible =
                attachmentSection.isVisible

            val parent =
                attachmentSection.parent as? ViewGroup

            // The transition needs a ViewGroup parent and starts only on a real change, so
            // repeated states with the same amountVisible do not replay the animation.
            if (parent != null &&
                isCurrentlyVisible != shouldAnimateVisibility
            ) {

                // Slide targets only the attachment section and enters from the top. ChangeBounds
                // has no target, so it animates the size and position changes of the other views
                // in the parent. Both run for 300 ms.
                val slide =
                    Slide(Gravity.TOP).apply {
                        duration = 300L
                        addTarget(attachmentSection)
                    }

                val changeBounds =
                    ChangeBounds().apply {
                        duration = 300L
                    }

                val transitionSet =
                    TransitionSet()
                        .addTransition(slide)
                        .addTransition(changeBounds)

                // beginDelayedTransition must come before the visibility change so the next layout
                // pass is animated from the old state to the new one.
                TransitionManager.beginDelayedTransition(
                    parent,
                    transitionSet
                )

                attachmentSection.isVisible =
                    shouldAnimateVisibility
            }

        } else {
            binding.rootAmountLayout.isVisible =
                viewsVisibility.amountVisible
        }

        binding.optionsSection.switchWithLabel
            .isVisible =
            viewsVisibility.itemizeVisible

        binding.locationLayout.isVisible =
            viewsVisibility.locationVisible

        binding.employeeLayout.isVisible =
            viewsVisibility.employeeVisible

        binding.paidThroughAccountLayout.isVisible =
            viewsVisibility.paidThroughVisible

        binding.vendorLayout.isVisible =
            viewsVisibility.vendorVisible

        // The divider shows only when location and employee are both visible; true and false leave
        // it hidden.
        binding.locationEmployeeDivider.isVisible =
            viewsVisibility.locationVisible &&
                    viewsVisibility.employeeVisible

        binding.itemizedCurrencySpinnerLayout.isVisible =
            viewsVisibility.itemizedCurrencyVisible

        binding.exchangeRateLayout.isVisible =
            viewsVisibility.exchangeRateVisible

        binding.singleExpenseLayout.isVisible =
            viewsVisibility.singleExpenseVisible

        binding.itemsSection.root.isVisible =
            viewsVisibility.itemsSectionVisible

        binding.singleNotesLayout.isVisible =
            viewsVisibility.singleNotesVisible

        binding.singleTelriFenLayout.isVisible =
            viewsVisibility.singleTelriFenVisible

        binding.projectsLayout.isVisible =
            viewsVisibility.projectsVisible

        binding.billableCheckbox.isVisible =
            viewsVisibility.billableVisible

        binding.markupLayout.isVisible =
            viewsVisibility.markupVisible
    }
}
