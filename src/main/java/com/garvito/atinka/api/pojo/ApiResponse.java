/*
 * Gson target for the vote lookup reply: a response code, a message and an array of payload
 * entries.
 */
package com.garvito.atinka.api.pojo;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("responseCode")
    public String responseCode;

    @SerializedName("responseMessage")
    public String responseMessage;

    @SerializedName("payLoad")
    public ApiResponsePayLoad[] payLoad;

}
