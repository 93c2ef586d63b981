package androidx.core

/**
 * The request params of a server call (http/param/Param.kt); BaseViewModel sends their JSON, nulls dropped.
 */
open class td
