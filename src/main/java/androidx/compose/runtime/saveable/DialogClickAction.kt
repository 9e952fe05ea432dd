package androidx.compose.runtime.saveable

/**
 * Adapts a captured function to a two-argument call: kind 0 wraps it in a listSaver and saves p2
 * within the SaverScope p1, and any other kind runs it with no arguments.
 */
class DialogClickAction(function: Function<*>, type: Int) : Function2<Any?, Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val kind: Int = type

    @JvmField
    val target: Function<*> = function

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return with(listSaver<Any?, Any>(target as SaverScope.(Any?) -> List<Any>) { null }) { (p1 as SaverScope).save(p2) }
            else -> {
                (target as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
