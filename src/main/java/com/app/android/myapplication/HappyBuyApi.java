/*
 * Retrofit endpoints for recharge, prize, red packet, conversion, asset and withdrawal data,
 * mostly under spell_group, each returned as an RxJava Observable of BaseResponse that sends
 * nothing until subscribed.
 */
package com.app.android.myapplication;

import com.app.android.myapplication.luckyBuy.data.ConvertNumBean;
import com.app.android.myapplication.luckyBuy.data.GoodsWinBean;
import com.app.android.myapplication.luckyBuy.data.HBAssetsBean;
import com.app.android.myapplication.luckyBuy.data.HBPerformanceRewardsBean;
import com.app.android.myapplication.luckyBuy.data.JackpotBean;
import com.app.android.myapplication.luckyBuy.data.RechargeConfigBean;
import com.app.android.myapplication.luckyBuy.data.RechargeRecordBean;
import com.app.android.myapplication.luckyBuy.data.RedPacketNumBean;
import com.app.android.myapplication.luckyBuy.data.WithdrawConfigBean;
import com.base.core.config.BaseResponse;
import com.example.common.pay.CashCollectionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HappyBuyApi {
    /**
     * Takes no arguments, so it requests the bare path with no query string.
     */
    @GET("spell_group/recharge/index")
    Observable<BaseResponse<RechargeConfigBean>>rechargeConfig();

    /**
     * Returns CashCollectionBean, the same type FGApiStore.openMember uses, with the map sent as
     * JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("spell_group/recharge")
    Observable<BaseResponse<CashCollectionBean>>recharge(@Body Map<String, Object> parameters);

    @GET("spell_group/recharge/records")
    Observable<BaseResponse<List<RechargeRecordBean>>> rechargeRecords(@QueryMap Map<String, Object> parameters);

    /**
     * Same path as FGApiStore.luckyGoodsWin, but parsed into GoodsWinBean rather than
     * LuckyGoodsWinBean.
     */
    @GET("spell_group/lucky/goods-win")
    Observable<BaseResponse<GoodsWinBean>> goodsWin(@QueryMap Map<String, Object> parameters);

    @GET("spell_group/order/red-packet")
    Observable<BaseResponse<RedPacketNumBean>> redPacketNum();

    /**
     * Under api/shop rather than spell_group; the Object type leaves the payload unmapped.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/shop/convert")
    Observable<BaseResponse<Object>>convert(@Body Map<String, Object> parameters);

    @GET("spell_group/order/convert-num")
    Observable<BaseResponse<List<ConvertNumBean>>> convertNum();

    @GET("spell_group/user/asset")
    Observable<BaseResponse<HBAssetsBean>>userAssets();

    /**
     * The freeze log filtered by the query map comes back as a single HBPerformanceRewardsBean,
     * not a list.
     */
    @GET("api/wallets/income/freeze-log")
    Observable<BaseResponse<HBPerformanceRewardsBean>>walletsIncome(@QueryMap Map<String, Object> parameters);

    @GET("spell_group/lucky/withdrawal-config")
    Observable<BaseResponse<WithdrawConfigBean>> withdrawalConfig();

    @GET("spell_group/zone-jackpot")
    Observable<BaseResponse<List<JackpotBean>>> zoneJackpot();

}
