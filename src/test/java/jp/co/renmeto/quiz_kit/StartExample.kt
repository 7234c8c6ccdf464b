/*
 * Renders the fully set-up launcher into a bitmap and saves it as a PNG. NATIVE graphics mode
 * makes Robolectric draw real pixels, so the image shows actual drawing.
 */
package jp.co.renmeto.quiz_kit

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.FileOutputStream

import androidx.appcompat.widget.Toolbar

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app: launches the launcher activity under Robolectric, writes its screen to
 * target/screen.png and prints the toolbar's title and the sound item's title.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.window.decorView
        // The decor view has its size only after setup() has laid it out; a zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target directory must already exist, or FileOutputStream throws. use closes the
        // stream after compression.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        println("Title: ${toolbar.title}; sound item: ${toolbar.menu.findItem(R.id.qk_menu_sound_onoff).title}")
    }
}
