/*
 * Keeps caches, keyed by Java Class, of Kotlin reflection objects: KClassImpl, KPackageImpl,
 * non-nullable and nullable KTypeImpl, and a ConcurrentHashMap. Each cache is built by
 * CacheFactory.createCache from a one-argument creator object, which is called to build the value
 * for a class. The suppressed errors allow this code to use internal types from
 * kotlin.reflect.jvm.internal. Both type creators start from getOrCreateKotlinClass, so a type
 * lookup first fills the class cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package androidx.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KTypeImpl

object KClassCache {
    
    private val kClassCache: LazyFactory<Class<*>, KClassImpl<*>> = CacheFactory.createCache(KClassImplCreator)
    private val kPackageCache: LazyFactory<Class<*>, KPackageImpl> = CacheFactory.createCache(KPackageImplCreator)
    private val kTypeCache: LazyFactory<Class<*>, KTypeImpl> = CacheFactory.createCache(KTypeCreator)
    private val kTypeNullableCache: LazyFactory<Class<*>, KTypeImpl> = CacheFactory.createCache(NullableKTypeCreator)
    private val kPackageTypeCache: LazyFactory<Class<*>, ConcurrentHashMap<Any, Any>> = CacheFactory.createCache(ClassValueMapCreator)
    
    fun getOrCreateKotlinClass(jClass: Class<*>): KClassImpl<*> {
        return kClassCache.get(jClass)
    }
    
    /**
     * The cached KPackageImpl is returned under the KTypeProvider type.
     */
    fun getOrCreateKotlinPackage(jClass: Class<*>): KTypeProvider {
        return kPackageCache.get(jClass)
    }
    
    /**
     * Builds a new KClassImpl on each call; reuse comes only from the cache that wraps this
     * creator.
     */
    object KClassImplCreator : LambdaBase(1), (Class<*>) -> KClassImpl<*> {
        override fun invoke(jClass: Class<*>): KClassImpl<*> {
            return KClassImpl(jClass)
        }
    }
    
    object KPackageImplCreator : LambdaBase(1), (Class<*>) -> KPackageImpl {
        override fun invoke(jClass: Class<*>): KPackageImpl {
            return KPackageImpl(jClass)
        }
    }
    
    /**
     * Builds the non-nullable type on the cached KClassImpl with empty lists, so both type caches
     * share one KClassImpl per class.
     */
    object KTypeCreator : LambdaBase(1), (Class<*>) -> KTypeImpl {
        override fun invoke(jClass: Class<*>): KTypeImpl {
            return KTypeCreation.createType(
                getOrCreateKotlinClass(jClass),
                emptyList(),
                isNullable = false,
                emptyList()
            )
        }
    }
    
    /**
     * Same as KTypeCreator except that isNullable is true.
     */
    object NullableKTypeCreator : LambdaBase(1), (Class<*>) -> KTypeImpl {
        override fun invoke(jClass: Class<*>): KTypeImpl {
            return KTypeCreation.createType(
                getOrCreateKotlinClass(jClass),
                emptyList(),
                isNullable = true,
                emptyList()
            )
        }
    }
    
    /**
     * Gives each class its own fresh, empty concurrent map.
     */
    object ClassValueMapCreator : LambdaBase(1), (Class<*>) -> ConcurrentHashMap<Any, Any> {
        override fun invoke(jClass: Class<*>): ConcurrentHashMap<Any, Any> {
            return ConcurrentHashMap<Any, Any>()
        }
    }
}
