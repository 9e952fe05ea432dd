/*
 * Holds payment gateway settings that Gson reads from JSON, matched by the snake_case keys in the
 * annotations. The setters are private, so values come only from deserialization, and each boolean
 * stays false when its key is absent.
 */
package app.payment.config

import com.google.gson.annotations.SerializedName
import modules.subscription.model.ZSPaymentGateway

class GatewayConfig {
    @SerializedName("version")
    var version: String? = null
        private set

    @SerializedName("is_autobill_gtw_configured")
    var autobillGtwConfigured: Boolean = false
        private set

    @SerializedName("is_unbilled_enabled")
    var unbilledEnabled: Boolean = false
        private set

    @SerializedName("is_ni_protocol_applicable")
    var niProtocolApplicable: Boolean = false
        private set

    @SerializedName("is_ec_reporting_enabled")
    var ecReportingEnabled: Boolean = false
        private set

    @SerializedName("is_mrr_v3_enabled")
    var mrrV3Enabled: Boolean = false
        private set

    @SerializedName("payment_gateways_configured")
    var paymentGateways: ArrayList<ZSPaymentGateway>? = null
        private set
}
