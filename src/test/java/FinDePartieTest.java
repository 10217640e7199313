import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class FinDePartieTest {
	@Test
	public void unTourPasseSInscritCommeManuPerdueSurLaFeuilleDeMatch() throws Exception {
		uScrabblu s = Esquisse.lance();
		s.noLoop();
		s.tour = 3;
		s.fDm(new ArrayList<>(Arrays.asList("ghjiru passatu")), "feuilleDeMatch.txt");
		String feuille = Esquisse.lit(s, "feuilleDeMatch.txt");
		assertTrue(feuille, feuille.contains("A manu è stata persa"));
		assertFalse(feuille, feuille.toUpperCase().contains("GHJIRU PASSATU"));
	}

	@Test
	public void lesLettresTombentSurLEcranDAdieu() throws Exception {
		uScrabblu s = Esquisse.lance();
		s.delai = 600000;
		s.start = s.millis();
		s.generique = false;
		s.quantiJoueurs = true;
		s.detailConnection = true;
		s.premiere = true;
		s.adieu = true;
		float y = s.lettresfinales.get(0).posY;
		Thread.sleep(500);
		assertNotEquals(y, s.lettresfinales.get(0).posY, 0.0001f);
	}

	@Test
	public void lesPartiesDeTroisEtQuatreNeRecouvrentPasLAdieu() throws Exception {
		uScrabblu s = Esquisse.lance();
		s.delai = 600000;
		s.start = s.millis();
		s.generique = false;
		s.quantiJoueurs = true;
		s.detailConnection = true;
		s.premiere = true;
		s.adieu = true;
		s.nom1 = "ANNA";
		for (int n : new int[] { 3, 4 }) {
			s.joueur1 = "";
			s.nombreJoueursEnregistres = n;
			int f = s.frameCount;
			Esquisse.attend(() -> s.frameCount > f + 3, 5000);
			assertEquals("", s.joueur1);
		}
	}
}
