/*
 * Lets the user create a new delivery address, or edit one passed in the intent, and sends it to
 * the server. initData reads Address.json on an IO thread and parses it into index-aligned lists
 * of province, city and district names and codes. It then builds the three-level picker on the
 * main thread, and the area field ignores taps until that is done. Picking an entry records the
 * three codes and writes the joined names into the area field. The save button checks the inputs
 * and posts either the add or the update request, and the screen finishes on success.
 */
package com.app.android.myapplication.mall.adress;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.AddressBean;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.common.tool.JsonFileReaderUtil;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.DeviceUtils;
import com.example.common.utils.EmojiExcludeFilter;
import com.example.common.widgets.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {
    /**
     * onActivityResult matches this request code to fill name and phone from a picked contact.
     */
    public static final int REQUEST_SELECT_PHONE_NUMBER = 100;

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_choose_adress)
    TextView tvChooseAdress;
    @BindView(R.id.edt_adress)
    EditText edtAdress;
    @BindView(R.id.swich_default)
    SwitchButton swich_default;
    @BindView(R.id.bt_creat)
    Button btCreat;
    private int defaultCheck = 0;

    List<String> tags;
    int tagSelected = -1;

    private OptionsPickerView pvOptions;
    /**
     * Index-aligned lists: provinceCode.get(i) is the code for provinceList.get(i).
     * cityList/cityListCode hold one list per province, and districtList/districtListCode hold one
     * list per city of each province. Because all of them follow the same order, the picker's
     * indices find the matching codes.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<String> provinceCode = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    private ArrayList<List<String>> cityListCode = new ArrayList<>();
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();
    private ArrayList<List<List<String>>> districtListCode = new ArrayList<>();

    /**
     * Scratch lists used only while parseJson runs. Each one is replaced with a fresh list for
     * every province or city, so lists already added to the outer structures are never changed
     * later.
     */
    private ArrayList<String> cities;
    private ArrayList<String> citiesCode;
    private ArrayList<List<String>> districts;
    private ArrayList<List<String>> districtsCode;
    private ArrayList<String> district;
    private ArrayList<String> districtCode;
    /**
     * The current selection, set by the picker or, in edit mode, from addressBean. Both requests
     * send these codes as province, city and districts.
     */
    private String selectedProvinceCode;
    private String selectedCityCode;
    private String selectedDistrictCode;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCountry;
    /**
     * Null when creating a new address. When set, it puts initUi and the save button into edit
     * mode and supplies the id for the update call.
     */
    AddressBean addressBean;

    /**
     * Pass null to create an address, or an existing AddressBean to edit it. The bean travels as a
     * Serializable intent extra.
     */
    public static void toAddAdressActivity(Context context, AddressBean addressBean) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("addressBean", addressBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initUi() {
        // Edit mode fills in the fields and the stored area text and codes, so saving without
        // reopening the picker sends them again unchanged.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        if (addressBean == null) {
            base_title.setDefalutTtitle("新建收货人");
        } else {
            base_title.setDefalutTtitle("编辑收货地址");
            edtName.setText(addressBean.getName());
            edtPhone.setText(addressBean.getPhone());
            edtAdress.setText(addressBean.getAddress());
            tvChooseAdress.setText(addressBean.getArea());
            selectedCity = addressBean.getCity();
            selectedCountry = addressBean.getCounty();
            selectedProvince = addressBean.getProvince();
            selectedDistrictCode = addressBean.getDistricts();
            selectedCityCode = addressBean.getCity();
            selectedProvinceCode = addressBean.getProvince();
            tvChooseAdress.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
            // The switch is on only when is_default is 1.
            swich_default.setChecked(addressBean.getIs_default() == 1);
        }
        btCreat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (addressBean == null) {
                    addAddress();
                } else {
                    updateAddress();
                }
            }
        });
        // setFilters replaces any filters declared in the layout with the EmojiExcludeFilter for
        // the name and detail address fields.
        edtName.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        edtAdress.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // subscribeOn runs the file read and parse on an IO thread. The single emitted value only
        // signals that parsing is done. observeOn then runs initOptions on the main thread, where
        // the lists are already filled.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String address = JsonFileReaderUtil.getJson(mActivity, "Address.json");
                parseJson(address);
                emitter.onNext("1");
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        initOptions();

                    }
                });

    }

    @OnClick({R.id.tv_choose_adress})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_choose_adress) {
            // pvOptions stays null while the JSON is still being parsed, so taps before then do
            // nothing.
            if (pvOptions == null) {
                return;
            }
            DeviceUtils.hideSoftKeyboard(mActivity, edtAdress);
            pvOptions.show();
        }
    }

    /**
     * Checks name, phone, area and detail address in that order, shows the first failing message
     * and stops. The phone must be exactly 11 characters after trimming: "13800000000" passes and
     * the 10-character "1380000000" fails. Only the length is checked.
     */
    private void updateAddress() {
        final String name = edtName.getText().toString().trim();
        final String phone = edtPhone.getText().toString().trim();
        String address = edtAdress.getText().toString().trim();
        final String area = tvChooseAdress.getText().toString().trim();
        if (EmptyUtils.isEmpty(name)) {
            showError("请输入收货人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showError("请输入正确的电话号码");
            return;
        }
        if (EmptyUtils.isEmpty(area)) {
            showError("请选择区域");
            return;
        }
        if (EmptyUtils.isEmpty(address)) {
            showError("请输入详细地址");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("area", area);
        map.put("address", address);
        map.put("province", selectedProvinceCode);
        map.put("city", selectedCityCode);
        map.put("districts", selectedDistrictCode);
        // The switch maps to 1 when on and 0 when off.
        map.put("is_default", swich_default.isChecked() ? 1 : 0);
        // The update targets the edited bean's id. RxHelper.handleResult and the BaseObserver tied
        // to rxManager process the response; only success is handled here, by showing a message
        // and closing the screen.
        RetrofitClient.createApi(ApiStore.class)
                .updateAddress(addressBean.getId(), JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("地址修改成功");
                        finish();
                    }
                });
    }

    /**
     * Runs the same checks and builds the same body as updateAddress, but posts through addAddress
     * with no id.
     */
    private void addAddress() {
        final String name = edtName.getText().toString().trim();
        final String phone = edtPhone.getText().toString().trim();
        String address = edtAdress.getText().toString().trim();
        final String area = tvChooseAdress.getText().toString().trim();
        if (EmptyUtils.isEmpty(name)) {
            showError("请输入收货人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showError("请输入正确的电话号码");
            return;
        }
        if (EmptyUtils.isEmpty(area)) {
            showError("请选择区域");
            return;
        }
        if (EmptyUtils.isEmpty(address)) {
            showError("请输入详细地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("area", area);
        map.put("province", selectedProvinceCode);
        map.put("city", selectedCityCode);
        map.put("districts", selectedDistrictCode);
        map.put("is_default", swich_default.isChecked() ? 1 : 0);
        RetrofitClient.createApi(ApiStore.class)
                .addAddress(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("地址添加成功");
                        finish();
                    }
                });
    }

    /**
     * Expects an object keyed by province code, where each value has a name and a child object.
     * Each child is keyed by city code with the same name/child shape, and each city's child maps
     * district codes directly to district names. toJSONArray(names()) returns the values in
     * names() order, so value i belongs to key i. Example:
     * {"11":{"name":"A","child":{"1101":{"name":"B","child":{"110101":"C"}}}}} adds 11/A to the
     * province lists, [1101]/[B] to the city lists and [[110101]]/[[C]] to the district lists.
     */
    public void parseJson(String json) {
//解析json数据
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.toJSONArray(object.names());
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String key = (String) object.names().get(i);
                provinceCode.add(key);
                String name = jsonObject.getString("name");
                provinceList.add(name);
                // The child value is read as a string and parsed again into its own JSONObject.
                String city = jsonObject.getString("child");
                JSONObject object2 = new JSONObject(city);
                JSONArray array2 = object2.toJSONArray(object2.names());
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                citiesCode = new ArrayList<>();
                districtsCode = new ArrayList<>();
                for (int x = 0; x < array2.length(); x++) {
                    JSONObject jsonObject1 = array2.getJSONObject(x);
                    String code = (String) object2.names().get(x);
                    citiesCode.add(code);
                    name = jsonObject1.getString("name");
                    cities.add(name);
                    district = new ArrayList<>();
                    districtCode = new ArrayList<>();
                    String coun = jsonObject1.getString("child");
                    JSONObject object3 = new JSONObject(coun);
                    JSONArray array3 = object3.toJSONArray(object3.names());
                    for (int j = 0; j < array3.length(); j++) {
                        // At district level the value is the name string itself, not an object
                        // with a name field.
                        String countryName = array3.getString(j);
                        String countryCode = (String) object3.names().get(j);
                        districtCode.add(countryCode);
                        district.add(countryName);
                    }
                    districts.add(district);
                    districtsCode.add(districtCode);
                }
                districtList.add(districts);
                districtListCode.add(districtsCode);
                cityList.add(cities);
                cityListCode.add(citiesCode);
            }

        } catch (JSONException e) {

            // A JSON error stops parsing at that point. The lists keep whatever was added before
            // it, and the picker is built from that data.
            e.printStackTrace();
        }
    }

    /**
     * Builds the picker once from the parsed lists. setPicker links the columns, so the city
     * column shows cityList.get(options1) and the district column shows
     * districtList.get(options1).get(options2).
     */
    private void initOptions() {

        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                selectedDistrictCode = districtListCode.get(options1).get(options2).get(options3);
                selectedProvinceCode = provinceCode.get(options1);
                selectedCityCode = cityListCode.get(options1).get(options2);


                selectedProvince = provinceList.get(options1);
                selectedCity = cityList.get(options1).get(options2);
                selectedCountry = districtList.get(options1).get(options2).get(options3);

                tvChooseAdress.setTextColor(getResources().getColor(R.color.color_333333));
                // The names are joined with no separator, and this text is what gets sent as area.
                tvChooseAdress.setText(selectedProvince + selectedCity + selectedCountry);
                Log.d("code", selectedProvinceCode + "----" + selectedCityCode + "----" + selectedDistrictCode);

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.themeColor))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setContentTextSize(20)
                .setTitleSize(18)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(provinceList, cityList, districtList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for this request code with a non-empty cursor changes the name
        // and phone fields.
        if (requestCode == REQUEST_SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            // Get the URI and query the content provider for the name and phone number
            Uri contactUri = intent.getData();
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
            // If the cursor returned is valid, get the name and phone number
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String name = cursor.getString(nameIndex);
                String number = cursor.getString(numberIndex);

                edtName.setText(name);
                // Spaces are removed, so a number stored as "138 0000 0000" becomes the 11
                // characters the phone check requires.
                edtPhone.setText(number.replace(" ", ""));

                // Places each cursor at the end of the inserted text.
                edtName.setSelection(name.length());
                edtPhone.setSelection(edtPhone.getText().toString().length());
                cursor.close();
            }
        }
    }
}
