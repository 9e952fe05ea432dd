package app.payments.flow

import com.zoho.invoice.modules.common.list.EWayBillActionsBottomSheetFragment

/** The name the e-way bill list uses for its action sheet. */
typealias FlowControllerHolder = EWayBillActionsBottomSheetFragment
