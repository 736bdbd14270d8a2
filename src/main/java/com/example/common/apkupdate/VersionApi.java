package com.example.common.apkupdate;

import com.base.core.config.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Latest published version of the app for a platform.
 */
public interface VersionApi {

    /**
     * A path relative to the Retrofit base URL; platform is sent as a query parameter.
     */
    @GET("api/app/version")
    Observable<BaseResponse<AppVersionBean>> getAppVersions(@Query("platform") String platform);
}
