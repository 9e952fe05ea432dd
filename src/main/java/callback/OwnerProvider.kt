package callback

/** What a request for the owner of a listener asks for. */
class OwnerRequest

/** A listener that can name the screen it acts on (the save listener gives its form). */
interface OwnerProvider {
    fun getOwner(request: OwnerRequest): Any?
}
