// Stand-in for the app's backend: serves the settings, the offers and the login from the files beside it.
// Start it from the project's folder: java stubs/backend/Backend.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class Backend {
	static final Path DATA = Path.of("stubs", "backend");

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/setting/sponsorpay", x -> answer(x, Files.readString(DATA.resolve("settings.json"))));
		server.createContext("/offers/android", x -> answer(x, Files.readString(DATA.resolve("offers.json"))));
		server.createContext("/users/login", x -> answer(x, login(new String(x.getRequestBody().readAllBytes(), "UTF-8"))));
		server.start();
	}

	/** Checks the form's email and password against users.txt: email, password and id, a user a line. */
	static String login(String form) throws IOException {
		Map<String, String> fields = new HashMap<>();
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			fields.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
		}
		for (String line : Files.readAllLines(DATA.resolve("users.txt"))) {
			String[] user = line.split(" ");
			if (user[0].equals(fields.get("email")) && user[1].equals(fields.get("password"))) {
				return "{\"id\": \"" + user[2] + "\"}";
			}
		}
		return "{\"error\": \"Wrong email or password\"}";
	}

	static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
