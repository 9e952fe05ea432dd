package search

import entity.EntityUtils

/** Posted after new results are set on the list: loads the thumbnails of the rows now shown. */
class SearchListRunnable(private val fragment: SearchFragment) : Runnable {
    override fun run() {
        EntityUtils.loadThumbnails(fragment.mSearchPresenter.entity, fragment.binding?.searchList)
    }
}
