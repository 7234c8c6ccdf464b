/*
 * Each method builds one Intent or AlertDialog from the app's string resources and starts or shows
 * it at once. None keeps state, so they can be called in any order from any activity.
 */
package common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import jp.co.renmeto.quiz_kit.R

/**
 * The menu's actions that leave the app or show a text: mail, share, dialogs and the privacy policy.
 */
object ActionLauncher {
    // A mail to the app's inquiry address; text, when given, fills its body.
    fun openInquiry(activity: Activity, text: String?) {
        // A mailto: URI makes ACTION_SENDTO match only mail apps; the address comes from a string
        // resource.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.qk_inquiry_mail_address)))
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(intent)
    }

    fun openRecommendation(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.qk_recommend_text)))
    }

    fun showText(activity: Activity, title: Int, text: Int) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton(R.string.qk_close, null).show()
    }

    /**
     * The WebView starts loading before the dialog is shown and is hosted as the dialog's content
     * view. openPrivacyPolicy sends the same URL to an external viewer instead.
     */
    fun openPrivacyPolicyInApp(activity: Activity) {
        val webView = WebView(activity)
        webView.loadUrl(activity.getString(R.string.qk_privacy_policy_url))
        AlertDialog.Builder(activity).setTitle(R.string.qk_privacy_policy).setView(webView).setPositiveButton(R.string.qk_close, null).show()
    }

    fun openPrivacyPolicy(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.qk_privacy_policy_url))))
    }
}
