import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import g4p_controls.GButton;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.border.Border;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.data.JSONObject;
import processing.net.Client;

/**
 * Main sketch. Setup, board state, the racks of up to four players and the link to the game server
 * all live in the fields of this one class.
 */
public class uScrabblu extends PApplet {
	Minim minim;
	String son;
	String notif;
	AudioPlayer player;
	AudioPlayer player2;
	boolean joue = true;
	// variables client:
	Client client;
	String messageFromServer = "";
	final String SEP = ":";
	byte interesting = (byte) 10;
	boolean jenvoie = false;
	ArrayList<ArrayList<Integer>> arrnum = new ArrayList<ArrayList<Integer>>();
	ArrayList<ArrayList<String>> arrstring = new ArrayList<ArrayList<String>>();
	String[] trans;
	String inputUtil;
	Border empty;
	GButton btnRegles;
	GButton btnDemandeReconstruire;
	GButton btnAccepteReconstruire;
	GButton btnRefuseReconstruire;
	GButton btnEffacer;
	GButton btnSauver;
	GButton btnIdentiques;
	GButton btnMatch;
	GButton btnProposition;
	GButton btnInscription;
	GButton btnOui;
	GButton btnNon;
	GButton btnLancePartie;
	GButton btnQuitter;
	GButton btnReset;
	GButton btnNoReset;
	float taille = 30.26F;
	float offsetX = 0, offsetY = 0;

	ArrayList<Cellules> carres;
	
	int nbre = 0;
	int r = color(255, 0, 0);
	int ro = color(245, 203, 203);
	int bleuciel = color(203, 224, 245);
	int bleufonce = color(174, 186, 250);
	int vertbase = color(51, 227, 14);
	int couleurLettres = color(175, 105, 12);
	int couleurfond = color(51, 134, 75);
	int textepale = color(255, 200);
	int textejaune = color(234, 234, 6);
	int textenoir = color(0, 200);
	int textegris = color(203, 185, 10);
	int[] rouge = new int[9];
	int[] rose = new int[17];
	int[] bleuc = new int[24];
	int[] bleuf = new int[12];
	int[] rien = new int[164];
	//les lettres du jeu avec leur quantité et poids
	String[] lettres = { "A1", "A1", "A1", "A1", "A1", "A1", "A1", "A1", "A1", "A1", "A1", "A1", "B5", "B5", "C3",
			"C3", "C3", "C3", "C3", "C3", "C3", "C3", "D5", "D5", "E2", "E2", "E2", "E2", "E2", "E2", "E2", "E2", "E2",
			"F6", "F6", "F6", "G4", "G4", "G4", "Ghj4", "Ghj4", "Ghj4", "Ghj4", "Ghj4", "Chj5", "Chj5", "Chj5", "H5",
			"H5", "I1", "I1", "I1", "I1", "I1", "I1", "I1", "I1", "I1", "I1", "L3", "L3", "L3", "L3", "L3", "L3", "M4",
			"M4", "M4", "M4", "N3", "N3", "N3", "N3", "N3", "N3", "N3", "O4", "O4", "O4", "P4", "P4", "P4", "P4", "Q10",
			"R3", "R3", "R3", "R3", "R3", "R3", "S3", "S3", "S3", "S3", "S3", "T2", "T2", "T2", "T2", "T2", "T2", "T2",
			"T2", "T2", "T2", "U2", "U2", "U2", "U2", "U2", "U2", "U2", "U2", "V6", "V6", "V6", "Z5", "Z5", "*0", "*0" };
	/**
	 * Each rack holds seven letters, in the same "letter plus points" form as lettres.
	 */
	String[] lettresJoueur1 = new String[7];
	String[] lettresJoueur2 = new String[7];
	String[] lettresJoueur3 = new String[7];
	String[] lettresJoueur4 = new String[7];
	Lettres laLett;
	ArrayList<Mots> tableauDesMots = new ArrayList<Mots>();
	ArrayList<Integer> CellulesMotTotal = new ArrayList<Integer>();
	ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();
	ArrayList<Lettres> tableauL1 = new ArrayList<Lettres>();
	ArrayList<Lettres> tableauL2 = new ArrayList<Lettres>();
	ArrayList<Lettres> tableauL3 = new ArrayList<Lettres>();
	ArrayList<Lettres> tableauL4 = new ArrayList<Lettres>();
	ArrayList<String> lettresTroc = new ArrayList<String>();
	ArrayList<String> lettresRecoit = new ArrayList<String>();
	ArrayList<Lettres> tableauPlaces1 = new ArrayList<Lettres>();
	ArrayList<Lettres> tableauPlaces2 = new ArrayList<Lettres>();
	ArrayList<Lettres> tableauPlaces3 = new ArrayList<Lettres>();
	ArrayList<Lettres> tableauPlaces4 = new ArrayList<Lettres>();
	ArrayList<Lettres> motFinal = new ArrayList<Lettres>();
	ArrayList<String> listeMotsPlace = new ArrayList<String>();
	ArrayList<Cellules> tableauOccupees = new ArrayList<Cellules>();
	ArrayList<Cellules> CellulesMotTemp = new ArrayList<Cellules>();
	ArrayList<Lettres> tableauBloque = new ArrayList<Lettres>();
	ArrayList<String> lettresDistrib = new ArrayList<String>();
	ArrayList<ArrayList<String>> motsAjouts = new ArrayList<ArrayList<String>>();
	ArrayList<String> listeDesConnectes = new ArrayList<String>();
	ArrayList<String> listeDesNoms = new ArrayList<String>();
	ArrayList<Float> coordXlettresAutre1 = new ArrayList<Float>();
	ArrayList<Float> coordXlettresAutre2 = new ArrayList<Float>();
	ArrayList<Float> coordXlettresAutre3 = new ArrayList<Float>();
	ArrayList<Float> coordXlettresAutre4 = new ArrayList<Float>();
	ArrayList<Float> coordYlettresAutre1 = new ArrayList<Float>();
	ArrayList<Float> coordYlettresAutre2 = new ArrayList<Float>();
	ArrayList<Float> coordYlettresAutre3 = new ArrayList<Float>();
	ArrayList<Float> coordYlettresAutre4 = new ArrayList<Float>();
	ArrayList<Integer> numcellTab = new ArrayList<Integer>();
	ArrayList<String> lettresAutre1 = new ArrayList<String>();
	ArrayList<String> lettresAutre2 = new ArrayList<String>();
	ArrayList<String> lettresAutre3 = new ArrayList<String>();
	ArrayList<String> lettresAutre4 = new ArrayList<String>();
	ArrayList<Lettresfin> lettresfinales = new ArrayList<Lettresfin>();
	ArrayList<Float> coordX = new ArrayList<Float>();
	ArrayList<Float> coordY = new ArrayList<Float>();
	ArrayList<String> texteLettres = new ArrayList<String>();
	ArrayList<String> tabJoke = new ArrayList<String>();
	int tour = 0;
	boolean quantiJoueurs = false;
	int scoreJoueur1 = 0;
	int scoreJoueur2 = 0;
	int scoreJoueur3 = 0;
	int scoreJoueur4 = 0;
	int QUIJOUE = 1;

	int coef; // compteur pour calculer la valeur d'un mot pose
	int valeurMot; // valeur du mot 
	String leMotEcrit = "";

	int scoreLettres = 0;// score des lettres retirees
	int Scrabble = 0;
	String motPlace = "";
	String[] dico;
	String[] regles;
	String[] match;
	String txtRegles;
	String txtMatch;
	boolean depart = true;
	String nomDuJoueur = "";
	String joueur1 = "";
	String joueur2 = "";
	String joueur3 = "";
	String joueur4 = "";

	boolean valide = false;
	boolean motInvalide = false;
	boolean finDeTour = false;

	//joker:
	boolean joker = false;

	String lettreJoker1 = "";
	String lettreJoker2 = "";

	ArrayList<Integer> indexJoker = new ArrayList<Integer>();
	
	String motJoker = "";

	/**
	 * These start at -1, which no list index can equal, until a joker is numbered.
	 */
	int numeroJoker1 = -1;
	int numeroJoker2 = -1;
	int couleurJoker = color(255, 255, 255);

	//echange de lettres:
	boolean echangeEnCours = false;
	int nbreEchange = 0;
	int nbreE1 = 0;
	int nbreE2 = 0;
	int nbreE3 = 0;
	int nbreE4 = 0;
	boolean aEchange1 = false;
	boolean aEchange2 = false;
	boolean aEchange3 = false;
	boolean aEchange4 = false;

	//validation partie:
	boolean erreur1 = false;
	boolean errConnect = false;
	boolean centraleOccup = false;
	boolean erreurContigus = false;
	boolean vertical = false;
	boolean horizontal = false;
	boolean doubleMot = false;
	boolean fenetreRegles = false;
	boolean fenetreMatch = false;
	boolean ajout = false;
	boolean bord = false;
	boolean coinSupGauche = false;
	boolean coinSupDroit = false;
	boolean coinInfGauche = false;
	boolean coinInfDroit = false;
	boolean bordDroit = false;
	boolean bordGauche = false;
	boolean bordSup = false;
	boolean bordInf = false;
	String leBord = "";
	String quelCoin = "";
	boolean tourPasse = false;
	boolean aPasseSonTour1 = false;
	boolean aPasseSonTour2 = false;
	boolean aPasseSonTour3 = false;
	boolean aPasseSonTour4 = false;
	boolean croisement = false;
	int valeurDesAjouts = 0;
	boolean premiere = false;
	boolean generique = true;

	PImage fond;
	PImage chj;
	PImage letitreimage;
	PImage filettadetour;
	PImage icone;
	PImage puits;
	PImage fondpays;
	PImage infrect;

	
	int nombreJoueursSouhaites = 0;
	String nom1 = "";
	String nom2 = "";
	String nom3 = "";
	String nom4 = "";
	boolean nomEntre1 = false;
	boolean nomEntre2 = false;
	boolean nomEntre3 = false;
	boolean nomEntre4 = false;
	boolean Go = false;
	boolean Sort = false;
	boolean partieSauve = false;
	boolean again = false;
	boolean detailConnection = false;
	int nombreJoueursEnregistres = 0;
	boolean partieEnCours = false;
	boolean construireListe = false;
	boolean enregistreJoueur1 = false;
	boolean enregistreJoueur2 = false;
	boolean enregistreJoueur3 = false;
	boolean enregistreJoueur4 = false;

	JSONObject json;
	boolean premierJoueur = false;
	boolean secondJoueur = false;
	boolean troisiemeJoueur = false;
	boolean quatriemeJoueur = false;
	boolean distrib1 = false;
	boolean distrib2 = false;
	boolean distrib3 = false;
	boolean distrib4 = false;

	boolean miseAjour = false;
	int numcell = 0;
	/**
	 * This starts at 120, the exact number of entries in lettres. Change both together if the
	 * letter set changes.
	 */
	int nbrelettresRest = 120; // nombre de lettres restant a tirer
	int nbreLettresBloque = 0;
	boolean estJouant1 = false;
	boolean estJouant2 = false;
	boolean estJouant3 = false;
	boolean estJouant4 = false;
	String strTab = "";
	int numeroRoom;
	boolean adieu = false;
	int start;
	int delai = 10000;

	PImage filetta;
	JComboBox comboConnectes;
	String[] items = {};
	JFrame frame;
	boolean invitation = false;
	String hote = "";
	String celuiQuiAPose = "1";

	boolean cestoui = false;
	boolean cestnon = false;

	boolean reconstruction = false;
	boolean refusreconstruire = false;
	boolean ouireconstruire = false;
	boolean reconstructeur = false;
	boolean partiesIdentiques = false;
	boolean verifPartie = false;
	boolean jereconstruis = false;
	int nbreAyantAccepte = 1;
	String accepteReconstruire = "";
	boolean demandeReconstruction = false;
	String quiDemande = "";
	
	String pEnregistree = "";
	String pEffacee = "";
	boolean effaceconn = false;
	boolean pasConcerne;
	boolean jenregistre = false;
	boolean lautreenregistre = false;
	int crypto;
	PFont policeital;
	float xcombo;
	int millisecs;
	int seconds;
	int minutes;
	boolean lancechrono = true;
	boolean chrono = true;
	boolean starter;

	/**
	 * Runs once at start. Loads the assets, builds the hidden buttons and the grid, and seeds the
	 * falling-letter animation.
	 */
	public void setup() {
		xcombo = displayWidth / 2 - 612;
	
		fondpays = loadImage("dallegris800.jpg");
		background(fondpays);

		// The server link is opened before any button exists, so the connection attempt is made
		// even if the rest of setup fails later.
		client = new Client(this, "serveur-jeu.example", 12345); 
		creeCombo();

		textSize(48);
		fill(textepale);
		// noFill() overrides the fill just set, so the frame rectangle is drawn as an outline
		// only.
		noFill();
		rect(0, 0, width, height);

		//creation de la plaque de lettres
		for (String l : lettres) {
			// The bag that is drawn from is a copy. Removing drawn letters from lettresDistrib
			// leaves lettres whole for the animation below. Each entry is a letter followed by its
			// points, and the letter part can be several characters and the points two digits
			// ("Ghj4", "Q10"), so the value cannot be read from one fixed position.
			lettresDistrib.add(l);
		}

		// les cellules
		carres = new ArrayList<Cellules>();

		btnRegles = new GButton(this, 770.0f, 700.0f, 120.0f, 60.0f, "Cunsultà i reguli");
		btnRegles.setVisible(false);
		btnSauver = new GButton(this, 770.0f, 500.0f, 120.0f, 60.0f, "Arrighjistrà a partita");
		btnSauver.setVisible(false);
		btnEffacer = new GButton(this, 770.0f, 600.0f, 120.0f, 60.0f, "Cancillà a partita arrighjistrata");
		btnEffacer.setVisible(false);
		btnEffacer.setLocalColorScheme(1);
		btnRegles.setLocalColorScheme(1);
		btnSauver.setLocalColorScheme(1);
		btnMatch = new GButton(this, 20.0f, 700.0f, 120.0f, 60.0f, "Fogliu di partita");
		btnMatch.setVisible(false);
		btnMatch.setLocalColorScheme(1);
		btnProposition = new GButton(this, 20.0f, 600.0f, 120.0f, 60.0f, "Prona una parola");
		btnProposition.setLocalColorScheme(1);
		btnProposition.setVisible(false);
		btnInscription = new GButton(this, 440.0f, 240.0f, 120.0f, 60.0f, "arrighjistrassi");
		btnInscription.setLocalColorScheme(1);
		btnInscription.setVisible(false);
		btnLancePartie = new GButton(this, 440.0f, 200.0f, 120.0f, 60.0f, "CUMMINCIA");
		btnLancePartie.setLocalColorScheme(1);
		btnLancePartie.setVisible(false);
		btnQuitter = new GButton(this, 20.0f, 500.0f, 120.0f, 60.0f, "Lintà");
		btnQuitter.setLocalColorScheme(1);
		btnQuitter.setVisible(false);
		// All buttons start hidden. Later code has to show each one when its screen needs it.
		btnOui = new GButton(this, width / 4, 160.0f, 60.0f, 40.0f, "IE");
		btnOui.setLocalColorScheme(1);
		btnOui.setVisible(false);
		// The 30 is half of the 60-pixel button width, which puts its centre on the three-quarter
		// mark. With width 1000 it spans x 720 to 780.
		btnNon = new GButton(this, width/2 + width/4 - 30, 160.0f, 60.0f, 40.0f, "NO");
		btnNon.setLocalColorScheme(1);
		btnNon.setVisible(false);

		// This is centred the same way: with width 1000 it spans x 470 to 530.
		btnReset = new GButton(this, width/2 - 30, 518.0f, 60.0f, 40.0f, "IE");
		btnReset.setLocalColorScheme(1);
		btnReset.setVisible(false);
		btnReset.setEnabled(false);

		btnDemandeReconstruire = new GButton(this, 320.0f, 518.0f, 60.0f, 40.0f, "invitu a ripiglià");
		btnDemandeReconstruire.setLocalColorScheme(1);
		btnDemandeReconstruire.setVisible(false);
		
		btnAccepteReconstruire = new GButton(this, 320.0f, 321.0f, 60.0f, 40.0f, "ripiglià!");
		btnAccepteReconstruire.setLocalColorScheme(1);
		btnAccepteReconstruire.setVisible(false);
		
		btnRefuseReconstruire = new GButton(this, 660.0f, 321.0f, 60.0f, 40.0f, "un ripiglià!");
		btnRefuseReconstruire.setLocalColorScheme(1);
		btnRefuseReconstruire.setVisible(false);
		
		btnNoReset = new GButton(this, 660.0f, 518.0f, 60.0f, 40.0f, "NO");
		btnNoReset.setLocalColorScheme(1);
		btnNoReset.setVisible(false);
		
		// This has the same position and size as btnDemandeReconstruire, so only one of the two
		// can be shown at a time without overlap.
		btnIdentiques = new GButton(this, 320.0f, 518.0f, 60.0f, 40.0f, "L'istessa partita?");
		btnIdentiques.setLocalColorScheme(1);
		btnIdentiques.setVisible(false);
		
		regles = loadStrings("regles.txt");
		// The rules file is turned into one text, with its lines kept separated by newlines.
		txtRegles = join(regles, '\n');
		dico = loadStrings("Dico.txt");
		
		policeital = loadFont("Arial-ItalicMT-24.vlw");

		// Everything the grid routines draw is shifted by (width/6, 170). popMatrix() restores the
		// screen origin before the title is placed.
		pushMatrix();
		translate(width / 6, 170);
		construireGrille();
		coloreGrille(); //on colore les cellules
		
		
		popMatrix();

		fill(textepale);
		String leTitre = "U SCRABBLU";
		// textWidth uses the size 48 set earlier, so the title is centred for that size. With a
		// width of 1000 and a text width of 300, it starts at x 350.
		float tailleScra = textWidth(leTitre);
		text(leTitre, width/2 - tailleScra/2, height/2 - 200);
		stroke(0, 0, 255);
		noFill();
		rect(165, 710, 460, taille + 10);
		// When no saved game exists and this is not a restart, the match sheet is overwritten with
		// an empty file, so no earlier sheet is carried into a new game.
		if (!verifiePS() && again == false) {
			println("pas de partiesauve!");
			String[] vide = {};
			saveStrings(dataPath("") + "/feuilleDeMatch.txt",vide );
			partieSauve = false;
		}

		fond = loadImage("fondgene.png");
		filetta = loadImage("culombu.png");
		chj = loadImage("chjghj.jpg");
		filettadetour = loadImage("filettadetour.png");
		letitreimage = loadImage("titrescrabble.png");
		icone = loadImage("culombuicone.png");
		puits = loadImage("puits.png");
		infrect = loadImage("inf.jpg");

		minim = new Minim(this);
		son = "gong.mp3";
		notif = "notif.mp3";
		player2 = minim.loadFile(notif);
		player2.pause();
		// loop() followed at once by pause() keeps the gong loaded and set to repeat, but silent
		// at startup.
		player = minim.loadFile(son);
		player.loop();
		player.pause();
		// lettres qui tombent
		for (int i = 0; i < 100; i++) {

			// Each falling letter gets its own random position, drift, spin and size, so no two
			// move alike.
			float x = random(100, 700);
			float y = random(10, 250);
			// random() returns a float below lettres.length and parseInt truncates it, so the
			// index is always 0 to 119.
			int zard = PApplet.parseInt(random(lettres.length));
			String tx= lettres[zard];
			float vx = random(-.01f, .01f);
			// The range is mostly negative, so most letters start moving upward on screen.
			float vy = random(-.05f, .01f);
			float acc = random(-.003f, .003f);
			// This local r hides the colour field r. The field keeps its red value.
			float r = random(-.03f, .03f);
			int t = PApplet.parseInt(random(8, 48));
			Lettresfin lf = new Lettresfin(x, y, tx, vx, vy, acc, r, t);
			lettresfinales.add(lf);
		}
		// This repaints the whole window and covers the title and the outline drawn above.
		background(fondpays);

		verifiePS();
	}

}
