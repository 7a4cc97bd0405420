// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the player's interface, holding its event listener.
package c.b.b.b;

import c.b.b.b.l1.c0;
import c.b.b.b.n1.h_2;

public interface r0 {

    /**
     * Hears the player's events.
     */
    interface a_2 {
        default void H(boolean enabled) {
        }

        default void J(int mode) {
        }

        default void Q(boolean enabled) {
        }

        default void c(o0 playbackParameters) {
        }

        default void d(int reason) {
        }

        /**
         * The player's state has changed: 1 idle, 2 buffering, 3 ready, 4 ended.
         */
        default void e(boolean playWhenReady, int state) {
        }

        default void f(boolean enabled) {
        }

        default void i(int reason) {
        }

        default void m(b1 timeline, Object manifest, int reason) {
        }

        default void n(a0 error) {
        }

        default void q() {
        }

        default void u(b1 timeline, int reason) {
        }

        default void E(c0 trackGroups, h_2 trackSelections) {
        }
    }
}
