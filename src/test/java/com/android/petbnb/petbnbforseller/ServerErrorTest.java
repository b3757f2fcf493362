package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ServerErrorTest extends AppTestBase {

    @Test
    public void statusOf20000OrMoreShowsTheServersMessage() throws Exception {
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"statusCode\":\"20001\",\"message\":\"系统维护中,请稍后再试\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        busy.start();
        String url = ServerApi.base_url;
        ServerApi.base_url = "http://127.0.0.1:" + busy.getAddress().getPort() + "/api";
        try {
            logInA();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
            open.putExtra("orderId", "10001");
            OrderDetailActivity detail = launch(OrderDetailActivity.class, open);
            waitForToast("系统维护中,请稍后再试");
            // nothing of the order is shown
            assertFalse(textOf(detail.getWindow().getDecorView()).contains("10001"));
        } finally {
            ServerApi.base_url = url;
            busy.stop(0);
        }
    }
}
