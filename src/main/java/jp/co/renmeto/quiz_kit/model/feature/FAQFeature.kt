/*
 * Whether the FAQ is offered comes from a boolean resource; opening it sends an ACTION_VIEW intent
 * with the URL from a string resource.
 */
package jp.co.renmeto.quiz_kit.model.feature

import android.content.Context
import android.content.Intent
import android.net.Uri

import jp.co.renmeto.quiz_kit.R

/**
 * The FAQ page, viewed in the browser.
 */
object FAQFeature {
    fun enabled(context: Context) = context.resources.getBoolean(R.bool.qk_feature_faq_enabled)

    fun open(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.qk_feature_faq_url))))
    }
}
