package attachments

/** The file helper imported here under this package; it is [attachments2.AttachmentHelper]. */
typealias AttachmentHelper = attachments2.AttachmentHelper
