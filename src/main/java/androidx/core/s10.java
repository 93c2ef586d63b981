/*
 * Defines a callback interface with eighteen methods, each taking a pe0 target and sometimes a
 * payload, plus an implementation that does nothing. NO_OP_LISTENER forwards every callback to an
 * empty static helper in c, so calls through it have no effect. The nested interface d maps a
 * target to a listener. Its ready-made instance d.b and the helper class d.b both return
 * NO_OP_LISTENER whatever the target.
 */
package androidx.core;

import android.graphics.Bitmap;

public interface s10 extends pe0.b {
    /**
     * Holds the single instance of the nested class b, which has no members of its own.
     */
    b DEFAULT_FACTORY = b.a;

    // Listener that ignores every event.
    s10 NO_OP_LISTENER = new s10() {
        @Override
        public void a(pe0 target, m22 result) {
            // Each override forwards to a differently lettered helper in c; here a goes to l.
            // Every helper in c has an empty body, so this mapping changes nothing today. A body
            // added to one helper would run only for the override that calls it.
            s10.c.l(this, target, result);
        }

        @Override
        public void b(pe0 target, k10 result) {
            s10.c.j(this, target, result);
        }

        @Override
        public void c(pe0 target) {
            s10.c.k(this, target);
        }

        @Override
        public void d(pe0 target) {
            s10.c.i(this, target);
        }

        @Override
        public void e(pe0 target, Object value) {
            s10.c.f(this, target, value);
        }

        @Override
        public void f(pe0 target, Bitmap bitmap) {
            s10.c.p(this, target, bitmap);
        }

        @Override
        public void g(pe0 target, uy1 spec) {
            s10.c.m(this, target, spec);
        }

        @Override
        public void h(pe0 target, d30 handler, fa1 config) {
            s10.c.d(this, target, handler, config);
        }

        @Override
        public void i(pe0 target, String text) {
            s10.c.e(this, target, text);
        }

        @Override
        public void j(pe0 target, du loader, fa1 config, bu output) {
            s10.c.a(this, target, loader, config, output);
        }

        @Override
        public void k(pe0 target, Object value) {
            s10.c.g(this, target, value);
        }

        @Override
        public void l(pe0 target, Bitmap bitmap) {
            s10.c.o(this, target, bitmap);
        }

        @Override
        public void m(pe0 target, du loader, fa1 config) {
            s10.c.b(this, target, loader, config);
        }

        @Override
        public void n(pe0 target, Object value) {
            s10.c.h(this, target, value);
        }

        @Override
        public void o(pe0 target) {
            s10.c.n(this, target);
        }

        @Override
        public void p(pe0 target, w62 effect) {
            s10.c.r(this, target, effect);
        }

        @Override
        public void q(pe0 target, d30 handler, fa1 config, c30 output) {
            s10.c.c(this, target, handler, config, output);
        }

        @Override
        public void r(pe0 target, w62 effect) {
            s10.c.q(this, target, effect);
        }
    };

    /**
     * Has a single abstract method a, so a lambda taking a pe0 can implement it, as the constant b
     * does.
     */
    public interface d {
        /**
         * Holds the single instance of the nested class a, which has no members of its own.
         */
        public static final a DEFAULT_HOLDER = a.a;
        /**
         * The cast target b resolves to the nested class d.b, and d.b.b is static. The call is
         * therefore bound at compile time and the null reference is never dereferenced. The lambda
         * always yields NO_OP_LISTENER.
         */
        public static final d b = target -> ((b) null).b(target);

        public abstract class b {
            /**
             * Ignores the target, so every caller shares the one no-op listener.
             */
            public static s10 a(pe0 target) {
                return s10.NO_OP_LISTENER;
            }

            public static final s10 b(pe0 target) {
                return a(target);
            }
        }

        s10 a(pe0 target);

        public final class a {
            public static final a a = new a();
        }
    }

    public final class b {
        public static final b a = new b();
    }

    /**
     * Default handlers, one per callback and each taking the listener first; every body here is
     * empty.
     */
    public static abstract class c {
        public static void a(s10 listener, pe0 target, du loader, fa1 config, bu output) {
        }

        public static void b(s10 listener, pe0 target, du loader, fa1 config) {
        }

        public static void c(s10 listener, pe0 target, d30 handler, fa1 config, c30 output) {
        }

        public static void d(s10 listener, pe0 target, d30 handler, fa1 config) {
        }

        public static void e(s10 listener, pe0 target, String text) {
        }

        public static void f(s10 listener, pe0 target, Object value) {
        }

        public static void g(s10 listener, pe0 target, Object value) {
        }

        public static void h(s10 listener, pe0 target, Object value) {
        }

        public static void i(s10 listener, pe0 target) {
        }

        public static void j(s10 listener, pe0 target, k10 result) {
        }

        public static void k(s10 listener, pe0 target) {
        }

        public static void l(s10 listener, pe0 target, m22 result) {
        }

        public static void m(s10 listener, pe0 target, uy1 spec) {
        }

        public static void n(s10 listener, pe0 target) {
        }

        public static void o(s10 listener, pe0 target, Bitmap bitmap) {
        }

        public static void p(s10 listener, pe0 target, Bitmap bitmap) {
        }

        public static void q(s10 listener, pe0 target, w62 effect) {
        }

        public static void r(s10 listener, pe0 target, w62 effect) {
        }
    }

    @Override
    void a(pe0 target, m22 result);

    @Override
    void b(pe0 target, k10 result);

    @Override
    void c(pe0 target);

    @Override
    void d(pe0 target);

    void e(pe0 target, Object value);

    void f(pe0 target, Bitmap bitmap);

    void l(pe0 target, Bitmap bitmap);

    void q(pe0 target, d30 handler, fa1 config, c30 output);

    void h(pe0 target, d30 handler, fa1 config);

    void g(pe0 target, uy1 spec);

    void o(pe0 target);

    void i(pe0 target, String text);

    void k(pe0 target, Object value);

    void n(pe0 target, Object value);

    void j(pe0 target, du loader, fa1 config, bu output);

    void m(pe0 target, du loader, fa1 config);

    void r(pe0 target, w62 effect);

    void p(pe0 target, w62 effect);
}
