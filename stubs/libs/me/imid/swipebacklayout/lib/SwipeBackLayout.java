/** Stand-in for SwipeBackLayout me.imid.swipebacklayout (not served by any registry): closes its activity on a rightward swipe from an enabled edge. */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Edge swipe to close. Unlike a wrapping layout it leaves the activity's views as they are: the
 * activity hands it every touch event, and a drag that starts within 20 dp of an enabled edge and
 * moves a third of the window width inwards, more sideways than up or down, finishes the activity.
 * Touches are only watched, never consumed.
 */
public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;

    private static final float EDGE_SIZE_DP = 20;

    private final Activity activity;
    private int edgeFlags;
    private boolean tracking;
    private float downX;
    private float downY;

    public SwipeBackLayout(Activity activity) {
        this.activity = activity;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /**
     * Called by SwipeBackActivity with each touch event before it is dispatched to the views.
     */
    public void onActivityTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float edgeSize = EDGE_SIZE_DP * activity.getResources().getDisplayMetrics().density;
                // Only the left edge is tracked; the library also supports right and bottom edges.
                tracking = (edgeFlags & EDGE_LEFT) != 0 && event.getX() <= edgeSize;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    float dx = event.getX() - downX;
                    float dy = Math.abs(event.getY() - downY);
                    int width = activity.getWindow().getDecorView().getWidth();
                    if (width > 0 && dx > width / 3f && dx > dy) {
                        activity.finish();
                    }
                }
                tracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
    }
}
