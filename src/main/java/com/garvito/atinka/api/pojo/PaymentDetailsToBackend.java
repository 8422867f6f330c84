/*
 * Request body for the payment POST. Gson writes the contestant name, the amount and the vote
 * value under the annotated keys, and the constructor sets all three.
 */
package com.garvito.atinka.api.pojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class PaymentDetailsToBackend {

    @SerializedName("nameOfContestant")
    public String nameOfContestant;

    @SerializedName("amount")
    public double amount;

    /**
     * The Java field is vote, but it travels as the JSON key "votes".
     */
    @SerializedName("votes")
    public String vote;

    public PaymentDetailsToBackend(final String nameOfContestant, double amount, String vote) {

        this.nameOfContestant = nameOfContestant;
        this.amount = amount;
        this.vote = vote;
    }
}
