/*
 * Declares the Retrofit endpoints of the app's server: a version check, SMS-code and third-party
 * login, organization lookup, a user profile update, and the report calls that fetch, submit and
 * join assessment reports. Each method returns an rx Observable of String, so the response body
 * reaches subscribers undecoded as text, and no request is sent until something subscribes. Every
 * argument is an @Query parameter, so the POST calls also carry their values in the URL query
 * string rather than in a request body. Paths are relative and resolve against the Retrofit
 * instance's base URL.
 */
package com.solrorix.marriage.http;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpApi {
    @GET("appVersion/getLatest")
    Observable<String> getLatestVersion(@Query("devType") String devType);

    @GET("getSmsCode")
    Observable<String> getSmsCode(@Query("username") String username, @Query("validateCode") String validateCode);

    @POST("login")
    Observable<String> login(@Query("username") String username, @Query("smsCode") String smsCode);

    @POST("thirdLogin")
    Observable<String> thirdLogin(@Query("thirdType") String thirdType, @Query("thirdCode") String thirdCode);

    @GET("appUser/getOrganizations")
    Observable<String> getOrganizations();

    @POST("appUser/setUserInfo")
    Observable<String> setUserInfo(@Query("nickName") String nickName,
                                   @Query("sex") String sex,
                                   @Query("age") String age,
                                   @Query("education") String education,
                                   @Query("workType") String workType,
                                   @Query("income") String income,
                                   @Query("orgId") String orgId,
                                   @Query("phone") String phone);

    @POST("ReportController/getMarryReport")
    Observable<String> getMarryReport(@Query("type") String type);

    @POST("ReportController/getAssmentReport")
    Observable<String> getAssmentReport(@Query("reportId") String reportId);

    @POST("appUser/getSubmitReport")
    Observable<String> getSubmitReport(@Query("type") String type);

    /**
     * answersJson travels URL-encoded in the query string, so a large answer set makes the request
     * URL longer.
     */
    @POST("ReportController/submitAssmentReportAnswers")
    Observable<String> submitAssmentReportAnswers(@Query("marryReportId") String marryReportId,
                                                  @Query("reportId") String reportId,
                                                  @Query("answersJson") String answersJson);

    @POST("ReportController/initUnionReport")
    Observable<String> initUnionReport(@Query("reportId") String reportId, @Query("shareCode") String shareCode);

    @POST("appUser/getUserInfoByShareId")
    Observable<String> getUserInfoByShareId(@Query("shareId") String shareId);
}
