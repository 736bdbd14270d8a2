package com.app.android.myapplication.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.app.android.myapplication.server.Accounts;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The seed user signed in with the config loaded; a tall screen, so whole lists are laid out. */
@Config(qualifiers = "h2000dp")
public abstract class ShopTestBase extends AppTestBase {

    /**
     * Signs in the seed phone and returns the server's record for that user.
     */
    protected static Accounts.User start() {
        signIn("13800000000");
        return server.accounts.byPhone("13800000000");
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        // An explicit intent against the application context.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Taps the view showing this text, or its parent that takes the tap. */
    protected static void tap(Object on, String text) {
        // Content often loads asynchronously, so wait until the text is shown.
        waitFor(text, () -> find(on, text) != null);
        // The text usually sits in a child of the clickable view. Climb until a parent has a click
        // listener; at the root, the root is clicked anyway.
        View v = find(on, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs posted work so the tap's effects are visible to the caller.
        later();
    }

    /** Taps the button of the dialog on top. */
    protected static void confirm(String button) {
        tap(ShadowDialog.getLatestDialog(), button);
    }

    /** The list row showing this text, or null. */
    protected static View row(RecyclerView rows, String text) {
        // Only laid-out children are searched; the tall-screen qualifier keeps whole lists laid
        // out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), text) != null) return rows.getChildAt(i);
        }
        return null;
    }

    /** My orders, opened at a tab. */
    protected static OrderActivity orders(int tab) {
        return launch(OrderActivity.class, intent(OrderActivity.class).putExtra("position", tab));
    }

    /** The row of an order in a tab of My orders, once the tab's list shows it. */
    protected static View orderRow(OrderActivity screen, int tab, String orderNo) {
        ViewPager pager = screen.findViewById(R.id.vp_order);
        // No smooth scroll, so the page switches at once.
        pager.setCurrentItem(tab, false);
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.base_list);
        // Waits for the tab's list to load the order.
        waitFor("the order", () -> row(rows, "订单编号:" + orderNo) != null);
        return row(rows, "订单编号:" + orderNo);
    }
}
