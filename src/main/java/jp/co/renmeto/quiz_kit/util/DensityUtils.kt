/*
 * Scales dp by the display density and rounds: at density 2.0, defaultPadding's 16dp gives 32px.
 */
package jp.co.renmeto.quiz_kit.util

import kotlin.math.roundToInt

import jp.co.renmeto.quiz_kit.QuizApplication

object DensityUtils {
    fun dpToPx(dp: Int) = (dp * QuizApplication.instance().resources.displayMetrics.density).roundToInt()

    fun defaultPadding() = dpToPx(16)
}
