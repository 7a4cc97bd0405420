/*
 * Lets the view apply insets in its default way, then reports them onward with the top system
 * inset set to zero.
 */
package ui.listeners;

import android.view.View;
import android.view.WindowInsets;

/**
 * Drops the top system window inset and keeps the others.
 */
public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {

    public static final WindowInsetsPaddingListener instance = new WindowInsetsPaddingListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Example: insets of left 0, top 63, right 0, bottom 126 are returned as 0, 0, 0, 126.
        WindowInsets modified = view.onApplyWindowInsets(insets);
        return modified.replaceSystemWindowInsets(
                modified.getSystemWindowInsetLeft(),
                0,
                modified.getSystemWindowInsetRight(),
                modified.getSystemWindowInsetBottom()
        );
    }
}
