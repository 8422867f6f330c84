/*
 * Adds voting to the profile screen: it puts a vote panel under the profile, sends a payment for
 * the typed number of votes to the backend API, and shows the contestant's vote count read back
 * from it. The count is read once on creation and again after every answered payment, and errors
 * and payment answers are shown as long toasts. All callbacks arrive on the main thread through
 * APIClient, so they update views directly.
 */
package com.garvito.atinka;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvito.atinka.api.APIClient;
import com.garvito.atinka.api.APIInterface;
import com.garvito.atinka.api.pojo.ApiResponse;
import com.garvito.atinka.api.pojo.PaymentDetailsToBackend;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowsContestantActivity extends ShowsProfileActivity {

    /** The price of one vote: a payment's amount is its votes times this. */
    public static final double VOTE_PRICE = 0.5;

    private APIInterface apiInterface;
    private TextView votesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the layout holding the profile container and
        // fills mTitle, which both requests use.
        getLayoutInflater().inflate(R.layout.vote_panel, findViewById(R.id.profile));
        apiInterface = APIClient.getClient(this);
        votesView = findViewById(R.id.contestant_votes);
        final EditText voteCount = findViewById(R.id.vote_count);

        findViewById(R.id.vote_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String votes = voteCount.getText().toString();
                // An empty field stops here with an error on the field, and nothing is sent.
                if (votes.isEmpty()) {
                    voteCount.setError("Enter the number of votes");
                    return;
                }
                // The amount is votes times the price, so 4 votes give 2.0; the votes go along as
                // the typed text, and mTitle names the contestant.
                PaymentDetailsToBackend payment = new PaymentDetailsToBackend(mTitle, Integer.parseInt(votes) * VOTE_PRICE, votes);
                apiInterface.SendPaymentDetailsToBackend(payment).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The text of either body, success or error, is shown; only then is
                            // the count reread, which also happens after an error status.
                            showMessage(response.isSuccessful() ? response.body().string() : response.errorBody().string());
                        } catch (IOException e) {
                            showMessage(e.getMessage());
                        }
                        readVotes();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showMessage(t.getMessage());
                    }
                });
            }
        });
        readVotes();
    }

    private void readVotes() {
        apiInterface.GetVotesForContestant(mTitle).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Shows the first payload entry's votes through the votes string resource,
                    // giving for example Votes: 3.
                    votesView.setText(getString(R.string.votes, response.body().payLoad[0].votes));
                } else {
                    showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                showMessage(t.getMessage());
            }
        });
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
