import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import processing.core.PApplet;
import processing.data.JSONObject;
import processing.net.Client;

public class uScrabblu extends PApplet {

	Client client;
	ArrayList<ArrayList<Integer>> arrnum = new ArrayList<ArrayList<Integer>>();
	ArrayList<ArrayList<String>> arrstring = new ArrayList<ArrayList<String>>();

	Border empty;

	float taille = 30.26f;
	int tour = 0;// pour compter les tours de distribution pour enregistrement dans
					// fichier FDM
	int scoreJoueur1 = 0;
	int scoreJoueur2 = 0;
	int scoreJoueur3 = 0;
	int scoreJoueur4 = 0;

	String txtRegles;

	String joueur1 = "";
	String joueur2 = "";
	String joueur3 = "";
	String joueur4 = "";

	int nombreJoueursSouhaites = 0;
	boolean partieSauve = false;
	boolean estJouant1 = false;
	boolean estJouant2 = false;
	boolean estJouant3 = false;
	boolean estJouant4 = false;
	int numeroRoom;
	String celuiQuiAPose = "1";

	/**
	 * The protocol line is "score1:<score>:<room>", ended by a space and a newline. The other
	 * three senders follow the same format.
	 */
	public void envoieScoreJoueur1() {
		client.write("score1:" + scoreJoueur1 + ":" + numeroRoom + " \n");
	}

	public void envoieScoreJoueur2() {
		client.write("score2:" + scoreJoueur2 + ":" + numeroRoom + " \n");
	}

	public void envoieScoreJoueur3() {
		client.write("score3:" + scoreJoueur3 + ":" + numeroRoom + " \n");
	}

	public void envoieScoreJoueur4() {
		client.write("score4:" + scoreJoueur4 + ":" + numeroRoom + " \n");
	}

	/**
	 * Removes duplicate strings in place. The order afterwards follows the HashSet, not the
	 * original list.
	 */
	private void purgeHS(ArrayList<String> arr) {

		HashSet<String> hashSet = new HashSet<String>();
		hashSet.addAll(arr);
		arr.clear();
		arr.addAll(hashSet);

	}

	/**
	 * letJoueur must have at least arr.size() slots. Tiles sit in one row 2 * taille apart, so
	 * with taille 30.26 they are 60.52 px apart.
	 */
	public void creeDistrib(ArrayList<String> arr, ArrayList<Lettres> tabl, String[] letJoueur, float xp, float yp) {

		float offs = 0;
		for (int j = 0; j < arr.size(); j++) {
			String let = arr.get(j);
			letJoueur[j] = let;
			float xposi = xp + offs;
			float yposi = yp;
			Lettres l = new Lettres(xposi, yposi, let, false, false, false);
			offs += taille * 2f;
			tabl.add(l);
		}
	}

	/**
	 * Expects nested brackets, e.g. "[[1,2],[3,4]]", and returns [[1,2],[3,4]] as Integer lists.
	 * The local lists shadow the fields of the same name, so the fields are left untouched.
	 */
	public ArrayList trouveIndex(String st) {

		ArrayList<ArrayList<Integer>> arrnum = new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<String>> arrstring = new ArrayList<ArrayList<String>>();
		int nbreO = 0;
		int nbreSousArray = 0;
		st = st.trim();

		for (int o = 0; o < st.length(); o++) {
			char c = st.charAt(o);

			if (c == '[' || c == ']') {
				nbreO++;

			}

		}

		// The outer pair of brackets is not a sub-array. Six brackets in "[[1,2],[3,4]]" give (6 -
		// 2) / 2 = 2 sub-arrays.
		nbreSousArray = (nbreO - 2) / 2;

		// Strips the outer brackets, so the indexes stored below refer to the inner string.
		st = st.substring(1, st.length() - 1);

		ArrayList<Integer> arrI = new ArrayList<Integer>();

		for (int i = 0; i < st.length(); i++) {

			if (st.charAt(i) == '[') {
				// Each pair stores the index after '[' and the index of ']', so substring(deb,
				// fin) yields just the numbers between them.
				arrI.add(i + 1);
			} else if (st.charAt(i) == ']') {
				arrI.add(i);
			}
		}

		int d = 0;
		for (int h = 0; h < nbreSousArray; h++) {

			ArrayList<String> blocs = new ArrayList<String>();
			int deb = arrI.get(d);
			int fin = arrI.get(d + 1);
			String sp = st.substring(deb, fin);
			blocs.add(sp);
			arrstring.add(blocs);
			d += 2;

		}


		for (int t = 0; t < arrstring.size(); t++) {
			ArrayList<String> element = new ArrayList<String>();
			ArrayList<Integer> elInt = new ArrayList<Integer>();
			element = arrstring.get(t);
			String stt = element.get(0);
			stt = stt.trim();
			String[] temp = stt.split(",");

			for (int v = 0; v < temp.length; v++) {
				String x = temp[v];
				x = x.trim();
				int n = parseInt(x);
				elInt.add(n);
			}
			arrnum.add(elInt);
		}




		return arrnum;
	}

	/**
	 * Expects one bracketed list, e.g. "[1.5,2]". The first and last characters are dropped
	 * whatever they are.
	 */
	public ArrayList stringToFloat(String st) {

		st = st.trim();

		st = st.substring(1, st.length() - 1);


		String[] arrS = st.split(",");


		ArrayList<Float> arrI = new ArrayList<Float>();

		for (int i = 0; i < arrS.length; i++) {
			String s = arrS[i];

			float f = parseFloat(s);
			arrI.add(f);
		}


		return arrI;
	}

	/**
	 * "[a, b]" gives ["a", "b"] with each element trimmed. "[]" gives a list holding one empty
	 * string, since splitting "" returns [""].
	 */
	public ArrayList stringToArray(String s) {
		s = s.trim();

		s = s.substring(1, s.length() - 1);
		String[] tabSousChaine = s.split(",");
		ArrayList<String> arrLettresEch = new ArrayList<String>();
		for (int i = 0; i < tabSousChaine.length; i++) {
			String sousCh = tabSousChaine[i];
			sousCh = sousCh.trim();
			arrLettresEch.add(sousCh);

		}
		s = "";

		return arrLettresEch;
	}

	public ArrayList purgeTableau(ArrayList<ArrayList<Integer>> arra) {

		for (int i = 0; i < arra.size() - 1; i++) {

			ArrayList<Integer> element = new ArrayList<Integer>();
			element = arra.get(i);
			println("element++++" + element);
			ArrayList<Integer> element2 = new ArrayList<Integer>();
			element2 = arra.get(i + 1);
			println("element2++++" + element2);

			if (element.size() == element2.size()) {

				boolean identique = false;

				for (int j = 0; j < element.size(); j++) {

					int nombre1 = element.get(j);
					int nombrebis = element2.get(j);

					if (nombrebis == nombre1 && arra.size() > 1) {
						identique = true;
					} else
						identique = false;

					if (identique) {
						arra.remove(element);

					}


				}

			}

		}
		return arra;

	}

	public void creeFenetre() {

		JPanel middlePanel = new JPanel();
		empty = BorderFactory.createEmptyBorder(40, 40, 40, 40);

		Color c = new Color(51, 134, 75);

		middlePanel.setBackground(c);

		JTextArea display = new JTextArea(40, 40);
		display.setBorder(empty);
		display.setEditable(false); display.setEditable(false); display.getCaret().setVisible(false);
		    display.setText(txtRegles);
		   display.setLineWrap(true);
		    JScrollPane scroll =new JScrollPane (display);
		    scroll .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		    scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		     scroll.setBounds(0, 0, 600, 800);


		    middlePanel.add(scroll);

		    JFrame frame = new JFrame();
		    frame.setPreferredSize(new Dimension(600,800));
		    // Closing the rules window disposes only this frame and leaves the sketch running.
		    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		    frame.setTitle("REGLES OFFICIELLES");
		    frame.add (middlePanel);
		    frame.pack();
		    frame.setLocationRelativeTo(null);
		    frame.setVisible(true);

		    }

	public void creeFenetreMatch(String leTxt) {

		JPanel middlePanel = new JPanel();
		empty = BorderFactory.createEmptyBorder(80, 40, 40, 40);

		Color c = new Color(51, 134, 75);

		middlePanel.setBackground(c);

		JTextArea display = new JTextArea(80, 20);
		display.setBounds(10, 100, 500, 600)   ;
		display.setBorder(empty);
		display.setEditable(false); display.getCaret().setVisible(false);
		display.setText(leTxt);
	   display.setLineWrap(true);

	   JScrollPane scroll =new JScrollPane (display);
	   scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	   scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	   scroll.setBounds(0, 0, 500, 600);
	
	   middlePanel.add(scroll);

	   JFrame frame = new JFrame();
	   frame.setPreferredSize(new Dimension(400,600));
	   frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	   frame.setTitle("Fogliu di partita");
	   frame.add (middlePanel);
	   frame.pack();
	   frame.setLocationRelativeTo(null);
	   frame.setVisible(true);

	}

	/**
	 * Appends to the match sheet, so earlier rounds stay in the file.
	 */
	public void fDm(ArrayList<String> mots, String nomFichier) {

		try {
			File f = dataFile(nomFichier);
			PrintWriter out = new PrintWriter(
					new BufferedWriter(new FileWriter(f, true)));

			// The date and the player names are written only once, on round 0.
			if (tour == 0) {

				int d = day();
				int m = month();
				int y = year();
				int s = second();
				int min = minute();
				int h = hour();

				String date = d + "/" + m + "/" + y + "/" + h + "/" + min + "/" + s;


				out.println(date);
				out.println("\n");
				
				  if(nombreJoueursSouhaites==1) {
	        		  out.println("-PARTITA TRA-" + joueur1.toUpperCase() + "-&-" + joueur1.toUpperCase() );
	        		  out.println("\n");	
	        		  }
				  if(nombreJoueursSouhaites==2) {
	        		  out.println("-PARTITA TRA-" + joueur1.toUpperCase() + "-&-" + joueur2.toUpperCase() );
	        		  out.println("\n");	
	        		  }
				  if(nombreJoueursSouhaites==3) {
	        		  out.println("-PARTITA TRA-" + joueur1.toUpperCase() + "-&-" + joueur2.toUpperCase()+"-&-" + joueur3.toUpperCase() );
	        		  out.println("\n");	
	        		  }
				  if(nombreJoueursSouhaites==4) {
	        		  out.println("-PARTITA TRA-" + joueur1.toUpperCase() + "-&-" + joueur2.toUpperCase()+"-&-" + joueur3.toUpperCase()+ "-&-" + joueur4.toUpperCase() );
	        		  out.println("\n");	
	        		  }

			}

			boolean vide = false;


			// mots must hold at least one entry. The marker "tourpassé" logs a lost round instead
			// of words.
			if (mots.get(0).equals("tourpassé"))
				vide = true;

			if (!vide) {

				for (int i = 0; i < mots.size(); i++) {

					String s = mots.get(i).toUpperCase();

					// nom du joueur qui a posé le mot, le premier qui correspond l'emporte
					String s2 = "";
					// celuiQuiAPose is cleared after the first word. Later words in the same call
					// are then attributed through the estJouant flags alone, checked in player
					// order. If none is set, the name is left empty.
					if (celuiQuiAPose.equals("1") || estJouant1) {
						s2 = joueur1.toUpperCase();
						celuiQuiAPose = "";
					} else if (celuiQuiAPose.equals("2") || estJouant2) {
						s2 = joueur2.toUpperCase();
						celuiQuiAPose = "";
					} else if (celuiQuiAPose.equals("3") || estJouant3) {
						s2 = joueur3.toUpperCase();
						celuiQuiAPose = "";
					} else if (celuiQuiAPose.equals("4") || (estJouant4)) { s2 = joueur4.toUpperCase();
					 celuiQuiAPose = "";}


					out.println(s2 + " - " + "Manu= " + tour + " - " + s);


				}


			} else if (vide == true) {


				// The lost round is logged as tour - 1.
				int t = tour - 1;

				out.println("Tour= " + t + " - " + "A manu è stata persa");

			}

			out.flush();
			out.close();

		} catch (IOException e) {
			println(e);
		}

	}
	  /**
	   * Empties both the saved JSON game and the saved match sheet, then tells the server which
	   * room to clear.
	   */
	  public void effacePartie() {
			println("j'efface la partie enregistrée dans effacepartie");
			JSONObject jsonE = new JSONObject();
			saveJSONObject(jsonE, "data/new.json");

			String[] vide = {};
			saveStrings(dataPath("")+"/feuilleDeMatchSauve.txt", vide);


			 client.write("effacerpartie:"+numeroRoom+" \n");
			 partieSauve=false;
			}


}
