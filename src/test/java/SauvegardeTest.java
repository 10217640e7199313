import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import processing.net.Client;

/** The handlers of communicationServer fed with the server's lines over a local socket. */
public class SauvegardeTest {
	static void recoit(uScrabblu s, OutputStream serveur, String ligne) throws Exception {
		serveur.write((ligne + "\n").getBytes("UTF-8"));
		serveur.flush();
		Esquisse.attend(() -> s.client.available() > 0, 3000);
		Thread.sleep(100);
		s.communicationServer();
	}

	@Test
	public void lesPartenairesSauventAvecLeMemeCryptoPuisEffacentLeurCopie() throws Exception {
		uScrabblu s = Esquisse.lance();
		s.noLoop();
		Thread.sleep(200);
		try (ServerSocket ecoute = new ServerSocket(0)) {
			s.client = new Client(s, "localhost", ecoute.getLocalPort());
			Socket serveur = ecoute.accept();
			s.numeroRoom = 5;
			s.nomDuJoueur = "BRUNU";
			s.joueur1 = "ANNA";
			s.joueur2 = "BRUNU";
			s.nombreJoueursSouhaites = 2;
			s.nombreJoueursEnregistres = 2;
			s.secondJoueur = true;
			recoit(s, serveur.getOutputStream(), "sauvepartie:5:ANNA:1234");
			assertEquals(1234, s.crypto);
			assertTrue(s.verifiePS());
			recoit(s, serveur.getOutputStream(), "effacerpartie:5");
			assertFalse(s.verifiePS());
			assertEquals("a partita hè stata cancillata", s.pEnregistree);
		}
	}
}
