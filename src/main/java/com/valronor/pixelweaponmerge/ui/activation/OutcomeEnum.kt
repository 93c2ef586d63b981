package com.valronor.pixelweaponmerge.ui.activation

/** What the activation dialog's title says; no outcome (null) is "not activated". */
enum class OutcomeEnum { ADVANCED_ACTIVATED, ADVANCED_PENDING, ADVANCED_INSUFFICIENT_FUNDS, ADVANCED_ACTIVATING }
