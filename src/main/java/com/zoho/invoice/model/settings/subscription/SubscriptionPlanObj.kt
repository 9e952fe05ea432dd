package com.zoho.invoice.model.settings.subscription

/** The plan list of the in-app subscription screen: the current and supported plans, as SubscriptionObj carries them. */
typealias SubscriptionPlanObj = SubscriptionObj.SubscriptionData
