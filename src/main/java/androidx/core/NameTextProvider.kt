/*
 * Returns the user's avatar string, or an empty string when there is no user state or the avatar
 * is null.
 */
package androidx.core

val NameTextProvider = { dc2.userState.value?.avatar.orEmpty() };
