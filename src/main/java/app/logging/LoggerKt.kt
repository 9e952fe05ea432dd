/*
 * Exposes a named logger from the second logging package's factory.
 */
package app.logging

import app.logging2.Logger
import app.logging2.LoggerFactory

fun getLogger2(name: String): Logger = LoggerFactory.getLogger(name)
