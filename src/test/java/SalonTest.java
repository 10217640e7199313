import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SalonTest {
	@Test
	public void unJoueurPartiQuitteLaListeSansPartieSauvee() throws Exception {
		uScrabblu s = Esquisse.lance();
		s.noLoop();
		Thread.sleep(200);
		try (ServerSocket ecoute = new ServerSocket(0)) {
			Socket serveur = Esquisse.branche(s, ecoute);
			s.nomDuJoueur = "ANNA";
			Esquisse.recoit(s, serveur, "connectes:[BRUNU, CARLU]:2");
			assertEquals(3, s.comboConnectes.getItemCount());
			Esquisse.recoit(s, serveur, "effaceconnectes:[BRUNU]");
			assertEquals(Arrays.asList("CARLU"), s.listeDesConnectes);
			assertEquals(2, s.comboConnectes.getItemCount());
			assertFalse(s.effaceconn);
		}
	}

	@Test
	public void leJoueur2NeDecompteSonTirageQuUneFois() throws Exception {
		uScrabblu s = Esquisse.lance();
		s.noLoop();
		s.premiere = true;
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
}
