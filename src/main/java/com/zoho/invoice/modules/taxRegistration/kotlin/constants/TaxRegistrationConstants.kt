package com.zoho.invoice.modules.taxRegistration.kotlin.constants

/** Whether the form holds a new registration (Empty) or an existing one, active or not. */
enum class TaxRegistrationMode { Empty, Active, Inactive }

/** The fields of the tax registration form that the screen can change. */
enum class TaxRegistrationField { Type, TaxRegNo, TaxRegLabel, RegisteredDate, DeregisteredDate }
