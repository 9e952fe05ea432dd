package app.detail

/** The layout the record was entered with; the details screen keeps it without reading it. */
class Layout
