/*
 * Times how long the app is in front, across background breaks, and posts that time with the open
 * count through n90. The report counts as sent only when e() confirms it, so j() may post again
 * until then.
 */
package androidx.core

import android.os.SystemClock
import com.valronor.pixelweaponmerge.global.AppActions

/**
 * Reports each game open to the server once per run, after the first user load: the install
 * channel, how many opens were reported before, when this run started and its seconds in front.
 */
object r91 {
    private var resumedAt = 0L
    private var foregroundMs = 0L
    private var reported = false

    /** The app came to the front. */
    fun enterForeground() {
        resumedAt = SystemClock.elapsedRealtime()
    }

    /** The app went behind. */
    fun enterBackground() {
        if (resumedAt > 0) foregroundMs += SystemClock.elapsedRealtime() - resumedAt
        resumedAt = 0
    }

    /** The process or the screen ends. */
    fun f() = enterBackground()

    /** Sends the game-open report unless this run sent it. */
    fun j() {
        if (reported) return
        // Example: 30000 ms banked plus 12500 ms in front now gives 42500 ms, sent as 42 seconds.
        val inFront = foregroundMs + if (resumedAt > 0) SystemClock.elapsedRealtime() - resumedAt else 0
        // A stored 3 sends 4. The stored count rises only in e(), so a send that fails repeats the
        // same number.
        val openNum = MmkvStore.INSTANCE.getInt("open_num", 0, false) + 1
        n90.a(AppActions.MergeSpecial(kt.installReferrer(), openNum, va2.startedAt, (inFront / 1000).toInt()))
    }

    /** The server took the report. */
    fun e() {
        reported = true
        MmkvStore.INSTANCE.putInt("open_num", MmkvStore.INSTANCE.getInt("open_num", 0, false) + 1, false)
    }
}
