/*
 * Stand-in for the app's content and registration server (the host of SplashAct's XML URLs),
 * which can't be had here. It listens on loopback and serves the files under stubs/content by
 * their URL path: Version.xml, Anjaan.xml and the media that the XML links to. It takes the push
 * registration POSTs of ServerUtilities: /register keeps the id with its details, /unregister
 * removes it. The app's URLs stay as written: pointProxyHere() sets the JVM's standard proxy
 * properties so that they reach this server.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentServer
{
	private final File								root;
	private final HttpServer						server;
	/** The registered devices: registration id to the fields posted with it. */
	public final Map<String, Map<String, String>>	registrations	= new ConcurrentHashMap<>();

	public ContentServer(File root) throws IOException
	{
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Points the JVM's http proxy at this server, so the app's own URLs reach it. */
	public void pointProxyHere()
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop()
	{
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		int status = HttpURLConnection.HTTP_OK;
		byte[] answer = new byte[0];
		if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/register"))
		{
			Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
			registrations.put(form.get("regId"), form);
		}
		else if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/unregister"))
			registrations.remove(parseForm(new String(body, StandardCharsets.UTF_8)).get("regId"));
		else
		{
			File file = new File(root, path);
			if (file.isFile())
				answer = Files.readAllBytes(file.toPath());
			else
				status = HttpURLConnection.HTTP_NOT_FOUND;
		}
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(answer);
		}
	}

	private static Map<String, String> parseForm(String body)
	{
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}
}
