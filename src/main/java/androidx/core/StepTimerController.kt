/*
 * Keeps the player's credit total, a per-second income built from a raw value, the multiplier and
 * the boost, and the elapsed play time, and runs repeating game tasks on the main looper. Credits
 * live in a JitteredValue mirrored into the Compose state creditsLock, which is also the monitor
 * that trySpend, setCredits and addCredits lock. applyCredits turns the raw value into
 * displayedCredits, and the income task adds that amount each second; the save, sync and report
 * tasks persist or publish the total. scheduleTasks starts the chains, and setPausedAt must run
 * before elapsed time is anything but -1.
 */
package androidx.core

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.valronor.pixelweaponmerge.app.App
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.random.Random

/**
 * Singleton holding the player's credits, multiplier and boost state and running the periodic game tasks.
 */
object StepTimerController {
    /** This object under the name that the Java callers read it by. */
    @JvmField
    val instance = this


    private val mainHandler = Handler(Looper.getMainLooper())
    private var timer: CountDownTimer? = null
    private var enabled: Boolean = false
    /**
     * Holds the last raw value passed to applyCredits so startBoost and updateMultiplier can
     * reapply it; the callback given to each JitteredValue here sets enabled.
     */
    private var pendingCredits = JitteredValue(0.0) { enabled = true }
    /**
     * Lazy so that credits, declared below, is already set on first read; reset writes into this
     * same state object, so it stays the lock.
     */
    @get:JvmName("lazyCreditsLock")
    private val creditsLock by lazy { mutableStateOf(credits.poll()) }
    private var credits = JitteredValue(kt.loadCredits()) { enabled = true }
    private var displayedCredits = JitteredValue(0.0) { enabled = true }
    private val displayState = mutableStateOf(0.0)
    private val levelState = mutableStateOf(kt.highestLevel())
    private val speedState = mutableStateOf(0f)
    /**
     * -1 means setPausedAt has not been called yet, and getElapsedTime then returns -1.
     */
    private var pausedElapsed = -1L
    private var startedAt = SystemClock.elapsedRealtime()
    private val multiplierState = mutableStateOf(1f)
    private val boostState = mutableStateOf(false)
    private val autoState = mutableStateOf(false)
    private var canSpend = true
    private var started = false
    private var autoEnabled = true

    private val stepTask: () -> Unit = { runStep() }

    private val saveTask: () -> Unit = { runAutoSave() }

    private val reportTask: () -> Unit = { runReport() }

    private val syncTask: () -> Unit = { runSync() }

    private val incomeTask: () -> Unit = { runIncome() }

    /**
     * Example: with 50 credits, spending 80 gives -30 and returns false with nothing changed,
     * while spending 20 stores 30 and saves it at once; a NaN total also fails the check.
     */
    fun trySpend(amount: Double): kotlin.Boolean {
        synchronized(creditsLock) {
            // addCredits is ignored while a spend is in progress
            canSpend = false
            val newTotal = credits.poll() - amount
            if (!(newTotal >= 0)) {
                canSpend = true
                return false
            }
            setCredits(newTotal, true)
            canSpend = true
        }
        return true
    }

    fun getLevelState(): State<Int> {
        return levelState
    }

    fun getDisplayedCredits(): Double {
        return displayedCredits.poll()
    }

    fun getDisplayState(): State<Double> {
        return displayState
    }

    fun isEnabled(): kotlin.Boolean {
        return enabled
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    fun getCreditsLock(): MutableState<Double> {
        return creditsLock
    }

    fun getMultiplierState(): State<Float> {
        return multiplierState
    }

    fun getSpeedState(): State<Float> {
        return speedState
    }

    fun getBoostState(): State<kotlin.Boolean> {
        return boostState
    }

    fun getAutoState(): State<kotlin.Boolean> {
        return autoState
    }

    /**
     * Play time is the stored pausedElapsed plus the time since setPausedAt, so setPausedAt(5000)
     * followed by two seconds gives 7000.
     */
    fun getElapsedTime(): Long {
        return if (pausedElapsed != -1L) {
            (SystemClock.elapsedRealtime() - startedAt) + pausedElapsed
        } else {
            -1L
        }
    }

    fun getCredits(): Double {
        return credits.poll()
    }

    fun getCreditsState(): State<Double> {
        return getCreditsLock()
    }


    /**
     * Reloads the saved total and zeroes the displayed and pending values.
     */
    fun reset() {
        credits = JitteredValue(kt.loadCredits()) { enabled = true }
        getCreditsLock().value = credits.poll()
        displayedCredits = JitteredValue(0.0) { enabled = true }
        displayState.value = displayedCredits.poll()
        pendingCredits = JitteredValue(0.0) { enabled = true }
    }

    fun saveState() {
        kt.saveCredits(credits.poll())
    }

    fun setAutoEnabled(value: kotlin.Boolean) {
        autoEnabled = value
    }

    fun setLevel(value: Int) {
        kt.saveLevel(value)
        levelState.value = value
        GameStore.dispatch(GameAction.UpdateHighestLevel(value))
    }

    fun setSpeed(value: Float) {
        speedState.value = value
    }

    /**
     * till is measured on the getElapsedTime clock: at 10000 ms with till 70000, a 60000 ms timer
     * ends the boost, and since onTick is empty only onFinish does work. Each branch reapplies
     * pendingCredits so the displayed income follows the boost change.
     */
    fun startBoost(till: kotlin.Long) {
        if (till > getElapsedTime()) {
            boostState.value = true
            applyCredits(pendingCredits.poll())
            timer?.cancel()
            timer = null

            val duration = till - getElapsedTime()
            val newTimer = object : CountDownTimer(duration, 1000000) {
                override fun onTick(p0: Long) {
                }

                override fun onFinish() {
                    boostState.value = false
                    applyCredits(pendingCredits.poll())
                    timer?.cancel()
                    timer = null
                }

            }
            timer = newTimer
            newTimer.start()
        } else {
            boostState.value = false
            applyCredits(pendingCredits.poll())
        }
    }

    fun setAutoActive(value: kotlin.Boolean) {
        autoState.value = value
    }

    /**
     * asRef decides whether the new total is written to storage at once; otherwise the ten-second
     * save task persists it later.
     */
    fun setCredits(value: Double, asRef: kotlin.Boolean = false) {
        synchronized(getCreditsLock()) {
            credits.restart(value)
            getCreditsLock().value = value
            if (asRef) {
                saveState()
            }
        }
    }

    fun setPausedAt(value: kotlin.Long) {
        pausedElapsed = value
        startedAt = SystemClock.elapsedRealtime()
    }

    /**
     * The sign is dropped, so -5 adds 5; zero is skipped, and the sum is capped at
     * Double.MAX_VALUE.
     */
    fun addCredits(amount: Double) {
        synchronized(getCreditsLock()) {
            if (canSpend == true && amount != 0.0) {
                val newTotal = (credits.poll() + abs(amount)).coerceAtMost(Double.MAX_VALUE)
                setCredits(newTotal)
            }
        }
    }

    /**
     * Each task reposts itself, so calling this twice runs every chain twice. Save runs after 10
     * s, step after 40 s, sync after 180 s, income every second, and report runs now and then
     * every 90 s.
     */
    fun scheduleTasks() {
        getMainHandler().postDelayed(incomeTask, 1000)
        getMainHandler().postDelayed(stepTask, 40000)
        getMainHandler().postDelayed(syncTask, 180000)
        getMainHandler().postDelayed(saveTask, 10000)
        getMainHandler().post(reportTask)
    }

    /**
     * Example: a value of 10 with multiplier 1.5 and the boost on shows 30, while multiplier 1
     * with no boost leaves 10.
     */
    fun applyCredits(value: Double) {
        pendingCredits.restart(value)
        val it =
            if (getMultiplierState().value > 1 || getBoostState().value == true) value * (getMultiplierState().value * (if (getBoostState().value == true) 2 else 1)) else value
        displayedCredits.restart(it)
        displayState.value = displayedCredits.poll()
    }

    /**
     * The multiplier is 1 plus each listed bonus, floored to two decimals, so 1.256 becomes 1.25;
     * if formatting or parsing throws, the old multiplier stays but the income is still
     * recomputed.
     */
    fun updateMultiplier(special: Set<Int>) {
        var multiplier = 1f
        special.forEach { specialId ->
            multiplier += SpecialBonus.bonusFor(specialId)
        }
        runCatching {
            multiplierState.value =
                DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.FLOOR }
                    .format(multiplier).toFloat()
        }
        applyCredits(pendingCredits.poll())
    }

    /**
     * Tier range, with an exclusive upper bound: level 10 gives nextInt(1, 6), so 1 to 5, and
     * level 20 gives 8 to 15, while below level 7 the tier is always 1. The task reposts itself
     * whether or not it generated anything.
     */
    private fun runStep() {
        if (GameStore.viewModel().gameState.value.isBlocked == false && autoEnabled == true) {
            if (n90.b().u().value.h() > 0) {
                val lowT =
                    (if (getLevelState().value < 13) 1 else getLevelState().value - 12)
                val highT =
                    (if (getLevelState().value < 6) 1 else getLevelState().value - 4)
                GameStore.dispatch(GameAction.GenerateBuilding(if (highT != 1) Random.nextInt(lowT, highT) else 1, false, 4, false))
            }
        }
        getMainHandler().postDelayed(stepTask, 40000)
    }

    /** Pays the board's income for the second: its value times the multiplier and the boost. */
    private fun runIncome() {
        addCredits(getDisplayedCredits())
        getMainHandler().postDelayed(incomeTask, 1000)
    }

    private fun runAutoSave() {
        saveState()
        getMainHandler().postDelayed(saveTask, 10000)
    }

    private fun runReport() {
        try {
            // The total is sent twice, as its raw string and as the output of ra2.format.
            GameStore.dispatch(GameAction.SendMergeStats(credits.poll().toString(), ra2.format(credits.poll())))
        } catch (e: Exception) {
            // failures while reporting are ignored
        }
        getMainHandler().postDelayed(reportTask, 90000)
    }

    private fun runSync() {
        // The inner if is the whole body of this one, so the repost below runs on every pass.
        if (App.instance.inForeground &&
            n90.b().u().value.h() > 0
        )
            if (getElapsedTime() > 0) {
                val now = getElapsedTime()
                kt.saveElapsedTime(now)
            }
        getMainHandler().postDelayed(syncTask, 180000)
    }

    /**
     * Once markStarted has been true, started stays set for the life of the process. Example: with
     * 100000 saved and 500000 now, the 400000 ms gap is over five minutes and triggers the offline
     * bill, and the current time is then saved as the new mark.
     */
    fun syncElapsed(markStarted: kotlin.Boolean) {
        if (markStarted) started = true
        if (started == true && n90.b().u().value.h() > 0) {
            if (getElapsedTime() > 0) {
                val now = getElapsedTime()
                val diff = now - kt.loadElapsedTime()
                if (diff > 300000) {
                    GameStore.dispatch(GameAction.ShowOfflineBill(diff))
                }
                kt.saveElapsedTime(getElapsedTime())
            }
        }
    }
}
