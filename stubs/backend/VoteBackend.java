/*
 * Stand-in for the vote and payment backend behind APIInterface, which can't be had here: an HTTP server
 * on this machine. Payment is billing: a payment it is sent stays unpaid; only a test's own call to
 * markPaid makes a contestant's payments paid, and only paid votes are counted.
 */
package backend;

import com.garvito.atinka.api.pojo.ApiResponse;
import com.garvito.atinka.api.pojo.ApiResponsePayLoad;
import com.garvito.atinka.api.pojo.PaymentDetailsToBackend;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class VoteBackend {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<PaymentDetailsToBackend> unpaid = new ArrayList<>();
    private final List<PaymentDetailsToBackend> paid = new ArrayList<>();

    public VoteBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/payment/name/", this::votes);
        server.createContext("/make/payment", this::payment);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<PaymentDetailsToBackend> unpaid() {
        return new ArrayList<>(unpaid);
    }

    /** A test's own call only: the contestant's payments are paid. */
    public synchronized void markPaid(String nameOfContestant) {
        for (PaymentDetailsToBackend payment : unpaid()) {
            if (payment.nameOfContestant.equals(nameOfContestant)) {
                unpaid.remove(payment);
                paid.add(payment);
            }
        }
    }

    private synchronized void votes(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/payment/name/".length());
        ApiResponse response = new ApiResponse();
        response.responseCode = "00";
        response.payLoad = new ApiResponsePayLoad[] {new ApiResponsePayLoad()};
        int votes = 0;
        for (PaymentDetailsToBackend payment : paid) {
            votes += payment.nameOfContestant.equals(name) ? Integer.parseInt(payment.vote) : 0;
        }
        response.payLoad[0].votes = String.valueOf(votes);
        answer(exchange, 200, gson.toJson(response));
    }

    private synchronized void payment(HttpExchange exchange) throws IOException {
        PaymentDetailsToBackend payment = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), PaymentDetailsToBackend.class);
        if (payment == null || payment.nameOfContestant == null || payment.vote == null || !payment.vote.matches("\\d+")) {
            answer(exchange, 400, "A payment needs a contestant's name and a number of votes");
            return;
        }
        unpaid.add(payment);
        answer(exchange, 200, "Payment of " + payment.amount + " for " + payment.vote + " votes received: they count once paid");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
