/*
 * A stand-in for the repository server, which can't be had here. It serves the client API
 * (com.ibm.ram.client) over HTTP on this machine, from a repository held in memory and seeded
 * from a data file: the RAM1 web-service port, the REST resources and the asset downloads that
 * the client calls. It is test code, not a product.
 */
package stub.repository;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side: every request under /ram/ must carry the Basic authentication of a user of the
 * repository (else 401), and goes by its first path segment to the RAM1 port
 * ({@link RepositoryPort}), the REST resources ({@link RestResources}), the discussion
 * attachments ({@link Collaboration#attachment(Call)}), the asset uploads ({@link Uploads}) or
 * the asset archives ({@link AssetArchives}).
 * <p>
 * Start it with <code>main(port, dataFile)</code>, or from a test with {@link #start(int, File)}
 * and {@link #stop()}.
 */
public class RepositoryServer {

	/** the context path: the server URL is http://host:port/ram */
	public static final String CONTEXT = "/ram";

	/** One request: the logged-in user, the decoded path segments after /ram/, the parameters. */
	public static class Call {
		public String method;
		public Repository.User user;
		/** the server URL the client uses, ending with / */
		public String serverPath;
		public List<String> path = new ArrayList<>();
		public Map<String, String> parameters = new LinkedHashMap<>();
		public Map<String, List<String>> headers;
		public byte[] body;

		/** @return the path segments from index from on, joined with / */
		public String rest(int from) {
			return String.join("/", path.subList(Math.min(from, path.size()), path.size()));
		}
	}

	/** The answer to a call. */
	public static class Reply {
		public int status;
		public String type;
		public byte[] body;

		public Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		public static Reply text(int status, String text) {
			return new Reply(status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply notFound(Call call) {
			return text(404, "Not found: " + call.rest(0));
		}
	}

	private final Repository fRepository;
	private final HttpServer fServer;
	private final ExecutorService fExecutor = Executors.newCachedThreadPool();
	private final RestResources fRest;
	private final AssetArchives fArchives;

	private RepositoryServer(Repository repository, int port) throws IOException {
		fRepository = repository;
		fRest = new RestResources(repository);
		fArchives = new AssetArchives(repository);
		fServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		fServer.createContext(CONTEXT + "/", this::handle);
		fServer.setExecutor(fExecutor);
	}

	/**
	 * Starts a server on this machine (127.0.0.1).
	 * @param port the port, 0 for any free one
	 * @param data the data file
	 * @return the running server
	 */
	public static RepositoryServer start(int port, File data) throws IOException {
		RepositoryServer ret = new RepositoryServer(Repository.load(data), port);
		ret.fServer.start();
		return ret;
	}

	/**
	 * @return the server URL, such as http://127.0.0.1:8765/ram
	 */
	public String getURL() {
		return "http://" + fServer.getAddress().getAddress().getHostAddress() + ":" + fServer.getAddress().getPort() + CONTEXT;
	}

	/**
	 * @return the repository the server holds
	 */
	public Repository getRepository() {
		return fRepository;
	}

	public void stop() {
		fServer.stop(0);
		fExecutor.shutdownNow();
	}

	/**
	 * Runs the server until the process ends.
	 * @param args the port and the data file
	 */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: RepositoryServer <port> <data file>");
			System.exit(2);
		}
		RepositoryServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Stand-in repository server at " + server.getURL());
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			Call call = new Call();
			call.method = exchange.getRequestMethod();
			call.headers = exchange.getRequestHeaders();
			call.user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
			String host = exchange.getRequestHeaders().getFirst("Host");
			call.serverPath = "http://" + (host != null ? host : exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort()) + CONTEXT + "/";
			for (String segment : exchange.getRequestURI().getRawPath().substring(CONTEXT.length() + 1).split("/")) {
				if (!segment.isEmpty()) {
					call.path.add(decode(segment));
				}
			}
			String query = exchange.getRequestURI().getRawQuery();
			for (String parameter : query == null ? new String[0] : query.split("&")) {
				int split = parameter.indexOf('=');
				call.parameters.put(decode(split < 0 ? parameter : parameter.substring(0, split)), split < 0 ? "" : decode(parameter.substring(split + 1)));
			}
			try (InputStream in = exchange.getRequestBody()) {
				call.body = in.readAllBytes();
			}
			reply = call.user == null ? Reply.text(401, "Wrong or missing user id or password") : route(call);
		}
		catch (RuntimeException e) {
			e.printStackTrace();
			reply = Reply.text(500, String.valueOf(e));
		}
		if (reply.status == 401) {
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"repository\"");
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		boolean head = "HEAD".equals(exchange.getRequestMethod());
		exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
		if (!head && reply.body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply.body);
			}
		}
		exchange.close();
	}

	private Reply route(Call call) {
		String first = call.path.isEmpty() ? "" : call.path.get(0);
		if (first.equals("services") && call.path.size() == 3 && call.path.get(1).equals("RAM1") && call.method.equals("POST")) {
			StringBuilder answer = new StringBuilder();
			int status = new RepositoryPort(fRepository, call.user, call.serverPath).call(call.path.get(2), new String(call.body, StandardCharsets.UTF_8), answer);
			return new Reply(status, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		}
		if (first.equals("internal") || first.equals("oslc")) {
			return fRest.handle(call);
		}
		if (first.equals("assetUpload") && call.path.size() == 1 && call.method.equals("POST")) {
			return new Uploads(fRepository, call.user, call.serverPath).upload(call);
		}
		if (first.equals("RAMSecure") && call.path.size() > 1) {
			return new Collaboration(fRepository, call.user).attachment(call);
		}
		return fArchives.handle(call);
	}

	/**
	 * @param authorization the Authorization header
	 * @return the user whose id and password it carries, or null
	 */
	private Repository.User authenticate(String authorization) {
		if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
			return null;
		}
		String credentials;
		try {
			credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		}
		catch (IllegalArgumentException e) {
			return null;
		}
		int split = credentials.indexOf(':');
		Repository.User user = split < 0 ? null : fRepository.user(credentials.substring(0, split));
		return user != null && user.password != null && user.password.equals(credentials.substring(split + 1)) ? user : null;
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

}
