/*
 * Wraps a Lock so that waiting for it can be cancelled. lock polls tryLock every 50 ms and runs
 * checkCancelled between attempts, and checkCancelled can end the wait by throwing. An interrupt
 * during the wait goes to the handler instead of propagating; if the handler returns normally,
 * lock also returns, but without holding the lock.
 */
package androidx.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 获取锁期间可通过 checkCancelled 取消、中断交给 interruptedExceptionHandler 处理的锁包装器。
 */
public final class InterruptibleLock extends kotlin.reflect.jvm.internal.impl.storage.DefaultSimpleLock {

    public final Function1 interruptedHandler;
    public final Runnable checkCancelled;

    public InterruptibleLock(Lock lock, Runnable checkCancelled, Function1 interruptedExceptionHandler) {
        // Java requires super(lock) to come first, so the null checks that follow run only after
        // the superclass has already received the lock.
        super(lock);
        // 确保传入的 Lock 对象不为 null
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        this.interruptedHandler = interruptedExceptionHandler;
    }

    @Override
    public void lock() {
        try {
            // 每 50 毫秒尝试一次获取锁，未获取到时调用 checkCancelled 检查是否已取消
            while (this.getLock().tryLock(50L, TimeUnit.MILLISECONDS) ^ true) {
                this.checkCancelled.run();
            }
        } catch (InterruptedException e) {
            // Reaching this handler means the lock was not acquired, so callers must not assume
            // they own it afterwards.
            this.interruptedHandler.invoke(e);
        }
    }

    /**
     * Convenience constructor that wraps a fresh ReentrantLock.
     */
    public InterruptibleLock(Runnable checkCancelled, Function1 interruptedExceptionHandler) {
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
    }

}
