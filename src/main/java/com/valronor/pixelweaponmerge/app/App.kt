/*
 * Application class that sets up storage, helpers, lifecycle tracking, startup timing, a crash
 * hook and install-referrer tracking in onCreate, and exposes itself through a companion
 * singleton. The instance is stored in attachBaseContext, before onCreate, so companion code such
 * as isDebuggable can read it early. Process-level events drive background music and the
 * inForeground flag, while per-activity callbacks decide whether music plays. A lazily created
 * Room database is available through database.
 */
package com.valronor.pixelweaponmerge.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.InstallReferrerHelper
import androidx.core.StepTimerController
import androidx.core.dc2
import androidx.core.BackgroundMusic
import androidx.core.kt
import androidx.core.n90
import androidx.core.r91
import androidx.core.va2
import androidx.core.x01
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.valronor.pixelweaponmerge.base.activity.BaseActivity
import com.valronor.pixelweaponmerge.db.BuildingRoomDataBase
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@StabilityInferred(parameters = 0)
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    /**
     * Lazy-loaded Room database instance.
     */
    private val lazyDatabase = lazy { BuildingRoomDataBase.getInstance(this) }

    /**
     * Gets the Room database instance.
     */
    val database: BuildingRoomDataBase get() = lazyDatabase.value

    /**
     * True between a process ON_RESUME and the next ON_STOP; only the process observer below
     * changes it.
     */
    var inForeground = false
        private set

    override fun attachBaseContext(base: Context?) {
        // Assigned before super.attachBaseContext, so the singleton is already set if code run
        // during attach reads it.
        instance = this
        super.attachBaseContext(x01.a(base))
    }

    /**
     * Installs a global crash handler.
     */
    private fun installCrashHandler() {
        // The previous default handler is captured first so the new one can chain to it instead of
        // replacing it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val reports = n90.b().u().value
            // Elapsed time is saved only when both values are positive; for example, h() returning
            // 0 skips saving even with a running timer.
            if (reports.h() > 0 && StepTimerController.getElapsedTime() > 0) {
                kt.saveElapsedTime(StepTimerController.getElapsedTime())
            }
            // Delegating afterwards keeps the previous crash behavior; with no previous handler
            // nothing more is done.
            defaultHandler?.uncaughtException(
                thread,
                throwable
            )
        }
    }

    /**
     * Initializes a shared helper with this application.
     */
    private fun initTracking() {
        InstallReferrerHelper.Companion().getInstance().startConnection(this)
    }

    /**
     * Registers lifecycle callbacks for activities and process lifecycle.
     */
    private fun registerLifecycleCallbacks() {
        // 全部 Activity 生命周期回调 / Application activity lifecycle callback
        registerActivityLifecycleCallbacks(AppActivityCallbacks())

        // 全局生命周期回调 ProcessLifecycleOwner / Global lifecycle callback ProcessLifecycleOwner
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                BackgroundMusic.create()
            }

            override fun onResume(owner: LifecycleOwner) {
                inForeground = true
                r91.enterForeground()
            }

            override fun onPause(owner: LifecycleOwner) {}

            // ProcessLifecycleOwner sends ON_STOP with a short delay after the last activity
            // stops, so brief rotations do not pause music.
            override fun onStop(owner: LifecycleOwner) {
                inForeground = false
                BackgroundMusic.pause()
                r91.enterBackground()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BackgroundMusic.stop()
                BackgroundMusic.release()
                r91.f()
            }
        })
    }

    /**
     * Initializes MMKV storage.
     */
    private fun initMmkv() {
        MMKV.initialize(this)
    }

    /**
     * Initializes shared application helpers.
     */
    private fun initAppHelpers() {
        x01.f(this)
    }

    /**
     * Performs startup initialization actions.
     */
    private fun initStartup() {
        va2.markStart()
    }

    override fun onCreate() {
        super.onCreate()

        // MMKV is initialized before every other step; the crash handler is installed late, so
        // failures in earlier steps reach only the previous handler.
        initMmkv()
        initAppHelpers()
        registerLifecycleCallbacks()
        initStartup()
        installCrashHandler()
        initTracking()
    }

    /**
     * Activity lifecycle callbacks.
     */
    class AppActivityCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Runs for every activity creation, including recreations after configuration changes.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            dc2.load()
        }

        override fun onActivityResumed(activity: Activity) {
            // Music plays only for BaseActivity subclasses and the Google sign-in screen; any
            // other activity resuming pauses it.
            if (activity is BaseActivity || activity is SignInHubActivity) {
                BackgroundMusic.play()
            } else {
                BackgroundMusic.pause()
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    companion object {
        /**
         * Application singleton instance.
         */
        lateinit var instance: App

        /** This companion under the name that the Java callers read it by. */
        @JvmField
        val companion = this

        /**
         * Indicates whether the application is running in debug mode.
         * */
        fun isDebuggable(): Boolean {
            // Any failure, including reading instance before attachBaseContext has set it, gives
            // false; for example, flags containing FLAG_DEBUGGABLE (0x2) give true.
            return try {
                instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            } catch (e: Throwable) {
                false
            }
        }
    }
}
