/*
 * Feeds server lines to stopped sketches through a local socket with Esquisse.recoit. The tests
 * check the lobby list as players come and go, player 2's count of tiles left after a draw, and
 * the rack, opponent's word, score and turn player 2 gets from the server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SalonTest {
	@Test
	public void unJoueurPartiQuitteLaListeSansPartieSauvee() throws Exception {
		uScrabblu s = Esquisse.arretee();
		try (ServerSocket ecoute = new ServerSocket(0)) {
			Socket serveur = Esquisse.branche(s, ecoute);
			s.nomDuJoueur = "ANNA";
			Esquisse.recoit(s, serveur, "connectes:[BRUNU, CARLU]:2");
			// Two names arrive, yet the combo holds 3 items; in both steps it holds one more than
			// listeDesConnectes.
			assertEquals(3, s.comboConnectes.getItemCount());
			Esquisse.recoit(s, serveur, "effaceconnectes:[BRUNU]");
			assertEquals(Arrays.asList("CARLU"), s.listeDesConnectes);
			assertEquals(2, s.comboConnectes.getItemCount());
			// effaceconn must be back to false once the removal is handled.
			assertFalse(s.effaceconn);
			// a line not yet whole waits for its end
			serveur.getOutputStream().write("connectes:[DUMENICU]".getBytes("UTF-8"));
			// No newline is sent, so communicationServer sees only part of a line. DUMENICU must
			// appear only once ":1" and the newline from recoit complete it.
			Esquisse.attend(() -> s.client.available() > 0, 3000);
			s.communicationServer();
			Esquisse.recoit(s, serveur, ":1");
			assertTrue(s.listeDesConnectes.contains("DUMENICU"));
		}
	}

	@Test
	public void leJoueur2NeDecompteSonTirageQuUneFois() throws Exception {
		uScrabblu s = Esquisse.arretee();
		s.premiere = true;
		// QUIJOUE 2 makes reprendreLettres draw for tableauPlaces2, the two placed tiles, out of
		// three in the bag.
		s.QUIJOUE = 2;
		s.nbrelettresRest = 99;
		s.tableauPlaces2.clear();
		for (int i = 0; i < 2; i++) {
			s.tableauPlaces2.add(s.new Lettres(200, 730, "A1", false, false, true));
		}
		s.lettresDistrib = new ArrayList<>(Arrays.asList("E2", "E2", "I1"));
		s.reprendreLettres();
		// the lettresreprises echo takes the draw off the count, on every seat
		assertEquals(99, s.nbrelettresRest);
	}

	@Test
	public void leJoueur2RecoitSonChevaletLeMotDuJoueur1EtLeTour() throws Exception {
		uScrabblu s = Esquisse.arretee();
		try (ServerSocket ecoute = new ServerSocket(0)) {
			Socket serveur = Esquisse.branche(s, ecoute);
			s.numeroRoom = 5;
			s.nombreJoueursEnregistres = 2;
			s.secondJoueur = true;
			s.premiere = true;
			// After 99, the first list must fill player 2's rack of seven and the second list must
			// replace lettresDistrib.
			Esquisse.recoit(s, serveur, "lettresdistrib:99:[A1, E2, I1, O4, U2, R3, T2]:[B5, C3, D5]");
			assertEquals(7, s.tableauL2.size());
			assertEquals(Arrays.asList("B5", "C3", "D5"), s.lettresDistrib);
			// Player 1's move: S3 and E2 on 112 and 113 by ANNA, score 10, then room 5, matching
			// numeroRoom, and the word's cell groups. The board must show S and E and scoreJoueur1
			// must be 10.
			Esquisse.recoit(s, serveur, "mettreajourlettressauf1:[381.82, 412.08]:[381.82, 381.82]:[112, 113]:2"
					+ ":[S3, E2]:ANNA:10:5:[[112, 113], [98, 113]]");
			assertEquals("S", s.carres.get(112).getLettreAssocie());
			assertEquals("E", s.carres.get(113).getLettreAssocie());
			assertEquals(10, s.scoreJoueur1);
			// the word is kept with its own cells, for a later save
			assertEquals(Arrays.asList(112, 113), s.tableauDesMots.get(0).getCellulesMot(""));
			// The line names estJouant2, so the sketch must hand the turn to player 2 and take
			// tour 1 from it.
			Esquisse.recoit(s, serveur, "nombredetours:1:estJouant2:pasdetourpasse:echangenull:5");
			assertTrue(s.estJouant2);
			assertFalse(s.estJouant1);
			assertEquals(1, s.tour);
		}
	}
}
