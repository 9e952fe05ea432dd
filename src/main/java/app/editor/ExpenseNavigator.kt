/*
 * Turns a Destination into a fragment and shows it inside ExpenseActivity. createFragment,
 * callable without an instance, picks the fragment class through nested exhaustive when blocks.
 * navigate attaches optional arguments, then either shows the fragment as a bottom sheet dialog or
 * swaps it into the expense container. Fragment.getExpenseNavigator hands out the instance held by
 * the activity.
 */
package app.editor

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.exchangerate.ExchangeRateFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseItemsBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseSummaryFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerFragment
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.inputTelveDor.view.InputTelveDorFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideFragment
import com.zoho.zsm.R

class ExpenseNavigator(val navHost: ExpenseActivity) {

    fun navigate(screen: Destination, args: Bundle?) {
        val manager = navHost.supportFragmentManager

        val fragment = createFragment(screen)

        // A null args leaves the new fragment without arguments rather than giving it an empty
        // bundle.
        if (args != null)
            fragment.arguments = args

        when {
            // Dialog fragments appear over the current screen, tagged with the destination's
            // toString, which these objects don't override.
            fragment is BottomSheetDialogFragment -> {
                fragment.show(manager, screen.toString())
            }
            else -> {
                // Other fragments replace whatever sits in expense_container; the transaction is
                // not added to the back stack, so a back press cannot undo it, and commit throws
                // if the activity has already saved its state.
                manager.beginTransaction()
                    .replace(R.id.expense_container, fragment)
                    .commit()
            }
        }
    }

    companion object {
        /**
         * Returns a fresh instance on every call; the outer when splits by family and each inner
         * when covers that family's objects, e.g. ListDestination.ExpenseItemsDestination yields
         * ExpenseItemsBottomSheetFragment.
         */
        fun createFragment(screen: Destination): Fragment {
            return when (screen) {
                is Destination.EditorDestination -> {
                    when(screen) {
                        is Destination.EditorDestination.ExpenseDestination -> {
                            ExpenseFragment()
                        }
                        is Destination.EditorDestination.ItemizedExpenseDestination -> {
                            ExpenseLineItemFragment()
                        }
                        is Destination.EditorDestination.ExchangeRateEditorDestination -> {
                            ExchangeRateFragment()
                        }
                        is Destination.EditorDestination.TaxOverrideDestination -> {
                            TaxOverrideFragment()
                        }
                        is Destination.EditorDestination.InputTelveDorDestination -> {
                            InputTelveDorFragment()
                        }
                        is Destination.EditorDestination.TelriFenDestination -> {
                            TelriFenFragment()
                        }
                    }
                }

                is Destination.SpinnerDestination -> {
                    when(screen) {
                        // Matched by equality rather than is, which works because each destination
                        // is a single object instance.
                        Destination.SpinnerDestination.CommonSpinnerDestination -> {
                            ExpenseSpinnerFragment()
                        }
                        Destination.SpinnerDestination.AutoCompleteSpinnerDestination -> {
                            AutoCompleteFragment()
                        }
                    }
                }

                is Destination.ListDestination -> {
                    when(screen) {
                        is Destination.ListDestination.ExpenseSummaryDestination -> {
                            ExpenseSummaryFragment()
                        }
                        is Destination.ListDestination.ExpenseItemsDestination -> {
                            ExpenseItemsBottomSheetFragment()
                        }
                    }
                }
            }
        }
    }
}
