package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

/**
 * The transporter screens' state: the list the transporter sheet shows ([detailObj]) and, for the
 * add/edit screen, the transporter being edited and which of its fields fail validation.
 */
data class TransporterUiState(
    val commonState: BaseUiState = BaseUiState(),
    val detailObj: TransporterListObj? = null,
    val transporterDetails: TransporterDetailsObj? = null,
    val validation: TransporterValidation = TransporterValidation(),
)

/** The transporters that match the sheet's search. */
data class TransporterListObj(val transporterList: List<TransportersDetails>? = null)

/** The transporter being added or edited. */
data class TransporterDetailsObj(val transporters: TransportersDetails? = null)

data class TransporterValidation(
    val isNameInvalid: Boolean = false,
    val isIdInvalid: Boolean = false,
)
