/*
 * Publishes itself in onCreate as a process-wide singleton that other classes read through
 * instance() to reach resources and preferences. The lifecycle handler and the review manager are
 * fresh, stateless objects on each call.
 */
package jp.co.renmeto.quiz_kit

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri

import jp.co.renmeto.quiz_kit.model.common.GR

/**
 * The application, reachable through instance(), with the handler of the top screen's lifecycle
 * and the review dialog.
 */
class QuizApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so calling instance() before this line runs throws
        // UninitializedPropertyAccessException.
        instance = this
    }

    fun lifecycleHandler() = LifecycleHandler()

    fun reviewManager() = ReviewManager()

    class LifecycleHandler {
        // The top screen calls this before it is destroyed; when it is finishing, the app closes
        // and the BGM stops with it.
        fun onApplicationDestroy(activity: Activity) {
            if (activity.isFinishing) {
                GR.instance().stopBGM()
            }
        }
    }

    class ReviewManager {
        fun openReviewDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.qk_star_menu_cheer_with_review)
                .setMessage(R.string.qk_review_text)
                .setPositiveButton(R.string.qk_review_open_store) { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.qk_store_url) + activity.packageName)))
                }
                .show()
        }
    }

    companion object {
        private lateinit var instance: QuizApplication

        fun instance() = instance
    }
}
