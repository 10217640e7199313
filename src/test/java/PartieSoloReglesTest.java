import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Rules of a solo game, run on a started sketch whose frames are stopped. */
public class PartieSoloReglesTest {
	static uScrabblu s;

	@BeforeClass
	public static void lance() throws Exception {
		s = Esquisse.lance();
		s.noLoop();
		Thread.sleep(200);
	}

	@Test
	public void laDonneTireDansLeSacSansDonnerDeuxFoisLaMemeLettre() {
		List<String> sac = Arrays.asList("B5", "B5", "D5", "H5", "Q10", "Z5", "V6");
		s.lettresDistrib = new ArrayList<>(sac);
		s.depart = true;
		ArrayList<uScrabblu.Lettres> chevalet = new ArrayList<>();
		String[] donne = new String[7];
		s.distribueLettres(donne, 230, 715, chevalet);
		List<String> recu = new ArrayList<>(Arrays.asList(donne));
		List<String> attendu = new ArrayList<>(sac);
		Collections.sort(recu);
		Collections.sort(attendu);
		assertEquals(attendu, recu);
		assertTrue(s.lettresDistrib.isEmpty());
		assertEquals(7, chevalet.size());
	}

	@Test(timeout = 5000)
	public void unMotSurLeCoinHautGaucheSeMesureSansBoucler() {
		s.CellulesMotTotal.clear();
		s.bord = true;
		s.bordGauche = true;
		s.coinSupGauche = true;
		for (int i = 0; i < 2; i++) {
			s.carres.get(i).occupee = true;
			s.carres.get(i).bloque = true;
			s.carres.get(i).lettreTemp = s.new Lettres(0, 0, "A1", false, false, true);
		}
		try {
			assertEquals(2, s.longueurMotH(0, 1, 1));
		} finally {
			s.bord = s.bordGauche = s.coinSupGauche = false;
			s.carres.get(0).occupee = s.carres.get(1).occupee = false;
			s.carres.get(0).bloque = s.carres.get(1).bloque = false;
		}
	}

	@Test
	public void aLaFinDuSacUnMotAccepteFermeLeTourSansTirer() {
		s.premiere = true;
		s.QUIJOUE = 1;
		s.lettresDistrib = new ArrayList<>(Arrays.asList("E2"));
		s.tableauL1.clear();
		s.tableauPlaces1.clear();
		for (int i = 0; i < 3; i++) {
			uScrabblu.Lettres l = s.new Lettres(200 + 40 * i, 730, "A1", false, false, true);
			s.tableauL1.add(l);
			s.tableauPlaces1.add(l);
		}
		int tour = s.tour;
		s.reprendreLettres();
		assertTrue(s.lettresDistrib.isEmpty());
		assertEquals(1, s.tableauL1.size());
		assertTrue(s.valide);
		assertTrue(s.finDeTour);
		assertEquals(tour + 1, s.tour);
	}

	@Test
	public void passerSonTourRendSaCouleurAuChevaletDuJoueur1() {
		s.premiere = true;
		s.partieEnCours = true;
		s.distrib1 = true;
		s.QUIJOUE = 1;
		s.estJouant1 = true;
		s.nombreJoueursEnregistres = 1;
		s.echangeEnCours = false;
		s.tableauPlaces1.clear();
		s.tableauL1.clear();
		uScrabblu.Lettres l = s.new Lettres(230, 730, "A1", false, false, false);
		l.setCouleur(s.color(0));
		s.tableauL1.add(l);
		s.key = '\n';
		s.keyPressed();
		assertEquals(s.couleurLettres, l.couleur);
	}
}
