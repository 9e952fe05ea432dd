package components

/** Where the bottom sheet menu rests: off screen, at its peek height, or fully open. */
enum class SheetValue {
    Hidden,
    HalfExpanded,
    Expanded,
}
