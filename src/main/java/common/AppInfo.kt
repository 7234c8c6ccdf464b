/*
 * Derives the app's configuration at call time from string resources and from the shared
 * preferences owned by GR. The certificate's acquired flag therefore reflects the last stored
 * value on every call.
 */
package common

import android.content.Context
import android.util.Log

import jp.co.renmeto.quiz_kit.QuizApplication
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR

/**
 * What the app is made of: its config, its tracker and its trademark notice.
 */
object AppInfo {
    /**
     * Preference key in GR's shared preferences; the acquired flag defaults to false when it was
     * never written.
     */
    const val KEY_AWARD_CERTIFICATE_ACQUIRED = "award_certificate_acquired"

    class AwardCertificate(val title: String, val isAcquired: Boolean)

    class AppConfig(val awardCertificate: AwardCertificate?)

    // Page views go to the log; the analytics service behind them is not part of this app.
    class Tracker {
        fun trackPage(context: Context, page: String, label: String) {
            Log.i("Tracker", "${context.packageName} $page $label")
        }
    }

    // The certificate is there when the app's resources name one.
    fun appConfig(): AppConfig {
        val context = QuizApplication.instance()
        val title = context.getString(R.string.qk_award_certificate_title)
        // An empty qk_award_certificate_title gives AppConfig(null), so callers must handle a
        // missing certificate. Any other title gives a certificate whose flag is read fresh.
        return AppConfig(if (title.isEmpty()) null else AwardCertificate(title, GR.preferences(context).getBoolean(KEY_AWARD_CERTIFICATE_ACQUIRED, false)))
    }

    fun tracker() = Tracker()

    // The notice's title and text string ids, as strings; empty when the app has no notice.
    fun trademarks(context: Context): List<String> {
        val items = context.resources.obtainTypedArray(R.array.qk_trademarks)
        // Each array entry becomes its resource id as decimal text; an entry that is not a
        // resource gives "0".
        val ids = (0 until items.length()).map { items.getResourceId(it, 0).toString() }
        items.recycle()
        return ids
    }
}
