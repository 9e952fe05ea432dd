/*
 * Static helpers that read typed Serializable extras from a Bundle by fixed key: the SMS share
 * medium and an expense calculation input. The Bundle.getSerializable overload that takes a class
 * exists only from API 33.
 */
package com.zoho.invoice.handler.common;

import android.os.Bundle;

import com.zoho.invoice.model.common.ShareMediumObj;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationInput;

import java.io.Serializable;

public final class SmsBundleArgs {
    public static Serializable getSmsSendMedium(Bundle bundle) {
        return bundle.getSerializable("sms_send_medium", ShareMediumObj.class);
    }

    public static Serializable getCalcInput(Bundle bundle) {
        return bundle.getSerializable("calcInput", ExpenseCalculationInput.class);
    }
}
