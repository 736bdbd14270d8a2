/** Stand-in for SwipeBackLayout me.imid.swipebacklayout (not served by any registry): an AppCompatActivity that feeds its touches to a SwipeBackLayout. */
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base activity with swipe-to-close. Content, fragments and data binding go through
 * AppCompatActivity unchanged; the swipe layout only watches touch events and is created the
 * first time it is asked for. No edge is enabled until setEdgeTrackingEnabled is called.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Unwatched until getSwipeBackLayout; the library creates it in onCreate.
        if (swipeBackLayout != null) {
            swipeBackLayout.onActivityTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
