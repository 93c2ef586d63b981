/*
 * Each call passes an AvatarClick action built with true to n90.a.
 */
package androidx.core

import com.valronor.pixelweaponmerge.global.AppActions

val LoadingAction: () -> Unit = {n90.a(AppActions.AvatarClick(true))}
