/*
 * Shows a full-screen dialog that cannot be cancelled and loads the privacy policy page in a
 * WebView, keeping the content hidden behind a progress bar until loading ends. A WebViewClient
 * records main-frame errors. When the page finishes, it either reveals the content or reports the
 * failure to listener and dismisses the dialog. The positive and negative buttons each get a click
 * listener object built from this dialog and an integer code. binding is created in onCreateView
 * and first used in onViewCreated.
 */
package com.zoho.finance.onboarding.privacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment

import databinding.PrivacyTermsDialogBinding

import com.zoho.invoice.ui.PrivacyDialogClickListener

import listeners.DialogActionClickListener

import callbacks.PrivacyPolicyListener

class CNPrivacyTermsDialog : DialogFragment() {

    /**
     * Holds the inflated layout and is null until onCreateView runs, which is why every view
     * access uses safe calls.
     */
    var binding: PrivacyTermsDialogBinding? = null
    /**
     * Receives onPageLoadFailed when the main page fails; if it is left null, a failure only
     * dismisses the dialog.
     */
    var listener: PrivacyPolicyListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses and taps outside the dialog do not close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivacyTermsDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        // Stretches the dialog window to fill the screen; if dialog or window is null, this does
        // nothing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content stays hidden and the spinner stays visible until onPageFinished decides the
        // outcome.
        binding?.ziPrivacyPolicyContent?.visibility = View.GONE
        binding?.ziPrivacyPolicyDialogProgressBar?.visibility = View.VISIBLE

        binding?.ziPrivacyPolicyDialogWebView?.loadUrl("https://www.finance-portal.example/privacy.html")
        binding?.ziPrivacyPolicyDialogWebView?.webViewClient = object : WebViewClient() {

            // This is set by a main-frame error during the load. It is read once, when the page
            // finishes, because onPageFinished also fires after a failed load.
            var isErrorOccurred = false

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isErrorOccurred) {
                    // The policy page could not be loaded, so the dialog is closed
                    listener?.onPageLoadFailed()
                    dismiss()
                } else {
                    binding?.ziPrivacyPolicyContent?.visibility = View.VISIBLE
                    binding?.ziPrivacyPolicyDialogProgressBar?.visibility = View.GONE
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures count, so a failed sub-resource such as an image still
                // lets the page show.
                if (request?.isForMainFrame == true) isErrorOccurred = true
            }
        }

        // Each listener receives this dialog and its own integer code; what the codes do is
        // decided inside those listener classes.
        binding?.ziPrivacyPolicyDialogPositiveButton?.setOnClickListener(PrivacyDialogClickListener(this, 3))
        binding?.ziPrivacyPolicyDialogNegativeButton?.setOnClickListener(DialogActionClickListener(this, 5))
    }
}
