package androidx.core

import android.media.MediaPlayer
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App

/**
 * The background music: prepared when the process starts, playing while the app's own screens
 * are in front, paused behind other apps and ads, released when the process ends.
 */
object iz1 {
    private var player: MediaPlayer? = null

    fun d() {
        player = MediaPlayer.create(App.instance, R.raw.bgm)?.apply { isLooping = true }
    }

    fun o() {
        player?.takeIf { !it.isPlaying }?.start()
    }

    fun k() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun p() {
        player?.stop()
    }

    fun c() {
        player?.release()
        player = null
    }
}
