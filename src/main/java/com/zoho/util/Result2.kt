/*
 * Typed outcome: Success holds a value; Failure holds a code, message and optional details.
 */
package com.zoho.util

sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()
    data class Failure(val code: Int, val errorMessage: String, val errorInfo: Array<String>?) : Result2<Nothing>()
}
