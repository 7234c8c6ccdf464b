package jp.co.renmeto.quiz_kit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.view.common.activity.SettingsActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SoundTest {
    private val players = mutableListOf<ShadowMediaPlayer>()

    // The host's part: any data source plays as a one-second sound, and each player is kept.
    @Before
    fun registerMedia() {
        GR.instance().stopBGM()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    private fun bgmPlaying() = players.lastOrNull()?.state == ShadowMediaPlayer.State.STARTED

    private fun soundIcon(activity: Activity) = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.qk_menu_sound_onoff).icon!!.constantState

    private fun icon(activity: Activity, id: Int) = activity.getDrawable(id)!!.constantState

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapSound(activity: Activity) = tap(activity.findViewById(R.id.qk_menu_sound_onoff))

    @Test
    fun launcherStartsWithSettingsButtonAndSoundItem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Quiz", toolbar.title)
        assertEquals(icon(activity, R.drawable.ic_settings_white_24dp), toolbar.navigationIcon!!.constantState)
        assertEquals(icon(activity, R.drawable.ic_volume_up_white_24dp), soundIcon(activity))
    }

    @Test
    fun soundItemTogglesSoundAndBgm() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapSound(activity)
        assertFalse(GR.preferences(activity).getBoolean("sound_on", true))
        assertEquals(icon(activity, R.drawable.ic_volume_off_white_24dp), soundIcon(activity))
        assertFalse(bgmPlaying())

        tapSound(activity)
        assertTrue(GR.instance().isSoundOn)
        assertTrue(bgmPlaying())
        assertEquals(icon(activity, R.drawable.ic_volume_up_white_24dp), soundIcon(activity))

        tapSound(activity)
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    @Test
    fun settingsSwitchTogglesSoundAndBackArrowGoesBack() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val soundSwitch = activity.findViewById<ViewGroup>(R.id.qk_content).getChildAt(1) as SwitchCompat
        assertTrue(soundSwitch.isChecked)

        tap(soundSwitch)
        assertFalse(GR.instance().isSoundOn)
        assertEquals(icon(activity, R.drawable.ic_volume_off_white_24dp), soundIcon(activity))
        tap(soundSwitch)
        assertTrue(bgmPlaying())

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.let(::tap)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingTheLauncherStopsBgm() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tapSound(controller.get())
        tapSound(controller.get())
        controller.recreate()
        assertTrue(bgmPlaying())

        controller.get().finish()
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }
}
