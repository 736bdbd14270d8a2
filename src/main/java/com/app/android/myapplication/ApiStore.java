/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation,
 * and each method maps to one endpoint relative to the base URL of that Retrofit instance. Every
 * call returns an RxJava Observable that wraps the server envelope in BaseResponse, and the
 * request goes out when the Observable is subscribed. Inputs travel in four ways: RequestBody or
 * Map bodies, @QueryMap/@Query parameters, and @Path segments. The endpoints share no state beyond
 * the Retrofit client behind them, and none of them must be called in a set order.
 */
package com.app.android.myapplication;

import com.app.android.myapplication.bean.AdBean;
import com.app.android.myapplication.bean.AddFriendBean;
import com.app.android.myapplication.bean.AdspaceBean;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.bean.ApiInfoTxtBean;
import com.app.android.myapplication.bean.AuthInfoBean;
import com.app.android.myapplication.bean.BalanceInConfigBean;
import com.app.android.myapplication.bean.CoinConfigData;
import com.app.android.myapplication.bean.MessageNotice;
import com.app.android.myapplication.bean.MessageNoticeItem;
import com.app.android.myapplication.bean.TransferredConfigBean;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.bean.ZimData;
import com.app.android.myapplication.live.data.ImUserSigBean;
import com.app.android.myapplication.luckyBuy.data.InviteAllBean;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.data.LogisticBean;
import com.app.android.myapplication.mall.data.OrderAddressBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.app.android.myapplication.mall.data.ShopBean;
import com.app.android.myapplication.mall.data.ShopInegralConfigBean;
import com.base.core.config.BaseResponse;
import com.example.common.pay.CashCollectionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL
 * rather than the host root. Changing the base URL therefore moves every endpoint here at once.
 */
public interface ApiStore {

    /**
     * 注册
     *
     * @param body
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/user/register")
    Observable<BaseResponse<Map<String, String>>> register(@Body RequestBody body);


    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/user/login")
    Observable<BaseResponse<Map<String, Object>>> login(@Body RequestBody body);

    /**
     * Same body handling as login. The Object payload means callers can read only the BaseResponse
     * envelope and get no typed data.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/verification-codes")
    Observable<BaseResponse<Object>> getVerifyCode(@Body RequestBody body);

    /**
     * Posts a caller-built body and decodes the reply into ZimData.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/senior")
    Observable<BaseResponse<ZimData>> senior(@Body RequestBody body);

    @GET("api/verification-codes/check")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<Map<String, Object>>> getAuthCheck(@QueryMap Map<String, Object> map);

    /**
     * The Map body is serialized by the Retrofit converter configured on the instance, not passed
     * through as raw bytes like the RequestBody endpoints.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/user/paypassword")
    Observable<BaseResponse<Object>> modifyPayPsw(@Body Map<String, Object> map);

    /**
     * Sends no parameters, so anything that identifies the user has to be added by the client
     * setup rather than by this method.
     */
    @GET("api/user")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * Unlike most writes here, the changed fields go in the URL query string. Because PATCH needs
     * a body and none is declared, Retrofit sends an empty one.
     */
    @PATCH("api/user")
    Observable<BaseResponse<UserBean>> upDateUserInfo(@QueryMap Map<String, Object> map);


    /**
     * POST with no declared body, so Retrofit sends an empty body under the JSON Content-Type
     * header.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/user/online")
    Observable<BaseResponse<Object>> online();

    /**
     * The int path id cannot be null; Retrofit puts its decimal text into the URL, e.g. 42 becomes
     * api/users/42/fans.
     */
    @DELETE("api/users/{id}/fans")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<Object>> deletFan(@Path("id") int id);

    /**
     * Shares its path with unfollow; only the HTTP verb (POST here, DELETE there) decides whether
     * the follow is added or removed.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/users/{id}/follows")
    Observable<BaseResponse<AddFriendBean>> follow(@Path("id") int id);

    /**
     * Removes what follow added; the reply carries no typed data.
     */
    @DELETE("api/users/{id}/follows")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<Object>> unfollow(@Path("id") int id);

    /**
     * Same endpoint, verb and types as getMessages, so either method yields the same request for
     * the same map.
     */
    @GET("api/notifies")
    Observable<BaseResponse<List<MessageNoticeItem.NewestBean>>> getMes(@QueryMap Map<String, Object> map);

    /**
     * 消息中心
     *
     * @param map
     * @return
     */
    @GET("api/notifies")
    Observable<BaseResponse<List<MessageNoticeItem.NewestBean>>> getMessages(@QueryMap Map<String, Object> map);

    /**
     * The types value goes into the query string. A null value makes Retrofit leave the parameter
     * out entirely, and what the server then clears is not decided here.
     */
    @DELETE("api/notifies")
    Observable<BaseResponse<Object>> clearMessage(@Query("types") String types);

    /**
     * A GET used to change read state; like clearMessage, a null types leaves the parameter out.
     */
    @GET("api/notifies/read")
    Observable<BaseResponse<Object>> notifiesRead(@Query("types") String types);

    /**
     * Returns the unread summary as a MessageNotice object rather than a list.
     */
    @GET("api/notifies/unread")
    Observable<BaseResponse<MessageNotice>> getNotice();


    /**
     * Takes no parameters and returns the whole ApiConfig in one response.
     */
    @GET("api/config")
    Observable<BaseResponse<ApiConfig>> getApiConfig();

    /**
     * 广告位
     *
     * @return
     */
    @GET("api/ad/pos")
    Observable<BaseResponse<List<AdspaceBean>>> adspaces();

    /**
     * Fetches a fresh ImUserSigBean on demand; the method itself keeps no cache.
     */
    @GET("api/user/refreshImUserSig")
    Observable<BaseResponse<ImUserSigBean>> refreshImUserSig();

    /********************************积分商城相关***********************************/

    /**
     * 获取店铺列表
     */
    @GET("api/shops")
    Observable<BaseResponse<List<ShopBean>>> getShop();

    /**
     * 获取积分商城配置
     */
    @GET("api/shop/integral-config")
    Observable<BaseResponse<ShopInegralConfigBean>> integralConfig();

    /**
     * 加入商品收藏接口
     *
     * @param body
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/shop/collect")
    Observable<BaseResponse<Object>> collect(@Body RequestBody body);

    /**
     * 获取商品列表
     *
     * @param map
     * @return
     */
    @GET("api/spus")
    Observable<BaseResponse<List<GoodListBean>>> getSpus(@QueryMap Map<String, Object> map);

    /**
     * 获取商品详情
     */
    @GET("api/spus/{id}")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Path("id") int id);


    /**
     * 钱包配置
     *
     * @param map
     * @return
     */
    @GET("api/wallets/config")
    Observable<BaseResponse<CoinConfigData>> coinConfig(@QueryMap Map<String, Object> map);

    /************************************订单相关************************/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/shop/orders")
    Observable<BaseResponse<CashCollectionBean>> postOrder(@Body RequestBody body);

    /**
     * 用户申请退货/退款
     *
     * @param map
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/shop/orders/{order_id}/refund")
    Observable<BaseResponse<Object>> postRefundOrder(@Path("order_id") int orderId, @Body Map<String, Object> map);

    /**
     * 取消退款
     *
     * @param orderId
     * @return
     */
    @DELETE("api/shop/orders/{order_id}/refund")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<Object>> deleteRefundOrder(@Path("order_id") int orderId);


    /**
     * 用户删除单个订单接口
     *
     * @param id
     * @return
     */
    @DELETE("api/shop/orders/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<Object>> deleteOrder(@Path("id") String id);

    /**
     * 用户取消订单接口
     *
     * @param order_no
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("api/shop/orders/{order_no}/cancel")
    Observable<BaseResponse<Object>> postCancelOrder(@Path("order_no") String order_no);

    /**
     * 付款下单
     *
     * @param id
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/shop/orders/{id}/pay")
    Observable<BaseResponse<CashCollectionBean>> pay(@Path("id") int id);

    /**
     * 收货地址列表
     *
     * @return
     */
    @GET("api/receiving-addresses")
    Observable<BaseResponse<List<AddressBean>>> addressList();

    /**
     * 添加收货地址信息
     *
     * @param body
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/receiving-addresses")
    Observable<BaseResponse<Object>> addAddress(@Body RequestBody body);

    /**
     * 编辑收货地址信息
     *
     * @param body
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("api/receiving-addresses/{id}")
    Observable<BaseResponse<Object>> updateAddress(@Path("id") int id, @Body RequestBody body);

    /**
     * 删除收货地址信息
     *
     * @return
     */
    @DELETE("api/receiving-addresses/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<Object>> deleteAddress(@Path("id") int id);


    /**
     * 设置默认收货地址
     *
     * @return
     */
    @PUT("api/setdefault-addresses/{id}")
    Observable<BaseResponse<Object>> defaultAddress(@Path("id") int id);


    /**
     * 获取默认收货地址信息
     *
     * @return
     */
    @GET("api/getdefault-addresses")
    Observable<BaseResponse<AddressBean>> getDefaultAddress();


    /**
     * 转入配置
     *
     * @return
     */
    @GET("spell_group/transfer/config")
    Observable<BaseResponse<BalanceInConfigBean>> transferConfig();

    /**
     * 转入
     *
     * @param map
     * @return
     */
    @POST("spell_group/transfer")
    Observable<BaseResponse<Object>> transferIn(@Body Map<String, Object> map);


    @GET("api/shop/orders")
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@QueryMap Map<String, Object> map);


    /**
     * Takes the id as a String, while pay and receiptOrder take an int for the same {id} segment.
     * Retrofit URL-encodes the string, so a value such as "a/b" becomes one path segment.
     */
    @GET("api/shop/orders/{id}")
    Observable<BaseResponse<OrderBean>> getOrder(@Path("id") String id);

    /**
     * 获取订单状态
     *
     * @param id
     * @return
     */
    @GET("api/shop/orders/{id}/status")
    Observable<BaseResponse<Map<String, Integer>>> getOrderStatus(@Path("id") String id);

    /**
     * 用户确认收货接口
     *
     * @param order_id
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/shop/orders/{id}/receipt")
    Observable<BaseResponse<Object>> receiptOrder(@Path("id") int order_id);

    /**
     * 获取物流信息接口
     *
     * @param order_id
     * @return
     */
    @GET("api/shop/orders/{id}/logistics")
    Observable<BaseResponse<List<LogisticBean>>> getGiftLogistic(@Path("id") String order_id, @QueryMap Map<String, Object> map);

    /**
     * 用户确认已填写快递信息接口
     *
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("spell_group/order/confirm-express")
    Observable<BaseResponse<Object>> orderConfirmExpress(@Body Map<String, Object> map);

    /**
     * 用户确认已收货接口
     *
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("spell_group/order/confirm-receipt")
    Observable<BaseResponse<Object>> orderConfirmReceipt(@Body Map<String, Object> map);

    /**
     * 收货人信息
     *
     * @param map
     * @return
     */
    @GET("api/consignees")
    Observable<BaseResponse<OrderAddressBean>> getOrderAddress(@QueryMap Map<String, Object> map);

    /**
     * 积分转账配置
     *
     * @return
     */
    @GET("api/integral/transferred-config")
    Observable<BaseResponse<TransferredConfigBean>> transferredConfig();

    /**
     * 积分转账接口
     *
     * @param map
     * @return
     */
    @POST("api/integral/transferred")
    Observable<BaseResponse<Object>> integralTransferred(@Body Map<String, Object> map);

    /**
     * 广告列表
     *
     * @param map
     * @return
     */
    @GET("api/ads")
    Observable<BaseResponse<List<AdBean>>> getMallAds(@QueryMap Map<String, Object> map);

    /**
     * 上传token
     *
     * @param queryMap
     * @return
     */
    @GET("api/upload/token")
    Observable<BaseResponse<Map<String, String>>> getQnToken(@QueryMap Map<String, Object> queryMap);

    /**
     * Map body serialized by the configured converter, following the pattern of modifyPayPsw.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/user/real-auth/senior")
    Observable<BaseResponse<Object>> highSenior(@Body Map<String, Object> map);

    /**
     * A POST that reads data: it declares no body, so an empty one is sent, and unlike the JSON
     * posts it sets no explicit headers.
     */
    @POST("api/user/real-auth/info")
    Observable<BaseResponse<AuthInfoBean>> getSenior();

    /**
     * The reply is a bare list of strings, with no wrapping object.
     */
    @GET("api/invite/posters")
    Observable<BaseResponse<List<String>>> invitePoster();

    /**
     * Query fields come from the caller's map, and the reply is one InviteAllBean rather than a
     * list.
     */
    @GET("api/invite/records")
    Observable<BaseResponse<InviteAllBean>> getInviteRecordList(@QueryMap Map<String, Object> map);

    /**
     * Takes no parameters and decodes the reply into ApiInfoTxtBean.
     */
    @GET("api/info")
    Observable<BaseResponse<ApiInfoTxtBean>> getApiConfigTxtInfo();

    //设置登录密码
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/user/password")
    Observable<BaseResponse<Object>> modifyLoginPsw(@Body Map<String, Object> map);

}
