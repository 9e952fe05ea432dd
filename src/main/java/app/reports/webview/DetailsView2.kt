package app.reports.webview

import android.webkit.WebChromeClient

/**
 * The reports web view's chrome client: the platform's handling of page dialogs, titles and
 * progress, which the report pages need no more than.
 */
class DetailsView2 : WebChromeClient()
