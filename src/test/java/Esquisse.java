import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import processing.core.PApplet;

/** Starts the sketch as its main() does, on a copy of data/, and waits for its first frames. */
final class Esquisse {
	private Esquisse() {
	}

	private static boolean serveurLance;

	/** Starts the game server stand-in on this machine and points the sketches at it. */
	static synchronized void serveur() throws IOException {
		if (!serveurLance) {
			java.net.ServerSocket socket = new java.net.ServerSocket(12345);
			Thread t = new Thread(() -> {
				try {
					new ServeurJeu().ecoute(socket);
				} catch (IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
			});
			t.setDaemon(true);
			t.start();
			serveurLance = true;
		}
		System.setProperty("serveur", "localhost");
	}

	static uScrabblu lance() throws Exception {
		Path dossier = Files.createTempDirectory("uscrabblu");
		Path data = Files.createDirectory(dossier.resolve("data"));
		try (Stream<Path> fichiers = Files.list(Paths.get("data"))) {
			for (Path f : (Iterable<Path>) fichiers::iterator) {
				Files.copy(f, data.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		uScrabblu s = new uScrabblu();
		PApplet.runSketch(new String[] { "--sketch-path=" + dossier, "uScrabblu" }, s);
		attend(() -> s.frameCount > 2, 20000);
		return s;
	}

	/** The sketch started, its frames then stopped so that a test drives it alone. */
	static uScrabblu arretee() throws Exception {
		uScrabblu s = lance();
		s.noLoop();
		Thread.sleep(200);
		return s;
	}

	static void attend(java.util.function.BooleanSupplier condition, long ms) throws InterruptedException {
		long fin = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > fin) {
				throw new AssertionError("délai dépassé");
			}
			Thread.sleep(50);
		}
	}

	/** Points the sketch's client at a local socket that plays the server; returns that socket. */
	static java.net.Socket branche(uScrabblu s, java.net.ServerSocket ecoute) throws IOException {
		s.client = new processing.net.Client(s, "localhost", ecoute.getLocalPort());
		return ecoute.accept();
	}

	/** Sends one server line and lets the sketch's own communicationServer handle it. */
	static void recoit(uScrabblu s, java.net.Socket serveur, String ligne) throws Exception {
		serveur.getOutputStream().write((ligne + "\n").getBytes("UTF-8"));
		serveur.getOutputStream().flush();
		attend(() -> s.client.available() > 0, 3000);
		Thread.sleep(100);
		s.communicationServer();
	}

	static String lit(uScrabblu s, String nom) throws IOException {
		return new String(Files.readAllBytes(Paths.get(s.dataPath(nom))), "UTF-8");
	}
}
