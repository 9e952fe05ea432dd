/*
 * Models the outcome of a call as either a Success holding a typed value or a Failure holding an
 * error code, a message and an optional array of error details, and callers branch on the sealed
 * subtype.
 */
package com.zoho.invoice.util

import java.util.Arrays

sealed class ApiResult<T> {
    data class Success<T>(val value: T) : ApiResult<T>()
    /**
     * Overrides equals, hashCode and toString so the array is handled by content rather than identity.
     */
    data class Failure(
        val code: Int,
        val errorMessage: String,
        val errorInfo: Array<String>?
    ) : ApiResult<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            return code == other.code &&
                errorMessage == other.errorMessage &&
                Arrays.equals(errorInfo, other.errorInfo)
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + errorMessage.hashCode()
            // Two Failures with equal code and message and separate arrays holding the same
            // strings get the same hash, which matches equals above.
            return 31 * result + Arrays.hashCode(errorInfo)
        }

        override fun toString(): String =
            "Failure(code=$code, errorMessage=$errorMessage, errorInfo=${Arrays.toString(errorInfo)})"
    }
}
