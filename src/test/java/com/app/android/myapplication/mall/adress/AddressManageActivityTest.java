/*
 * Covers the address list in its two modes. In manage mode it adds an address with the region
 * picker and default switch, edits it, moves the default back and deletes it. In pick mode a
 * tapped row is returned to the caller. The Shop.Address objects held here are the server's live
 * records, so their fields show at once what each request changed.
 */
package com.app.android.myapplication.mall.adress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.ShopTestBase;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.server.Shop;
import com.example.common.widgets.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddressManageActivityTest extends ShopTestBase {

    /**
     * Opens the list, in pick mode when select is true, and waits until a row with the shown text
     * is laid out, which means the list has loaded.
     */
    private static RecyclerView list(boolean select, String shown) {
        RecyclerView rows = launch(AddressManageActivity.class, intent(AddressManageActivity.class).putExtra("isSelect", select)).findViewById(R.id.base_list);
        waitFor("the addresses", () -> row(rows, shown) != null);
        return rows;
    }

    private static void type(AddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addWithRegionPickerThenEditSetDefaultAndDelete() {
        start();
        Shop.Address home = server.shop.addresses.get(0);
        // The add button sits in the screen layout outside the list, so it is found from the
        // list's root view.
        list(false, "长安街1号").getRootView().findViewById(R.id.tv_add_address).performClick();
        AddAddressActivity form = launch(AddAddressActivity.class, waitForStart(AddAddressActivity.class));
        type(form, R.id.edt_name, "李四");
        type(form, R.id.edt_phone, "13900000002");
        // Region data arrives asynchronously, so each poll taps the chooser again until a dialog
        // is open.
        waitFor("the regions", () -> {
            form.findViewById(R.id.tv_choose_adress).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // Three dialog taps pick the province, then the district, then confirm. The label then
        // shows the levels joined with no separator.
        confirm("上海市");
        confirm("浦东新区");
        confirm("确定");
        assertEquals("上海市市辖区浦东新区", text(form, R.id.tv_choose_adress));
        type(form, R.id.edt_adress, "张江路1号");
        ((SwitchButton) form.findViewById(R.id.swich_default)).setChecked(true);
        form.findViewById(R.id.bt_creat).performClick();
        waitForToast("地址添加成功");
        // The new address is appended last. Switching it to default clears the default flag on the
        // earlier address.
        Shop.Address added = server.shop.addresses.get(server.shop.addresses.size() - 1);
        assertEquals("310115", added.districts);
        assertEquals(1, added.is_default);
        assertEquals(0, home.is_default);

        row(list(false, "张江路1号"), "张江路1号").findViewById(R.id.img_edit).performClick();
        AddAddressActivity edit = launch(AddAddressActivity.class, waitForStart(AddAddressActivity.class));
        type(edit, R.id.edt_adress, "张江路2号");
        edit.findViewById(R.id.bt_creat).performClick();
        waitForToast("地址修改成功");
        assertEquals("张江路2号", added.address);
        // Editing only the street leaves the stored district code as it was.
        assertEquals("310115", added.districts);

        RecyclerView rows = list(false, "张江路2号");
        // The check box on the earlier address makes it default again and clears the new one.
        row(rows, "长安街1号").findViewById(R.id.img_check).performClick();
        waitForToast("设置成功");
        assertEquals(1, home.is_default);
        assertEquals(0, added.is_default);
        row(rows, "张江路2号").findViewById(R.id.tv_del).performClick();
        confirm("确定");
        waitForToast("地址删除成功");
        assertFalse(server.shop.addresses.contains(added));
    }

    @Test
    public void pickedAddressGoesBackToTheCheckout() {
        start();
        RecyclerView rows = list(true, "长安街1号");
        row(rows, "长安街1号").performClick();
        // The list's context is the address screen itself.
        AddressManageActivity screen = (AddressManageActivity) rows.getContext();
        // In pick mode, a row tap sets result 1000 with the address as "addressBean" and finishes
        // the screen.
        assertEquals(1000, shadowOf(screen).getResultCode());
        assertEquals("长安街1号", ((AddressBean) shadowOf(screen).getResultIntent().getSerializableExtra("addressBean")).getAddress());
        assertTrue(screen.isFinishing());
    }
}
