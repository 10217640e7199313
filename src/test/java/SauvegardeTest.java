/*
 * Two checks on saved games. A save message must set crypto and leave a save that effacerpartie
 * then removes; an empty new.json must also count as no save. When a rebuild is refused, the
 * requesting player must still be able to clear partieSauve with a click on the prompt.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** The handlers of communicationServer fed with the server's lines over a local socket. */
public class SauvegardeTest {
	@Test
	public void lesPartenairesSauventAvecLeMemeCryptoPuisEffacentLeurCopie() throws Exception {
		uScrabblu s = Esquisse.arretee();
		try (ServerSocket ecoute = new ServerSocket(0)) {
			Socket serveur = Esquisse.branche(s, ecoute);
			s.numeroRoom = 5;
			s.nomDuJoueur = "BRUNU";
			s.joueur1 = "ANNA";
			s.joueur2 = "BRUNU";
			s.nombreJoueursSouhaites = 2;
			s.nombreJoueursEnregistres = 2;
			s.secondJoueur = true;
			// The last field, 1234, must become crypto, and verifiePS must then find a save.
			Esquisse.recoit(s, serveur, "sauvepartie:5:ANNA:1234");
			assertEquals(1234, s.crypto);
			assertTrue(s.verifiePS());
			Esquisse.recoit(s, serveur, "effacerpartie:5");
			assertFalse(s.verifiePS());
			assertEquals("a partita hè stata cancillata", s.pEnregistree);
			// An empty file in place of new.json must read as no save.
			java.nio.file.Files.write(java.nio.file.Paths.get(s.dataPath("new.json")), new byte[0]);
			assertFalse(s.verifiePS());
		}
	}

	@Test
	public void apresUnRefusCeluiQuiDemandaitPeutCliquerNo() throws Exception {
		// lance, not arretee: the click below goes through postEvent, which only a running sketch
		// handles between frames.
		uScrabblu s = Esquisse.lance();
		try (ServerSocket ecoute = new ServerSocket(0)) {
			Esquisse.branche(s, ecoute);
			java.nio.file.Files.write(java.nio.file.Paths.get(s.dataPath("new.json")), ("{\"nbreJoueurs\": 2, "
					+ "\"nomdujoueur\": \"ANNA\", \"premier\": true, \"joueur1\": \"ANNA\", \"joueur2\": \"BRUNU\"}").getBytes("UTF-8"));
			// The three rebuild flags give the state reached after the requester's rebuild was
			// refused.
			s.ouireconstruire = true;
			s.reconstructeur = true;
			s.refusreconstruire = true;
			s.generique = false;
			s.partieSauve = true;
			int f = s.frameCount;
			Esquisse.attend(() -> s.frameCount > f + 3, 5000);
			// A left click 20 px left of centre at y 528, the spot the test expects for the No
			// answer; partieSauve must then turn false.
			s.postEvent(new processing.event.MouseEvent(null, 0, processing.event.MouseEvent.CLICK, 0,
					s.width / 2 - 20, 528, s.LEFT, 1));
			Esquisse.attend(() -> !s.partieSauve, 3000);
		}
	}
}
