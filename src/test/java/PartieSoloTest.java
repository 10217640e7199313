/*
 * Plays one solo start against ServeurJeu: the sketch registers PAUL and launches the game, and
 * must then hold seven tiles, with the count and the bag both at 113.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import g4p_controls.GEvent;
import org.junit.Test;

public class PartieSoloTest {
	@Test
	public void unJoueurSInscritLanceEtRecoitSeptLettres() throws Exception {
		Esquisse.serveur();
		uScrabblu s = Esquisse.lance();
		s.nomDuJoueur = "PAUL";
		s.nombreJoueursSouhaites = 1;
		s.generique = false;
		s.quantiJoueurs = true;
		// The lobby messages are written by hand; the pause lets the server take them in before
		// the click.
		s.client.write("neoconn:PAUL");
		s.client.write("nombreJoueursDemandes:1 \n");
		Thread.sleep(300);
		clique(s, s.btnInscription);
		Esquisse.attend(() -> s.enregistreJoueur1, 5000);
		assertTrue(s.premierJoueur);
		clique(s, s.btnLancePartie);
		Esquisse.attend(() -> s.partieEnCours, 5000);
		assertEquals(7, s.tableauL1.size());
		// 113 is the 120 tiles of a new bag less the seven on the rack.
		assertEquals(113, s.nbrelettresRest);
		assertEquals(113, s.lettresDistrib.size());
	}

	/** A click handled between two frames, as the sketch's own thread handles it. */
	private static void clique(uScrabblu s, g4p_controls.GButton bouton) throws InterruptedException {
		// Frames stop so the click is not handled alongside a draw; loop restarts them afterwards,
		// for the waits that follow.
		s.noLoop();
		Thread.sleep(100);
		s.handleButtonEvents(bouton, GEvent.CLICKED);
		s.loop();
	}
}
