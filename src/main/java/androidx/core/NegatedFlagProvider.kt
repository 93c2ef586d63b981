/*
 * Returns true when there is no user state or the user's name is null or empty.
 */
package androidx.core

val NegatedFlagProvider = {dc2.userState.value?.name.isNullOrEmpty()};
