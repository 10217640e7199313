/*
 * Calls the sketch's rule methods directly on one shared instance that is built once in
 * @BeforeClass. The tests cover dealing from the bag, the end of the bag, passing a turn, scoring
 * and the dictionary, jokers, exchange, word length along the board's edges, and crossing words.
 * Since every test reuses that one sketch, each test first sets the fields it relies on. The board
 * tests wrap their work in try/finally with vide, so no tile or flag leaks into the next test. As
 * these tests use them, cells are numbered row by row, 15 to a row: 0 is top-left, 14 top-right,
 * 210 bottom-left, 224 bottom-right and 112 the centre.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Rules of a solo game, run on a started sketch whose frames are stopped. */
public class PartieSoloReglesTest {
	/**
	 * Started once for the class; every test reads and changes this same sketch.
	 */
	static uScrabblu s;

	@BeforeClass
	public static void lance() throws Exception {
		s = Esquisse.lance();
		// a few frames of the game screen give each cell its multiplier
		s.generique = false;
		s.quantiJoueurs = true;
		s.detailConnection = true;
		// Waits for two frames past the current one, then stops frames. The sleep gives any draw
		// already under way time to end before tests touch fields.
		int f = s.frameCount;
		Esquisse.attend(() -> s.frameCount > f + 2, 5000);
		s.noLoop();
		Thread.sleep(200);
	}

	@Test
	public void laDonneTireDansLeSacSansDonnerDeuxFoisLaMemeLettre() {
		// Seven tiles for seven slots, with B5 twice. Sorted lists are compared, not sets, so the
		// duplicate must come out twice in the deal.
		List<String> sac = Arrays.asList("B5", "B5", "D5", "H5", "Q10", "Z5", "V6");
		s.lettresDistrib = new ArrayList<>(sac);
		s.depart = true;
		ArrayList<uScrabblu.Lettres> chevalet = new ArrayList<>();
		String[] donne = new String[7];
		// Afterwards the bag must be empty and the rack list must hold seven Lettres.
		s.distribueLettres(donne, 230, 715, chevalet);
		List<String> recu = new ArrayList<>(Arrays.asList(donne));
		List<String> attendu = new ArrayList<>(sac);
		Collections.sort(recu);
		Collections.sort(attendu);
		assertEquals(attendu, recu);
		assertTrue(s.lettresDistrib.isEmpty());
		assertEquals(7, chevalet.size());
	}

	@Test
	public void aLaFinDuSacUnMotAccepteFermeLeTourSansTirer() {
		s.premiere = true;
		s.QUIJOUE = 1;
		// Three placed A1 tiles are on both the rack list and the placed list, with one E2 in the
		// bag. reprendreLettres must take the three tiles off the rack and draw the last tile,
		// leaving one. It must still validate and close the turn, raising tour by one.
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
		// QUIJOUE and estJouant1 put player 1 on turn, with nothing in tableauPlaces1.
		s.QUIJOUE = 1;
		s.estJouant1 = true;
		s.nombreJoueursEnregistres = 1;
		s.echangeEnCours = false;
		s.tableauPlaces1.clear();
		s.tableauL1.clear();
		uScrabblu.Lettres l = s.new Lettres(230, 730, "A1", false, false, false);
		// The rack tile is given color(0) so that the key press can be seen to reset it to
		// couleurLettres.
		l.setCouleur(s.color(0));
		s.tableauL1.add(l);
		// keyPressed reads the key field, so setting '\n' first acts as an Enter press with no
		// tile placed.
		s.key = '\n';
		s.keyPressed();
		assertEquals(s.couleurLettres, l.couleur);
	}

	@Test
	public void unMotSeCompteAvecSesMultiplicateursEtSeCercheAuDictionnaire() {
		s.again = false;
		// again is cleared first. The centre check on 112 is expected to answer false in this
		// state.
		assertFalse(s.verifieCentrale(112));
		// The digits of T2 R3 E2 total 7 and those of C3 I1 total 4. The expected 14 and 7 are
		// what the multipliers of those cells must make of them.
		assertEquals(14, s.scoreLettres(poses(new int[] { 112, 113, 114 }, "T2", "R3", "E2")));
		assertEquals(7, s.scoreLettres(poses(new int[] { 126, 127 }, "C3", "I1")));
		assertTrue(s.dico("TRE"));
		assertFalse(s.dico("LS"));
	}

	@Test
	public void unJokerPrendLaLettreTapee() {
		assertTrue(s.verifieJoker("*ESA"));
		// For the key w, the * of *ESA is expected to become CHJ. joker is reset afterwards
		// because the shared sketch would carry it into later tests.
		assertEquals("CHJESA", s.assigneValeurJoker("*ESA", "w", ""));
		s.joker = false;
	}

	@Test
	public void lEchangeRendLaLettreAuSacSaufQuandIlEnResteSeptOuMoins() {
		s.nbreEchange = 0;
		s.tableauL1.clear();
		uScrabblu.Lettres l = s.new Lettres(230, 730, "Q10", false, false, false);
		s.tableauL1.add(l);
		// Eight tiles in the bag: the exchange goes ahead, so the rack's tile becomes a new
		// Lettres flagged exchange, and the bag stays at 8, one in and one out.
		s.lettresDistrib = new ArrayList<>(Collections.nCopies(8, "A1"));
		s.echangeLettres(l, s.tableauL1);
		// the Q10 went into the bag before the draw, so the new tile may be that Q10 again
		assertTrue(s.tableauL1.get(0) != l && s.tableauL1.get(0).exchange);
		assertEquals(8, s.lettresDistrib.size());
		uScrabblu.Lettres a = s.tableauL1.get(0);
		// The flag left by the first exchange is cleared before the second exchange is tried.
		a.setExchange(false);
		// With exactly seven tiles left, the exchange must not happen: the same object stays on
		// the rack and the bag keeps 7.
		s.lettresDistrib = new ArrayList<>(Collections.nCopies(7, "E2"));
		s.echangeLettres(a, s.tableauL1);
		assertEquals(a, s.tableauL1.get(0));
		assertEquals(7, s.lettresDistrib.size());
	}

	/**
	 * Builds Lettres at (0,0), each tied to its cell with associeCellule, without touching carres,
	 * in the form scoreLettres takes them.
	 */
	private static ArrayList<uScrabblu.Lettres> poses(int[] cellules, String... lettres) {
		ArrayList<uScrabblu.Lettres> mot = new ArrayList<>();
		for (int i = 0; i < cellules.length; i++) {
			uScrabblu.Lettres l = s.new Lettres(0, 0, lettres[i], false, false, false);
			l.associeCellule(cellules[i]);
			mot.add(l);
		}
		return mot;
	}

	/** Empties the board, its edge flags and the word lists. */
	private static void vide() {
		for (uScrabblu.Cellules c : s.carres) {
			c.occupee = c.bloque = false;
			c.lettreTemp = null;
		}
		// longueurMotH and connexions are called only after the tests set these edge and corner
		// flags by hand, so vide clears every one of them.
		s.bord = s.bordGauche = s.bordDroit = s.bordSup = s.bordInf = false;
		s.coinSupGauche = s.coinSupDroit = s.coinInfGauche = s.coinInfDroit = false;
		s.horizontal = s.vertical = s.errConnect = s.motInvalide = false;
		s.CellulesMotTotal.clear();
		s.CellulesMotsMultiples.clear();
		s.listeMotsPlace.clear();
		s.motFinal.clear();
	}

	/** Lays the letter on each cell, locked or just placed. */
	private static void pose(String lettre, boolean bloque, int... cellules) {
		for (int n : cellules) {
			uScrabblu.Cellules c = s.carres.get(n);
			c.occupee = true;
			c.bloque = bloque;
			// The Lettres token is the letter with "1" appended, while setLettreAssocie keeps the
			// bare letter that getLettreAssocie returns.
			c.lettreTemp = s.new Lettres(0, 0, lettre + "1", false, false, bloque);
			c.lettreTemp.associeCellule(n);
			c.setLettreAssocie(lettre);
		}
	}

	/**
	 * Inclusive at both ends: de(2, 14) gives the thirteen cells 2 to 14.
	 */
	private static int[] de(int premiere, int derniere) {
		return java.util.stream.IntStream.rangeClosed(premiere, derniere).toArray();
	}

	/**
	 * The timeout fails the test instead of hanging it if a length call does not return within 5
	 * s.
	 */
	@Test(timeout = 5000)
	public void unMotDeBordSeMesureJusquauBoutDeSaRangee() {
		try {
			// two locked letters leaving the top-left corner
			vide();
			s.bord = s.bordGauche = s.coinSupGauche = true;
			pose("A", true, 0, 1);
			// Third argument 1 with the two locked letters; the new pairs below pass 2.
			assertEquals(2, s.longueurMotH(0, 1, 1));
			// two new letters in a corner or on the left edge, the rest of the row locked, and
			// the next row's end cell taken
			vide();
			s.bord = s.bordSup = s.coinSupGauche = true;
			pose("A", false, 0, 1);
			pose("B", true, de(2, 14));
			pose("C", true, 15);
			// New tiles on 0 and 1 and locked tiles on 2 to 14 fill the top row, giving 15. The C
			// on 15, first cell of the second row, must not lengthen it.
			assertEquals(15, s.longueurMotH(0, 1, 2));
			vide();
			s.bord = s.bordSup = s.coinSupDroit = true;
			pose("A", false, 13, 14);
			pose("B", true, de(0, 12));
			// From the top-right corner, the word runs back over 0 to 12, again 15 cells.
			assertEquals(15, s.longueurMotH(13, 14, 2));
			vide();
			s.bord = s.bordInf = s.coinInfGauche = true;
			pose("A", false, 210, 211);
			pose("B", true, de(212, 224));
			assertEquals(15, s.longueurMotH(210, 211, 2));
			vide();
			s.bord = s.bordInf = s.coinInfDroit = true;
			pose("A", false, 223, 224);
			pose("B", true, de(209, 222));
			assertEquals(15, s.longueurMotH(223, 224, 2));
			vide();
			s.bord = s.bordGauche = true;
			pose("A", false, 15, 16);
			pose("B", true, de(17, 30));
			// Cells 15 to 30 are sixteen, but a row holds 15, so 30 is the first cell of the third
			// row and the count must stop at 15.
			assertEquals(15, s.longueurMotH(15, 16, 2));
		} finally {
			vide();
		}
	}

	@Test
	public void unMotDuBasTrouveLesMotsQuilCroiseAuDessus() {
		try {
			// T on the corner and E beside it, under a locked R
			vide();
			// Cell 196 is 211 − 15, right above the E, so the new pair touches the locked R and no
			// connection error may be set.
			pose("N", true, 112);
			pose("R", true, 196);
			pose("T", false, 210);
			pose("E", false, 211);
			s.bord = s.bordInf = s.coinInfGauche = s.horizontal = true;
			s.connexions(new ArrayList<>(Arrays.asList(210, 211)));
			assertFalse(s.errConnect);
			// ending in the bottom-right corner: TE reads down into the corner cell, on MT
			vide();
			pose("X", true, 112);
			pose("T", true, 209);
			pose("N", false, 223);
			pose("E", false, 224);
			s.bord = s.bordDroit = s.coinInfDroit = s.horizontal = true;
			s.connexions(new ArrayList<>(Arrays.asList(223, 224)));
			assertFalse(s.errConnect);
			// Cell 209 is 224 − 15, so the crossing read down the last column is T then E. 6 is
			// the value expected for the additions.
			assertTrue(s.listeMotsPlace.contains("TE"));
			assertEquals(6, s.valeurDesAjouts);
			// leaving the bottom-left corner up to a locked S: AT crosses its first letter
			vide();
			pose("X", true, 112);
			pose("A", true, 195);
			pose("S", true, 212);
			pose("T", false, 210);
			pose("E", false, 211);
			s.bord = s.bordInf = s.coinInfGauche = s.horizontal = true;
			s.connexions(new ArrayList<>(Arrays.asList(210, 211, 212)));
			// Only 195 = 210 − 15 sits above a new tile. The S on 212 is in the word's own row, so
			// it must give no crossing.
			assertEquals(Arrays.asList("AT"), s.listeMotsPlace);
			// on the bottom row, the locked S in line is no crossing
			vide();
			pose("X", true, 112);
			pose("C", true, 201);
			pose("S", true, 218);
			pose("A", false, 216, 217);
			s.bord = s.bordInf = s.horizontal = true;
			s.connexions(new ArrayList<>(Arrays.asList(216, 217, 218)));
			// Cell 201 is 216 − 15, above the first A. Nothing is above 217, so CA is the only
			// crossing.
			assertEquals(Arrays.asList("CA"), s.listeMotsPlace);
		} finally {
			vide();
		}
	}

	@Test
	public void unMotCroiseLaColonneEntiere() {
		try {
			// a letter placed above three locked ones reads down to the last
			vide();
			// Cells 50, 65, 80 and 95 step by 15 down one column. The word must run from the new D
			// through all three locked letters.
			pose("D", false, 50);
			pose("A", true, 65);
			pose("B", true, 80);
			pose("C", true, 95);
			s.motMultipleV(new ArrayList<>(Arrays.asList(65)), "dessous");
			assertEquals(Arrays.asList("DABC"), s.listeMotsPlace);
			// on the top row, the word up from a locked letter ends with the row
			vide();
			pose("D", false, 5);
			pose("A", true, 20);
			s.motMultipleV(new ArrayList<>(Arrays.asList(20)), "dessous");
			assertEquals(Arrays.asList("DA"), s.listeMotsPlace);
			// The cell list begins at the anchor 20 and goes up to 5, the reverse of reading
			// order.
			assertEquals(Arrays.asList(20, 5), s.CellulesMotsMultiples.get(0));
		} finally {
			vide();
		}
	}

	@Test
	public void unJokerDeplaceGardeSaNouvelleCase() {
		s.premiere = true;
		s.nom1 = "ANNA";
		s.QUIJOUE = 1;
		s.motInvalide = false;
		s.numeroJoker1 = s.numeroJoker2 = -1;
		s.tableauPlaces1.clear();
		s.tableauL1.clear();
		uScrabblu.Cellules c = s.carres.get(112);
		// The tile's position comes from cell 112's centre, plus width/6 across and 170 down,
		// minus half a tile. The release must map that spot back onto 112.
		float x = c.cenX + s.width / 6 - s.taille / 2;
		uScrabblu.Lettres joker = s.new Lettres(x, c.cenY + 170 - s.taille / 2, "*0", false, false, false);
		s.tableauL1.add(joker);
		// Marks the tile as picked up so that mouseReleased drops it.
		joker.selected = true;
		s.mouseReleased();
		assertEquals(112, s.numeroJoker1);
		s.mouseX = (int) joker.centerX;
		// Pressing at the tile's own centre selects it again before the move.
		s.mouseY = (int) joker.centerY;
		s.mousePressed();
		// Shifting posX by one taille and refreshing moves the tile one cell right, so the release
		// must record 113 and leave numeroJoker2 at -1.
		joker.posX = x + s.taille;
		joker.updateLettres();
		s.mouseReleased();
		assertEquals(113, s.numeroJoker1);
		assertEquals(-1, s.numeroJoker2);
		// Cleared for the shared sketch's later tests.
		s.tableauPlaces1.clear();
		s.tableauL1.clear();
		s.numeroJoker1 = -1;
	}
}
