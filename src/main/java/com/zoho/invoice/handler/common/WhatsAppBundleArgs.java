/*
 * Reads the WhatsApp Business share medium and an expense calculation result from a Bundle, each
 * by its fixed key and expected class. Like SmsBundleArgs, each returns null when the key is
 * missing or holds another type.
 */
package com.zoho.invoice.handler.common;

import android.os.Bundle;

import com.zoho.invoice.model.common.ShareMediumObj;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult;

import java.io.Serializable;

public final class WhatsAppBundleArgs {
    public static Serializable getWhatsAppSendMedium(Bundle bundle) {
        return bundle.getSerializable("whatsapp_business_send_medium", ShareMediumObj.class);
    }

    public static Serializable getCalcResult(Bundle bundle) {
        return bundle.getSerializable("calcResult", ExpenseCalculationResult.class);
    }
}
