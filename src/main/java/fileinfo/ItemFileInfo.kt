package fileinfo

/** A downloaded file handed to a screen: its URI as the title and its path as the subtitle. */
class ItemFileInfo {
    var title: String? = null
    var subtitle: String? = null
}
