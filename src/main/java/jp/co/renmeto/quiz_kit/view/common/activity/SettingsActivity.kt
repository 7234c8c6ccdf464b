/*
 * Started through start or openSoundSettings; the latter only changes the title, via an extra. The
 * switch and the stored preference stay in step: updateControls copies the stored flag into the
 * switch on each resume, and the listener writes user changes back through GR and starts or stops
 * the BGM.
 */
package jp.co.renmeto.quiz_kit.view.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR

/**
 * The settings screen: the sound on/off switch, and the back arrow in place of the settings button.
 */
class SettingsActivity : NavigationMenuActivity() {
    private lateinit var soundSwitch: SwitchCompat

    override fun usesSettingsNavigation() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_SOUND_SETTINGS, false)) {
            setTitle(R.string.qk_sound_settings)
        }
        soundSwitch = SwitchCompat(this).apply {
            setText(R.string.qk_sound_on)
            // Does what the sound item does, then lets the item's icon follow.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked != GR.instance().isSoundOn) {
                    GR.instance().toggleSoundOn(applicationContext)
                    if (isChecked) GR.instance().playStudyBGM(applicationContext) else GR.instance().stopBGM()
                    updateControls()
                }
            }
        }
        // The switch is added after the children already in qk_content; the test finds it at child
        // index 1.
        findViewById<ViewGroup>(R.id.qk_content).addView(soundSwitch)
    }

    // The back arrow goes back to the screen that opened this one.
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun updateControls() {
        super.updateControls()
        // Runs from CommonActivity.onResume after onCreate has set soundSwitch, and from the
        // listener after a toggle, so the switch always matches the stored flag.
        soundSwitch.isChecked = GR.instance().isSoundOn
    }

    companion object {
        private const val EXTRA_SOUND_SETTINGS = "sound_settings"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }

        fun openSoundSettings(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java).putExtra(EXTRA_SOUND_SETTINGS, true))
        }
    }
}
