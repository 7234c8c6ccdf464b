/*
 * Subclasses get a fixed layout and toolbar in onCreate, then override two hooks.
 * onCreateLeftButton runs once, after the toolbar becomes the action bar, and updateControls runs
 * on every resume.
 */
package jp.co.renmeto.quiz_kit.view.common.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import jp.co.renmeto.quiz_kit.R

/**
 * Base of the app's screens: a toolbar as the action bar, its left button, and controls that are
 * brought up to date each time the screen resumes.
 */
abstract class CommonActivity : AppCompatActivity() {
    protected lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qk_activity_common)
        // onCreateLeftButton may use toolbar, so the toolbar is assigned and made the action bar
        // first.
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        onCreateLeftButton()
    }

    override fun onResume() {
        super.onResume()
        updateControls()
    }

    protected open fun onCreateLeftButton() {
    }

    protected open fun updateControls() {
    }
}
