/*
 * Turns on the settings-button navigation of its NavigationMenuActivity base and adds nothing
 * else.
 */
package jp.co.renmeto.quiz_kit

import jp.co.renmeto.quiz_kit.view.common.activity.NavigationMenuActivity

/**
 * The launcher: the top screen, whose settings button opens the menu dialog.
 */
class MainActivity : NavigationMenuActivity() {
    override fun usesSettingsNavigation() = true
}
