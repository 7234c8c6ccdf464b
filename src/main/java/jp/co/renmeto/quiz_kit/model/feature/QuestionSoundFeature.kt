/*
 * Reads a boolean resource through the application instance, so it works only after
 * QuizApplication.onCreate has run.
 */
package jp.co.renmeto.quiz_kit.model.feature

import jp.co.renmeto.quiz_kit.QuizApplication
import jp.co.renmeto.quiz_kit.R

/**
 * When enabled, the sound item opens the sound settings instead of toggling sound.
 */
object QuestionSoundFeature {
    fun enabled() = QuizApplication.instance().resources.getBoolean(R.bool.qk_feature_question_player_enabled)
}
