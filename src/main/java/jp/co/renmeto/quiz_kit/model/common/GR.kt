/*
 * A single process-wide instance holds at most one MediaPlayer for the looping study BGM. The
 * sound flag is stored in the "quiz_kit" preferences file, so it outlasts the process.
 */
package jp.co.renmeto.quiz_kit.model.common

import android.content.Context
import android.media.MediaPlayer

import jp.co.renmeto.quiz_kit.QuizApplication
import jp.co.renmeto.quiz_kit.R

/**
 * The app's sound: whether it is on, kept in SharedPreferences, and the study BGM.
 */
class GR private constructor() {
    private var bgm: MediaPlayer? = null

    val isSoundOn: Boolean
        get() = preferences(QuizApplication.instance()).getBoolean(KEY_SOUND_ON, true)

    fun toggleSoundOn(context: Context) {
        // Flips the stored flag from its current value, which is read through the application
        // context; apply() writes asynchronously.
        preferences(context).edit().putBoolean(KEY_SOUND_ON, !isSoundOn).apply()
    }

    // Loops until stopBGM(); a second call while it plays keeps the one player.
    fun playStudyBGM(context: Context) {
        if (bgm == null) {
            bgm = MediaPlayer.create(context, R.raw.qk_study_bgm)?.apply {
                isLooping = true
                start()
            }
        }
    }

    fun stopBGM() {
        // With no player, stop and release are skipped. Clearing bgm lets the next playStudyBGM
        // create a new player.
        bgm?.stop()
        bgm?.release()
        bgm = null
    }

    companion object {
        const val PREFERENCES = "quiz_kit"
        private const val KEY_SOUND_ON = "sound_on"
        private val instance = GR()

        fun instance() = instance

        fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }
}
