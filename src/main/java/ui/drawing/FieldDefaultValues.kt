/*
 * Wraps a single nullable string value.
 */
package ui.drawing

data class FieldDefaultValues(val value: String?)
