package androidx.core

/** The task dialog's state: loading, the failed claim to retry, and whether each list holds a claimable task. */
data class k42(
    val loading: Boolean = false,
    val errorInfo: i42? = null,
    val dayClaimable: Boolean = false,
    val achievementClaimable: Boolean = false
)
