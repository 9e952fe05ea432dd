package com.zoho.invoice.handler.common

/** Sign-in session whose callbacks restart the sign-up. */
abstract class AbstractSignInSession {
    interface SessionInfo {
        fun startSignup()
    }
}
