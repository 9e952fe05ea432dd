/*
 * Routes clicks from unrelated screens through one View.OnClickListener, with kind picking the
 * action at click time. For a transaction list, it builds a status-filter sheet whose options
 * depend on the presenter's module string, links the sheet and the fragment as each other's
 * listener, and shows the sheet. For a transaction form, it flips the discount-before-tax flag on
 * the presenter's transaction details and clears errors. For an expense radio button, it passes
 * the click to the enclosing ExpenseRadioGroup. The listener holds no state beyond target and
 * kind, so each click rebuilds whatever it needs from the target's current fields.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.view.View

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioButton
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.zsm.R
import util.FeatureAccess

/**
 * One click listener shared by several screens; kind selects the branch and fixes the runtime type
 * target must have. 0 needs a TransactionListFragment, 2 a
 * BaseTransactionsFragment, and any other value an ExpenseRadioButton. A mismatched pair throws
 * ClassCastException only when the view is clicked, not when the listener is built.
 */
class DispatchingClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    /**
     * The clicked view v is never read; every input comes from target and kind, so the same
     * instance gives the same action whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        // Only 0 and 2 have their own branches; 1, negative values and any other number all take
        // the final else branch.
        when (kind) {
            0 -> {
                val fragment = target as TransactionListFragment
                // context is null when the fragment is not attached to a host, and that null is
                // the only guard here; in that case display becomes null, no status list is built
                // and nothing is shown.
                val ctx = fragment.context
                // The sheet gets the fragment's activity, a status list chosen by the presenter's
                // module string, and the current selection name, which falls back to "All" when
                // the presenter has none. Each entry comes from
                // StatusDetailsFactory.createStatusDetails with a status key and then gets a
                // display_name from a string resource. The key and the label are independent, so a
                // key can show a label with a different wording.
                val display = if (ctx == null) null else SortOptionsSheet(
                    fragment.mActivity,
                    when (fragment.mPresenter.module) {
                        "salesorder" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Every listed module begins with this empty-key entry labelled
                                // zb_all, so the unfiltered option is always at index 0 of a
                                // non-empty list.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("draft").apply {
                                display_name = ctx.getString(R.string.invoice_draft)
                            },
                            StatusDetailsFactory.createStatusDetails("partially_invoiced")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_partially_invoiced)
                                },
                            StatusDetailsFactory.createStatusDetails("invoiced").apply {
                                display_name = ctx.getString(R.string.zb_quantity_invoiced)
                            },
                            StatusDetailsFactory.createStatusDetails("closed").apply {
                                display_name = ctx.getString(R.string.invoice_closed)
                            },
                            StatusDetailsFactory.createStatusDetails("void").apply {
                                // The void status uses the same label resource in the sales order,
                                // credit note, retainer invoice, bill and invoice lists.
                                display_name =
                                    ctx.getString(R.string.zohoinvoice_android_invoice_action_void)
                            },
                            // Build-time application id comparison
                            if ("com.zoho.zsm" == "com.zoho.inventory") {
                                StatusDetailsFactory.createStatusDetails("confirmed")
                                    .apply {
                                        display_name = ctx.getString(R.string.zb_confirmed)
                                    }
                            } else {
                                // Worked count: "", draft, partially_invoiced, invoiced, closed,
                                // void and this open entry give seven fixed entries for sales
                                // orders.
                                StatusDetailsFactory.createStatusDetails("open")
                                    .apply {
                                        display_name = ctx.getString(R.string.zb_confirmed)
                                    }
                            },
                        ).apply {
                            if ("com.zoho.zsm" != "com.zoho.inventory") {
                                add(StatusDetailsFactory.createStatusDetails("overdue").apply {
                                    display_name = ctx.getString(R.string.invoice_overdue)
                                })
                            }
                            // The feature check runs on every click, so a change in advanced
                            // inventory access shows up the next time the sheet is built. When it
                            // passes, five shipping-related statuses are appended after all the
                            // earlier entries, taking the sales order list from eight to thirteen.
                            if (FeatureAccess.hasAdvancedInventory()) {
                                add(StatusDetailsFactory.createStatusDetails("partially_shipped").apply {
                                    display_name = ctx.getString(R.string.zb_partially_shipped)
                                })
                                add(StatusDetailsFactory.createStatusDetails("shipped").apply {
                                    display_name = ctx.getString(R.string.zb_shipped)
                                })
                                add(StatusDetailsFactory.createStatusDetails("drop_shipped").apply {
                                    display_name = ctx.getString(R.string.zb_drop_shipped)
                                })
                                add(StatusDetailsFactory.createStatusDetails("backordered").apply {
                                    display_name = ctx.getString(R.string.zb_backordered)
                                })
                                add(StatusDetailsFactory.createStatusDetails("onhold").apply {
                                    display_name = ctx.getString(R.string.zb_on_hold)
                                })
                            }
                        }
                        "delivery_challan" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("draft").apply {
                                display_name = ctx.getString(R.string.invoice_draft)
                            },
                            StatusDetailsFactory.createStatusDetails("open").apply {
                                // Delivery challans list five entries: all, draft, open, fulfilled
                                // and void.
                                display_name = ctx.getString(R.string.invoice_open)
                            },
                            StatusDetailsFactory.createStatusDetails("fulfilled")
                                .apply {
                                    // The key stays "fulfilled" while the user sees the delivered
                                    // label; the presenter receives the key and the sheet displays
                                    // the label.
                                    display_name =
                                        ctx.getString(R.string.zb_android_status_delivered)
                                },
                            StatusDetailsFactory.createStatusDetails("void").apply {
                                // The key is "void" but the shown text is the zb_returned label,
                                // so a selection here filters by void even though the user reads a
                                // returned label.
                                display_name = ctx.getString(R.string.zb_returned)
                            },
                        )
                        "estimates" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Estimates get eight fixed entries with no feature or build
                                // check: all, draft, sent, viewed, accepted, invoiced, declined
                                // and expired.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("draft").apply {
                                display_name = ctx.getString(R.string.invoice_draft)
                            },
                            StatusDetailsFactory.createStatusDetails("sent").apply {
                                display_name = ctx.getString(R.string.invoice_sent)
                            },
                            StatusDetailsFactory.createStatusDetails("viewed").apply {
                                display_name = ctx.getString(R.string.zb_status_client_viewed)
                            },
                            StatusDetailsFactory.createStatusDetails("accepted")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_status_accepted)
                                },
                            StatusDetailsFactory.createStatusDetails("invoiced")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_quantity_invoiced)
                                },
                            StatusDetailsFactory.createStatusDetails("declined")
                                .apply { display_name = ctx.getString(R.string.zb_declined) },
                            StatusDetailsFactory.createStatusDetails("expired").apply {
                                display_name = ctx.getString(R.string.estimate_expired)
                            },
                        )
                        "packages" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Packages get four entries, from not_shipped through delivered,
                                // with no conditional additions.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("not_shipped")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_not_shipped)
                                },
                            StatusDetailsFactory.createStatusDetails("shipped")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_shipped)
                                },
                            StatusDetailsFactory.createStatusDetails("delivered")
                                .apply {
                                    display_name =
                                        ctx.getString(R.string.zb_android_status_delivered)
                                },
                        )
                        "credit_notes" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Credit notes get four entries: all, open, closed and void.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("open").apply {
                                display_name = ctx.getString(R.string.invoice_open)
                            },
                            StatusDetailsFactory.createStatusDetails("closed")
                                .apply {
                                    display_name = ctx.getString(R.string.invoice_closed)
                                },
                            StatusDetailsFactory.createStatusDetails("void").apply {
                                display_name =
                                    ctx.getString(R.string.zohoinvoice_android_invoice_action_void)
                            },
                        )
                        "retainer_invoices" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Retainer invoices get seven entries, including the
                                // partially_drawn and drawn statuses that no other module here
                                // lists.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("draft").apply {
                                display_name = ctx.getString(R.string.invoice_draft)
                            },
                            StatusDetailsFactory.createStatusDetails("sent").apply {
                                display_name = ctx.getString(R.string.invoice_sent)
                            },
                            StatusDetailsFactory.createStatusDetails("paid").apply {
                                display_name = ctx.getString(R.string.invoice_paid)
                            },
                            StatusDetailsFactory.createStatusDetails("partially_drawn")
                                .apply {
                                    display_name =
                                        ctx.getString(R.string.retainer_invoice_partially_drawn)
                                },
                            StatusDetailsFactory.createStatusDetails("drawn").apply {
                                display_name = ctx.getString(R.string.retainer_invoice_drawn)
                            },
                            StatusDetailsFactory.createStatusDetails("void").apply {
                                display_name =
                                    ctx.getString(R.string.zohoinvoice_android_invoice_action_void)
                            },
                        )
                        "projects" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Projects get three entries, where active and inactive are the
                                // only filters.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("active")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_common_active)
                                },
                            StatusDetailsFactory.createStatusDetails("inactive")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_common_inactive)
                                },
                        )
                        "recurring_invoices" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Recurring invoices get four entries, and they share the active
                                // label resource with projects.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("active")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_common_active)
                                },
                            StatusDetailsFactory.createStatusDetails("stopped")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_common_stopped)
                                },
                            StatusDetailsFactory.createStatusDetails("expired")
                                .apply {
                                    display_name = ctx.getString(R.string.estimate_expired)
                                },
                        )
                        "bills" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Bills get seven entries in the order open, overdue, unpaid,
                                // partially_paid, paid, void after the all entry; that order is
                                // the display order.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("open").apply {
                                display_name = ctx.getString(R.string.invoice_open)
                            },
                            StatusDetailsFactory.createStatusDetails("overdue")
                                .apply {
                                    display_name = ctx.getString(R.string.invoice_overdue)
                                },
                            StatusDetailsFactory.createStatusDetails("unpaid").apply {
                                display_name = ctx.getString(R.string.invoice_unpaid)
                            },
                            StatusDetailsFactory.createStatusDetails("partially_paid")
                                .apply {
                                    display_name = ctx.getString(R.string.partially_paid)
                                },
                            StatusDetailsFactory.createStatusDetails("paid").apply {
                                display_name = ctx.getString(R.string.invoice_paid)
                            },
                            StatusDetailsFactory.createStatusDetails("void").apply {
                                display_name =
                                    ctx.getString(R.string.zohoinvoice_android_invoice_action_void)
                            },
                        )
                        "invoices" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Invoices get eight entries in this order; the list is rebuilt on
                                // each click, so its order is fixed by this code alone.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("draft").apply {
                                display_name = ctx.getString(R.string.invoice_draft)
                            },
                            StatusDetailsFactory.createStatusDetails("viewed").apply {
                                display_name = ctx.getString(R.string.zb_status_client_viewed)
                            },
                            StatusDetailsFactory.createStatusDetails("partially_paid")
                                .apply { display_name = ctx.getString(R.string.partially_paid) },
                            StatusDetailsFactory.createStatusDetails("unpaid").apply {
                                display_name = ctx.getString(R.string.invoice_unpaid)
                            },
                            StatusDetailsFactory.createStatusDetails("overdue")
                                .apply {
                                    display_name = ctx.getString(R.string.invoice_overdue)
                                },
                            StatusDetailsFactory.createStatusDetails("paid").apply {
                                display_name = ctx.getString(R.string.invoice_paid)
                            },
                            StatusDetailsFactory.createStatusDetails("void").apply {
                                display_name =
                                    ctx.getString(R.string.zohoinvoice_android_invoice_action_void)
                            },
                        )
                        "expenses" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Expenses get eight entries whose keys use hyphens, such as
                                // non-billable and with-receipt, unlike the underscore keys of the
                                // other modules.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                            StatusDetailsFactory.createStatusDetails("unbilled")
                                .apply { display_name = ctx.getString(R.string.unbillable) },
                            StatusDetailsFactory.createStatusDetails("invoiced")
                                .apply { display_name = ctx.getString(R.string.zb_quantity_invoiced) },
                            StatusDetailsFactory.createStatusDetails("reimbursed")
                                .apply {
                                    display_name = ctx.getString(R.string.expense_filter_reimbursed)
                                },
                            StatusDetailsFactory.createStatusDetails("billable")
                                .apply { display_name = ctx.getString(R.string.expense_billable) },
                            StatusDetailsFactory.createStatusDetails("non-billable")
                                .apply {
                                    display_name = ctx.getString(R.string.expense_filter_nonbillable)
                                },
                            StatusDetailsFactory.createStatusDetails("with-receipt")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_entity_status_with_receipt)
                                },
                            StatusDetailsFactory.createStatusDetails("without-receipt")
                                .apply {
                                    display_name = ctx.getString(R.string.zb_entity_status_without_receipt)
                                },
                        )
                        "sales_receipt" -> arrayListOf(
                            StatusDetailsFactory.createStatusDetails("").apply {
                                // Sales receipts get only the all entry. Any module string not
                                // listed in this when, including one with different letter case,
                                // falls through to an empty list, so the sheet still opens but
                                // offers no statuses.
                                display_name = ctx.getString(R.string.zb_all)
                            },
                        )
                        else -> arrayListOf()
                    },
                    fragment.mPresenter.selectedStatusName ?: "All"
                )
                // This assignment runs even when display is null, so a missing context also clears
                // the fragment's reference to any earlier sheet.
                fragment.listener = display
                // This back-link completes a two-way reference in which the fragment holds the
                // sheet and the sheet reports the chosen status to the fragment. The safe call
                // skips both this step and show when there is no context.
                display?.listener = fragment
                display?.show()
            }


            2 -> {
                // with makes presenter, isDiscountBeforeTax and clearErrors resolve against the
                // cast fragment.
                with(target as BaseTransactionsFragment) {
                    // The new value is the negation of the fragment's isDiscountBeforeTax, not of
                    // the stored field itself; for example, true there writes false here. If
                    // transactionDetails is null, nothing is stored, but clearErrors still runs.
                    presenter.transactionDetails?.is_discount_before_tax = !isDiscountBeforeTax
                    // Errors are cleared on every toggle, whether or not the flag was actually
                    // written.
                    clearErrors()
                }
            }

            else -> {
                // This bare cast exists for its smart cast, so that target is typed as
                // ExpenseRadioButton on the next line. If the button's parent is null or is not an
                // ExpenseRadioGroup, the safe cast yields null and the click is dropped without
                // effect.
                target as ExpenseRadioButton
                (target.parent as? ExpenseRadioGroup)?.onButtonClicked(target)
            }
        }
    }

}
