/*
 * One hash-combining step that adds both hashes, then multiplies by the prime.
 */
package androidx.compose.foundation

public object IntHashStep {
    @JvmStatic
    public fun step(id: Int, otherHash: Int, prime: Int): Int = (id + otherHash) * prime
}
