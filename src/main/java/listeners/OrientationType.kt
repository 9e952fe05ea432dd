package listeners

/** A transaction screen that the base transaction fragment keeps as its list callback (listInterface). */
interface OrientationType
