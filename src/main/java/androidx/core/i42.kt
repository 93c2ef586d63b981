package androidx.core

/** A task claim that failed with code -100 or 502, kept so the retry dialog can claim it again. */
data class i42(val code: Int?, val listId: Int, val taskId: Int, val currentNum: Int?, val rewardId: Int)
