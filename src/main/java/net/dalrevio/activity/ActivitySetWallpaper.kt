/*
 * Lets the user crop, rotate and flip an image passed by URL, then applies the crop as the device
 * wallpaper. onCreate loads the image into the crop view, locks the crop to the screen's aspect
 * ratio, wires the editing buttons, and sets up the toolbar and a banner ad. The set button
 * branches on API level: from Android 8.1 it opens a dialog offering home, lock or both screens,
 * and below that it sets the system wallpaper directly. Each path first shows a rewarded-ad prompt
 * when a reward ad is loaded on Android 7 or later, or an interstitial otherwise, and the
 * wallpaper is applied in that prompt's callback. The width and height fields, filled in
 * setupImage, are shared with the aspect-ratio toggle.
 */
package net.dalrevio.activity

import android.app.AlertDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.hardware.display.DisplayManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import net.dalrevio.R
import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivitySetWallpaperBinding
import net.dalrevio.utils.AdsUtils
import net.dalrevio.utils.Utils

class ActivitySetWallpaper : BaseActivity<ActivitySetWallpaperBinding>() {
    /**
     * Screen size in pixels, used as the crop ratio; for example, 1080 by 2340 locks the crop box
     * to 1080:2340.
     */
    private var width = 0
    private var height = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImage()
        setupButton()
        binding.toolbar.title = getString(R.string.set_as_wallpaper)
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar, just above, having installed the toolbar as the
        // action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        AdsUtils.loadBanner(this, binding.adsView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, but the call still falls through to super, so
        // the return value is the base class's.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupImage() {
        val metrics: DisplayMetrics
        // On Android 11 and later the metrics come from a context bound to the default display,
        // avoiding the deprecated defaultDisplay call that older versions still use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
            val displayContext = createDisplayContext(display!!)
            metrics = displayContext.resources.displayMetrics
            width = metrics.widthPixels
            height = metrics.heightPixels
        } else {
            metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            height = metrics.heightPixels
            width = metrics.widthPixels
        }
        // The "image" extra is required; if it is missing, the !! throws and the screen fails
        // during onCreate.
        val url = intent.getStringExtra("image")!!
        // Glide decodes the URL into a center-cropped bitmap, and the target hands it to the crop
        // view and then applies the screen ratio.
        Glide.with(this).asBitmap().load(url).centerCrop().into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.CropImageView.setImageBitmap(resource)
                binding.CropImageView.setAspectRatio(width, height)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun setupButton() {
        binding.buttonRotateLeft.setOnClickListener { binding.CropImageView.rotateImage(-90) }
        binding.buttonRotateRight.setOnClickListener { binding.CropImageView.rotateImage(90) }
        // Toggles between a free crop and one locked to the screen ratio, resetting the crop
        // rectangle before switching; isFixAspectRatio tells which mode is active.
        binding.buttonAspectRatio.setOnClickListener {
            binding.CropImageView.resetCropRect()
            if (binding.CropImageView.isFixAspectRatio) {
                binding.CropImageView.clearAspectRatio()
                App.toast(getString(R.string.ratio_unlocked))
            } else {
                binding.CropImageView.setAspectRatio(width, height)
                App.toast(getString(R.string.ratio_locked))
            }
        }
        binding.buttonFlipHorizontal.setOnClickListener { binding.CropImageView.flipImageHorizontally() }
        binding.buttonFlipVertical.setOnClickListener { binding.CropImageView.flipImageVertically() }
        binding.buttonSet.setOnClickListener {
            // Android 8.1 and later use the option dialog; older versions call the one-argument
            // setBitmap, which targets only the system wallpaper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                dialogSetWallpaperOption()
            } else {
                // When wholeImageRect is null, the click returns before the progress bar is shown.
                binding.CropImageView.wholeImageRect ?: return@setOnClickListener
                binding.progressBar.visibility = View.VISIBLE
                // The reward prompt needs both a loaded reward ad and Android 7 or later;
                // otherwise the interstitial path runs. In both cases the progress bar stays
                // visible until the callback sets the wallpaper and hides it.
                if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    App.log("Set Reward check: loaded")
                    Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                        WallpaperManager.getInstance(applicationContext)
                            .setBitmap(binding.CropImageView.getCroppedImage())
                        binding.progressBar.visibility = View.GONE
                    }
                } else {
                    App.log("Set Reward check: not loaded")
                    AdsUtils.showInterstitial(this) {
                        WallpaperManager.getInstance(applicationContext)
                            .setBitmap(binding.CropImageView.getCroppedImage())
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each option dismisses the dialog, hides the option row, shows progress, then runs the same
     * ad gate with its own flag: FLAG_SYSTEM for home, FLAG_LOCK for lock, and both ORed together
     * (1 or 2 gives 3) for both screens.
     */
    fun dialogSetWallpaperOption() {
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        // The crop is taken once when the dialog opens, so all three options apply that bitmap.
        val bitmap = binding.CropImageView.getCroppedImage() ?: return
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_set_wallpaper, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        //views
        val layoutOption = view.findViewById<LinearLayout>(R.id.lyt_option)
        val setHome = view.findViewById<LinearLayout>(R.id.menu_set_home_screen)
        val setLock = view.findViewById<LinearLayout>(R.id.menu_set_lock_screen)
        val setBoth = view.findViewById<LinearLayout>(R.id.menu_set_both)
        //Create dialog
        val dialog = builder.create()
        setHome.setOnClickListener {
            dialog.dismiss()
            layoutOption.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.log("Set Reward check: loaded")
                Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                    setWallpaper(wallpaperManager, bitmap, WallpaperManager.FLAG_SYSTEM)
                }
            } else {
                App.log("Set Reward check: not loaded")
                AdsUtils.showInterstitial(this) {
                    setWallpaper(wallpaperManager, bitmap, WallpaperManager.FLAG_SYSTEM)
                }
            }
        }
        setLock.setOnClickListener {
            dialog.setCancelable(false)
            dialog.dismiss()
            layoutOption.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.log("Set Reward check: loaded")
                Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                    setWallpaper(wallpaperManager, bitmap, WallpaperManager.FLAG_LOCK)
                }
            } else {
                App.log("Set Reward check: not loaded")
                AdsUtils.showInterstitial(this) {
                    setWallpaper(wallpaperManager, bitmap, WallpaperManager.FLAG_LOCK)
                }
            }
        }
        setBoth.setOnClickListener {
            dialog.setCancelable(false)
            dialog.dismiss()
            layoutOption.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            if (AdsUtils.isRewardLoaded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.log("Set Reward check: loaded")
                Utils.dialogUnlock(this, "Watch ad to set wallpaper?", binding.progressBar) {
                    setWallpaper(wallpaperManager, bitmap, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                }
            } else {
                App.log("Set Reward check: not loaded")
                AdsUtils.showInterstitial(this) {
                    setWallpaper(wallpaperManager, bitmap, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                }
            }
        }
        dialog.show()
    }

    // Applies the bitmap to the screens selected by the WallpaperManager flags
    private fun setWallpaper(manager: WallpaperManager, bitmap: Bitmap, which: Int) {
        // A null crop hint applies the whole bitmap, true allows it to be backed up, and which
        // selects the screens; the progress bar is hidden only after setBitmap returns.
        manager.setBitmap(bitmap, null, true, which)
        binding.progressBar.visibility = View.GONE
    }

}
