package androidx.compose.runtime.saveable

/**
 * Two-argument function object; type picks the body and p2 is unused by the default branch.
 */
class DialogClickAction(function: Function<*>, type: Int) : Function2<Any?, Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val b: Function<*> = function

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> return with(listSaver<Any?, Any>(b as SaverScope.(Any?) -> List<Any>) { null }) { (p1 as SaverScope).save(p2) }
            else -> {
                (b as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
