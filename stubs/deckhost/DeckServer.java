// Stand-in for the flashcard deck's file host (not reachable): serves the file stubs/deck.json (read
// from the working directory, the project root under Maven) at http://127.0.0.1:<free port>/deck.json.
// CardsActivity reads the deck URL from the system property "deck.url"; tests and the start command
// set it to DeckServer.start(). Run main for a hand run: it prints the URL.
package deckhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DeckServer {

    private static String url;

    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/deck.json", exchange -> {
                byte[] body = Files.readAllBytes(Paths.get("stubs", "deck.json"));
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/deck.json";
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }
}
