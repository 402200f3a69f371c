/*
 * Saves the Application for the companion's toast helper and starts the first interstitial and
 * rewarded ad loads once per process.
 */
package net.dalrevio.activity

import android.app.Application
import android.util.Log
import android.widget.Toast
import net.dalrevio.utils.AdsUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AdsUtils.loadInterstitial(this)
        AdsUtils.loadReward(this)
    }

    companion object {
        /**
         * Set in onCreate; calling toast before that throws.
         */
        private lateinit var instance: App

        fun toast(message: String) = Toast.makeText(instance, message, Toast.LENGTH_SHORT).show()

        fun log(message: String) = Log.d("App", message)
    }
}
