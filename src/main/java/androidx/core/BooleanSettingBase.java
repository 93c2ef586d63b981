/*
 * Gives AdController subclasses one mutable boolean flag, reachable both as a public field and
 * through its getter and setter.
 */
package androidx.core;

public abstract class BooleanSettingBase extends AdController {
    public boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
