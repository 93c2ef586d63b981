/*
 * Defines two distinct marker objects, compared by identity, that stand for no decision and for an
 * atomic retry.
 */
package androidx.core;

public abstract class DecisionSentinels {
    public static final Object NO_DECISION = new kotlinx.coroutines.internal.Symbol("NO_DECISION");
    public static final Object RETRY_ATOMIC = new kotlinx.coroutines.internal.Symbol("RETRY_ATOMIC");
}
