/*
 * Stand-in for the geo-IP service that MainActivity asks for the device's country, which can't
 * be had here. Run it with java: java stubs/GeoIpStub.java PORT ADDRESS=COUNTRY ...
 * It listens on this machine's loopback address (PORT 0 picks a free port; the first line it
 * prints names it) and answers a GET with {"country_code": COUNTRY}, looked up from the caller's
 * address in the table given; a caller it doesn't know gets 404 with a JSON error body.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GeoIpStub {
    public static void main(String[] args) throws Exception {
        Map<String, String> countries = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] entry = args[i].split("=", 2);
            countries.put(entry[0], entry[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            String country = countries.get(address);
            byte[] body = (country != null
                    ? "{\"country_code\": \"" + country + "\"}"
                    : "{\"error\": true, \"reason\": \"unknown address " + address + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(country != null ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("geo-IP stand-in listening on port " + server.getAddress().getPort());
    }
}
