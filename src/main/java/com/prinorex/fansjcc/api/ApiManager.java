package com.prinorex.fansjcc.api;

import com.prinorex.fansjcc.callback.RetrofitManager;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.payment.data.PriceListResponse;
import com.prinorex.payment.data.UserInfo;
import com.prinorex.payment.data.WxPayRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * VIP membership payments (payment module): the price list, Alipay and WeChat Pay orders and their
 * results, and the user's membership info. Calls go through the app's Retrofit, so they carry the
 * login headers.
 */
public class ApiManager {

    /**
     * Endpoints of the membership payment. Whether an order is paid is for the payment SDK and the
     * server to say.
     */
    public interface PaymentApi {
        @GET("vip/price/list")
        Call<ApiResponse<List<PriceListResponse>>> fetchPriceList();

        @POST("vip/order/alipay/create")
        Call<ApiResponse<String>> createAliPayOrder(@Query(value = "priceId") Integer priceId);

        @POST("vip/order/wechat/create")
        Call<ApiResponse<WxPayRequest>> createWxPayOrder(@Query(value = "priceId") Integer priceId);

        @GET("vip/order/alipay/result")
        Call<ApiResponse<Object>> queryAliPayResult();

        @GET("vip/order/wechat/result")
        Call<ApiResponse<Object>> queryWechatPayResult();

        // The same endpoint as FansApi.getUserInfo, read into the payment module's UserInfo
        // (membership type, status and end time). A null userId asks for the current user.
        @GET("personCenter/getInfo")
        Call<ApiResponse<UserInfo>> fetchUserInfo(@Query(value = "userId") String userId);
    }

    /**
     * One request; execute sends it and answers on the callback.
     */
    public static class Request<T> {
        private final Call<ApiResponse<T>> call;

        Request(Call<ApiResponse<T>> call) {
            this.call = call;
        }

        public void execute(Callback<ApiResponse<T>> callback) {
            call.enqueue(callback);
        }
    }

    public class PaymentService {
        public void fetchPriceList(Callback<ApiResponse<List<PriceListResponse>>> callback) {
            api().fetchPriceList().enqueue(callback);
        }
    }

    private static final ApiManager INSTANCE = new ApiManager();

    private PaymentApi api;
    private final PaymentService paymentService = new PaymentService();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    private synchronized PaymentApi api() {
        if (api == null) {
            api = RetrofitManager.getInstance().create2(PaymentApi.class);
        }
        return api;
    }

    public PaymentService getPaymentService() {
        return paymentService;
    }

    public Request<String> createAliPayOrder(Integer priceId) {
        return new Request<>(api().createAliPayOrder(priceId));
    }

    public Request<WxPayRequest> createWxPayOrder(Integer priceId) {
        return new Request<>(api().createWxPayOrder(priceId));
    }

    public Request<Object> queryAliPayResult() {
        return new Request<>(api().queryAliPayResult());
    }

    public Request<Object> queryWechatPayResult() {
        return new Request<>(api().queryWechatPayResult());
    }

    public Call<ApiResponse<UserInfo>> fetchUserInfo(String userId) {
        return api().fetchUserInfo(userId);
    }
}
