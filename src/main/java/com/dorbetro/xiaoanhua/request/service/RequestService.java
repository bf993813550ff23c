/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit builds the implementation at
 * runtime, and each method returns a Call that does nothing until the caller enqueues or executes
 * it. Nearly every method passes its fields through @QueryMap, so even the POST and PUT calls
 * carry them in the URL query string rather than in a body. Methods typed Call<ResponseBody> hand
 * back raw bytes for the caller to parse, while entity-typed ones need a converter on the Retrofit
 * instance. Every path starts with a slash, so it resolves from the host root of the base URL and
 * drops any path the base URL carries.
 */
package com.dorbetro.xiaoanhua.request.service;

import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.dorbetro.xiaoanhua.entity.FirEntity;
import com.dorbetro.xiaoanhua.entity.LoanEntity;
import com.dorbetro.xiaoanhua.entity.MainEntity;
import com.dorbetro.xiaoanhua.entity.MeCardEntity;
import com.dorbetro.xiaoanhua.entity.NewsEntity;
import com.dorbetro.xiaoanhua.entity.OrderPosDetailEntity;
import com.dorbetro.xiaoanhua.entity.OrderPosEntity;
import com.dorbetro.xiaoanhua.entity.OrderWhEntity;
import com.dorbetro.xiaoanhua.entity.PaymentEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * One path can mean different actions depending on the HTTP method: /api/user/rest registers on
 * POST, logs in on GET and resets a forgotten password on PUT, while /api/article/rest creates on
 * POST but lists on GET.
 */
public interface RequestService {

    //发送验证码
    @POST("/api/common/sendCode")
    Call<ResponseBody> sendCode(@QueryMap Map<String, Object> params);


    //注册
    @POST("/api/user/rest")
    Call<ResponseBody> register(@QueryMap Map<String, Object> params);

    //登录
    @GET("/api/user/rest")
    Call<ResponseBody> login(@QueryMap Map<String, Object> params);

    //产品列表
    @GET("/api/product/getProducts")
    Call<LoanEntity> getProducts();

    //修改密码
    @GET("/api/user/editPass")
    Call<ResponseBody> editPass(@QueryMap Map<String, Object> params);

    //忘记密码
    @PUT("/api/user/rest")
    Call<ResponseBody> forget(@QueryMap Map<String, Object> params);

    //pos订单详情
    @GET("/api/pos/getDetail")
    Call<OrderPosDetailEntity> getDetail(@QueryMap Map<String, Object> params);

    //信贷列表
    @GET("/api/article/getData2")
    Call<MainEntity> Skill(@QueryMap Map<String, Object> params);

    //用户信贷列表
    @GET("/api/report/getmyreport")
    Call<OrderWhEntity> OrderWh(@QueryMap Map<String, Object> params);

    //用户pos
    @GET("/api/pos/selectData")
    Call<OrderPosEntity> OrderPos(@QueryMap Map<String, Object> params);


    @GET("/api/article/myArticles")
    Call<MeCardEntity> myArticles(@QueryMap Map<String, Object> params);

    //创建信息
    @POST("/api/article/rest")
    Call<ResponseBody> rest(@QueryMap Map<String, Object> params);

    //活动
    @GET("/api/article/rest")
    Call<MainEntity> news(@QueryMap Map<String, Object> params);

    //活动详情
    @GET("/api/article/detail")
    Call<NewsEntity> newsDetail(@QueryMap Map<String, Object> params);

    //微信支付订单
    @GET("/api/pay/onlineOrder")
    Call<PaymentEntity> onlineOrder();

    //征信查询
    @GET("/api/report/getData")
    Call<CreditIquiryEntity> getData(@QueryMap Map<String, Object> params);

    //查找征信订单
    @GET("/api/report/selectData")
    Call<CreditIquiryEntity> selectData(@QueryMap Map<String, Object> params);

    //轮播
    @GET("/api/Carousel/getData")
    Call<ResponseBody> banner();

    @Multipart
    @POST("/api/pos/postdata")
    Call<ResponseBody> pos(@QueryMap Map<String, Object> params,@Part MultipartBody.Part file1,@Part MultipartBody.Part file2);

    @GET("/apps/latest/YOUR_FIR_APP_ID")
    Call<FirEntity> latest(@QueryMap Map<String, Object> params);


    //token
    @GET("/api/authtoken/gettoken")
    Call<ResponseBody> getToken();

    @POST("/api/article/postComment")
    Call<ResponseBody> postComment(@QueryMap Map<String, Object> params);
}
