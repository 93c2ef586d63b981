/*
 * Subclasses supply only the Compose UI and may override two empty hooks, which onCreate calls
 * once per creation, after the platform's own setup.
 */
package com.valronor.pixelweaponmerge.base.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/**
 * The app's activity base: registers the listeners, shows ComposeContent, then runs init.
 */
abstract class BaseActivity : ComponentActivity() {
    @Composable
    abstract fun ComposeContent()

    open fun registerListeners() {}

    open fun init() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerListeners()
        setContent { ComposeContent() }
        // init runs after setContent, so the content is already installed when it starts.
        init()
    }
}
