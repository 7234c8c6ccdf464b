/*
 * Robolectric tests of the launcher's toolbar, sound toggling, settings screen and menu dialog.
 * Each test launches a fresh activity and drives it by clicking views and idling the main looper.
 * The setup records every MediaPlayer that is created, so BGM state is read from the newest
 * player. The assertions depend on the app's string resources, such as titles and URLs, and on the
 * order of the menu's entries.
 */
package jp.co.renmeto.quiz_kit

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import common.AppInfo
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.view.common.activity.SettingsActivity

import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class NavigationMenuActivityTest {
    // Shadows of every MediaPlayer created. GR keeps one player at a time, so the last one is the
    // current BGM.
    private val players = mutableListOf<ShadowMediaPlayer>()

    // The host's part: any data source plays as a one-second sound, and each player is kept.
    @Before
    fun registerMedia() {
        // GR is a process-wide singleton that may outlive a test. Stopping it first makes the next
        // play create a player that this test records.
        GR.instance().stopBGM()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // A stopped or released player, or no player yet, counts as not playing.
    private fun bgmPlaying() = players.lastOrNull()?.state == ShadowMediaPlayer.State.STARTED

    private fun toolbar(activity: Activity) = activity.findViewById<Toolbar>(R.id.toolbar)

    // Drawables are compared by constantState, which is shared by drawables loaded from the same
    // resource.
    private fun soundIcon(activity: Activity) = toolbar(activity).menu.findItem(R.id.qk_menu_sound_onoff).icon!!.constantState

    private fun icon(activity: Activity, id: Int) = activity.getDrawable(id)!!.constantState

    private fun tap(view: View) {
        view.performClick()
        // Idling runs posted work, such as dialog dismissal and fragment transactions, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapSound(activity: Activity) = tap(activity.findViewById(R.id.qk_menu_sound_onoff))

    // The first ImageButton child of the toolbar is taken as its navigation button; first throws
    // NoSuchElementException if there is none.
    private fun tapLeftButton(activity: Activity) = toolbar(activity).run { tap((0 until childCount).map(::getChildAt).first { it is ImageButton }) }

    // Flattens a view tree depth first, with each parent before its children.
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.run { (0 until childCount).flatMap { views(getChildAt(it)) } } ?: listOf())

    private fun openMenu(activity: MainActivity): List<AppCompatButton> {
        tapLeftButton(activity)
        // Buttons are read from the newest dialog's window in tree order. Hidden ones are dropped,
        // so the indices count only visible entries.
        return views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<AppCompatButton>().filter { it.isShown }
    }

    // The menu is a fragment under the tag menuDialog; null means it was dismissed.
    private fun menuShown(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("menuDialog") != null

    private fun shownText() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).run { "$title: $message" }

    @Test
    fun launcherStartsWithSettingsButtonAndSoundItem() {
        val activity = launch()
        assertEquals("Quiz", toolbar(activity).title)
        assertEquals(icon(activity, R.drawable.ic_settings_white_24dp), toolbar(activity).navigationIcon!!.constantState)
        assertEquals(icon(activity, R.drawable.ic_volume_up_white_24dp), soundIcon(activity))
    }

    @Test
    fun soundItemTogglesSoundAndBgm() {
        val activity = launch()
        tapSound(activity)
        assertFalse(GR.preferences(activity).getBoolean("sound_on", true))
        assertEquals(icon(activity, R.drawable.ic_volume_off_white_24dp), soundIcon(activity))
        assertFalse(bgmPlaying())

        tapSound(activity)
        assertTrue(bgmPlaying())
        assertEquals(icon(activity, R.drawable.ic_volume_up_white_24dp), soundIcon(activity))
        // The third tap turns sound off again. stopBGM releases the player, which Robolectric
        // records as END.
        tapSound(activity)
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    @Test
    fun settingsSwitchTogglesSoundAndBackArrowGoesBack() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Index 1: the switch comes after the one child already in qk_content.
        val soundSwitch = activity.findViewById<ViewGroup>(R.id.qk_content).getChildAt(1) as SwitchCompat
        assertTrue(soundSwitch.isChecked)
        tap(soundSwitch)
        assertFalse(GR.instance().isSoundOn)
        // The toolbar's sound icon follows the switch because the listener calls updateControls.
        assertEquals(icon(activity, R.drawable.ic_volume_off_white_24dp), soundIcon(activity))
        tap(soundSwitch)
        assertTrue(bgmPlaying())

        tapLeftButton(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingTheLauncherStopsBgm() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tapSound(controller.get())
        tapSound(controller.get())
        // A recreate is not a finish, so the BGM must survive it; only the real finish below stops
        // it.
        controller.recreate()
        assertTrue(bgmPlaying())

        controller.get().finish()
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    @Test
    fun menuListsEnabledEntriesInOrderCloseLast() {
        assertEquals(listOf("Award certificate", "Settings", "FAQ", "Inquiry", "Cheer us with a review", "Recommend to a friend", "Trademarks", "About this app", "Privacy policy", "Close"), openMenu(launch()).map { it.text.toString() })
    }

    @Test
    fun certificateEntryTracksItsStateAndShowsIt() {
        val activity = launch()
        // Both states are checked in one launch. Each pass rewrites the flag, and then the
        // tracker's last log line and the dialog must reflect it.
        for ((acquired, label) in listOf(false to "not_acquired", true to "acquired")) {
            GR.preferences(activity).edit().putBoolean(AppInfo.KEY_AWARD_CERTIFICATE_ACQUIRED, acquired).apply()
            tap(openMenu(activity)[0])
            assertTrue(ShadowLog.getLogsForTag("Tracker").last().msg.endsWith(" star_menu/award_certificate $label"))
            assertEquals("Quiz master certificate: " + (if (acquired) "Acquired" else "Not acquired yet"), shownText())
            assertFalse(menuShown(activity))
        }
    }

    @Test
    fun otherEntriesOpenTheirScreenIntentOrDialogAndCloseTheMenu() {
        val activity = launch()
        // Each pick reopens the menu, taps one entry and checks that the menu closed. It returns
        // the next started intent, or null when the entry starts none.
        fun pick(index: Int) = tap(openMenu(activity)[index]).also { assertFalse(menuShown(activity)) }.let { shadowOf(activity).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, pick(1).component!!.className)
        assertEquals("https://example.com/quiz/faq", pick(2).dataString)
        assertEquals("mailto:support@example.com", pick(3).dataString)
        pick(4)
        // The review entry starts nothing by itself; only the dialog's positive button opens the
        // store page.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("https://play.google.com/store/apps/details?id=jp.co.renmeto.quiz_kit", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("Try this quiz app: https://example.com/quiz", pick(5).getStringExtra("android.intent.extra.TEXT"))
        pick(6)
        assertEquals("Trademarks: All trademarks belong to their owners.", shownText())
        pick(7)
        assertEquals("About this app: A quiz app to study with.", shownText())
        pick(8)
        assertEquals("https://example.com/quiz/privacy", shadowOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as WebView).lastLoadedUrl)
        // Close, the last entry, only dismisses the menu.
        assertNull(pick(9))
    }
}
