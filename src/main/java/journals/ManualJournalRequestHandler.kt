package journals

/** Reads the answer of a save: its code and message, as every plain answer. */
typealias ManualJournalRequestHandler = transactions.GenericResponseHandler
