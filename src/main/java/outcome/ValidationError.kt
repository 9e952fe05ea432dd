package outcome

/** A failed check: the mandatory reporting tag left without an option. */
class ValidationError(val missingTag: MissingTagInfo)

/** The reporting tag whose option is missing. */
class MissingTagInfo(val tagName: String?)
