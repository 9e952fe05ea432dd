/*
 * Drives the subscription screen by sending numbered requests through the inherited request
 * controller and turning each success or error into view callbacks. The usual flow starts with
 * getLicenseDetails: the plans response either chains into the current-license request or fills
 * every supported plan with limits, features and a tier index from getPlanFeatures before the view
 * refreshes. Errors are routed first by request code and then by the server error code, and some
 * of them start a follow-up request. The fields are shared state between calls: the host sets
 * bundle and version, and the response handlers write supportedPlans and clear pendingPurchase.
 */
package subscription

import android.os.Bundle
import com.android.billingclient.api.Purchase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.settings.subscription.CurrentSubscriptionObj
import com.zoho.invoice.model.settings.subscription.SubscriptionObj
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.StringUtils
import model.PlanDetails

class SubscriptionPresenter : BasePresenter<ReportCallbacks>(), ApiResponseListener {
    /**
     * Stays null until a plans response arrives without a current plan code; it then holds the
     * server's list, with each entry already filled in by getPlanFeatures.
     */
    var supportedPlans: ArrayList<PlanDetails>? = null
    /**
     * Only read for the "show_free_plan_as_default" flag; a null bundle behaves like a false flag.
     */
    var bundle: Bundle? = null
    /**
     * Passed to the default feature lookup and written into the free-plan analytics event; a null
     * value is sent there as the text "null".
     */
    var version: Version? = null
    /**
     * This class only ever clears it, on both the success and the error response to the upgrade
     * request.
     */
    var pendingPurchase: Purchase? = null

    /**
     * Each branch must either clear the loading state or start another request; the chained
     * requests set loading again and finish in their own branch.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Unchecked cast: every response reaching this listener has to be a ResponseHolder,
        // otherwise a ClassCastException is thrown before any branch runs.
        val holder = response as ResponseHolder
        // Request codes that no branch handles are ignored on success, but on error they fall
        // through to the generic else branch of notifyErrorResponse.
        when (requestCode) {

            // current subscription
            282 -> {
                // The !! means the controller must still be attached when the response arrives, or
                // this throws a NullPointerException.
                val resultObj = mAPIRequestController!!.getResultObjfromJson(
                    holder.jsonString,
                    CurrentSubscriptionObj::class.java
                )
                // Safe calls make any missing level (no data, no plan list, no first entry's
                // details) yield null, and that null still reaches onLicenseLoaded.
                var currentSubscriptionDetail =
                    resultObj.data?.currentPlanDetails?.get(0)?.licensedetails

                mView?.onLicenseLoaded(currentSubscriptionDetail)
                // Loading is cleared only after the view has received the license.
                mView?.setLoading(false)
            }

            // subscription plans
            198 -> {
                val resultObj = mAPIRequestController!!.getResultObjfromJson(
                    holder.jsonString,
                    SubscriptionObj::class.java
                )

                // When the organization already has a plan code, the plan list is not processed at
                // all and supportedPlans keeps its earlier value; the screen goes on to the
                // license request instead.
                if (StringUtils.hasValue(
                        resultObj.data?.current_plan?.planCode
                    )
                ) {
                    // This keeps loading on, because fetchCurrentSubscription calls
                    // setLoading(true) and the 282 handler clears it later.
                    fetchCurrentSubscription()
                } else {
                    // The server's list object is stored as-is and then changed in place, so every
                    // holder of this list sees the added features.
                    supportedPlans = resultObj.data?.supported_plans

                    // A null list skips the loop entirely and the view is still refreshed, with
                    // nothing in supportedPlans.
                    supportedPlans?.forEach {
                        // Despite its name, the value is a Triple: first holds the limit lines,
                        // second the feature lines, third the tier index.
                        val pair: Triple<ArrayList<String>, ArrayList<String>, Int> =
                            getPlanFeatures(it.planCode)

                        it.transactionLimitList = pair.first
                        it.supportedFeatureList = pair.second
                        // The index ranks a plan inside its family, from 0 for the entry tier
                        // upward; getPlanFeatures falls back to 0 for codes it does not recognise.
                        it.index = pair.third
                        // When the two literals are equal, the preferred plan is any code
                        // containing "standard"; otherwise it is any code containing
                        // "professional". A null plan code is never preferred because of the false
                        // default.
                        it.isPreferredPlan = if ("com.zoho.zsm" == "com.zoho.invoice")
                            it.planCode?.contains("standard") ?: false
                        else
                            it.planCode?.contains("professional") ?: false
                    }

                    // Loading is cleared before onRefresh, so the view redraws with the spinner
                    // already off and the filled plan list in place.
                    mView?.setLoading(false)
                    mView?.onRefresh()
                }
            }

            // move to free plan
            495 -> {
                // The edition is taken from version.toString(), so a null version is logged as the
                // text "null" and the event is still sent.
                AnalyticsTracker.trackEvent("Move_To_Free_Plan", "settings", hashMapOf("organization_edition" to version.toString()))
                // The server message is shown as a warning even though the request succeeded.
                mView?.onWarning(holder.message)
                mView?.setLoading(false)
            }

            // upgrade plan
            199 -> {
                // Cleared before the view is told anything, so any code the view runs in response
                // no longer sees the purchase as pending.
                pendingPurchase = null
                // The plan code is read with as?, so a missing key or a value that is not a String
                // reaches the view as null, and the server message goes along with it.
                mView?.onError(holder.dataHash?.get("plan_code") as? String, holder.message)
            }
        }
    }

    /**
     * requestTag is not used; routing depends only on the request code and on the holder's error
     * code.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The same unchecked cast as on success: a non-ResponseHolder payload throws before any
        // routing happens.
        val holder = response as ResponseHolder

        when (requestCode) {
            198 -> {
                // For these two codes, the free-plan fallback takes priority over the messages
                // below; only when the fallback is off do they reach the normal error routing.
                if (holder.errorCode == 9142
                    || holder.errorCode == 9136
                ) {// fall back to the free plan when it is to be shown as default
                    // Comparing with == true treats both a null bundle and a missing key as false.
                    // Example: error 9136 with the flag set moves to the free plan; the same error
                    // without the flag shows "restricted_domain".
                    if (bundle?.getBoolean(
                            "show_free_plan_as_default",
                            false
                        ) == true
                    ) {
                        // This starts its own request and sets loading, and the 495 success
                        // handler clears loading and shows the server message.
                        moveToFreePlan()
                        // The return keeps the error messages below from also reaching the view
                        // after the fallback has started.
                        return
                    }
                }
                // An error of 9142 without the fallback matches none of these codes, so it reaches
                // the generic onResult branch.
                if (holder.errorCode == 9136) {
                    // In this branch and in the "invalid_scope" branch, the view gets only a
                    // message key and setLoading(false) is not called here.
                    mView?.onMessage(
                        "restricted_domain"
                    )
                } else if (holder.errorCode == 9137) {
                    // Here the plans error is handled by going on to the license request, which
                    // leaves loading on until the 282 response arrives.
                    fetchCurrentSubscription()
                } else if (holder.errorCode == 23) {
                    mView?.onMessage(
                        "invalid_scope"
                    )
                } else {
                    mView?.onResult(
                        holder.errorCode,
                        holder.message
                    )
                    // The generic branch clears loading only after the view has received the error
                    // code and message.
                    mView?.setLoading(false)
                }
            }
            199 -> {
                // The view receives the status change before the generic result, and both use the
                // same error code and message.
                mView?.onStatusChanged(
                    holder.errorCode,
                    holder.message
                )
                // Cleared between the two callbacks, so onStatusChanged still runs while the
                // purchase is pending and onResult runs after it has been cleared.
                pendingPurchase = null
                mView?.onResult(
                    holder.errorCode,
                    holder.message
                )
                mView?.setLoading(false)
            }
            else -> {
                // Every other request code ends here, including failures of 282 and 495, which
                // clear the loading those requests set.
                mView?.onResult(
                    holder.errorCode,
                    holder.message
                )
                mView?.setLoading(false)
            }
        }
    }

    /**
     * Asks for the plans (198); an organization that is already on a plan goes on to load its
     * license (282).
     */
    fun getLicenseDetails() {
        // The safe call skips the request silently when no controller is attached, and no loading
        // state is set here.
        mAPIRequestController?.sendRequest(198)
    }

    /** Sends the store purchase to the backend for validation (199). */
    fun validatePurchase(postData: HashMap<String, Any>) {
        // postData goes to the controller unchanged; the outcome arrives in the 199 branches of
        // the two response handlers.
        mAPIRequestController?.sendRequest(199, dataHash = postData)
    }

    fun fetchCurrentSubscription() {
        // Unlike the other senders, this one uses !!, so it throws if no controller is attached
        // and setLoading(true) is never reached.
        mAPIRequestController!!.sendRequest(282)
        // Loading is set after the request is sent, and the 282 success branch or the generic
        // error branch clears it.
        mView?.setLoading(true)
    }

    fun moveToFreePlan() {
        // With no controller the request is skipped, but loading is still set on the next line and
        // nothing will clear it.
        mAPIRequestController?.sendRequest(495)
        mView?.setLoading(true)
    }

    /**
     * Returns the limits shown for a plan, its feature lines and its tier index. The application
     * id literal chooses the catalogue: one id and any unlisted id use the shared default lookup,
     * while the other two ids use the lists below.
     */
    fun getPlanFeatures(planCode:String?): Triple<ArrayList<String>, ArrayList<String>, Int> {
        // the application id of this build decides which plan list applies
        when ("com.zoho.zsm") {
            "com.zoho.books" -> {
                // Both this branch and the final else hand over to the shared default lookup and
                // pass the current version.
                return AnalyticsUtil.getDefaultPlanFeatures(planCode, version)
            }
            "com.zoho.inventory" -> {
                // Known plan codes are matched exactly first; only codes not listed here reach the
                // substring rules in the else branch.
                when (planCode) {
                    "free_plan" -> {
                        // The free tier keeps index 0, the same as the entry paid tier in the
                        // lines below.
                        return Triple(
                            arrayListOf(
                                "50 orders/month",
                                "1 User",
                                "1 Location"
                            ),
                            arrayListOf(
                                "Composite items",
                                "Dropshipment",
                                "Backordering"
                            ),0
                        )
                    }
                    "com.zoho.inventory.basic.us.monthly",
                    "com.zoho.inventory.basic.us.yearly",
                    "com.zoho.inventory.basic.in.monthly",
                    "com.zoho.inventory.basic.in.yearly"
                    -> {
                        // All four regional and billing-period variants share one entry at index
                        // 0, so the monthly and yearly plans look the same.
                        return Triple(
                            arrayListOf(
                                "1500 online orders/month",
                                "1500 offline orders/month",
                                "150 shipping labels/month",
                                "150 shipment tracking/month"
                            ),
                            arrayListOf(
                                "2 Warehouses",
                                "10 Users",
                                "Composite items",
                                "Ecommerce Integrations",
                                "Integrate 1 Shopify store",
                                "10 Automated Workflows/Module"
                            ),0
                        )
                    }
                    "com.zoho.inventory.standard.us.monthly",
                    "com.zoho.inventory.standard.us.yearly",
                    "com.zoho.inventory.standard.in.monthly",
                    "com.zoho.inventory.standard.in.yearly"
                    -> {
                        return Triple(
                            arrayListOf(
                                "10000 online orders/month",
                                "10000 offline orders/month",
                                "1000 shipping labels/month",
                                "1000 shipment tracking/month"
                            ),
                            arrayListOf(
                                "5 Warehouses",
                                "15 Users",
                                "Composite items",
                                "Ecommerce Integrations",
                                "Integrate 2 Shopify stores",
                                "10 Automated Workflows/Module",
                                "Serial Number Tracking",
                                "Batch Tracking"
                            ),1
                        )
                    }
                    "com.zoho.inventory.professional.us.monthly",
                    "com.zoho.inventory.professional.us.yearly",
                    "com.zoho.inventory.professional.in.monthly"
                    -> {
                        // Only three professional codes are listed, so a yearly code for the in
                        // region falls to the substring rules and gets the professional list
                        // there, with index 1 instead of 2.
                        return Triple(
                            arrayListOf(
                                "30000 online orders/month",
                                "30000 offline orders/month",
                                "3000 shipping labels/month",
                                "3000 shipment tracking/month"
                            ),
                            arrayListOf(
                                "10 Warehouses",
                                "20 Users",
                                "Composite items",
                                "Ecommerce Integrations",
                                "Integrate 5 Shopify stores",
                                "10 Automated Workflows/Module",
                                "Serial Number Tracking",
                                "Batch Tracking"
                            ),2
                        )
                    }
                    "com.zoho.inventory.standardv3.us.monthly",
                    "com.zoho.inventory.standardv3.us.yearly",
                    "com.zoho.inventory.standardv2.us.monthly",
                    "com.zoho.inventory.standardv2.us.yearly"
                    -> {
                        // The v2 and v3 codes share these lists, so both generations display the
                        // same limits and features.
                        return Triple(
                            arrayListOf(
                                "1500 orders/month",
                                "1500 shipping labels/month",
                                "1500 Aftership tracking/month"
                            ),
                            arrayListOf(
                                "2 Warehouses",
                                "3 Users",
                                "Composite items",
                                "Ecommerce Integrations",
                                "Integrate 1 Shopify store"
                            ),0
                        )
                    }
                    "com.zoho.inventory.professionalv3.us.monthly",
                    "com.zoho.inventory.professionalv3.us.yearly",
                    "com.zoho.inventory.professionalv2.us.monthly",
                    "com.zoho.inventory.professionalv2.us.yearly"
                    -> {
                        return Triple(
                            arrayListOf(
                                "7500 orders/month",
                                "7500 shipping labels/month",
                                "7500 Aftership tracking/month"
                            ),
                            arrayListOf(
                                "5 Warehouses",
                                "5 Users",
                                "Composite items",
                                "Ecommerce Integrations",
                                "Integrate 2 Shopify stores",
                                "5 Automated Workflows/Module",
                                "Serial Number Tracking",
                                "Batch Tracking"
                            ),1
                        )
                    }
                    "com.zoho.inventory.premiumv3.us.monthly",
                    "com.zoho.inventory.premiumv3.us.yearly",
                    "com.zoho.inventory.premiumv2.us.monthly",
                    "com.zoho.inventory.premiumv2.us.yearly"
                    -> {
                        return Triple(
                            arrayListOf(
                                "15000 orders/month",
                                "15000 shipping labels/month",
                                "15000 Aftership tracking/month"
                            ),
                            arrayListOf(
                                "7 Warehouses",
                                "10 Users",
                                "Composite items",
                                "Picklists",
                                "Ecommerce Integrations",
                                "Integrate 5 Shopify stores",
                                "10 Automated Workflows/Module",
                                "Serial Number Tracking",
                                "Batch Tracking"
                            ),2
                        )
                    }
                    "zinv.android.standard.edition.monthly",
                    "zinv.android.standard.edition.yearly"
                    -> {
                        // Codes of this form use their own ranking (standard 1, premium 2, plus
                        // 3), separate from the tier ranking used by the codes above.
                        return Triple(
                            arrayListOf(
                                "500 orders / month",
                                "3 users",
                                "2 locations"
                            ),
                            arrayListOf(
                                "Composite items",
                                "Dropshipment",
                                "Backordering",
                                "Customer portal"
                            ),1
                        )
                    }
                    "zinv.android.premium.edition.monthly",
                    "zinv.android.premium.edition.yearly"
                    -> {
                        return Triple(
                            arrayListOf(
                                "3000 orders / month",
                                "5 users",
                                "4 locations",
                                "500 bins / location"
                            ),
                            arrayListOf(
                                "Composite items",
                                "Dropshipment & Backordering",
                                "Customer & Vendor portal",
                                "UoM conversion",
                                "Customization & Automation",
                                "Barcode generation",
                                "Stock counting",
                                "Profit margin",
                                "Serial number & Batch tracking"
                            ),2
                        )
                    }
                    "zinv.android.plus.edition.monthly",
                    "zinv.android.plus.edition.yearly"
                    -> {
                        // At index 3 this is the highest tier in this catalogue.
                        return Triple(
                            arrayListOf(
                                "7500 orders / month",
                                "10 users",
                                "6 locations",
                                "500 bins / location"
                            ),
                            arrayListOf(
                                "Zoho Commerce",
                                "Composite items",
                                "Dropshipment & Backordering",
                                "Customer & Vendor portal",
                                "UoM conversion",
                                "Customization & Automation",
                                "Barcode generation",
                                "Stock counting",
                                "Profit margin",
                                "Serial number & Batch tracking"
                            ),3
                        )
                    } else -> {
                        // The substring checks run in order, so the first match wins: a code
                        // containing both "standard" and "premium" gets the standard entry. A null
                        // code fails every check.
                        if (planCode?.contains("standard") == true) {
                                return Triple(
                                    arrayListOf(
                                        "500 orders/month",
                                        "2 Users",
                                        "1 Warehouse"
                                    ),
                                    arrayListOf(
                                        "Composite items",
                                        "Backordering",
                                        "Dropshipping",
                                        "Customer Portal"
                                    ),0
                                )
                        } else if (planCode?.contains("professional") == true) {
                            return Triple(
                                arrayListOf(
                                    "3000 orders/month",
                                    "2 Users",
                                    "2 Warehouses"
                                ),
                                arrayListOf(
                                    "Composite items",
                                    "Backordering",
                                    "Dropshipping",
                                    "Customer Portal",
                                    "Vendor Portal",
                                    "Serial Number Tracking",
                                    "Batch Tracking",
                                    "Picklists"
                                ),1
                            )
                        } else if (planCode?.contains("premium") == true) {
                            return Triple(
                                arrayListOf(
                                    "7500 orders/month",
                                    "2 Users",
                                    "3 Warehouses"
                                ),
                                arrayListOf(
                                    "Composite items",
                                    "Backordering",
                                    "Dropshipping",
                                    "Customer Portal",
                                    "Vendor Portal",
                                    "Serial Number Tracking",
                                    "Batch Tracking",
                                    "Picklists",
                                    "Advanced Multi-currency handling",
                                    "UoM Conversion",
                                    "Automation"
                                ),2
                            )
                        } else {
                            // Any code that matches nothing, including a null code, gets empty
                            // lists and index 0, so the plan card shows no limits or features.
                            return Triple(arrayListOf(), arrayListOf(),0)
                        }
                    }
                }
            }
            "com.zoho.invoice" -> {
                // Matching is by substring only, checked in the order basic, standard,
                // professional. Example: a code containing "standard" but not "basic" returns the
                // three-user entry with index 1.
                if (planCode?.contains("basic") == true) {
                    return Triple(
                        arrayListOf(
                            "Invite 1 users",
                            "50 contacts"
                        ),
                        arrayListOf(
                            "Estimate",
                            "Invoice",
                            "Expense",
                            "Time tracking",
                            "Reports",
                            "Recurring Invoice",
                            "Multi-Currency"
                        ),0
                    )
                } else if (planCode?.contains("standard") == true) {
                    // The feature list is the same for all three tiers; only the user and contact
                    // limits and the index change.
                    return Triple(
                        arrayListOf(
                            "Invite 3 users",
                            "500 contacts"
                        ),
                        arrayListOf(
                            "Estimate",
                            "Invoice",
                            "Expense",
                            "Time tracking",
                            "Reports",
                            "Recurring Invoice",
                            "Multi-Currency"
                        ),1
                    )
                } else if (planCode?.contains("professional") == true) {
                    return Triple(
                        arrayListOf(
                            "Invite 10 users",
                            "Unlimited contacts"
                        ),
                        arrayListOf(
                            "Estimate",
                            "Invoice",
                            "Expense",
                            "Time tracking",
                            "Reports",
                            "Recurring Invoice",
                            "Multi-Currency"
                        ),2
                    )
                } else {
                    // An unmatched or null code gets empty lists and index 0, which also sets a
                    // plan's index to 0 in the plans handler.
                    return Triple(arrayListOf(), arrayListOf(),0)
                }
            }

            else -> return AnalyticsUtil.getDefaultPlanFeatures(
                planCode, version
            )
        }
    }
}
