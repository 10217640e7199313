/*
 * Each test lays moves straight onto a first sketch's board with joue, then saves. A fresh sketch
 * is rebuilt from the copied new.json, and the test checks that sketch's board, bag or match
 * sheet. Every game starts from solo, with one player, PAUL, on turn and tour at 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** A game saved by sauvePartie3 and rebuilt by reconstruirePartie in a second sketch. */
public class RepriseTest {
	@Test
	public void unCoupQuiFormeDeuxMotsSeRebatitCaseParCase() throws Exception {
		uScrabblu s = solo();
		joue(s, new int[] { 112, 113, 114, 115 }, new String[] { "N3", "A1", "V6", "E2" }, "NAVE");
		// TI on 96 and 97 also forms IN downwards; its cells come upwards from the anchor, as
		// motMultipleV lists them.
		joue(s, new int[] { 96, 97 }, new String[] { "T2", "I1" }, "TI", "IN", 112, 97);
		uScrabblu r = rebatit(s);
		String plateau = "";
		// Cells 96 and 97, then 112 to 115, read in that order give TI above NAVE, since 97 is 112
		// − 15.
		for (int c : new int[] { 96, 97, 112, 113, 114, 115 }) {
			plateau += r.carres.get(c).getLettreAssocie();
		}
		assertEquals("TINAVE", plateau);
		// The rebuilt bag must be the full letters array less the six tiles laid.
		assertEquals(r.lettres.length - 6, r.lettresDistrib.size());
	}

	@Test
	public void unJokerPoseSortDuSacRebati() throws Exception {
		uScrabblu s = solo();
		joue(s, new int[] { 112, 113 }, new String[] { "S3", "E0" }, "SE");
		uScrabblu r = rebatit(s);
		// Two tiles are laid, one of them E0: the rebuilt bag must be two short and hold *0
		// exactly once.
		assertEquals(1, Collections.frequency(r.lettresDistrib, "*0"));
		assertEquals(r.lettres.length - 2, r.lettresDistrib.size());
	}

	@Test
	public void unChevaletDeMoinsDeSeptLettresSeRedessine() throws Exception {
		uScrabblu s = solo();
		// Three tiles go on player 1's rack before the move, so five leave the bag in all.
		// lettresInit must then redraw a rack of fewer than seven after the rebuild.
		for (String l : new String[] { "A1", "U2", "O4" }) {
			s.tableauL1.add(s.new Lettres(300, 715, l, false, false, false));
		}
		joue(s, new int[] { 112, 113 }, new String[] { "S3", "E2" }, "SE");
		uScrabblu r = rebatit(s);
		r.lettresInit(r.lettresJoueur1, 300, 715);
		assertEquals(r.lettres.length - 5, r.lettresDistrib.size());
	}

	@Test
	public void leJoueurDeuxSigneSonPremierMotApresLaReprise() throws Exception {
		uScrabblu s = solo();
		// Player 2 is on turn when SE is laid, so after the rebuild fDm must sign DA under BRUNU.
		// solo set tour to 2, the number the line carries.
		s.nombreJoueursEnregistres = 2;
		s.nom1 = "ANNA";
		s.nom2 = "BRUNU";
		s.secondJoueur = true;
		s.estJouant1 = false;
		s.estJouant2 = true;
		joue(s, new int[] { 112, 113 }, new String[] { "S3", "E2" }, "SE");
		uScrabblu r = rebatit(s);
		r.fDm(new ArrayList<>(Arrays.asList("DA")), "feuilleDeMatch.txt");
		assertTrue(Esquisse.lit(r, "feuilleDeMatch.txt").contains("BRUNU - Manu= 2 - DA"));
	}

	private static uScrabblu solo() throws Exception {
		uScrabblu s = Esquisse.arretee();
		s.nombreJoueursEnregistres = 1;
		s.nom1 = "PAUL";
		s.estJouant1 = true;
		s.tour = 2;
		return s;
	}

	/** Puts the letters on their cells and records the move as validation does. */
	private static void joue(uScrabblu s, int[] cellules, String[] lettres, String mot, Object... croise) {
		// Each letter goes on its cell both as a temporary Lettres and as its bare letter. The
		// first group lists every laid cell for mot. A crossing word adds a second group from
		// croise[1] and croise[2], so mots and groupes stay index-aligned for creeMot.
		ArrayList<uScrabblu.Lettres> motFinal = new ArrayList<>();
		ArrayList<ArrayList<Integer>> groupes = new ArrayList<>();
		groupes.add(new ArrayList<>());
		for (int i = 0; i < cellules.length; i++) {
			uScrabblu.Lettres l = s.new Lettres(0, 0, lettres[i], false, false, false);
			l.associeCellule(cellules[i]);
			s.carres.get(cellules[i]).AssocieTempLettre(l);
			s.carres.get(cellules[i]).setLettreAssocie(l.getAlphabet());
			motFinal.add(l);
			groupes.get(0).add(cellules[i]);
		}
		ArrayList<String> mots = new ArrayList<>(Arrays.asList(mot));
		if (croise.length > 0) {
			mots.add((String) croise[0]);
			groupes.add(new ArrayList<>(Arrays.asList((Integer) croise[1], (Integer) croise[2])));
		}
		s.creeMot(groupes, motFinal, mots);
	}

	private static uScrabblu rebatit(uScrabblu s) throws Exception {
		// Each sketch has its own temporary copy of data, so the new.json written here is copied
		// into the second sketch's folder before reconstruirePartie. enregistreJoueur1 is set
		// before the rebuild starts.
		s.sauvePartie3();
		uScrabblu r = Esquisse.arretee();
		Files.copy(Paths.get(s.dataPath("new.json")), Paths.get(r.dataPath("new.json")),
				StandardCopyOption.REPLACE_EXISTING);
		r.enregistreJoueur1 = true;
		r.reconstruirePartie();
		return r;
	}
}
