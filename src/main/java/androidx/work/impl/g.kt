package androidx.work.impl

/**
 * Carries the screen that checks the store for purchases not yet tied to the organization, from
 * the billing client's callbacks to the restore task that shows its dialog there.
 */
class g(@JvmField val a: Any)
