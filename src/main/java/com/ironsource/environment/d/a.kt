/*
 * Exposes a fixed two-element string list as a public Java-visible field.
 */
package com.ironsource.environment.d

class a {
    @JvmField
    val a: List<String> = listOf("asid", "lat")
}
