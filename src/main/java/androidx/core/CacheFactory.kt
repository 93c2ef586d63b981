/*
 * Exposes kotlin-reflect internals under local names. The file-level Suppress lets this code name
 * internal types such as CacheByClass and KTypeImpl, the aliases rename them, and the two objects
 * forward to the library's cache factory and to createType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package androidx.core

import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.CacheByClass
import kotlin.reflect.jvm.internal.KTypeImpl

// kotlin-reflect's class caches and type creation under the names that KClassCache uses.

/** A cache with one value per class, built on first request; the key type is always Class<*>. */
typealias LazyFactory<K, V> = CacheByClass<V>

typealias KTypeProvider = KDeclarationContainer

object CacheFactory {
    fun <V : Any> createCache(compute: (Class<*>) -> V): CacheByClass<V> = kotlin.reflect.jvm.internal.createCache<V>(compute)
}

/** The base of KClassCache's creator objects: a function of the given number of arguments. */
abstract class LambdaBase(val arity: Int)

object KTypeCreation {
    fun createType(
        classifier: KClassifier,
        arguments: List<KTypeProjection>,
        isNullable: Boolean,
        annotations: List<Annotation>
    ): KTypeImpl = classifier.createType(arguments, isNullable, annotations) as KTypeImpl
}
