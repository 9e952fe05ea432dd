package spinnerlist

/** The flattened spinner item under the name the spinner adapter imports. */
typealias FlattenedSpinnerItem = app.spinnermodel.FlattenedSpinnerItem
