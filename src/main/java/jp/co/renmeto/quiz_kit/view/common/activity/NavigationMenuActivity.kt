/*
 * Builds a shared base screen whose toolbar holds a sound on/off item and, for subclasses that opt
 * in, a settings gear in place of the up arrow. Tapping the gear shows MenuDialogFragment, a
 * dialog whose vertical list of buttons is built in code. Each button starts some action and then
 * dismisses the dialog. Which buttons appear depends on app config, feature checks and boolean
 * resources. The sound icon is redrawn by invalidating the options menu whenever controls update
 * or the sound state changes.
 */
package jp.co.renmeto.quiz_kit.view.common.activity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import certificate.CertificateLauncher
import common.ActionLauncher
import common.AppInfo
import jp.co.renmeto.quiz_kit.QuizApplication
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.feature.FAQFeature
import jp.co.renmeto.quiz_kit.model.feature.QuestionSoundFeature
import jp.co.renmeto.quiz_kit.util.DensityUtils

/**
 * Activity with a sound toggle in the options menu and, optionally, a settings button
 * that opens the menu dialog.
 */
abstract class NavigationMenuActivity : CommonActivity() {
    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again, so the sound icon matches the
     * current GR sound state after any control refresh.
     */
    override fun updateControls() {
        super.updateControls()
        invalidateOptionsMenu()
    }

    /**
     * When true, the screen gets the settings gear and menu dialog, and it reports its destruction
     * to the application lifecycle handler.
     */
    protected abstract fun usesSettingsNavigation(): Boolean

    override fun onDestroy() {
        // The lifecycle handler is told before super.onDestroy runs, so it sees the activity
        // before base teardown.
        if (usesSettingsNavigation()) {
            QuizApplication.instance().lifecycleHandler().onApplicationDestroy(this)
        }
        super.onDestroy()
    }

    override fun onCreateLeftButton() {
        // With settings navigation, home-as-up is turned off and the toolbar navigation icon is
        // the gear that opens the menu dialog; otherwise the standard up arrow is shown.
        if (usesSettingsNavigation()) {
            toolbar.setNavigationIcon(R.drawable.ic_settings_white_24dp)
            toolbar.setNavigationOnClickListener { v ->
                showMenuDialog(this, v)
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.qk_study_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // findItem returns null if the inflated menu has no such item, in which case no icon is
        // set.
        val soundOnoffMenu = menu.findItem(R.id.qk_menu_sound_onoff)
        if (soundOnoffMenu != null) {
            soundOnoffMenu.setIcon(if (GR.instance().isSoundOn) R.drawable.ic_volume_up_white_24dp else R.drawable.ic_volume_off_white_24dp)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If QuestionSoundFeature is enabled, the tap opens the sound settings screen. Otherwise
        // it flips the sound flag, starts the study BGM or stops the BGM to match, and invalidates
        // the menu to swap the icon.
        if (item.itemId == R.id.qk_menu_sound_onoff) {
            if (QuestionSoundFeature.enabled()) {
                SettingsActivity.openSoundSettings(this)
            } else {
                GR.instance().toggleSoundOn(applicationContext)
                if (GR.instance().isSoundOn) {
                    GR.instance().playStudyBGM(applicationContext)
                } else {
                    GR.instance().stopBGM()
                }
                invalidateOptionsMenu()
            }
        }
        // The base handler still receives every item, including the sound item, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the dialog with an empty arguments bundle under the fragment tag "menuDialog".
     */
    private fun showMenuDialog(activity: NavigationMenuActivity, view: View) = MenuDialogFragment().apply {
        arguments = Bundle()
    }.show(activity.supportFragmentManager, "menuDialog")

    class MenuDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(activity)
            builder.setView(buildMenuLayout())
            val dialog = builder.create()
            // A transparent window background lets only the layout's own framed background show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

        // Buttons are added top to bottom in this order, and Close is always last. The panel is
        // 300dp wide, and its height wraps the buttons.
        private fun buildMenuLayout() = LinearLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(DensityUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.qk_dialog_flame)
            setPadding(DensityUtils.defaultPadding(), DensityUtils.defaultPadding(), DensityUtils.defaultPadding(), DensityUtils.defaultPadding())
            orientation = LinearLayout.VERTICAL

            // The certificate entry appears only when the app config provides one, and the tracked
            // label records whether it has been acquired.
            val awardCertificate = AppInfo.appConfig().awardCertificate
            if (awardCertificate != null) {
                addView(createMenuButton(R.string.qk_award_certificate) {
                    AppInfo.tracker().trackPage(context, "star_menu/award_certificate", if (awardCertificate.isAcquired) "acquired" else "not_acquired")
                    CertificateLauncher.open(requireActivity(), awardCertificate, false, true, false)
                    this@MenuDialogFragment.dismiss()
                })
            }

            addView(createMenuButton(R.string.qk_settings) {
                SettingsActivity.start(requireActivity())
                this@MenuDialogFragment.dismiss()
            })
            if (FAQFeature.enabled(requireContext())) {
                addView(createMenuButton(R.string.qk_feature_faq) {
                    FAQFeature.open(requireContext())
                    this@MenuDialogFragment.dismiss()
                })
            }
            // Each optional entry from here on is switched on by a boolean resource, so it can
            // differ per build or resource configuration.
            if (resources.getBoolean(R.bool.qk_settings_inquiry)) {
                addView(createMenuButton(R.string.qk_inquiry) {
                    ActionLauncher.openInquiry(requireActivity(), null)
                    this@MenuDialogFragment.dismiss()
                })
            }
            // One share flag controls both the review button and the recommendation button.
            if (resources.getBoolean(R.bool.qk_share_enabled)) {
                addView(createMenuButton(R.string.qk_star_menu_cheer_with_review) {
                    QuizApplication.instance().reviewManager().openReviewDialog(requireActivity())
                    this@MenuDialogFragment.dismiss()
                })
                addView(createMenuButton(R.string.qk_finish_interstitial_recommend) {
                    ActionLauncher.openRecommendation(requireActivity())
                    this@MenuDialogFragment.dismiss()
                })
            }

            // First entry is the title resource, second the text resource
            val legalItems = AppInfo.trademarks(requireContext())
            // The entries are strings turned into resource ids with toInt, so the title id doubles
            // as the button label.
            if (legalItems.isNotEmpty()) {
                addView(createMenuButton(legalItems[0].toInt()) {
                    ActionLauncher.showText(requireActivity(), legalItems[0].toInt(), legalItems[1].toInt())
                    this@MenuDialogFragment.dismiss()
                })
            }
            if (resources.getBoolean(R.bool.qk_feature_about_this_app_enabled)) {
                addView(createMenuButton(R.string.qk_feature_about_this_app_title) {
                    ActionLauncher.showText(requireActivity(), R.string.qk_feature_about_this_app_title, R.string.qk_feature_about_this_app_text)
                    this@MenuDialogFragment.dismiss()
                })
            }
            if (resources.getBoolean(R.bool.qk_developer_privacy_policy_enabled)) {
                // The open-in-app choice is read once, when the layout is built, not at click
                // time.
                val openInApp = resources.getBoolean(R.bool.qk_developer_privacy_policy_open_in_app)
                addView(createMenuButton(R.string.qk_privacy_policy) {
                    if (openInApp) {
                        ActionLauncher.openPrivacyPolicyInApp(requireActivity())
                    } else {
                        ActionLauncher.openPrivacyPolicy(requireActivity())
                    }
                    this@MenuDialogFragment.dismiss()
                })
            }

            addView(createMenuButton(R.string.qk_close) {
                this@MenuDialogFragment.dismiss()
            })
        }

        // Wrapping the context in ContextThemeWrapper applies the qk_menu_button style to the
        // button. Each button fills the panel width and is 50dp tall.
        private fun createMenuButton(textResId: Int, onClickListener: View.OnClickListener) = AppCompatButton(ContextThemeWrapper(requireContext(), R.style.qk_menu_button)).apply {
            setText(textResId)
            setOnClickListener(onClickListener)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50))
        }
    }
}
