/*
 * Declares the two Retrofit calls this package uses. One reads the vote data for a contestant into
 * ApiResponse, and the other posts a PaymentDetailsToBackend body and returns the raw response.
 */
package com.garvito.atinka.api;

import com.garvito.atinka.api.pojo.ApiResponse;
import com.garvito.atinka.api.pojo.PaymentDetailsToBackend;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@SuppressWarnings("ALL")
public interface APIInterface {

    /**
     * The id argument replaces {contestant} in the path, and Retrofit URL-encodes it first.
     */
    @GET("payment/name/{contestant}")
    Call<ApiResponse> GetVotesForContestant(@Path("contestant") String id);

    /**
     * The body is serialized by the converter the Retrofit instance was built with. Nothing runs
     * until the Call is executed or enqueued.
     */
    @POST("make/payment")
    Call<ResponseBody> SendPaymentDetailsToBackend(@Body PaymentDetailsToBackend paymentDetails);

}
