/*
 * Checks end-of-game behaviour on started sketches: the match sheet fDm writes for a passed turn,
 * the farewell screen's falling letters and what it does with 3 or 4 players, the quit button's
 * message over a local socket, and the rules text. The adieu helper keeps frames running, because
 * those two tests wait on frameCount and on letters moving. The other three tests stop frames with
 * Esquisse.arretee.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import g4p_controls.GEvent;
import org.junit.Test;

public class FinDePartieTest {
	@Test
	public void unTourPasseSInscritCommeManuPerdueSurLaFeuilleDeMatch() throws Exception {
		uScrabblu s = Esquisse.arretee();
		s.tour = 3;
		// tour is set before the call. The one-item move list holds only the passed-turn text,
		// which the sheet must not copy but must record as a lost hand.
		s.fDm(new ArrayList<>(Arrays.asList("ghjiru passatu")), "feuilleDeMatch.txt");
		String feuille = Esquisse.lit(s, "feuilleDeMatch.txt");
		assertTrue(feuille, feuille.contains("A manu è stata persa"));
		assertFalse(feuille, feuille.toUpperCase().contains("GHJIRU PASSATU"));
	}

	@Test
	public void lesLettresTombentSurLEcranDAdieu() throws Exception {
		uScrabblu s = adieu();
		float y = s.lettresfinales.get(0).posY;
		Thread.sleep(500);
		// Frames still run, so after half a second the first letter's posY must differ by more
		// than the 0.0001 tolerance.
		assertNotEquals(y, s.lettresfinales.get(0).posY, 0.0001f);
	}

	@Test
	public void lesPartiesDeTroisEtQuatreNeRecouvrentPasLAdieu() throws Exception {
		uScrabblu s = adieu();
		s.nom1 = "ANNA";
		for (int n : new int[] { 3, 4 }) {
			// joueur1 is emptied before each count and must still be empty after three more frames
			// drawn with that many registered players.
			s.joueur1 = "";
			s.nombreJoueursEnregistres = n;
			int f = s.frameCount;
			Esquisse.attend(() -> s.frameCount > f + 3, 5000);
			assertEquals("", s.joueur1);
		}
	}

	@Test
	public void lintaEnSoloEnvoieCiaoEtMontreLAdieu() throws Exception {
		uScrabblu s = Esquisse.arretee();
		// Port 0 takes any free port. branche connects the sketch's client there and returns the
		// server side of the link.
		try (java.net.ServerSocket ecoute = new java.net.ServerSocket(0)) {
			java.net.Socket serveur = Esquisse.branche(s, ecoute);
			s.numeroRoom = 3;
			s.nomDuJoueur = "PAUL";
			s.nombreJoueursEnregistres = 1;
			s.handleButtonEvents(s.btnQuitter, GEvent.CLICKED);
			assertTrue(s.adieu);
			byte[] lu = new byte[64];
			// The first read of up to 64 bytes must be exactly the room, a colon and the name,
			// with no newline after them.
			assertEquals("ciao:3:PAUL", new String(lu, 0, serveur.getInputStream().read(lu), "UTF-8"));
		}
	}

	@Test
	public void lesReguliVenenuDaRegles() throws Exception {
		uScrabblu s = Esquisse.arretee();
		assertTrue(s.txtRegles.startsWith("I REGULI DI U SCRABBLU"));
	}

	/** A sketch showing the farewell screen, whose ten seconds do not run out during the test. */
	private static uScrabblu adieu() throws Exception {
		uScrabblu s = Esquisse.lance();
		// 600000 ms, counted from the start set just below, keeps the farewell timer from ending
		// while these tests watch it.
		s.delai = 600000;
		s.start = s.millis();
		s.generique = false;
		s.quantiJoueurs = true;
		s.detailConnection = true;
		s.premiere = true;
		s.adieu = true;
		return s;
	}
}
