/*
 * Exposes a fixed one-element string list as a public Java-visible field.
 */
package com.ironsource.environment.b

class a {
    @JvmField
    val a: List<String> = listOf("asid")
}
