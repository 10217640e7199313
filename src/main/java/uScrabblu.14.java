import java.util.ArrayList;
import java.util.Collections;

import processing.core.PApplet;

/**
 * The board is the list carres of 225 cells, indices 0 to 224 and 15 per row. A step of 1 moves
 * along a row and a step of 15 moves one row.
 */
public class uScrabblu extends PApplet {
	ArrayList<Cellules> carres;
	/**
	 * One list of cell numbers per word found. It is appended to on every call and never cleared
	 * here.
	 */
	ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();
	ArrayList<String> listeMotsPlace = new ArrayList<String>();
	ArrayList<ArrayList<String>> motsAjouts = new ArrayList<ArrayList<String>>();
	int scoreLettres = 0;
	boolean coinInfGauche = false;
	boolean coinInfDroit = false;
	boolean bordInf = false;
	/**
	 * motMultipleH adds to this total and motMultipleV resets it first.
	 */
	int valeurDesAjouts = 0;

	// Builds the horizontal words that touch the given cells, records them in
	// listeMotsPlace and CellulesMotsMultiples, and adds their letter score.
	public void motMultipleH(ArrayList<Integer> arr, String mes) {

		ArrayList<String> motM = new ArrayList<String>();
		ArrayList<ArrayList<Lettres>> valeurAjouts = new ArrayList<ArrayList<Lettres>>();
		ArrayList<ArrayList<String>> Ajouts = new ArrayList<ArrayList<String>>();
		ArrayList<ArrayList<Cellules>> cellulesTotal = new ArrayList<ArrayList<Cellules>>();

		int decalH = 1;
		boolean och = true;
		String message = mes;
		String h = "";

		if (message.equals("gauche")) {
			boolean encorePlus = false;
			int plus = 0;

			decalH = 1;
			och = true;

			for (int x = 0; x < arr.size(); x++) {
				int verif = arr.get(x);
				boolean exclusion = false;
				och = true;
				// plus carries over from earlier start cells, so this reads the cell plus places
				// left of verif.
				Cellules m = carres.get(verif - plus);

				if (m.bloque) {
					plus++;
				}
				// Column 0 has no left neighbour, so no run is measured and plus restarts at 1.
				if (verif % 15 == 0) {
					och = false;
					plus = 1;
				}
				while (och) {
					float posy = carres.get(verif).getY();
					float suivante = carres.get(verif - decalH).getY();
					// A different Y means the step to the left wrapped onto the previous row. The
					// run then stops and is not extended across rows.
					if (posy != suivante) {
						exclusion = true;
						och = false;
					}
					if (carres.get(verif - decalH).getOccup() == true
							&& !exclusion) {
						plus++;

						if ((verif - (decalH + 1)) > 0
								&& ((verif - (decalH + 1) % 15) != 0)) {

							decalH++;
						} else {
							och = false;
							break;
						}
					} else {
						och = false;
					}
				}
				// Two or more adjacent letters mean the start cells must be moved to the ends of
				// their runs before the words are read.
				if (plus >= 2) {
					encorePlus = true;
				}
				if (plus == 2 && arr.size() == 1) {
					encorePlus = true;
				}
			}
			if (encorePlus == true) {

				// Each start cell is replaced by the leftmost occupied cell of its run. The run
				// stops at a right-edge cell, which belongs to the previous row, or at a corner.
				ArrayList<Integer> arrSus = new ArrayList<Integer>();
				for (int q = 0; q < arr.size(); q++) {
					och = true;
					int index = 1;
					int init = arr.get(q);
					int nde = init - index;
					arrSus.add(init);
					while (och) {
						if (init - index >= 0) {
							Cellules cverif = carres.get(init - index);
							if (cverif.getOccup()
									&& !(quelBord(cverif)
											.equals("bordDroit"))) {
								nde = init - index;
								// remove(int) removes by position, not by value. Entry q was added
								// last in this pass, so remove(q) followed by add(nde) replaces it
								// in place and keeps one entry per start cell.
								arrSus.remove(q);
								arrSus.add(nde);
								if (!cverif.estUnCoin) {
									index++;
								} else {
									och = false;
									break;
								}
							} else {
								och = false;
							}
						} else {
							och = false;
						}
					}
				}
				// This refills the caller's own list, so after the call the caller sees the
				// rebased start cells, not the ones it passed in.
				arr.clear();
				for (int w = 0; w < arrSus.size(); w++) {
					arr.add(arrSus.get(w));
				}
			}

			// Each start cell produces exactly one word. It is read rightward until an empty cell,
			// a change of row, or index 224.
			for (int i = 0; i < arr.size(); i++) {
				Cellules c = carres.get(arr.get(i));
				ArrayList<Cellules> cellulesAjouts = new ArrayList<Cellules>();
				cellulesAjouts.add(c);
				ArrayList<Lettres> lettresAjouts = new ArrayList<Lettres>();
				h = c.getLettreAssocie();
				Lettres L = c.quelleLettre();
				lettresAjouts.add(L);
				String n = L.getAlphabet();
				decalH = 1;
				och = true;
				ArrayList<String> tempArr = new ArrayList<String>();
				tempArr.add(h);
				Cellules cd = carres.get(arr.get(i));
				Cellules suivante;
				boolean exclusion = false;
				while (och) {
					n = "";
					float posy = cd.getY();
					int numro = cd.getNumero();
					// Only the neighbour of the current cell is checked for a row change, before
					// moving onto it.
					if (numro + 1 < 225) {
						suivante = carres.get(numro + 1);
						float ybis = suivante.getY();
						if (posy != ybis) {
							exclusion = true;
							och = false;
						}
					}
					if (arr.get(i) + decalH <= 224 && !exclusion) {
						cd = carres.get(arr.get(i) + decalH);
						decalH++;
						;
					} else {
						och = false;
						String finale = "";
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);
						break;
					}
					if (cd.getOccup() == true && !exclusion) {
						n = cd.getLettreAssocie();
						cellulesAjouts.add(cd);

						Lettres LL = cd.quelleLettre();
						lettresAjouts.add(LL);

						tempArr.add(n);

					} else {
						och = false;
						String finale = "";
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);
					}
				}

				valeurAjouts.add(lettresAjouts);
				cellulesTotal.add(cellulesAjouts);
			}

			Ajouts.add(motM);

		}
		if (message.equals("droite")) {
			boolean encorePlus = false;
			int plus = 0;

			decalH = 1;
			och = true;

			for (int x = 0; x < arr.size(); x++) {
				int verif = arr.get(x);
				och = true;
				Cellules m = carres.get(verif);
				if ((verif + plus) < 225) {
					m = carres.get(verif + plus);
				}
				if (m.bloque) {
					plus++;
				}
				if (m.estUnCoin
						&& (testeCoins(m).equals("coinSupDroit") || testeCoins(
								m).equals("coinInfDroit"))) {
					och = false;
					plus = 1;
				}
				while (och) {

					// A number divisible by 15 is the first cell of the next row, so a rightward
					// run stops before it.
					if (carres.get(verif + decalH).getOccup() == true
							&& !(carres.get(verif + decalH).getNumero() % 15 == 0)) {
						plus++;

						if ((verif + decalH) < 224) {

							decalH++;
						} else {
							och = false;

							break;
						}
					} else {
						och = false;
					}
				}

				if (plus >= 2) {
					encorePlus = true;
				}

				if (plus == 2 && arr.size() == 1) {
					encorePlus = true;
				}
			}
			if (encorePlus == true) {

				ArrayList<Integer> arrSus = new ArrayList<Integer>();
				for (int q = 0; q < arr.size(); q++) {
					int init = arr.get(q);
					arrSus.add(init);
					int index = 1;
					int nde = init + index;

					och = true;
					while (och) {
						// This is the mirror of the leftward pass. It rebases to the rightmost
						// occupied cell and stops at a left-edge cell, which belongs to the next
						// row.
						if (init + index < 225) {
							Cellules cverif = carres.get(init + index);
							if (cverif.getOccup()
									&& !(quelBord(cverif)
											.equals("bordGauche"))) {
								nde = init + index;
								arrSus.remove(q);
								arrSus.add(nde);
								if (!cverif.estUnCoin) {
									index++;
								} else {
									och = false;

									break;
								}
							} else {
								och = false;
							}
						} else {
							och = false;
						}
					}
				}
				arr.clear();
				decalH = 1;
				och = false;

				for (int w = 0; w < arrSus.size(); w++) {
					arr.add(arrSus.get(w));
				}
			}
			// The word is read leftward and reversed at the end. For example, start C with B and
			// then A to its left gives [C, B, A], which becomes "ABC".
			for (int i = 0; i < arr.size(); i++) {

				ArrayList<Lettres> lettresAjouts = new ArrayList<Lettres>();
				Cellules c = carres.get(arr.get(i));
				ArrayList<Cellules> cellulesAjouts = new ArrayList<Cellules>();
				cellulesAjouts.add(c);
				h = c.getLettreAssocie();

				Lettres L = c.quelleLettre();
				lettresAjouts.add(L);
				String n = L.getAlphabet();

				decalH = 1;
				och = true;
				ArrayList<String> tempArr = new ArrayList<String>();
				tempArr.add(h);
				Cellules cg = carres.get(arr.get(i));
				// Cell 0 has no left neighbour, so the word is just the start letter.
				if (cg.getNumero() > 0) {
					cg = carres.get(arr.get(i) - decalH);
				} else {
					och = false;
				}
				while (och) {
					n = "";

					boolean exclusion = false;
					float posy = cg.getY();
					int numro = cg.getNumero();
					if (numro > 0) {
						Cellules suivante = carres.get(arr.get(i) - decalH);
						float posybis = suivante.getY();
						if (posybis != posy) {
							exclusion = true;
						}
					}
					if (arr.get(i) - decalH < 0) {
						och = false;
						String finale = "";
						Collections.reverse(tempArr);
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);
						break;
					}

					if (!exclusion) {
						cg = carres.get(arr.get(i) - decalH);
						decalH++;
					}
					if (cg.getOccup() == true && !exclusion) {
						n = cg.getLettreAssocie();
						Lettres LL = cg.quelleLettre();
						lettresAjouts.add(LL);
						cellulesAjouts.add(cg);
						tempArr.add(n);
					} else {
						och = false;
						Collections.reverse(tempArr);
						String finale = "";
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						println("5673====" + tempArr);
						motM.add(finale);
					}
				}
				valeurAjouts.add(lettresAjouts);
				cellulesTotal.add(cellulesAjouts);
			}
			Ajouts.add(motM);
		}
		// Cell numbers are stored in collection order and are not reversed. For "droite" and
		// "dessous", the start cell comes first even though the word text was reversed.
		ArrayList<Integer> cellAjoutsnbre = new ArrayList<Integer>();
		for (int k = 0; k < cellulesTotal.size(); k++) {
			ArrayList<Cellules> arrtempC = new ArrayList<Cellules>();
			arrtempC = cellulesTotal.get(k);

			cellAjoutsnbre = new ArrayList<Integer>();
			for (int o = 0; o < arrtempC.size(); o++) {
				Cellules laC = arrtempC.get(o);
				int nbree = laC.getNumero();
				cellAjoutsnbre.add(nbree);
			}

			CellulesMotsMultiples.add(cellAjoutsnbre);

			for (int y = 0; y < CellulesMotsMultiples.size(); y++) {

			}
		}

		for (int i = 0; i < motM.size(); i++) {
			String str = motM.get(i);
			listeMotsPlace.add(str);
			println("c'est là que j'ajoute à la liste motsplace");
		}
		// The letter score of every word found is added to the running total without resetting it.
		for (int k = 0; k < valeurAjouts.size(); k++) {
			ArrayList<Lettres> arrtemp = new ArrayList<Lettres>();
			arrtemp = valeurAjouts.get(k);
			int scoretemp = scoreLettres(arrtemp);
			valeurDesAjouts += scoretemp;
		}

	}

	// Builds the vertical words that touch the given cells, records them in
	// listeMotsPlace and CellulesMotsMultiples, and sets their letter score.
	public void motMultipleV(ArrayList<Integer> arr, String mes) {
		String message = mes;

		ArrayList<String> motM = new ArrayList<String>();
		ArrayList<ArrayList<Cellules>> cellulesTotal = new ArrayList<ArrayList<Cellules>>();
		ArrayList<ArrayList<Lettres>> valeurAjouts = new ArrayList<ArrayList<Lettres>>();
		int decalV = 15;
		String h = "";

		// plus counts in steps of 15, so plus >= 30 means at least two occupied cells in the
		// column.
		if (message.equals("dessous")) {
			boolean encorePlus = false;
			int plus = 0;
			boolean ocv = true;

			decalV = 15;
			for (int x = 0; x < arr.size(); x++) {
				int verif = arr.get(x);
				ocv = true;
				Cellules m = carres.get(verif);
				// Past the last index, plus is forced to 15 and the measuring stops.
				if ((verif + plus) > 224) {
					plus = 15;
					break;
				} else {
					m = carres.get(verif + plus);
				}
				if (m.bloque) {
					plus += 15;
				}
				if ((verif + decalV) <= 224) {

					while (ocv) {

						if (carres.get(verif + decalV).getOccup() == true) {
							plus += 15;

							if ((verif + decalV + 15) <= 224) {

								decalV += 15;
							} else {
								ocv = false;
							}

						} else {
							ocv = false;
						}

					}
				}

				if (plus >= 30) {
					encorePlus = true;
				}

			}
			if (encorePlus == true) {
				int index = 15;

				ArrayList<Integer> arrSus = new ArrayList<Integer>();
				for (int q = 0; q < arr.size(); q++) {
					int init = arr.get(q);
					ocv = true;
					while (ocv) {
						Cellules cvverif = carres.get(init + index);
						if (cvverif.getOccup()) {
							int n = cvverif.getNumero();
							arrSus.add(n);

							if ((init + (index + 15)) <= 224) {

								index += 15;

							} else {
								ocv = false;
							}
						} else {
							ocv = false;
						}
					}
					index = 15;

				}

				int[] tab = new int[arrSus.size()];
				for (int g = 0; g < arrSus.size(); g++) {
					tab[g] = arrSus.get(g);
				}
				// After sorting in ascending order, the topmost cells come first.
				tab = sort(tab);
				arrSus.clear();
				for (int s = 0; s < tab.length; s++) {
					arrSus.add(tab[s]);
				}

				Collections.reverse(arrSus);
				arrSus.clear();
				// This keeps only the arr.size() smallest collected indices, so arr keeps its
				// length. tab must hold at least that many entries, or tab[y] throws.
				for (int y = 0; y < arr.size(); y++) {
					arrSus.add(tab[y]);

				}
				arr.clear();
				for (int w = 0; w < arrSus.size(); w++) {
					arr.add(arrSus.get(w));
				}

			}
			for (int i = 0; i < arr.size(); i++) {

				ArrayList<Lettres> lettresAjouts = new ArrayList<Lettres>();
				ArrayList<Cellules> cellulesAjouts = new ArrayList<Cellules>();
				ocv = true;
				decalV = 15;
				Cellules c = carres.get(arr.get(i));
				cellulesAjouts.add(c);
				h = c.getLettreAssocie();

				Lettres L = c.quelleLettre();
				lettresAjouts.add(L);

				ArrayList<String> tempArr = new ArrayList<String>();
				tempArr.add(h);

				// The word is read upward from each start cell and reversed into top-to-bottom
				// order. For example, 50 with 35 and 20 occupied gives [50, 35, 20], read as 20,
				// 35, 50.
				while (ocv) {
					Cellules cdessous = carres.get(arr.get(i));
					int numro = cdessous.getNumero();
					if ((numro - decalV) < 0) {
						ocv = false;
						String finale = "";
						Collections.reverse(tempArr);
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);

					} else {
						cdessous = carres.get(arr.get(i) - decalV);
					}
					if (cdessous.getOccup() == false) {
						ocv = false;
						String finale = "";
						Collections.reverse(tempArr);
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);
					} else {
						String l = cdessous.getLettreAssocie();

						Lettres LL = cdessous.quelleLettre();
						lettresAjouts.add(LL);
						cellulesAjouts.add(cdessous);

						tempArr.add(l);
					}

					decalV += 15;
				}

				valeurAjouts.add(lettresAjouts);
				cellulesTotal.add(cellulesAjouts);
			}

			// Vertical words also go to the motsAjouts field, one list per call.
			motsAjouts.add(motM);

		}
		// When one of the bottom-corner or bottom-edge flags is set, the plus offset is not
		// applied to the start cell.
		if (message.equals("dessus")) {
			boolean encorePlus = false;
			int plus = 0;
			boolean ocv = true;

			decalV = 15;
			for (int x = 0; x < arr.size(); x++) {

				int verif = arr.get(x);
				ocv = true;
				Cellules m;

				if ((!coinInfGauche && !coinInfDroit) && !bordInf) {
					m = carres.get(verif + plus);
				} else {
					m = carres.get(verif);

				}
				if (m.bloque) {
					plus += 15;
				}

				decalV = 15;
				if ((verif - decalV) >= 0) {
					while (ocv) {
						if (carres.get(verif - decalV).getOccup() == true) {
							plus += 15;

							if ((verif - (decalV + 15)) >= 0) {

								decalV += 15;
							} else {
								ocv = false;
							}
						} else {
							ocv = false;
						}
					}
				}
				if (plus >= 30) {
					encorePlus = true;
				}

			}
			if (encorePlus == true) {
				int index = 15;
				ArrayList<Integer> arrSus = new ArrayList<Integer>();
				for (int q = 0; q < arr.size(); q++) {
					int init = arr.get(q);

					// index starts at 0 here, so each occupied start cell is itself collected. In
					// "dessous" the collection starts one row below.
					index = 0;
					ocv = true;
					while (ocv) {
						Cellules cvverif = carres.get(init - index);
						if (cvverif.getOccup()) {
							int n = cvverif.getNumero();
							arrSus.add(n);

							if ((init - (index + 15)) >= 0) {

								index += 15;

							} else {
								ocv = false;
							}
						} else {
							ocv = false;
						}
					}
					index = 0;

				}

				int[] tab = new int[arrSus.size()];
				for (int g = 0; g < arrSus.size(); g++) {
					tab[g] = arrSus.get(g);
				}
				tab = sort(tab);

				arrSus.clear();
				for (int s = 0; s < tab.length; s++) {
					arrSus.add(tab[s]);
				}

				arrSus.clear();
				for (int y = 0; y < arr.size(); y++) {
					arrSus.add(tab[y]);

				}
				arr.clear();
				for (int w = 0; w < arrSus.size(); w++) {
					arr.add(arrSus.get(w));
				}

			}
			// The word is read downward, which is already top-to-bottom order, so there is no
			// reverse.
			for (int i = 0; i < arr.size(); i++) {

				ArrayList<Cellules> cellulesAjouts = new ArrayList<Cellules>();
				ArrayList<Lettres> lettresAjouts = new ArrayList<Lettres>();
				decalV = 15;
				Cellules c = carres.get(arr.get(i));
				cellulesAjouts.add(c);
				h = c.getLettreAssocie();

				Lettres L = c.quelleLettre();
				lettresAjouts.add(L);

				ocv = true;
				ArrayList<String> tempArr = new ArrayList<String>();
				tempArr.add(h);
				println("tempArr12797===" + tempArr);
				while (ocv) {
					Cellules cdessous = carres.get(arr.get(i));
					int numro = cdessous.getNumero();
					if ((numro + decalV) >= 224) {
						ocv = false;
						String finale = "";
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);

					} else {
						cdessous = carres.get(arr.get(i) + decalV);
					}
					if (cdessous.getOccup() == false) {
						ocv = false;
						String finale = "";
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);
					} else {
						String l = cdessous.getLettreAssocie();

						Lettres LL = cdessous.quelleLettre();
						cellulesAjouts.add(cdessous);

						lettresAjouts.add(LL);

						tempArr.add(l);
					}
					// The cap keeps decalV at 195 or less: 195 + 15 = 210 is over 209, so a word
					// reaches at most 13 rows below its start.
					if (decalV + 15 <= 209) {

						decalV += 15;
					} else {
						ocv = false;
					}
				}
				valeurAjouts.add(lettresAjouts);
				cellulesTotal.add(cellulesAjouts);
			}

			motsAjouts.add(motM);
		}

		for (int k = 0; k < cellulesTotal.size(); k++) {
			ArrayList<Cellules> arrtempC = new ArrayList<Cellules>();
			arrtempC = cellulesTotal.get(k);
			ArrayList<Integer> cellAjoutsnbre = new ArrayList<Integer>();
			for (int o = 0; o < arrtempC.size(); o++) {
				Cellules laC = arrtempC.get(o);
				int nbree = laC.getNumero();
				cellAjoutsnbre.add(nbree);
			}
			CellulesMotsMultiples.add(cellAjoutsnbre);

		}
		// The score is reset here, unlike motMultipleH, which only adds to it. Calling this after
		// motMultipleH replaces the horizontal total.
		valeurDesAjouts = 0;
		for (int k = 0; k < valeurAjouts.size(); k++) {
			ArrayList<Lettres> arrtemp = new ArrayList<Lettres>();
			arrtemp = valeurAjouts.get(k);
			int scoretemp = scoreLettres(arrtemp);
			valeurDesAjouts += scoretemp;
		}
		for (int i = 0; i < motM.size(); i++) {
			String mot = motM.get(i);
			listeMotsPlace.add(mot);
			println("et là aussi j'ajoute à la liste motsplace");
		}
	}

}
