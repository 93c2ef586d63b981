package androidx.core

/** The consent check before ads: consent is the player's agreement to the privacy policy (kt.r()). */
object vp {
    private val onRequired = mutableListOf<() -> Unit>()

    /** Whether the player has consented. */
    fun c(): Boolean = kt.r()

    /** Runs onConsentRequired each time the consent check finds none. */
    fun b(onConsentRequired: () -> Unit) {
        // Listeners are never removed, so registering the same callback twice runs it twice on
        // each g().
        onRequired += onConsentRequired
    }

    /** The check at start: without consent, each listener runs. */
    fun g() {
        // With consent given, g() runs nothing.
        if (!c()) onRequired.forEach { it() }
    }
}
