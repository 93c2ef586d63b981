/*
 * Keeps one looping MediaPlayer in a nullable field. create builds it from the bgm raw resource,
 * and MediaPlayer.create gives null on failure. play and pause act only when the playing state
 * differs, and release frees the player and clears the field. Every call does nothing while the
 * field is null.
 */
package androidx.core

import android.media.MediaPlayer
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App

/**
 * The background music: prepared when the process starts, playing while the app's own screens
 * are in front, paused behind other apps and ads, released when the process ends.
 */
object BackgroundMusic {
    private var player: MediaPlayer? = null

    fun create() {
        player = MediaPlayer.create(App.instance, R.raw.bgm)?.apply { isLooping = true }
    }

    fun play() {
        player?.takeIf { !it.isPlaying }?.start()
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
