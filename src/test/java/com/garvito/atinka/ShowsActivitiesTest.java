/*
 * Tests the profile and contestant screens, opened directly with fixed extras, against a local
 * vote backend on the port from api_base_url. A fresh backend is started before each test and
 * stopped after it, so the port is free again and no payments carry over. Network answers arrive
 * on the main looper, so the tests wait with Screens.waitFor instead of asserting at once.
 */
package com.garvito.atinka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvito.atinka.api.pojo.PaymentDetailsToBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import backend.VoteBackend;

@RunWith(RobolectricTestRunner.class)
public class ShowsActivitiesTest {

    private VoteBackend backend;

    @Before
    public void startBackend() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        backend = new VoteBackend(URI.create(baseUrl).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds the intent with the same four extra keys ShowsProfileActivity reads, so both screens
     * show the given name with the same description and contact.
     */
    private static <T extends Activity> T open(Class<T> screen, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("DetailsActivity.RECIPE_IMAGE", "stubs/poster.png")
                .putExtra("DetailsActivity.RECIPE_TITLE", name)
                .putExtra("DetailsActivity.RECIPE_DESCRIPTION", "Sings highlife.")
                .putExtra("DetailsActivity.RECIPE_CONTACT", "0302 000 001");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String votes(Activity contestant) {
        return ((TextView) contestant.findViewById(R.id.contestant_votes)).getText().toString();
    }

    @Test
    public void showProfileShowsItsExtras() {
        ShowsProfileActivity profile = open(ShowsProfileActivity.class, "Morning Drive");
        // The profile container holds title, description and contact texts in that order; the
        // image adds no text.
        assertEquals(Arrays.asList("Morning Drive", "Sings highlife.", "0302 000 001"),
                Screens.texts(profile.findViewById(R.id.profile)));
    }

    @Test
    public void contestantShowsTheVotesTheBackendCounts() throws Exception {
        final ShowsContestantActivity contestant = open(ShowsContestantActivity.class, "Ama Serwaa");
        List<String> texts = Screens.texts(contestant.findViewById(R.id.profile));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ama Serwaa", "Sings highlife.", "0302 000 001")));
        // A new contestant has no paid payments, so the first read gives zero.
        assertTrue(Screens.waitFor(() -> votes(contestant).equals("Votes: 0")));
    }

    @Test
    public void voteSendsAnUnpaidPaymentAndOnlyPaidVotesCount() throws Exception {
        final ShowsContestantActivity contestant = open(ShowsContestantActivity.class, "Ama Serwaa");
        EditText number = contestant.findViewById(R.id.vote_count);
        // 3 votes make a payment of 3 × 0.5 = 1.5, which the backend keeps unpaid.
        number.setText("3");
        contestant.findViewById(R.id.vote_button).performClick();
        assertTrue(Screens.waitFor(() -> backend.unpaid().size() == 1));
        PaymentDetailsToBackend payment = backend.unpaid().get(0);
        assertEquals("Ama Serwaa", payment.nameOfContestant);
        assertEquals("3", payment.vote);
        assertEquals(3 * ShowsContestantActivity.VOTE_PRICE, payment.amount, 1e-9);
        // The toast repeats the backend's answer for a received payment; the count reread after it
        // stays 0 since nothing is paid.
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("received")));
        assertEquals("Votes: 0", votes(contestant));

        // Marking paid moves the 3-vote payment to paid. The 2-vote payment that follows stays
        // unpaid, so the reread count becomes 3, not 5, and one unpaid payment remains.
        backend.markPaid("Ama Serwaa");
        number.setText("2");
        contestant.findViewById(R.id.vote_button).performClick();
        assertTrue(Screens.waitFor(() -> votes(contestant).equals("Votes: 3")));
        assertEquals(1, backend.unpaid().size());
    }

    @Test
    public void emptyNumberOfVotesIsRefusedAndNothingSent() throws Exception {
        ShowsContestantActivity contestant = open(ShowsContestantActivity.class, "Ama Serwaa");
        contestant.findViewById(R.id.vote_button).performClick();
        // A pause long enough for a request to reach the backend had one been sent, since there is
        // no callback to wait on otherwise.
        Thread.sleep(500);
        assertEquals("Enter the number of votes", String.valueOf(((EditText) contestant.findViewById(R.id.vote_count)).getError()));
        assertTrue(backend.unpaid().isEmpty());
    }
}
