package tax.registration.mapper

import app.tax2.TaxRegistrationEntity
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

// Network → Room.
fun TaxRegistration.toEntity(orgId: String): TaxRegistrationEntity =
    TaxRegistrationEntity(
        organizationId = orgId,
        registrationId = taxRegistrationId.orEmpty(),
        jurisdiction = jurisdiction,
        type = type,
        typeFormatted = typeFormatted,
        registrationNumber = taxRegNo,
        registrationLabel = taxRegLabel,
        registeredDate = taxRegisteredDate,
        registeredDateFormatted = taxRegisteredDateFormatted,
        isRegistered = isTaxRegistered,
        deregisteredDate = taxDeregisteredDate,
        deregisteredDateFormatted = taxDeregisteredDateFormatted,
        registrationStatus = taxRegStatus,
    )
