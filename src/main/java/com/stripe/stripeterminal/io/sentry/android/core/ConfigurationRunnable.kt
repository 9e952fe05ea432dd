package com.stripe.stripeterminal.io.sentry.android.core

import android.widget.Spinner
import com.stripe.stripeterminal.io.sentry.IHub
import modules.subscription.create.EditSubscriptionFragment

/**
 * Mode 0 runs the lifecycle setup; any other value wires the spinner's listener, so target and
 * source types must match the mode.
 */
public class ConfigurationRunnable(
  public val mode: Int,
  public val target: Any,
  public val source: Any,
) : Runnable {
  public override fun run() {
    when (mode) {
      0 -> {
        AppLifecycleIntegration.a(target as AppLifecycleIntegration, source as IHub)
      }

      else -> {
        (target as Spinner).onItemSelectedListener =
          (source as EditSubscriptionFragment).paymentMethodSelectListener
      }
    }
  }
}
