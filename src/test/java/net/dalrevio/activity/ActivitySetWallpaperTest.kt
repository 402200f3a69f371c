/*
 * Robolectric tests drive the set-wallpaper activity on a 60×80 PNG written to the cache and
 * passed as the image extra. The constructor waits until the crop view has a non-empty crop
 * rectangle. Helpers press buttons, pick a screen in the set dialog, answer the reward prompt and
 * read wallpapers back from the shadow WallpaperManager. The stub ads load in tasks posted to the
 * main looper, so how far the looper runs decides which ads are ready.
 */
package net.dalrevio.activity

import android.app.AlertDialog.BUTTON_NEGATIVE
import android.app.AlertDialog.BUTTON_POSITIVE
import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdView
import java.io.File
import java.time.Duration
import net.dalrevio.R
import net.dalrevio.databinding.ItemListBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class ActivitySetWallpaperTest {
    private val activity: ActivitySetWallpaper
    private val crop get() = activity.binding.CropImageView

    init {
        val file = File(getApplication().cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(getApplication(), ActivitySetWallpaper::class.java).putExtra("image", file.path)
        activity = buildActivity(ActivitySetWallpaper::class.java, intent).setup().get()
        // At most 200 rounds, with 4 seconds of real sleep in all; a crop rect still empty
        // afterwards does not fail the constructor itself.
        for (i in 0 until 200) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (crop.cropRect?.isEmpty == false) break
            Thread.sleep(20)
        }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Width and height in pixels, the pair form that the crop view's aspectRatio is compared with.
     */
    private fun screenRatio() = activity.resources.displayMetrics.let { Pair(it.widthPixels, it.heightPixels) }

    // Runs tasks only until the reward dialog closes: no new ad loads.
    private fun set(option: Int, answer: Int? = null) {
        click(R.id.buttonSet)
        getLatestAlertDialog().findViewById<View>(option).performClick()
        val dialog = getLatestAlertDialog()
        // A null answer means no reward prompt is expected, as after the rewarded ad is used up.
        if (answer != null) {
            assertEquals("Watch ad to set wallpaper?", shadowOf(dialog).message)
            dialog.getButton(answer).performClick()
            while (dialog.isShowing) shadowOf(getMainLooper()).runOneTask()
        }
        // Whether the wallpaper was set or refused, the progress bar must end hidden.
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
    }

    /**
     * Null when that screen was never set; otherwise the bitmap must be as wide as the current
     * crop.
     */
    private fun wallpaper(which: Int) = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(which)
        ?.also { assertEquals(crop.cropRect!!.width(), it.width) }

    @Test
    fun opensThePictureCroppedToTheScreenAndUpCloses() {
        assertEquals(Rect(0, 0, 60, 80), crop.wholeImageRect)
        assertEquals(screenRatio(), crop.aspectRatio)
        assertEquals("Set as wallpaper", activity.binding.toolbar.title)
        assertNotNull(activity.binding.toolbar.navigationIcon)
        assertTrue(activity.binding.adsView.getChildAt(0) is AdView)
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rotatesAndFlips() {
        // Rotation wraps at 360: left from 0 gives 270, then two rights give 270 + 90 + 90 = 450,
        // which is 90.
        click(R.id.buttonRotateLeft)
        assertEquals(270, crop.rotatedDegrees)
        click(R.id.buttonRotateRight)
        click(R.id.buttonRotateRight)
        assertEquals(90, crop.rotatedDegrees)
        click(R.id.buttonFlipHorizontal)
        assertTrue(crop.isFlippedHorizontally && !crop.isFlippedVertically)
        click(R.id.buttonFlipVertical)
        assertTrue(crop.isFlippedVertically)
    }

    @Test
    fun ratioButtonUnlocksAndLocksToTheScreen() {
        // Toggles: the first click frees the ratio, and the second fixes it back to the screen's.
        click(R.id.buttonAspectRatio)
        assertFalse(crop.isFixAspectRatio)
        assertEquals("ratio unlocked", getTextOfLatestToast())
        click(R.id.buttonAspectRatio)
        assertTrue(crop.isFixAspectRatio)
        assertEquals(screenRatio(), crop.aspectRatio)
        assertEquals("ratio locked", getTextOfLatestToast())
    }

    @Test
    fun setsTheCropOnTheChosenScreens() {
        set(R.id.menu_set_home_screen, BUTTON_POSITIVE)
        val home = wallpaper(FLAG_SYSTEM)
        assertNull(wallpaper(FLAG_LOCK))
        // Used ads are not yet replaced: the interstitial runs, then no ad.
        set(R.id.menu_set_lock_screen)
        val lock = wallpaper(FLAG_LOCK)!!
        assertSame(home!!, wallpaper(FLAG_SYSTEM))
        set(R.id.menu_set_both)
        assertNotSame(lock, wallpaper(FLAG_LOCK)!!)
        assertSame(wallpaper(FLAG_LOCK), wallpaper(FLAG_SYSTEM))
        // With no image the set button must open no dialog, so the latest one is still the
        // dismissed earlier dialog.
        crop.clearImage()
        click(R.id.buttonSet)
        assertFalse(getLatestAlertDialog().isShowing)
    }

    @Test
    fun rewardDialogNoSetsNothing() {
        set(R.id.menu_set_home_screen, BUTTON_NEGATIVE)
        assertNull(wallpaper(FLAG_SYSTEM))
    }

    @Test
    fun itemListBindingBindsTheGridItemAndNamesAMissingView() {
        val parent = FrameLayout(activity)
        // With a parent and attachToRoot true, the item root is added to that parent.
        val item = ItemListBinding.inflate(activity.layoutInflater, parent, true)
        assertSame(parent, item.root.parent)
        val error = assertThrows(NullPointerException::class.java) { ItemListBinding.bind(ConstraintLayout(activity)) }
        assertEquals("Missing required view with ID: net.dalrevio:id/loadingView", error.message)
    }
}
