/* Stand-in for play-services-tasks' Task: a finished task, with its result or its failure. */
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        // Google throws RuntimeExecutionException here; this stub throws IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }
}
