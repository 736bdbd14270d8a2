/*
 * Opens group-buy goods detail screens by id and checks what they show and where their buttons
 * lead. The SKU dialog leads to checkout, the banner's video cover to the player, and auto-buy
 * without a membership card to the membership screen. Each test signs in first and waits until the
 * app config is stored.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.VideoActivity;
import com.app.android.myapplication.bean.VideoBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.mall.data.Sku;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FGGoodsDetailActivityTest extends AppTestBase {

    @Before
    public void signedIn() {
        signIn("13800000000");
        waitFor("the config", () -> KsstoreSp.getConfig() != null);
    }

    /**
     * Starts the screen with the goods id extra and returns once the name is filled in, which
     * means the goods reply has been applied.
     */
    private FGGoodsDetailActivity open(int id, String name) {
        FGGoodsDetailActivity screen = launch(FGGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FGGoodsDetailActivity.class).putExtra("id", id));
        waitFor("the goods", () -> name.equals(text(screen, R.id.tv_name)));
        return screen;
    }

    @Test
    public void showsTheGoodsAndItsSkuDialogOpensTheCheckout() {
        FGGoodsDetailActivity screen = open(203, "拼团扫地机");
        assertEquals("¥999.00", text(screen, R.id.tv_price));
        assertEquals("¥1999.00", text(screen, R.id.tv_old_price));
        assertEquals("已有7人参与", text(screen, R.id.tv_join_num));
        // the two who joined the open group
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.view_head)).getChildCount());

        screen.findViewById(R.id.tv_hand_buy).performClick();
        View sku = dialog();
        // Submit stays off until a SKU is chosen. Picking the option 黑 selects SKU 2031, which has
        // a stock of 10.
        assertFalse(sku.findViewById(R.id.btn_submit).isEnabled());
        find(sku, "黑").performClick();
        assertEquals("库存：10", text(sku, R.id.dia_count_tx));
        sku.findViewById(R.id.btn_submit).performClick();
        Intent checkout = waitForStart(FGSurePayActivity.class);
        assertEquals(2031, ((Sku) checkout.getSerializableExtra("selectSku")).getId());
        // 0 is the type this checkout is started with from the hand-buy button.
        assertEquals(0, checkout.getIntExtra("type", -1));
        // After the dialog closes, the detail screen shows the chosen spec as well.
        assertEquals("颜色:黑", text(screen, R.id.tv_good_type));
    }

    @Test
    public void theVideoCoverLeadsTheBannerAndPlaysTheVideo() {
        FGGoodsDetailActivity screen = open(203, "拼团扫地机");
        // The banner's first child holds a RecyclerView of pages as its own first child, and this
        // lookup depends on that layout.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.baner)).getChildAt(0)).getChildAt(0);
        waitFor("the banner pages", () -> pages.getChildCount() > 0);
        // The first page is the video cover, so tapping it starts the player with the goods' video
        // list.
        pages.getChildAt(0).performClick();
        Intent play = waitForStart(VideoActivity.class);
        String url = ((List<VideoBean>) play.getSerializableExtra("videos")).get(0).getUrl();
        assertTrue(url.endsWith("group/203.mp4"));
        VideoView video = launch(VideoActivity.class, play).findViewById(R.id.video_view);
        // The Robolectric shadow records the URI given to the VideoView, so this checks that the
        // player loaded the same url.
        assertEquals(url, shadowOf(video).getVideoURIString());
    }

    @Test
    public void autoBuyWithoutTheCardOffersTheMembership() {
        FGGoodsDetailActivity screen = open(201, "拼团电饭煲");
        screen.findViewById(R.id.tv_auto_buy).performClick();
        dialog().findViewById(R.id.tv_continue).performClick();
        waitForStart(FightGroupVIPActivity.class);
    }
}
