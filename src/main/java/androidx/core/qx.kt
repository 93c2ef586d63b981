package androidx.core

/** A dialog route's own back handling (composableDialog). */
class qx(val onBack: () -> Unit)
