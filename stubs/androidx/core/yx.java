// Stand-in for the dispatch group of Unity Ads' SCAR adapter (not served here): a() enters, b()
// leaves, and the runnable given to c() runs once every entry has left.
package androidx.core;

public class yx {
    private int entered;
    private Runnable onDone;

    public synchronized void a() {
        entered++;
    }

    public void b() {
        Runnable run;
        synchronized (this) {
            entered--;
            run = entered <= 0 ? onDone : null;
            if (run != null) onDone = null;
        }
        if (run != null) run.run();
    }

    public void c(Runnable runnable) {
        synchronized (this) {
            if (entered > 0) {
                onDone = runnable;
                return;
            }
        }
        runnable.run();
    }
}
