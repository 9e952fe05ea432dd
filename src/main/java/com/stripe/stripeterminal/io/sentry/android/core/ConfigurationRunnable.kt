package com.stripe.stripeterminal.io.sentry.android.core

import android.widget.Spinner
import modules.subscription.create.EditSubscriptionFragment

/**
 * Wires the spinner's listener, so target and source types must match.
 */
public class ConfigurationRunnable(
  public val mode: Int,
  public val target: Any,
  public val source: Any,
) : Runnable {
  public override fun run() {
    when (mode) {
      else -> {
        (target as Spinner).onItemSelectedListener =
          (source as EditSubscriptionFragment).paymentMethodSelectListener
      }
    }
  }
}
