package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

/** Listener of the connected tap-to-pay reader; the SDK's defaults (reconnect, disconnect) are kept. */
class ReaderEventListener : TapToPayReaderListener
