package tasks

/** Work handed to be run later. */
object Tasks2 {
    /** One piece of work and its result. */
    fun interface Task2<T> {
        fun execute(): T
    }
}
