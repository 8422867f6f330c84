/*
 * Gson target for one payload entry, holding its votes value as a string.
 */
package com.garvito.atinka.api.pojo;

import com.google.gson.annotations.SerializedName;

public class ApiResponsePayLoad {

@SerializedName("votes")
public String votes;

}
