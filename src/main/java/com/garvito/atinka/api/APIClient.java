/*
 * Builds the Retrofit implementation of APIInterface that the screens use for vote counts and
 * payments.
 */
package com.garvito.atinka.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garvito.atinka.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** The API at the setting api_base_url, answering on the main thread. */
    public static APIInterface getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(APIInterface.class);
    }
}
