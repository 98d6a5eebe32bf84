// Stand-in for the ad statistics server (an ad service is not rebuilt here): serves on 127.0.0.1,
// answers 200, prints each report's query and keeps it for its caller.
package adstats;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AdStatsServer {
    public final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    public final String url;

    public AdStatsServer(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            System.out.println("report " + query);
            reports.add(query);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }
}
