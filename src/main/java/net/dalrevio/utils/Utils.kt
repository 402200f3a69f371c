/*
 * Asks whether to watch a rewarded ad to unlock an action: yes shows the ad and runs onUnlock on
 * reward, while no or cancel only hide the given progress bar.
 */
package net.dalrevio.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar

object Utils {
    fun dialogUnlock(activity: Activity, message: String, progressBar: ProgressBar, onUnlock: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.yes) { _, _ -> AdsUtils.showReward(activity, onUnlock) }
            .setNegativeButton(android.R.string.no) { _, _ -> progressBar.visibility = View.GONE }
            .setOnCancelListener { progressBar.visibility = View.GONE }
            .show()
    }
}
