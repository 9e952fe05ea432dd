package com.zoho.finance.util

/** Country editions of an organization; each name is the edition string the server sends (organization.edition). */
enum class Version {
    us, uk, india, global, global_moss, eu, germany, austria, france, canada, australia, mx, mexico, uae, saudiarabia,
    bahrain, oman, qatar, kuwait, kenya, southafrica, singapore, nigeria, malaysia
}
