/*
 * Declares a lock with an optional owner token: lock suspends through a Continuation, tryLock
 * reports whether it acquired, unlock releases, and DefaultImpls supplies the default-argument
 * entry points.
 */
package androidx.core;

public interface Mutex {

    abstract class DefaultImpls {
        /**
         * Bit 0 of mask marks owner as omitted, so mask 1 passes null as owner; any non-null
         * handler is refused with UnsupportedOperationException.
         */
        public static Object lock$default(Mutex mutex, Object owner, kotlin.coroutines.Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            }
            return mutex.lock((mask & 1) != 0 ? null : owner, continuation);
        }

        public static boolean tryLock$default(Mutex mutex, Object owner, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            // Same mask rule as lock: mask 0 keeps the given owner, mask 1 replaces it with null.
            return mutex.tryLock((mask & 1) != 0 ? null : owner);
        }

        public static void unlock$default(Mutex mutex, Object owner, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            mutex.unlock((mask & 1) != 0 ? null : owner);
        }
    }

    Object lock(Object owner, kotlin.coroutines.Continuation continuation);

    boolean tryLock(Object owner);

    void unlock(Object owner);
}
