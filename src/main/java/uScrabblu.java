import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import g4p_controls.GButton;
import g4p_controls.GEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.MutableComboBoxModel;
import javax.swing.border.Border;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.data.JSONArray;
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
	//sons
	AudioPlayer player;
	AudioPlayer player2;
	/**
	 * Gates every player2.play() call in the turn banners. player.play() in the two-player block is
	 * not gated by it.
	 */
	boolean joue = true;
	// variables client:
	/**
	 * Connection to the game server. Every outgoing message is a single line of ':'-separated fields
	 * written through this client.
	 */
	Client client;
	String messageFromServer = "";
	final String SEP = ":";
	/**
	 * 10 is the byte value of '\n'. readStringUntil keeps that byte at the end of the returned
	 * string until trim() is applied.
	 */
	byte interesting = 10;
	//! \brief le booléen jenvoie indique si on a déjà envoyé le nom du joueur au serveur
	boolean jenvoie = false;
	ArrayList<ArrayList<Integer>> arrnum = new ArrayList<ArrayList<Integer>>();
	ArrayList<ArrayList<String>> arrstring = new ArrayList<ArrayList<String>>();
	String[] trans;
	String inputUtil;
	Border empty;
	//boutons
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
	//canvas & base elements
	//taille d'une image (dans le panneau)
	//taille des carrés en pixels
	/**
	 * Side of one cell in pixels. The 15-cell board spans 453.9 px.
	 * Half of this size, 15.13 px, sets the width of the centre window used by the first-word
	 * rule.
	 */
	float taille = 30.26F;
	float offsetX = 0, offsetY = 0;

	//tableau continenant toutes les cases cliquables
	//ces variables permettent de gérer la phase de poséde mot
	//tableau grille
	/**
	 * Board cells. Each value in rouge, rose, bleuc, bleuf and rien is an index into this list.
	 */
	ArrayList<Cellules> carres;
	
	int nbre = 0;
	//pour la couleur des carrés du panneau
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
	/**
	 * The five index arrays hold 9 + 17 + 24 + 12 + 164 = 226 entries, and every listed cell is
	 * repainted with its colour on every frame of the game screen.
	 */
	//indices des cellules rouges du panneau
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
	//le paquet de lettres de départ pour le premier joueur
	//empile les 7 lettres du joueur 1
	/**
	 * Each rack holds seven letters, in the same "letter plus points" form as lettres, and is
	 * filled by index from the saved hands. The dealing loops walk lettresJoueur2.length and use the
	 * same index for racks 3 and 4, so all racks must stay the same length.
	 */
	String[] lettresJoueur1 = new String[7];
	//et le second joueur
	String[] lettresJoueur2 = new String[7];
	//et le troisième joueur
	String[] lettresJoueur3 = new String[7];
	//et le quatrième joueur
	String[] lettresJoueur4 = new String[7];
	Lettres laLett;
	//ces dictionnaires vont répertorier les mots ainsi que les cases ;
	ArrayList<Mots> tableauDesMots = new ArrayList<Mots>();
	//numéros des cellules du mot posé, triés
	/**
	 * Cell numbers gathered for the current word, in ascending order. Each call appends to it, and
	 * it is re-sorted in place.
	 */
	ArrayList<Integer> CellulesMotTotal = new ArrayList<Integer>();
	//tableau des indices des cellules du panneau occupées par un mot multiple
	//empile les cellules occupees en coordonnees
	//c'est un ensemble de mots placés
	/**
	 * One list of cell numbers per word found. It is appended to on every call.
	 * Emptied at the end of each valid turn in three- and four-player games, after player 1 passes
	 * and after a refused word.
	 */
	ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();
	//Les différents tableaux utiles à la mise à jour des lettres et par extension au jeu
	//Lettres du premier joueur en main
	//joueur 1
	//empile le dico(qui change à chaque utilisation)des lettres
	/**
	 * Racks of players 1 to 4, matched by number with nom1 to nom4 and scoreJoueur1 to scoreJoueur4.
	 */
	ArrayList<Lettres> tableauL1 = new ArrayList<Lettres>();
	//Lettres du 2nd joueur en main
	//joueur 2
	ArrayList<Lettres> tableauL2 = new ArrayList<Lettres>();
	//Lettres du 3eme joueur en main
	ArrayList<Lettres> tableauL3 = new ArrayList<Lettres>();
	//Lettres du 4eme joueur en main
	ArrayList<Lettres> tableauL4 = new ArrayList<Lettres>();
	ArrayList<String> lettresTroc = new ArrayList<String>();
	ArrayList<String> lettresRecoit = new ArrayList<String>();
	//les lettres placées sur la grille par le premier joueur
	//tableau destiné aux lettres placées à l'instant par le joueur1
	ArrayList<Lettres> tableauPlaces1 = new ArrayList<Lettres>();
	//les lettres placées sur la grille par le second joueur
	//tableau destiné aux lettres placées à l'instant par le joueur2
	ArrayList<Lettres> tableauPlaces2 = new ArrayList<Lettres>();
	//les lettres placées sur la grille par le troisième joueur
	//tableau destiné aux lettres placées à l'instant par le joueur3
	ArrayList<Lettres> tableauPlaces3 = new ArrayList<Lettres>();
	//les lettres placées sur la grille par le quatrième joueur
	//tableau destiné aux lettres placées à l'instant par le joueur4
	ArrayList<Lettres> tableauPlaces4 = new ArrayList<Lettres>();
	//lettres des mots verticaux et/ou horizontaux posés en un tour par un joueur
	//empile les lettres d'un mot lorsqu'un mot est place
	/**
	 * Letters of every word computed so far, in board order within each word.
	 */
	ArrayList<Lettres> motFinal = new ArrayList<Lettres>();
	//liste des mots à vérifier
	//liste des mots place(s)
	/**
	 * Text of every word computed so far, one entry per call.
	 */
	ArrayList<String> listeMotsPlace = new ArrayList<String>();
	//tableau qui,à terme, contiendra toutes les cases occupées par des lettres après le premier tour
	ArrayList<Cellules> tableauOccupees = new ArrayList<Cellules>();
	ArrayList<Cellules> CellulesMotTemp = new ArrayList<Cellules>();
	/**
	 * Once this list is non-empty, centraleOccup is forced true on every frame.
	 */
	//lettres déjà placées après validation et qui ne sont plus sélectionnables
	ArrayList<Lettres> tableauBloque = new ArrayList<Lettres>();
	/**
	 * In a one-player game, the letter count shown and the exchange limit come from this list's size
	 * rather than from nbrelettresRest.
	 */
	//liste des lettres restantes dans la pioche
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
	/**
	 * Cell numbers of the letters received from another player, in the same order as the matching
	 * lettresAutre list.
	 */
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
	//POUR LES SCORES ET QUI JOUE
	// pour compter les tours de distribution pour enregistrement dans
	// fichier FDM
	int tour = 0;
	boolean quantiJoueurs = false;
	int scoreJoueur1 = 0;
	int scoreJoueur2 = 0;
	//au cas où on a 3 joueurs
	int scoreJoueur3 = 0;
	//au cas où on a 4 joueurs
	int scoreJoueur4 = 0;
	/**
	 * Seat number, from 1 to 4, of the player whose move is being sent or checked by the validation
	 * key; it selects which hand list (tableauL*) and placed list (tableauPlaces*) are in use.
	 * Several blocks reset it each frame to the local seat. It starts at 1 and is replaced by
	 * "QuiJoue" when a game is rebuilt.
	 */
	int QUIJOUE = 1;

	int coef; // compteur pour calculer la valeur d'un mot pose
	/**
	 * Reset to 1 whenever a refused word has been fully taken back.
	 */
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
	//utile au départ pour distribuer les lettres initiales et mémoriser leur position (voir fonction lettresInit())
	boolean depart = true;
	String nomDuJoueur = "";
	String joueur1 = "";
	String joueur2 = "";
	String joueur3 = "";
	String joueur4 = "";

	boolean valide = false;
	//les pb de connexin
	boolean motInvalide = false;
	//ccest l fin d un tour et les calculs correspondants ont été effectués
	boolean finDeTour = false;

	//joker:
	//valeurs important pour la création d'un mot comportant une lettre joker
	//indice sil y a une lettre joker
	boolean joker = false;

	//contiendra la première lettre choisie par lutilisateur
	String lettreJoker1 = "";
	//contiendra éventuellement la deuxième lettre pour mot de deux lettres
	String lettreJoker2 = "";

	/**
	 * Its size, 1 or 2, decides how many typed letters a joker move waits for.
	 */
	ArrayList<Integer> indexJoker = new ArrayList<Integer>();
	
	//contiendra le mot en cours de formation s'il y a une ou deux lettres jokers
	String motJoker = "";

	//le numéro de la cellule où le premier jocker est placé
	/**
	 * These start at -1, which no list index can equal, until a joker is numbered.
	 * -1 means no joker cell was recorded for the move.
	 */
	int numeroJoker1 = -1;
	//...et de la deuxieme = mot de deux lettres jockers....
	int numeroJoker2 = -1;
	//blanc
	int couleurJoker = color(255, 255, 255);

	//echange de lettres:
	boolean echangeEnCours = false;
	//valeurs pour l'échange de lettres
	//le nombre de lettres à échanger
	int nbreEchange = 0;
	/**
	 * These counts appear in the exchange banners that tell the other players how many letters were
	 * swapped.
	 */
	//nombres de lettres échangées pour joueur 1
	int nbreE1 = 0;
	//nombres de lettres échangées pour joueur 2
	int nbreE2 = 0;
	//nombres de lettres échangées pour joueur 3
	int nbreE3 = 0;
	//nombres de lettres échangées pour joueur 4
	int nbreE4 = 0;
	/**
	 * Cleared for every seat after a valid word in three- and four-player games. In the pass
	 * branches it is kept set only for the seat that exchanged.
	 */
	//distingue le cas ou lun dans les joueurs a échangé ses lettres...cette variable doit donc alterner
	boolean aEchange1 = false;
	boolean aEchange2 = false;
	boolean aEchange3 = false;
	boolean aEchange4 = false;

	//validation partie:
	boolean erreur1 = false;
	boolean errConnect = false;
	//condition obligatoire pour le premier mot
	boolean centraleOccup = false;
	boolean erreurContigus = false;
	/**
	 * The orientation and edge/corner flags are read by connexions and are expected to describe
	 * the word before it is called.
	 */
	boolean vertical = false;
	boolean horizontal = false;
	boolean doubleMot = false;
	boolean fenetreRegles = false;
	boolean fenetreMatch = false;
	boolean ajout = false;
	/**
	 * Set when the placed cells touch the board edge. The bordX and coinX flags then choose which
	 * walks run.
	 */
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
	//pour passer son tour
	boolean tourPasse = false;
	//si=passé son tour
	boolean aPasseSonTour1 = false;
	//si= passé son tour
	boolean aPasseSonTour2 = false;
	//si=passé son tour
	boolean aPasseSonTour3 = false;
	//si=passé son tour
	boolean aPasseSonTour4 = false;
	boolean croisement = false;
	/**
	 * motMultipleH adds to this total and motMultipleV resets it first.
	 */
	int valeurDesAjouts = 0;
	/**
	 * Set when the game itself has started. It hides the lobby buttons and enables end-of-game
	 * checks.
	 */
	//connexion enclenchée si on passe ce déclencheur
	boolean premiere = false;
	/**
	 * The credits screen stays up until the first mouse press.
	 */
	//premier écran
	boolean generique = true;

	PImage fond;
	PImage chj;
	PImage letitreimage;
	PImage filettadetour;
	PImage icone;
	PImage puits;
	PImage fondpays;
	PImage infrect;

	
	//POUR TCPIP NET ELEMENTS
	//combien de joueurs on souhaite faire participer
	int nombreJoueursSouhaites = 0;
	//le nom du joueur 1
	String nom1 = "";
	//le nom du joueur 2
	String nom2 = "";
	//le nom du joueur 3
	String nom3 = "";
	//le nom du joueur 4
	String nom4 = "";
	boolean nomEntre1 = false;
	boolean nomEntre2 = false;
	boolean nomEntre3 = false;
	boolean nomEntre4 = false;
	boolean Go = false;
	boolean Sort = false;
	boolean partieSauve = false;
	//Si oui on peut recréer une partie
	boolean again = false;
	//Pouir le détail des parties enregistrées
	boolean detailConnection = false;
	//nombre de joueurs à l'origine d'une partie enregistrée
	int nombreJoueursEnregistres = 0;
	boolean partieEnCours = false;
	boolean construireListe = false;
	boolean enregistreJoueur1 = false;
	//si le joueur 2 est bien connecté à la partie
	boolean enregistreJoueur2 = false;
	boolean enregistreJoueur3 = false;
	boolean enregistreJoueur4 = false;

	JSONObject json;
	//Vrai pour le premier
	/**
	 * Seat flags for this client. The save writes only the racks of seats whose flag is true.
	 */
	boolean premierJoueur = false;
	//Vrai pour le second
	boolean secondJoueur = false;
	//Vrai pour le troisième
	boolean troisiemeJoueur = false;
	//Vrai pour le quatrième
	boolean quatriemeJoueur = false;
	boolean distrib1 = false;
	boolean distrib2 = false;
	boolean distrib3 = false;
	boolean distrib4 = false;

	/**
	 * Reset to false once each valid turn has been sent.
	 */
	//boolean pour quil n y ait pas qu'un joueur qui se met à jour
	boolean miseAjour = false;
	int numcell = 0;
	//en partant de 120
	/**
	 * Letters still in the bag, in games with more than one player: one for each entry of lettres
	 * at the start, lowered as tiles are dealt, overwritten by lettresdistrib, lowered by
	 * lettresreprises for each letter drawn, saved as it is and restored by reconstruirePartie.
	 * It reaching 0 after tour 1 ends the game, and letters can only be exchanged while it is
	 * above 7.
	 */
	int nbrelettresRest = lettres.length; // nombre de lettres restant a tirer
	int nbreLettresBloque = 0;
	//determine le tour de joueur 1
	/**
	 * Turn flags, read at save time to fill "a qui de jouer" and "QuiJoue".
	 * Every end-of-turn branch of draw sets exactly one of these four flags to true. At tour 0 every
	 * client marks player 1 as playing.
	 */
	boolean estJouant1 = false;
	//determine le tour de joueur 2
	boolean estJouant2 = false;
	//determine le tour de joueur 3
	boolean estJouant3 = false;
	//determine le tour de joueur 4
	boolean estJouant4 = false;
	String strTab = "";
	//indice envoyé par le serveur pour la room en question
	/**
	 * Room number sent in the save message.
	 * Appended as the last field of every "nbretours:" message.
	 */
	int numeroRoom;
	boolean adieu = false;
	int start;
	int delai = 10000;

	PImage filetta;
	JComboBox comboConnectes;
	String[] items = {};
	JFrame frame;
	boolean invitation = false;
	//je mets à jour si je suis l'hote
	String hote = "";
	String celuiQuiAPose = "";

	boolean cestoui = false;
	boolean cestnon = false;

	//je mets à jour quand la partie est reconstruite
	boolean reconstruction = false;
	//je mets à jour si je refuse de reconstruire
	boolean refusreconstruire = false;
	//je mets à jour si je accepte de reconstruire
	boolean ouireconstruire = false;
	//je met à jour si je demande la reconstruction
	boolean reconstructeur = false;
	boolean partiesIdentiques = false;
	boolean verifPartie = false;
	//je met à jour si je suis celui qui demande la reconstruction
	boolean jereconstruis = false;
	/**
	 * It starts at 1 because whoever asks for the rebuild counts as having accepted.
	 */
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
	/**
	 * Code shared by the players for one save. It keeps its last value whenever this client does not
	 * draw a new one.
	 */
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
		client = new Client(this, System.getProperty("serveur", "serveur-jeu.example"), 12345); 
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
			int zard = parseInt(random(lettres.length));
			String tx= lettres[zard];
			float vx = random(-.01f, .01f);
			// The range is mostly negative, so most letters start moving upward on screen.
			float vy = random(-.05f, .01f);
			float acc = random(-.003f, .003f);
			// This local r hides the colour field r. The field keeps its red value.
			float r = random(-.03f, .03f);
			int t = parseInt(random(8, 48));
			Lettresfin lf = new Lettresfin(x, y, tx, vx, vy, acc, r, t);
			lettresfinales.add(lf);
		}
		// This repaints the whole window and covers the title and the outline drawn above.
		background(fondpays);

		verifiePS();
	}





  /**
   * A whole frame holds the sketch's lock: draw, the mouse and key events, the buttons, and
   * Processing's own start and end of the frame, which disposes the frame's graphics. The message
   * threads take the same lock to draw a letter, because the sketch's graphics can't be used by two
   * threads at once. Their drawing between two frames shows nothing; the next frame draws the
   * letters again.
   */
  public synchronized void handleDraw() {
    super.handleDraw();
  }

  /**
   * Runs once per frame. The flag blocks below are not exclusive: several can run in the same
   * frame, and a later one paints over an earlier one.
   */
  public void draw() {

    // Processing's thread() starts a new thread running communicationServer on every frame. Calls
    // can therefore overlap each other and run while draw reads the same fields, so a flag may
    // change between two checks made in the same frame.
    thread("communicationServer");

    // A running game cancels again on every frame, so again only matters before partieEnCours is
    // set.
    if(partieEnCours)again = false;

    if(generique){

      background(fondpays);
      noFill();
      strokeWeight(2);
      rect(273, 150, 452, 454);

      image(fond, 100, 150);            
      textSize(48);
      String leTitre = "U Scrabblu In Lingua Corsa#1";      
      float tailleScra = textWidth(leTitre);    
      fill(textejaune);
      text(leTitre, width/2-tailleScra/2, height/2-300);
      fill(127,200);
      text(leTitre, width/2-tailleScra/2+5, height/2-300);
      fill(textenoir);
      textSize(15);
      text("Incù u sustegnu di a CDC è l’aiutu di l’edizioni Albiana chi ci hanni permessu di custituiscia a banca datti iniziali \n                                                           à partesi di a sò edizioni di u Muntesi (2014), ", 90, 630);
      text("ringraziemu dinò a squadra di vulintari chi si sò impignati in i primi passi linguistichi di stu prughjettu -", 180, 680);
      text("Ghjacumu Pinelli, Santu Rossi, Lucia Vinciguerra, Marta Ferrandi…", 170, 700);
      if(mousePressed){
        generique = false;
        // generique is cleared first, so this branch and verifiePS run only once.
        verifiePS();
      }  

    }



    if(!quantiJoueurs && !generique && !partieSauve && !effaceconn){
      background(fondpays);
      textSize(48);
      fill(textejaune);
      // The prompt opens only while the name is empty. If it comes back empty, the prompt and the
      // "neoconn:" message repeat on the next frame.
      if(nomDuJoueur.equals("")){
        nomDuJoueur = EntreeChampTexte(nomDuJoueur, "novu ghjucadori");
        client.write("neoconn:"+ nomDuJoueur);         
      }

      btnReset.setVisible(false);
      btnNoReset.setVisible(false);
      btnIdentiques.setVisible(false);

      fill(textejaune);      
      image(letitreimage, 50, 90);
      textSize(36);      
      String temp = "Novu ghjucatore :  " + nomDuJoueur;
      float taille = textWidth(temp)/2;
      text("Novu ghjucatore :  " + nomDuJoueur, width/2 - taille, height/2+200);
      textSize(18);
      fill(textenoir);
      text("Caru "+nomDuJoueur+" chi vuleti? - ghjucà solu? - Ghjucà a parecchji, (da 1 à 4)? Sceglia clichendu!", 120, 450);
      text("Se vo eti dicisu di ghjucà incu amichi, hè necessaria che vo siati d'accunsenti nantu stu numaru", 120, 480);
      text("Attenti: sta scelta hè difinitiva è ghjucà a parecchji vol di chi a voscia cunnissioni sia valida !", 120, 510);


      //on clique et on entre le nombre de joueurs souhaités
      fill(255, 0,0);
      noStroke();
      ellipseMode(CENTER);
      ellipse(width/2,683, 60, 60);      
      fill(234, 200, 7);      
      text("CLICK!", width/2-17, 683);
      // The click zone is hard-coded at x 500 to 520 and y 660 to 700, not derived from width like
      // the circle. Moving the circle means updating these numbers too.
      if(mouseX >500 && mouseX <520 && mouseY>660 && mouseY<700){
        if(mousePressed){
          // delay pauses the draw thread, so one mouse press is less likely to be read on several
          // frames in a row.
          delay(100);
          nombreJoueursSouhaites = EntreeChampNombre(nombreJoueursSouhaites, "quanti ghjucadori?");
          // Only a positive count is accepted. Zero or less leaves this screen up and sends
          // nothing.
          if(nombreJoueursSouhaites >0){
            quantiJoueurs = true;  
            client.write("nombreJoueursDemandes:"+nombreJoueursSouhaites + " \n");
            delay(100);   
            strokeWeight(1);
            background(fondpays);
          }
        }
      }
    }    

    // Lobby screen, shown once the player count is chosen and until the game starts or a restart
    // is pending.
    if(!generique && quantiJoueurs && !detailConnection && !premiere && !again){

      background(fondpays);
      image(filettadetour, 200, 0);
      fill(219, 173, 22);      
      textSize(24);

      btnReset.setVisible(false);
      btnNoReset.setVisible(false);

      String sta = "Sta partita hè stata creata pà "+nombreJoueursSouhaites+" ghjucatori";
      float taillesta = textWidth(sta)/2;
      fill(textejaune);      
      text(sta, width/2-taillesta, 620);

      String uvosciu = "U vosciu pseudo sarà  : "+nomDuJoueur;      
      float tailleuvosciu = textWidth(uvosciu)/2;
      text(uvosciu, width/2-tailleuvosciu, 670);

      // A solo player can register straight away. With more players, registration waits for the
      // invitation flow below.
      if (nombreJoueursSouhaites == 1)btnInscription.setVisible(true);

      if (nombreJoueursSouhaites == 2 && !pasConcerne) {
        textSize(16);
        text("Ghjucatore1= "+hote, 100, 720);
        text("Ghjucatore2= "+nom2, 790, 720);        
      }      
      else if (nombreJoueursSouhaites == 3 && !pasConcerne) {
        textSize(16);
        text("Ghjucatore1= "+hote, 100, 740);        
        text("Ghjucatore2= "+nom2, 400, 740);
        text("Ghjucatore3= "+nom3, 750, 740);
      }

      else if(nombreJoueursSouhaites == 4 && !pasConcerne){
        textSize(16);
        text("Ghjucatore1= "+hote, 100, 740);        
        text("Ghjucatore2= "+nom2, 350, 740);
        text("Ghjucatore3= "+nom3, 620, 740);
        text("Ghjucatore4= "+nom4, 810, 740);
      }

      fill(textepale);
      textSize(24);

      if (nombreJoueursSouhaites >1){

        pushStyle();
        fill(textenoir);        
        textSize(18);
        textFont(policeital);
        textSize(18);
        String ligne1 = "Po cummincià a partita quandu l'invitati (da 1 a 3) sarani arrighjistrati";
        float taille1 = textWidth(ligne1)/2;        
        text(ligne1, width/2-taille1, 420);
        String ligne2 = "Pudeti invità in senu a a lista di i cunnittati tuttu ghjucadori";
        float taille2 = textWidth(ligne2)/2;        
        text(ligne2, width/2-taille2, 450);
        String ligne3 = "Clicheti un nomu è aspitteti a so risposta ...";
        float taille3 = textWidth(ligne3)/2;        
        text(ligne3, width/2-taille3, 480);        
        String ligne4 = "Po cummincià a partita quandu l'invitati sarani arrighjistrati";
        float taille4 = textWidth(ligne4)/2;        
        text(ligne4, width/2-taille4, 510);
        String ligne5 = "Tocca a u primu ghjucadori di lancià a partita";
        float taille5 = textWidth(ligne5)/2;        
        text(ligne5, width/2-taille5, 540);


        popStyle();
        if(invitation){

          textSize(24);
          text(hote.toUpperCase()+" v'invita in una partita pà "+nombreJoueursSouhaites+": acciteti ?", 250, 100);
          btnOui.setVisible(true);
          btnNon.setVisible(true);          

        }

        // Host view: reports who has accepted so far. nom1 always takes the host's name.
        if(cestoui &&  nomDuJoueur.equals(hote)){
          nom1 = hote;
          textSize(24);
          if (nombreJoueursSouhaites == 2){
            String acci = nom2+" accita di ghjucà ";
            float tailleacci = textWidth(acci)/2;
            text(acci, width/2-tailleacci, 100);          
          }
          else if (nombreJoueursSouhaites == 3 && !nom2.equals("") && nom3.equals("")){
            String acci = nom2+" accita di ghjucà, aspittemu l'antru ghjucatore ";
            float tailleacci = textWidth(acci)/2;
            text(acci, width/2-tailleacci, 100);
          }

          else if (nombreJoueursSouhaites == 3 && !nom2.equals("") && !nom3.equals("")){
            String acci = nom3+" accita di ghjucà, po cumincià a partita";
            float tailleacci = textWidth(acci)/2;
            text(acci, width/2-tailleacci, 100);
          }


        }

        else if(cestoui && !nomDuJoueur.equals(hote) && nomDuJoueur.equals(nom2)){
          nom1 = hote;
          if (nombreJoueursSouhaites == 2){
            textSize(24);
            textSize(24);
            if(!enregistreJoueur2){
              String scrivi = "Scrivitivi clichendu";
              float taillescrivi = textWidth(scrivi)/2;
              text(scrivi, width/2-taillescrivi, 180);
            }
            if (enregistreJoueur2){
              btnInscription.setVisible(false); 
              String seti = "Seti arrighjistratu, aspitteti chi u primu ghjucatore lanci a partita";
              float tailleseti = textWidth(seti)/2;
              text(seti, width/2-tailleseti, 120);
              if(premierJoueur){
                btnLancePartie.setVisible(true);
              }               
            }
          }

        }
        if(cestoui &&  !nom2.equals("") && secondJoueur && nombreJoueursSouhaites == 3){

          textSize(24);
          text("Seti arrighjistratu, aspitteti chi l'antru ghjucatore sia iscrittu", 200, 200);

        }
        if(cestoui &&  !nom3.equals("") && troisiemeJoueur && nombreJoueursSouhaites == 3){                      

          textSize(24);
          text("Seti arrighjistratu , "+nom1+" ha da lancià a partita", 250, 200);

        }          

        if(cestoui &&  !nom2.equals("") && secondJoueur && nombreJoueursSouhaites == 4){

          textSize(24);
          text("Seti arrighjistratu, aspitteti chi l'antri siani iscritti", 200, 200);

        }
        if(cestoui &&  !nom3.equals("") && troisiemeJoueur && nombreJoueursSouhaites == 4){

          textSize(24);
          text("Seti arrighjistratu , aspitteti chi l'antru sia iscrittu", 200, 200);

        }
        if(cestoui &&  !nom4.equals("") && quatriemeJoueur && nombreJoueursSouhaites == 4){

          textSize(24);
          text("Seti arrighjistratu , "+nom1+" ha da lancià a partita", 200, 200);

        }

        // A refusal from an invited player withdraws the invitation on the host's screen.
        if(cestnon && nomDuJoueur.equals(hote)){          
          textSize(24);
          text("Rifiutata l'invitazioni", 350, 100);
          invitation = false;
        }

      }    
      //si seul    
      else if(nombreJoueursSouhaites == 1){
        textSize(24);
        String scri = "Iscrivitivi po cummincieti a partita";
        float taillescri = textWidth(scri)/2;
        text(scri, width/2-taillescri, 450);

      }  

      if(nombreJoueursSouhaites == 2){
        // In a two-player game, only the invited player named nom2 sees the register button, and
        // only after accepting and once nom1 is known.
        if(!nom1.equals("") && cestoui && !premierJoueur && nomDuJoueur.equals(nom2)){
          btnInscription.setVisible(true);
        }        
        else{
          btnInscription.setVisible(false); 
        }   
      }            
      else if (nombreJoueursSouhaites == 3){
        if(!nom1.equals("") && cestoui){  
        }            
      }
      else if (nombreJoueursSouhaites == 4){
        if(!nom1.equals("") && !nom2.equals("") && !nom3.equals("")){  
          if(!nom4.equals("")){
          }                  
        }            
      }

      // The launch button appears for the first player only once as many players have registered
      // as were requested.
      if(nombreJoueursSouhaites == nombreJoueursEnregistres && premierJoueur){
        btnLancePartie.setVisible(true);
      }


    }   




    // Saved-game screen: shown after the credits when a saved game was detected and no player
    // count has been chosen yet.
    if(partieSauve && !generique && !quantiJoueurs){      
      btnInscription.setVisible(false); 
      background(fondpays);
      textSize(48);
      fill(textepale);      
      String leTitre = "U Scrabblu In Lingua Corsa#1";      
      float tailleScra = textWidth(leTitre);
      fill(textejaune);
      text(leTitre, width/2-tailleScra/2, height/2-300);
      fill(127,200);
      text(leTitre, width/2-tailleScra/2+5, height/2-300);
      // The saved game is read from new.json on every frame this screen shows. The file must hold
      // nbreJoueurs, nomdujoueur, premier and joueur1 up to joueurN for N players. A count outside
      // 1 to 4 leaves the prompt ps empty.
      JSONObject jsonInit = loadJSONObject("new.json");
      int nJ = jsonInit.getInt("nbreJoueurs");
      nombreJoueursSouhaites = nJ;      
      nomDuJoueur = jsonInit.getString("nomdujoueur");
      // jenvoie makes the "neoconn:" message go out once even though this block runs every frame.
      if(!jenvoie){
        client.write("neoconn:"+ nomDuJoueur);
        jenvoie = true;
      }
      // The saved role decides whether this client acts as the first player when resuming.
      premierJoueur = jsonInit.getBoolean("premier");
      String ps="";//la phrase de la connexion anterieure

      if (nJ == 1){
        String j1 = jsonInit.getString("joueur1").toUpperCase();
        ps = "Una partita hè stata arrighjistrata tra  "+j1+" & "+j1+" cunteti di cuntinivala  ?";
      }

      else if (nJ == 2){            
        String j1 = jsonInit.getString("joueur1").toUpperCase();
        String j2 = jsonInit.getString("joueur2").toUpperCase();
        ps = "Una partita hè stata arrighjistrata tra  "+j1+" & "+j2+" cunteti di cuntinivala  ?";
      }

      else if (nJ == 3){
        String j1 = jsonInit.getString("joueur1").toUpperCase();
        String j2 = jsonInit.getString("joueur2").toUpperCase();
        String j3 = jsonInit.getString("joueur3").toUpperCase();
        ps = "Una partita hè stata arrighjistrata tra  "+j1+" & "+j2+" & "+j3+" cunteti di cuntinivala  ?";
      }
      else if (nJ == 4){
        String j1 = jsonInit.getString("joueur1").toUpperCase();
        String j2 = jsonInit.getString("joueur2").toUpperCase();
        String j3 = jsonInit.getString("joueur3").toUpperCase();
        String j4 = jsonInit.getString("joueur4").toUpperCase();
        ps = "Una partita hè stata arrighjistrata tra  "+j1+" & "+j2+" & "+j3+" & "+j4+" cunteti di cuntinivala  ?";
      }
      if(nJ <= 2)textSize(18);
      else textSize(16);
      float tw = textWidth(ps);          
      fill(textenoir);          
      textSize(16);
      text(ps, width/2 -tw/2+25, height/2-200);
      //on remet le bouton NO
      btnNoReset.setVisible(true);

      //SI SEUL DANS LA PARTIE
      if (nJ == 1){
        btnReset.moveTo(320, 518);
        btnReset.setVisible(true);
        btnReset.setEnabled(true);
        btnIdentiques.setVisible(false);           
      }

      //SI PLUS DE 1 ON DISCUTE
      if(nJ > 1){            

        // With several players, btnIdentiques is offered until the saved games are known to match.
        if (!partiesIdentiques) {//si parties différentes
          btnIdentiques.setVisible(true);
        }
        else  {btnIdentiques.setVisible(false);} //si parties identiques
        text("se l'antri so cunnittati(1), un l'ani cancillata ('listessa partita?') ", 275, height/2-160);

      }

      text("è so di cunsentu pà ripiglià a pudeti rilancià clichendu "+"IE", 295, height/2-140);

      String p = "Pa creà una nova partita : clicheti NO ";          
      textSize(24);
      fill(textepale);          
      text(p, 280, 450);


      // While fewer players have accepted the restart than were requested, all choice buttons stay
      // hidden and a wait message shows.
      if (ouireconstruire  && nbreAyantAccepte < nombreJoueursSouhaites){        
        btnIdentiques.setVisible(false);
        btnIdentiques.setEnabled(false);
        btnRefuseReconstruire.setVisible(false);
        btnAccepteReconstruire.setVisible(false);
        btnDemandeReconstruire.setVisible(false); 
        btnNoReset.setVisible(false);

        fill(250, 202,10,200);
        textSize(18);
        if(reconstructeur){          
          String tx = accepteReconstruire + " : aspittà chi l'antri siani d'acunsentu";          
          float t = textWidth(tx)/2;
          text(tx, width/2 - t, 100);

        } else {          
          String tx = accepteReconstruire+" ha accittatu : aspittà chi l'antri siani d'acunsentu";          
          float t = textWidth(tx)/2; 
          text(tx, width/2 - t, 100);           
        }
      }

      // Once every player has accepted, only the player who asked for the restart gets the reset
      // button.
      if (ouireconstruire && nbreAyantAccepte == nombreJoueursSouhaites){
        if(reconstructeur) {btnReset.setVisible(true);btnReset.setEnabled(true);}        
        btnIdentiques.setVisible(false);
        btnIdentiques.setEnabled(false); 
        btnRefuseReconstruire.setVisible(false);
        btnAccepteReconstruire.setVisible(false);
        btnDemandeReconstruire.setVisible(false); 
        btnNoReset.setVisible(false);

        fill(textepale); 
        textSize(24); 
        if (reconstructeur) {
          String tx = "tutti i ghjucatori accitani di ripiglià : pà rilancià clicheti 'iè'";        
          float t = textWidth(tx)/2; 
          text(tx, width/2 - t, 100); 
        } else {
          String tx = "tutti i ghjucatori accitani di ripiglià : chi vi ha invitatu ha da cummicià a partita";        
          float t = textWidth(tx)/2; 
          text(tx, width/2 - t, 140); 
        }
      }

      // One refusal cancels the restart request for this client. Only the NO button stays usable,
      // moved to the centre.
      if(refusreconstruire){

        fill(textenoir);
        textSize(20);
        String rinun = "1 ghjucatore rinuncia a sta partita - Un a si po continuà : clicheti 'NO'";
        float taillerinun = textWidth(rinun)/2;
        text(rinun, width/2-taillerinun, 150);

        btnNoReset.moveTo(width/2-30, 518);        
        btnNoReset.setVisible(true);
        btnReset.setVisible(false);
        reconstructeur = false;
        btnIdentiques.setVisible(false);
        btnRefuseReconstruire.setVisible(false);
        btnAccepteReconstruire.setVisible(false);
        btnDemandeReconstruire.setVisible(false); 
        demandeReconstruction = false;
        fill(textepale);//remet couleur à la normale
      } 



      // Another player's restart request shows accept and refuse. Clients that already answered,
      // or that asked themselves, do not see them.
      if(demandeReconstruction && !ouireconstruire && !reconstructeur && !refusreconstruire){       

        //on fait disparaitre le bouton identiques
        btnIdentiques.setVisible(false);

        btnRefuseReconstruire.setVisible(true);
        btnAccepteReconstruire.setVisible(true); 

        fill(textepale) ;
        textSize(24);            
        String prup = "1 ghjucatore prupone di ripiglià sta partita acciteti ?";          
        float tailleprup = textWidth(prup)/2;
        text(prup, width/2 - tailleprup, 150);          

      }


      String j1 = jsonInit.getString("joueur1").toUpperCase(); 

      textSize(16);        
      fill(textenoir);
      text("- 1 : cf. lista di i cunnittati, l'antri ghjucadori ficureghjani cu u so anzianu pseudo: qui "+j1+" ecc...", 160, 670);

      // A restart can be requested only when the saved games match and no answer is pending.
      if(partiesIdentiques && verifPartie && !ouireconstruire && !refusreconstruire){
        text("So l'istesse e partite arrighjistrate, si po ripiglià", 320, 700);              
        btnDemandeReconstruire.setVisible(true);                                       
      }
      else if(! partiesIdentiques && verifPartie){          
        text("So sfarenti e partite arrighistrate : un si po ripiglià : clicheti 'NO'", 300, 700);          
        btnReset.setVisible(false);
        btnDemandeReconstruire.setVisible(false);          
        btnIdentiques.setVisible(false);
        btnNoReset.moveTo(width/2-30, 518);  

      }  

    }


    // Farewell screen: every game button is hidden, and the sketch exits once timerFin reports
    // true.
    if(!generique && quantiJoueurs && detailConnection && premiere && adieu){
      background(fondpays);
      btnReset.setVisible(false);
      btnIdentiques.setVisible(false);
      btnNoReset.setVisible(false);
      btnInscription.setVisible(false);
      btnRegles.setVisible(false);      
      btnSauver.setVisible(false);      
      btnEffacer.setVisible(false);      
      btnMatch.setVisible(false);      
      btnProposition.setVisible(false);      
      btnQuitter.setVisible(false);

      pushMatrix();
      translate(340, 300);
      scale(0.6f);
      rotate(radians(145));
      image(filetta, 0 ,0);

      popMatrix();


      image(letitreimage, 0, 0);

      if(!timerFin()){
        // lettres qui tombent
        for (Lettresfin lf : lettresfinales) {
          lf.updateLettre();
        }
        fill(textejaune);
        textSize(36);
        String t = "AVVEDACI SPIRENDU CHI STU SCRABBLE#1";
        float tt = textWidth(t)/2;
        fill(textepale);
        text(t, width/2-tt, 630);
        fill(textejaune);
        text(t, width/2-(tt+2), 630);
        fill(textepale);
        String tbis = "VI SIA UN POCU PIACIUTU...";
        float tbist = textWidth(tbis)/2;
        text(tbis, width/2-tbist, 670);
        fill(textejaune);
        text(tbis, width/2-tbist+2, 670);

        fill(textenoir);
        textSize(18);        
        String m = "Stu ghjocu hé statu prugrammatu da A. Ruggeri (2016 - 2018)";
        float tm = textWidth(m)/2;      
        text("Stu ghjocu é statu prugrammatu da A. Ruggeri (2016 - 2018)", width/2-tm, 720);
      }
      else{        
        exit();
      }
    }




    //déclenchement de la partie réseau tcp/ip 
    if(!generique & quantiJoueurs && detailConnection && !adieu){//si joueur a indiqué le nombre de joueurs 

      background(fondpays);

      background(fondpays);
      btnRegles.setVisible(true);      
      btnSauver.setVisible(true);      
      btnEffacer.setVisible(true);      
      btnMatch.setVisible(true);      
      btnProposition.setVisible(true);      
      btnQuitter.setVisible(true);

      Sort = true;              

      stroke(255);
      noFill();
      pushMatrix();
      // The board is drawn shifted by width/6 horizontally and 170 down. popMatrix restores the
      // origin before the rack and text are drawn.
      translate(width/6, 170);  

      for(int k = 0; k < rouge.length; k++){
        //cellules rouges
        int c = rouge[k];          
        carres.get(c).update(r, 3);
      }
      for(int n = 0; n < rose.length; n++){
        //cellules roses
        int c = rose[n];
        carres.get(c).update(ro, 2);
      }
      for(int w = 0; w < bleuc.length; w++){
        //cellules bleu ciel
        int c = bleuc[w];
        carres.get(c).update(bleuciel, 20);
      }  
      for(int z = 0; z < bleuf.length; z++){
        //cellules bleu foncé
        int c = bleuf[z];
        carres.get(c).update(bleufonce, 30);
      }  

      // Inside this loop r is the loop index and hides the colour field r. The red cells were
      // already painted with the field above, so renaming either one needs care.
      for(int r = 0; r < rien.length; r++){
        //fond vert
        int c = rien[r];          
        carres.get(c).update(vertbase, 0);
      }  

      popMatrix();
      centraleOccup = verifieCentrale(112);   
      // Once any letter is locked on the board, the centre rule counts as met, whatever
      // verifieCentrale returned for cell 112.
      if(tableauBloque.size() >= 1){centraleOccup = true;}//permet de déterminer si un mot a déjà été placé

      image(chj, 10, 170);
      //PUIT
      image(puits, 730, 350);
      fill(textenoir);

      // One player reads the count from the local bag. More players use the counter
      // nbrelettresRest.
      if(nombreJoueursEnregistres == 1){
        text("Numaru di lettari chi fermani: "+lettresDistrib.size(), 730, 270);
      }
      else {
        text("Numaru di lettari chi fermani: "+nbrelettresRest, 730, 200);
      }
      //les 7 lettres de départ                              
      stroke(0, 0, 255);
      fill(185, 225, 226);
      rect(165, 710, 460, taille+10);
      fill(textenoir);
      if(nombreJoueursEnregistres > 1){
        text("pa passà u vosciu ghjiru, tocca ENTER", 710, 240);
        text("(sinza pona lettari)", 760, 270);
      }
      if(nombreJoueursEnregistres == 1 ){

        // An exchange is offered only while more than 7 letters remain. At 7 or fewer the refusal
        // text shows instead.
        if(lettresDistrib.size() > 7){  //si plus que 7 lettres
          text("Cambià lettari piazzenduli quì", 730, 335);

          text("A a fini bara spaziu", 770, 450);
          text("Pirditi a manu ", 780, 475);
          noStroke();
          fill(51, 134, 75);
          image(puits, 730, 350);
        }
        else{
          fill(255, 249);
          text("Avà u scambiu di lettari hè impussibuli", 710, 440);
          text("(ùn ci n’hè più abbastanza)", 740, 470);
        }
      }
      else{//alors un echange possible si + que 7 lettres             

        if(nbrelettresRest > 7){
          text("Cambià lettari piazzenduli quì", 730, 335);
          text("à a fini bara spaziu", 710, 450);
          text("Pirditi a manu ", 740, 475);
          image(puits, 730, 350);
        }
        else{
          fill(255, 249);
          text("Avà u scambiu di lettari hè impussibuli", 710, 440);
          text("(ùn ci n’hè più abbastanza)", 740, 470);
        }

      }

      if(erreur1){//si le mot n'est pas au centre à l'origine
        text("U quatrettu cintrali devi essa ocuppatu, ripiglieti i vosci lettari", 200, 150);
      }
      if(errConnect){//si le mot n'est pas connecté (croisement obligatoire)
        motInvalide = true;
        fill(textenoir);
        text("(I paroli devini avè à minimu una lettara cummuna)", 200, 120);
      }          

      if(joker){//si on a un joker à placer
        fill(textenoir);          
        String jo = "Dà u valori di a lettara Joker usendu di a tastera , poi tocca ENTER";
        float tjo =textWidth(jo)/2;
        text(jo, width/3-tjo, 110);
      }         

      if(nbreEchange >= 7){//si on a demandé plus que 7 lettres
        text("ùn pudeti cambià più di 7 lettari", 200, 80);
      }       
      // Once the game has started, the lobby and restart buttons are hidden on every frame.
      if(premiere){                       
        btnReset.setVisible(false);
        btnIdentiques.setVisible(false);
        btnNoReset.setVisible(false);
        btnInscription.setVisible(false);
        btnLancePartie.setVisible(false);
        btnDemandeReconstruire.setVisible(false);          
        btnRefuseReconstruire.setVisible(false);         
        btnAccepteReconstruire.setVisible(false);
        image(icone, 870, 40);
        // The clock runs only while both lancechrono and chrono are set.
        if(lancechrono && chrono){
          // The tenths counter advances by at most one per frame, and only when the tenths digit
          // of millis() differs from it. For example, when the digit rolls from 9 to 0, millisecs
          // goes 9 to 10, the carry below brings it back to 0, and seconds rises by one. Below
          // about 10 frames per second the counter falls behind the real clock.
          if(millis()/100%10 != millisecs){
            millisecs++;
          }  
          if (millisecs >= 10) {
            millisecs -= 10;
            seconds++;
          }
          if (seconds >= 60) {
            seconds -= 60;
            minutes++;
          }
        }

        pushStyle();
        textAlign(CENTER);
        fill(255, 200);
        textSize(15);
        // nf pads with leading zeros: 5 minutes and 7 seconds with 3 tenths shows as "05:07.3".
        text(nf(minutes, 2)+":"+nf(seconds, 2)+"."+nf(millisecs, 1), 70, 50);
        text("Ghjiru = "+tour, 75, 80);

        popStyle();

        if(!again){           
          if(!centraleOccup){

            String[] vide = {};
            // saveStrings with an empty array leaves feuilleDeMatch.txt in the data folder empty.
            // This repeats on every frame until the central cell is occupied or again is set, and
            // partieSauve is cleared at the same time.
            saveStrings(dataPath("")+"/feuilleDeMatch.txt", vide);                           
            partieSauve = false; 
          }                 
        }   
      }


      // Solo game: this client always holds seat 1 and always plays.
      if(premiere && nombreJoueursEnregistres == 1){              
        btnReset.setVisible(false);
        btnIdentiques.setVisible(false);
        btnNoReset.setVisible(false);
        QUIJOUE = 1;
        estJouant1 = true;          
        premierJoueur = true;          
        btnInscription.setVisible(false);          
        fill(textejaune);
        textSize(24);
        text(nom1, width/3, 680);
        joueur1 = nom1;                    
        fill(textenoir);
        textSize(14);
        text("Contu "+nom1+" : "+scoreJoueur1, 730, 100);          
        text(pEnregistree, 635, 685);//dévoiler derniers scores
        if(!centraleOccup && !erreur1 && !again){
          fill(textenoir);
          text("Tocca à voi di cumincià occupendu u quatrettu cintrali(*) incu almenu 2 lettari", 125, 100);
        }

        // A refused word: placed letters are marked until the player drags them all back into the
        // rack.
        if(motInvalide){//si le mot est refusé

          if(!erreur1 && !errConnect){                    
            fill(textenoir);
            String pr = "Parola rifiutata dà u dizziunaru , ripiglieti i vosci lettari";
            float ta = textWidth(pr)/2;
            text(pr, width/2 - ta, 100);      
            listeMotsPlace.clear();  
          }        
          if(errConnect){            
            fill(textenoir);
            String ec = "Lettari mal piazzati - Ripiglieti i vosci lettari";
            float tec =textWidth(ec)/2;
            text(ec, width/2-tec, 80);
            listeMotsPlace.clear();
          }
          int n = 0;
          for(int e = 0; e < tableauPlaces1.size(); e++){
            Lettres L = tableauPlaces1.get(e);
            // A placed letter counts as returned once it lies strictly inside the rack band: x
            // between 165 and 710, y between 700 and 700+taille+10, which is 740.26 with taille at
            // 30.26. Letters still outside get a 15 px marker circle instead.
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;  
              // The refused-word state clears only on the frame when every letter in
              // tableauPlaces1 is back in the rack. n is rebuilt from zero each frame, so letters
              // returned on earlier frames are counted again. If tableauPlaces1 is empty the loop
              // never runs and motInvalide stays set.
              if (n == tableauPlaces1.size()) {                 
                motInvalide = false;
                tableauPlaces1.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                n = 0;                 
              }
            }
            else{                
              ellipse(L.posX, L.posY, 15, 15);                
            }                       
          }
        }

        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }

        // Only the first selected letter that is not locked is dragged, and break stops the loop.
        // Letters after it are refreshed by the loop below instead.
        for(int ls = 0; ls < tableauL1.size(); ls++){
          //on boucle sur les lettres en main
          Lettres Lett = tableauL1.get(ls);
          if(Lett.selected && !Lett.bloque){

            println("je deplace la lettre!!!!1261"+Lett.selected);
            Lett.deplaceLettre();
            break;
          }
          else if(Lett.place) {//si elle est placee dans la liste tableauPlaces1 soit elle a été remise soit mal placée=erreurs
            Lett.updateLettres(); 
          } 
        }

        for(int m = 0; m < tableauL1.size(); m++){
          Lettres L = tableauL1.get(m);
          //au départ aucune lettre sélectionnée      
          //au départ les lettres initiales du paquet                   
          if(!L.selected && !L.place && depart){
            float espace = taille*2;  
            lettresInit(lettresJoueur1, width/6+espace, 715);
            L.updateLettres();    
            depart = false;
          }    
          //pour que quand elles sont déplacées ça occasionne pas de disparition temporaire
          else if (!depart){
            L.updateLettres();  
          }
        }     
        // A valid word removes the locked letters from the hand before the rack is laid out again.
        if(valide){//le mot est validé : on retire de la main les lettres posées
          for (int k = 0; k < tableauL1.size(); k++){
            Lettres l = tableauL1.get(k);
            // remove(l) takes the letter out by object and shifts the later ones left, so k-- is
            // needed or the letter that slides into slot k would be skipped.
            if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
              tableauL1.remove(l);
              k--;
            }
          }
          // The remaining letters are laid out again from the left. The first sits at width/6 +
          // 2*taille = width/6 + 60.52, and each next one is taille + 15 = 45.26 further right, so
          // the third starts at width/6 + 151.04. Only x changes; posY is kept.
          float espace = taille*2;//on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
          for(int x = 0; x < tableauL1.size(); x++){
            Lettres ll = tableauL1.get(x);          
            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;          
          }  
          // finDeTour is true only between here and the reset just after this block, within one
          // frame. Code that runs later in draw always sees it false.
          finDeTour = true;        
          tableauPlaces1.clear();

          valide = false;//lindicateur passe a faux pour le suite
        }        
        finDeTour = false;//tout est remis à 0 pour le prochain tour     
        // The end banner comes after the board's letters, so none of them covers it.
        if(lettresDistrib.size() == 0 && premiere && tour>1){
          pushStyle();
          textSize(24);
          String t = "PARTITA COMPIA!!!";          
          float tw = textWidth(t);
          fill(255, 0, 0);          
          text(t, width/2-tw/2, height/2);          
          popStyle();
        }
      }

      if(premiere && nombreJoueursEnregistres == 2){//deux joueurs
        // The end banner needs an empty bag and tour above 1.
        if(nbrelettresRest == 0 && tour>1){
          textSize(24);
          String t = "PARTITA COMPIA!!!";          
          float tw = textWidth(t);
          fill(255, 0, 0);          
          text(t, width/2-tw/2, height/2);
          String vainqueur = "";
          float tv = 0;
          if (scoreJoueur1>scoreJoueur2){
            vainqueur = joueur1;   
            tv = textWidth(vainqueur);            
            text("HA VINTU "+vainqueur, width/2-tv/2, height/2 +30);              
          }

          else if (scoreJoueur2>scoreJoueur1){
            vainqueur = joueur2;
            tv = textWidth(vainqueur);            
            text("HA VINTU "+vainqueur, width/2-tv/2, height/2 +30);             
          }
          else if(scoreJoueur1 == scoreJoueur2){
            text(joueur1+joueur2+"  ex aequo!!!", width/2-tv/2, height/2 + 30);
          }          
        }

        // In a game that is already running, both racks count as dealt, so the first player does
        // not deal again.
        if(partieEnCours)distrib1= true;
        if(partieEnCours)distrib2 = true;
        // In a two-player game the seat to play follows the parity of tour. Even turns, including
        // 0, belong to player 1 and odd turns to player 2; for example, tour 3 gives estJouant2.
        if(tour == 0 || tour%2 ==0){          
          estJouant1 = true;
          estJouant2 = false;
        }
        else{
          estJouant2 = true;
          estJouant1 = false;
        }
        fill(255, 220);
        textSize(24);        
        joueur1 = nom1;
        joueur2 = nom2;        
        // The name shown under the rack is the local player's, not the one whose turn it is.
        if (premierJoueur){
          text(joueur1, width/3, 680);
          QUIJOUE = 1;
        }
        else if(secondJoueur){
          text(joueur2, width/3, 680);
          QUIJOUE = 2;
        }
        textSize(14);
        fill(textenoir);
        text("Contu "+nom1+" : "+scoreJoueur1, 730, 100);
        text("Contu "+nom2+" : "+scoreJoueur2, 730, 125); 

        // QUIJOUE is 1 for the first player's client, so this sound is requested on every frame on
        // that client.
        if (estJouant1||QUIJOUE == 1) {
          player.play();          
        }        

        // First-word prompt before the central cell is taken and before anyone has passed. The
        // first player and the second player get the same text.
        if(!centraleOccup && !erreur1 && !again && estJouant1 && premierJoueur && !aPasseSonTour1  && !aPasseSonTour2){
          fill(textenoir);          
          text("Tocca à "+nom1+" di cumincià occupendu u quatrettu cintrali(*)", 205, 100);          
        }
        if(!centraleOccup && !erreur1 && !again && estJouant1 && !aPasseSonTour1  && !aPasseSonTour2 && secondJoueur){
          text("Tocca à "+nom1+" di cumincià occupendu u quatrettu cintrali(*)", 205, 100);          
        } 
        // Banners for the opening phase after a pass without an exchange. The ellipse shows only
        // on even frames, so it blinks: green when the local client must play, red when it waits.
        if(!centraleOccup && !erreur1 && !again && !joker && !errConnect && !aEchange1 && !aEchange2 && (aPasseSonTour1 || aPasseSonTour2)){
          fill(textenoir);          
          if(estJouant1 && !estJouant2){            
            if(premierJoueur && aPasseSonTour2 ){              
              text(nom2+" ha persu a manu : tocca a voi di cummincià occupendu u quatrettu cintrali ", 105, 50);
              if(joue) player2.play();
              if (frameCount%2 == 0){
                fill(0,255,0);
                ellipse(170, 100, 60, 60);
              }              
            }
            else if(secondJoueur && aPasseSonTour2){
              text(" Eti persu a manu: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 105, 85);
              fill(255, 0,0);
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }
            }  
          }            
          else if (!estJouant1&& estJouant2){
            if(premierJoueur && aPasseSonTour1 ){

              fill(textenoir);
              text("Eti persu a manu: "+nom2+" ha da cummincià occupendu u quatrettu cintrali ", 105, 50);
              if (frameCount%2 == 0){
                fill(255, 0,0);
                ellipse(170, 100, 60, 60);
              }              
            }
            else if(secondJoueur && aPasseSonTour1){
              fill(textenoir);
              text(nom1+" ha persu a manu :tocca a voi di cummincià occupendu u quatrettu cintrali", 105, 50);
              fill(0,255, 0);              
              if(joue) player2.play();                     
              if (frameCount%2 == 0){              
                ellipse(170, 100, 60, 60);
              }
            }            
          } 

        } 

        // The same opening-phase banners, for a pass that came from an exchange.
        if(!centraleOccup && !erreur1 && !again && !joker && !errConnect && (aEchange1||aEchange2) && (aPasseSonTour1 || aPasseSonTour2)){
          fill(textenoir);          
          if(estJouant1 && !estJouant2){            
            if(premierJoueur && aPasseSonTour2 ){              
              text(nom2+" ha persu a manu cambiendu lettari : tocca a voi di cummincià occupendu u quatrettu cintrali ", 105, 50);
              if(joue) player2.play();
              if (frameCount%2 == 0){
                fill(0,255,0);
                ellipse(100, 100, 60, 60);
              }

            }
            else if(secondJoueur && aPasseSonTour2){
              text(" Eti persu a manu cambiendu lettari: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 105, 50);
              fill(255, 0,0);
              if (frameCount%2 == 0){
                ellipse(100, 100, 60, 60);
              }              
            }  
          }            
          else if (!estJouant1&& estJouant2){
            if(premierJoueur && aPasseSonTour1 ){

              fill(textenoir);
              text("Eti persu a manu cambiendu lettari: "+nom2+" ha da cummincià occupendu u quatrettu cintrali ", 105, 50);
              if (frameCount%2 == 0){
                fill(255, 0,0);
                ellipse(100, 100, 60, 60);
              }

            }
            else if(secondJoueur && aPasseSonTour1){
              fill(textenoir);
              text(nom1+" ha persu a manu cambiendu lettari:tocca a voi di cummincià occupendu u quatrettu cintrali", 105, 50);
              fill(0,255, 0);              
              if(joue) player2.play();              
              if (frameCount%2 == 0){
                ellipse(100, 100, 60, 60);
              }
            }  
          } 

        }  

        // Normal turn banners once the central cell is taken and nobody has passed or exchanged.
        if(centraleOccup && !erreur1 && !again  && !joker && !errConnect && !aPasseSonTour1 && !aPasseSonTour2 && !aEchange1 && !aEchange2 ){
          fill(textenoir);
          if(estJouant1 && !estJouant2){//joueur1

            if (premierJoueur){
              text("Tocca a voi di ghjucà ", 305, 100);                
              if(joue) player2.play();              
              if (frameCount%2 == 0){
                fill(0,255, 0);
                ellipse(170, 100, 60, 60);
              }                    
            }
            else if(secondJoueur){
              text("Aspitteti... "+nom1+" sta ghjuchendu ", 305, 100);
              fill(255, 0, 0);              
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }                
            }
          }
          else if(!estJouant1 && estJouant2){
            if (premierJoueur){
              fill(textenoir);
              text("Aspitteti... " +nom2+" sta ghjuchendu ", 305, 100);              
              if (frameCount%2 == 0){
                fill(255, 0, 0);
                ellipse(170, 100, 60, 60);
              }               
            }              

            else if (secondJoueur){
              fill(textenoir);
              text("Tocca a voi di ghjucà ", 305, 100);              
              fill(0,255,0);
              if(joue) player2.play();             
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }                
            }
          }
        }
        // Turn banners after a plain pass once the central cell is taken.
        if(centraleOccup && !erreur1 && !again && !joker && !errConnect && !aEchange1 && !aEchange2 && (aPasseSonTour1 || aPasseSonTour2)){//si l'un des deux a passé son tour
          fill(textenoir);
          if(estJouant1 && !estJouant2){
            if (premierJoueur && aPasseSonTour2) {
              text(nom2+" ha persu a manu "+" Tocca a voi di ghjucà ", 205, 85);
              if(joue) player2.play();              
              if (frameCount%2 == 0){                    
                fill(0,255, 0);
                ellipse(170, 100, 60, 60);
              }
            }
            else if(secondJoueur && aPasseSonTour2){
              text(" Eti persu a manu: aspitteti , tocca a "+nom1+" di ghjuca ", 205, 85);
              fill(255, 0, 0);               
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }
            }            
          }
          else if(!estJouant1 && estJouant2){
            if(premierJoueur && aPasseSonTour1){
              fill(textenoir);
              text("Eti persu a manu: aspitteti... " +nom2+" sta ghjuchendu ", 205, 85);                
              if (frameCount%2 == 0){
                fill(255, 0,0);
                ellipse(170, 100, 60, 60);
              }                
            }
            else if(secondJoueur && aPasseSonTour1){
              fill(textenoir);
              text(nom1+" ha persu a manu : tocca a voi di ghjucà", 235, 100);                   
              if(joue) player2.play();
              fill(0,255, 0);                 
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }                
            }
          }
        }

        // Turn banners after an exchange. The nbreE counts show how many letters the other player
        // swapped.
        if(centraleOccup && !erreur1 && !again && !joker && !errConnect && (aEchange1 ||aEchange2) && (aPasseSonTour1 || aPasseSonTour2)){

          if(aEchange1){
            if(premierJoueur && estJouant2){
              fill(textenoir);
              text("Cambiendu lettari eti persu a manu: "+nom2+" sta ghjuchendu ", 115, 50);
              fill(255, 0, 0);
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }
            }
            else if (secondJoueur && estJouant2){
              fill(textenoir);
              text(nom1+" ha cambiatu "+ nbreE1+" lettari pirdendu a manu : tocca a voi di ghjucà", 115, 50);
              fill(0,255,0);
              if(joue) player2.play();
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }

            }
          }

          else if(aEchange2){
            if(premierJoueur && estJouant1){
              fill(textenoir);
              text(nom2+" ha cambiatu "+ nbreE2 +" lettari pirdendu a manu : tocca a voi di ghjucà", 115, 50);
              if(joue) player2.play();
              fill(0,255,0);
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }             
            }

            else if (secondJoueur && estJouant1){
              fill(textenoir);
              text("Eti persu a manu cambiendu lettari: "+nom1+" sta ghjuchendu ", 105, 50);
              fill(255, 0,0);
              if (frameCount%2 == 0){
                ellipse(170, 100, 60, 60);
              }              
            }
          }
        }


        // Only the first player's client deals, each rack once, and never while a restart is
        // pending.
        if(nombreJoueursSouhaites == 2 && !distrib1 &&  premierJoueur && !again){                   
          float espace = taille*2;             
          distribueLettres(lettresJoueur1, width/6+espace, 715, tableauL1);//distribue les lettres du premier joueur
          distrib1 = true;            
          println("je distribue à 1");
        } 


        if(nombreJoueursSouhaites == 2 && !distrib2 && premierJoueur && !again){
          float espace = taille*2;             
          distribueLettres(lettresJoueur2, width/6+espace, 715, tableauL2);//distribue les lettres du second joueur
          println("second a ses lettres  ");

          distrib2 = true;          
          // The pause comes before the rack is sent to the server.
          delay(200);
          if(distrib1 && distrib2){            
            ArrayList<String> arr2 = new ArrayList<String>();
            for (String s : lettresJoueur2) {
              arr2.add(s);
            }          
            println("1124 DISRTRBUE/////"+tableauL2.size());
            // Message layout: "distribue:<letters left>:<rack 2>:<QUIJOUE>:<bag> \n".
            // ArrayList.toString renders each list as "[a, b, c]", so the lists carry commas and
            // spaces inside a ':'-separated line, and a letter containing ':' would split its
            // field.
            client.write("distribue:"+nbrelettresRest+":"+arr2+":"+QUIJOUE+":"+lettresDistrib+" \n");//on envoie au serveur les lettres du deuxieme joueur          
          }
        }        



        // Passing a turn adds one to tour here and marks the passer. The branches without an
        // exchange are tested first, so the exchange branches are reached only by the seat that
        // has exchanged.
        if(tourPasse){//passer son tour
          tourPasse = false;
          tour++;
          //variables pour passer son tour
          if (premierJoueur && !aEchange1){
            aPasseSonTour1 = true;
            aPasseSonTour2 = false;        
          }
          else if (secondJoueur && !aEchange2){
            aPasseSonTour2 = true;
            aPasseSonTour1 = false;
          }

          else if(premierJoueur && aEchange1){
            aPasseSonTour1 = true;
            aPasseSonTour2 = false;
            aEchange1 = true;
          }  
          else if(secondJoueur && aEchange2){
            aPasseSonTour2 = true;
            aPasseSonTour1 = false;
            aEchange2 = true;
          }       

          println("nombre de tours au moment de l'envoi nbretours===="+tour+"qui alors est jouant==="+QUIJOUE+" echange1 "+aEchange1+" ECHANGE2 "+aEchange2);       
          delay(100); 

          if(!aEchange1 && !aEchange2){
            // Message layout:
            // "nbretours:<tour>:<tourpasse|pasdetourpasse>:<pasdeechange|echangefait>:<QUIJOUE>:<player
            // count>:<room>". No trailing " \n" is sent here.
            client.write("nbretours:"+tour+":"+"tourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);//envoi au suivant 
          }
          else{
            client.write("nbretours:"+tour+":"+"tourpasse"+":"+"echangefait"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);//envoi au suivant
          }

        }      

        for (int k = 0; k<tableauBloque.size(); k++){
          Lettres let = tableauBloque.get(k);
          let.updateLettres();
        }        

        // The first player handles its own refused word and drags its letters on every frame,
        // whoever's turn it is.
        if(premierJoueur){

          if(motInvalide){//si le mot est refusé
            if(!erreur1 && !errConnect){
              text("Parola rifiutata dà u dizziunaru", 200, 80);            
              text("Ripiglieti i vosci lettari", 250, 120);            
              listeMotsPlace.clear();
            }
            if (errConnect){
              text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
              listeMotsPlace.clear();            
            } 
            int n = 0;
            for(int e = 0; e < tableauPlaces1.size(); e++){
              Lettres L = tableauPlaces1.get(e);
              if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
                n++;
                L.place = false;
                // The refused state clears only when all placed letters are back in the rack. The
                // joker fields are cleared too, so the next word starts without a joker.
                if (n == tableauPlaces1.size()) {   

                  motInvalide = false;
                  tableauPlaces1.clear();
                  listeMotsPlace.clear();
                  scoreLettres = 0;
                  valeurMot = 1;
                  errConnect = false;
                  joker = false;
                  motJoker = "";
                  lettreJoker1 = "";
                  lettreJoker2 = "";
                  numeroJoker1 = -1;
                  numeroJoker2 = -1;
                  n = 0;                 
                }
              }              
              else {                
                ellipse(L.posX, L.posY, 15, 15);
              }
            }
          }
          if(tableauBloque.size()>0){
            for (int h= 0; h < tableauBloque.size(); h++) {
              Lettres l = tableauBloque.get(h);                                                 
              l.updateLettres();              
            }
          }
          for(int ls = 0; ls < tableauL1.size(); ls++){
            Lettres Lett = tableauL1.get(ls);                                
            if(Lett.selected  && !Lett.bloque){                
              Lett.deplaceLettre();                  
            }
            if(Lett.place) {        
              //Dans ce cas il sagit delement mal placé
              Lett.updateLettres();                   
            }                                                                         
          } 
        }   

        else{
          QUIJOUE = 2;            
          if(motInvalide){
            if(!errConnect){
              text("Parola rifiutata dà u dizziunaru", 200, 80);
              text("Ripiglieti i vosci lettari", 200, 120);
              listeMotsPlace.clear();
            }
            if (errConnect){
              text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
              listeMotsPlace.clear();            
            }  

            int n = 0;
            for(int e = 0; e < tableauPlaces2.size(); e++){
              Lettres L = tableauPlaces2.get(e);
              if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
                n++;
                L.place = false;
                if (n == tableauPlaces2.size()) {                 
                  motInvalide = false;
                  tableauPlaces2.clear();
                  listeMotsPlace.clear();
                  scoreLettres = 0;
                  valeurMot = 1;
                  errConnect = false;
                  joker = false;
                  motJoker = "";
                  lettreJoker1 = "";
                  lettreJoker2 = "";
                  numeroJoker1 = -1;
                  numeroJoker2 = -1;
                  n = 0;                 
                }
              }
              else {
                ellipse(L.posX, L.posY, 15, 15);                    
              }
            }          
          }
          if(tableauBloque.size()>0){
            for (int h= 0; h < tableauBloque.size(); h++) {
              Lettres l = tableauBloque.get(h);                                                 
              l.updateLettres();              
            }
          }
          for(int ls = 0; ls < tableauL2.size(); ls++){
            laLett = tableauL2.get(ls);
            if(laLett.selected  && !laLett.bloque ){                  
              laLett.deplaceLettre();                  
            }
            if(laLett.place) {
              laLett.updateLettres();
            }
          }  
        }        
        //on trie les lettres en fonction de si deplacé ou non = les lettres places on retourne a la ligne
        if(premierJoueur){//ON EST PREMIER JOUEUR
          QUIJOUE = 1;
          for(int m = 0; m < tableauL1.size(); m++){
            Lettres L = tableauL1.get(m);


            if(!L.selected && !L.place && depart){//au début on trie les lettres à leur niveau
              float espace = taille*2;  
              lettresInit(lettresJoueur1, width/6+espace, 715);
              depart = false;

            }      
            else if (!depart){
              L.updateLettres();
            }
          }     
        }
        else{//ON EST EN MODE DEUXIEME JOUEUR
          QUIJOUE = 2;
          for(int m = 0; m < tableauL2.size(); m++){
            Lettres L = tableauL2.get(m);
            if(!L.selected && !L.place && depart){
              float espace = taille*2;  
              lettresInit(lettresJoueur2, width/6+espace, 715);
              depart = false;
            }      
            else if (!depart){
              L.updateLettres();  
            }              
          }
        } 

        // End of a valid word: the hand is trimmed and laid out again, the pass flags are cleared,
        // the turn goes to the other seat, and depart lets the rack be laid out again on the next
        // frame.
        if(valide){//le mot est validé : on retire de la main les lettres posées
          if(premierJoueur){
            println("1576 second Joueur===="+secondJoueur);
            println("1576 premier Joueur===="+premierJoueur);
            for (int k = 0; k < tableauL1.size(); k++){
              Lettres l = tableauL1.get(k);
              if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
                tableauL1.remove(l);
                k--;
              }
            }
            float espace = taille*2;//on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
            for(int x = 0; x < tableauL1.size(); x++){
              Lettres ll = tableauL1.get(x);
              ll.setPos(width/6 + espace, ll.posY);
              espace = espace + taille + 15;
            }  
            finDeTour = true;        
            tableauPlaces1.clear();
            estJouant1 = false;
            estJouant2 = true;
            valide = false;//lindicateur passe a faux pour le suite
            tourPasse = false;
            aPasseSonTour1 = false;
            aPasseSonTour2 = false;
            listeMotsPlace.clear();            
            finDeTour = false;//tout est remis à 0 pour le prochain tour 
            depart = true;            
            // The message carries QUIJOUE as the seat that has just played. QUIJOUE moves to the
            // next seat only after the write. Swapping these two steps would announce the wrong
            // player.
            client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);
            delay(200);
            QUIJOUE = 2;
            miseAjour = false;
          }
          else{
            QUIJOUE = 2;
            for (int k = 0; k < tableauL2.size(); k++){

              Lettres l = tableauL2.get(k);
              if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
                tableauL2.remove(l);
                k--;
              }
            }
            float espace = taille*2;//on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
            for(int x = 0; x < tableauL2.size(); x++){
              Lettres ll = tableauL2.get(x);                
              ll.setPos(width/6 + espace, ll.posY);
              espace = espace + taille + 15;                
            }  
            finDeTour = true;           
            tableauPlaces2.clear();

            valide = false;//lindicateur passe a faux pour le suite
            tourPasse = false;
            aPasseSonTour2 = false;
            aPasseSonTour1 = false;
            finDeTour = false;//tout est remis à 0 pour le prochain tour
            estJouant2 = false;
            estJouant1 = true;          

            depart = true;            
            listeMotsPlace.clear();
            client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);
            delay(200);
            QUIJOUE = 1;
            miseAjour = false;
          } 

        }
      }
    }




    // This block is not nested inside the network-game block above. It runs whenever premiere is
    // set with three registered players and the farewell screen is not shown, and
    // it draws on top of whatever the earlier blocks painted this frame.
    if(premiere && nombreJoueursEnregistres == 3 && !adieu){
      btnInscription.setVisible(false);         
      btnLancePartie.setVisible(false);         
      btnReset.setVisible(false);
      btnNoReset.setVisible(false);
      btnIdentiques.setVisible(false); 

      // The end banner needs an empty bag and tour above 1.
      if(nbrelettresRest == 0 && tour>1){
        textSize(24);
        String t = "PARTIE ACHEVEE!!!";              
        float tw = textWidth(t);
        fill(255, 0, 0);          
        text(t, width/2-tw/2, height/2);
        String vainqueur = "";
        float tv = 0;
        int[] lScore = new int [3];
        lScore[0] = scoreJoueur1;
        lScore[1] = scoreJoueur2;
        lScore[2] = scoreJoueur3;
        // Processing's sort returns an ascending copy, so the top score is in the last slot. On a
        // tie the first matching player in order 1, 2, 3 is named. For example, scores 40, 55, 55
        // sort to [40, 55, 55] and joueur2 wins.
        lScore = sort(lScore);//tries the array  


        if (lScore[2] == scoreJoueur1){
          vainqueur = joueur1;            
        }
        else if (lScore[2] == scoreJoueur2){
          vainqueur = joueur2;            
        }           

        else if (lScore[2] == scoreJoueur3){
          vainqueur = joueur3;            
        }
        tv = textWidth(vainqueur);       
        text("PARTIE GAGNEE PAR "+vainqueur, width/2-tv/2, height/2+30);

      }

      // At tour 0 every client, whatever its seat, marks player 1 as the one to play.
      if(premierJoueur && tour == 0){
        QUIJOUE = 1;
        estJouant1 = true;
      }
      if(secondJoueur && tour == 0){
        estJouant1 = true;
        QUIJOUE = 1;
      }
      if(troisiemeJoueur && tour == 0){
        estJouant1 = true;
        QUIJOUE = 1;
      }
      if(quatriemeJoueur && tour == 0){
        estJouant1 = true;
        QUIJOUE = 1;
      }

      fill(textejaune);
      textSize(24);
      joueur1 = nom1;
      joueur2 = nom2;
      joueur3 = nom3;
      if(premierJoueur){
        text(joueur1, width/3, 680);
      }
      else if(secondJoueur){
        text(joueur2, width/3, 680);
      }
      else if(troisiemeJoueur){
        text(joueur3, width/3, 680);
      }          
      fill(textenoir);
      textSize(14);
      text("Contu "+nom1+" : "+scoreJoueur1, 730, 100);
      text("Contu "+nom2+" : "+scoreJoueur2, 730, 125); 
      text("Contu "+nom3+" : "+scoreJoueur3, 730, 150);
      //c'est au premier joueur de commencer à jouer
      if(!centraleOccup && !erreur1 && !again && estJouant1 && premierJoueur && !aPasseSonTour1  && !aPasseSonTour2 && !aPasseSonTour3){
        fill(textenoir);          
        text("Tocca à "+nom1+" di cumincià occupendu u quatrettu cintrali(*)", 205, 100);          
      }
      // Other seats get the same first-word prompt naming player 1.
      if(!centraleOccup && !erreur1 && !again && estJouant1 && !aPasseSonTour1  && !aPasseSonTour2 && !aPasseSonTour3 && (secondJoueur || troisiemeJoueur)){
        text("Tocca à "+nom1+" di cumincià occupendu u quatrettu cintrali(*)", 205, 100);          
      } 

      // Opening-phase banners after a plain pass. The turn order is 1, 2, 3, so the player who
      // passed is the seat just before the one now playing.
      if(!centraleOccup && !erreur1 && !again && !joker && !errConnect && !aEchange1 && !aEchange2 && !aEchange3 && ( aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3)){
        fill(textenoir);          
        if(estJouant1 && !estJouant2 && !estJouant3){            
          if(premierJoueur && aPasseSonTour3 ){              
            text(nom3+" ha persu a manu "+" tocca a voi di cummincià occupendu u quatrettu cintrali ", 185, 50);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              fill(0,255,0);
              ellipse(170, 100, 60, 60);
            }              
          }
          else if(secondJoueur && aPasseSonTour3){
            text(nom3+" ha persu a manu: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour3){
            text("Eti persu a manu : tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }            
        else if (!estJouant1&& !estJouant3 && estJouant2){
          if(premierJoueur && aPasseSonTour1 ){

            fill(textenoir);
            text("Eti persu a manu: tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }              
          }
          else if(secondJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu : tocca a voi di cummincià occupendu u quatrettu cintrali", 185, 50);            
            fill(0, 255, 0);                
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu :tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali", 185, 50);               
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(!estJouant1 && estJouant3 && !estJouant2){
          if(premierJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu: "+nom3+" ha da cummincià occupendu u quatrettu cintrali ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }                
          }
          else if (secondJoueur && aPasseSonTour2){
            fill(textenoir);
            text("Eti persu a manu : tocca a "+nom3+" di cummincià occupendu u quatrettu cintrali", 185, 50);                
            fill(255,0,0);                 
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu :tocca a voi di cummincià occupendu u quatrettu cintrali", 185, 50);                
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
      }        

      if(!centraleOccup && !erreur1 && !again  && !joker && !errConnect && (aEchange1 ||aEchange2 || aEchange3) && ( aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3)){
        fill(textenoir);          
        if(estJouant1 && !estJouant2 && !estJouant3){            
          if(premierJoueur && aPasseSonTour3 ){              
            text(nom3+" ha persu a manu cambiendu lettari : tocca a voi di cummincià occupendu u quatrettu cintrali ", 85, 50);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              fill(0,255,0);
              ellipse(100, 100, 60, 60);
            }

          }
          else if(secondJoueur && aPasseSonTour3){
            text(nom3+" ha persu a manu cambiendu lettari: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }              
          }
          else if(troisiemeJoueur && aPasseSonTour3){
            text(" Eti persu a manu cambiendu lettari : tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }            
        else if (!estJouant1 && estJouant2 && !estJouant3){
          if(premierJoueur && aPasseSonTour1 ){

            fill(textenoir);
            text("Eti persu a manu cambiendu lettari : "+nom2+" ha da cummincià occupendu u quatrettu cintrali ", 85, 50);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(100, 100, 60, 60);
            }

          }
          else if(secondJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu cambiendu lettari:tocca a voi di cummincià occupendu u quatrettu cintrali", 85, 50); 
            fill(0, 255, 0);                 
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu cambiendu lettari:tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali", 85, 50);               
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }
        else if(!estJouant1 && !estJouant2 && estJouant3){
          if(premierJoueur && aPasseSonTour2){
            text(nom2+" ha persu a manu cambiendu lettari : tocca a "+nom3+" di cummincià occupendu u quatrettu cintrali ", 105, 100);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(100, 100, 60, 60);
            }
          }
          else if (secondJoueur && aPasseSonTour2){
            text(" Eti persu a manu cambiendu lettari: tocca a "+ nom3 +" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && aPasseSonTour2){
            text(nom2+" ha persu a manu cambiendu lettari : tocca a voi di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }
      } 




      if(centraleOccup && !erreur1 && !again  && !joker && !errConnect && !aPasseSonTour1 && !aPasseSonTour2 && !aPasseSonTour3 && !aEchange1 && !aEchange2 && !aEchange3){
        fill(textenoir);
        if(estJouant1){
          if (premierJoueur){
            text("Tocca a "+nom1+" di ghjucà ", 305, 100);
            if (joue) player2.play();
            if (frameCount%2 == 0){  
              fill(0,255, 0);
              ellipse(170, 100, 60, 60);
            }
          }
          else if(secondJoueur){
            text("Aspitteti... "+nom1+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur){
            text("Aspitteti... "+nom1+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant2){

          if (premierJoueur){
            fill(textenoir);
            text("Aspitteti... " +nom2+" sta ghjuchendu ", 305, 100);
            if (frameCount%2 == 0){
              fill(255, 0, 0);
              ellipse(170, 100, 60, 60);
            }
          }            

          else if (secondJoueur){
            fill(textenoir);
            text("Tocca a voi di ghjucà ", 305, 100);
            fill(0,255, 0);
            if (joue) player2.play();              
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }              
          }

          else if (troisiemeJoueur){
            fill(textenoir);
            text("Tocca a "+nom2+" di ghjucà ", 305, 100);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant3){

          if (premierJoueur){
            fill(textenoir);
            text("Aspitteti... " +nom3+" sta ghjuchendu ", 305, 100);
            if (frameCount%2 == 0){
              fill(255, 0, 0);
              ellipse(170, 100, 60, 60);
            }
          }

          else if (secondJoueur){
            fill(textenoir);
            text("Aspitteti... "+nom3+" sta ghjuchendu ", 305, 100);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if (troisiemeJoueur){
            fill(textenoir);
            text("Tocca a voi di ghjucà ", 305, 100);
            fill(0, 255, 0);
            if (joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          } 

        }
      }
      if(centraleOccup && !erreur1 && !again && !joker && !errConnect && !aEchange1 && !aEchange2 && !aEchange3 && (aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3 )){//si l'un des trois a passé son tour
        fill(textenoir);
        if(estJouant1){
          if (premierJoueur && aPasseSonTour3) {
            text(nom3+" ha persu a manu : tocca a voi di ghjucà ", 185, 50);
            if (joue) player2.play(); 
            if (frameCount%2 == 0){                    
              fill(0,255,0);
              ellipse(170, 100, 60, 60);
            }
          }
          else if(secondJoueur && aPasseSonTour3){
            text(nom3+" ha persu a manu : tocca a "+nom1+" di ghjucà ", 185, 50);
            fill(255, 0, 0);               
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour3){
            text(" Eti persu a manu: aspitteti , tocca a "+nom1+" di ghjucà ", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant2){
          if(premierJoueur && aPasseSonTour1){
            fill(textenoir);
            text("Eti persu a manu : "+nom2+" sta ghjuchendu ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }                
          }
          else if(secondJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu : tocca a voi di ghjucà", 185, 50);
            if(joue) player2.play();
            fill(0,255, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu :tocca a "+nom2+" di ghjucà", 185, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant3){
          if(premierJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu : "+nom3+" sta ghjuchendu ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }                
          }
          else if(secondJoueur && aPasseSonTour2){
            fill(textenoir);
            text("Eti persu a manu : tocca a "+nom3+" di ghjucà", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu : tocca a  voi di ghjucà", 185, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
      }

      if(centraleOccup && !erreur1 && !again && !joker && !errConnect && (aEchange1||aEchange2||aEchange3) && (aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3)){

        if(aEchange1){
          if(premierJoueur && estJouant2){
            fill(textenoir);
            text("Cambiendu lettari eti persu a manu : "+nom2+" sta ghjuchendu ", 155, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant2){
            fill(textenoir);
            text(nom1+" ha cambiatu "+ nbreE1+" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && estJouant2){
            fill(textenoir);
            text(nom1+" ha cambiatu "+ nbreE1 +" lettari pirdendu a manu :tocca a "+nom2+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(aEchange2){
          if(premierJoueur && estJouant3){
            fill(textenoir);
            text(nom2+" ha cambiatu "+ nbreE2 +" lettari pirdendu a manu : tocca a "+nom3+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant3){
            fill(textenoir);
            println("echange de lettres2"+nbreE2);
            text("Eti persu a manu cambiendu lettari : "+nom3+" sta ghjuchendu ", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }

          }
          else if (troisiemeJoueur && estJouant3){
            fill(textenoir);
            text(nom2+" ha cambiatu "+ nbreE2 +" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(aEchange3){
          if(premierJoueur && estJouant1){
            fill(textenoir);
            text(nom3+" ha cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);              
            if(joue) player2.play();
            fill(0,255,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant1){
            fill(textenoir);
            text(nom3+" ha cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a "+nom1+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && estJouant1){
            fill(textenoir);
            text("Eti cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a "+nom1+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
      }      




      // Only the first player's client deals the three racks, each once, and then sends racks 2
      // and 3.
      if(nombreJoueursSouhaites == 3 && !distrib1 && premierJoueur && !again){
        float espace = taille*2;
        distribueLettres(lettresJoueur1, width/6+espace, 715, tableauL1);//distribue les lettres du premier joueur
        distrib1 = true;            
      }

      if(nombreJoueursSouhaites == 3 && !distrib2 && premierJoueur && !again){
        float espace = taille*2;
        distribueLettres(lettresJoueur2, width/6+espace, 715, tableauL2);//distribue les lettres du second joueur
        println("second a ses lettres  "+tableauL2.size());
        distrib2 = true;                                    
      }


      if(nombreJoueursSouhaites == 3 && !distrib3 && premierJoueur && !again){
        float espace = taille*2;             
        distribueLettres(lettresJoueur3, width/6+espace, 715, tableauL3);//distribue les lettres du troisième joueur
        println("taillelettres3===="+tableauL3.size());                  
        distrib3 = true;
        delay(200);

        if(distrib1 && distrib2 && distrib3){
          ArrayList<String> arr2 = new ArrayList<String>();
          ArrayList<String> arr3 = new ArrayList<String>();

          for (int i = 0;i<lettresJoueur2.length;i++) {
            String s = lettresJoueur2[i];
            String s3 = lettresJoueur3[i];              
            arr2.add(s);
            arr3.add(s3);
          }
          // Layout: "distribue:<letters left>:<rack 2>:<rack 3>:<QUIJOUE>:<bag> \n", with each
          // list in "[a, b]" form.
          client.write("distribue:"+nbrelettresRest+":"+arr2+":"+arr3+":"+QUIJOUE+":"+lettresDistrib+" \n");//on envoie au serveur les lettres du deuxieme et du troisieme joueur
        }
      }

      // Passing in a three-player game also clears the exchange flags of the other two seats, so
      // only the passer's exchange shows in the banners.
      if(tourPasse){//passer son tour        
        tourPasse = false;
        tour++;
        //variables pour passer son tour
        if (premierJoueur && !aEchange1){
          aPasseSonTour1 = true;
          aPasseSonTour2 = false; 
          aPasseSonTour3 = false;
          aEchange2 = false;
          aEchange3 = false;        
        }
        else if (secondJoueur && !aEchange2){
          aPasseSonTour2 = true;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aEchange1 = false;
          aEchange3 = false;
        }
        else if (troisiemeJoueur && !aEchange3){
          aPasseSonTour3 = true;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aEchange2 = false;
          aEchange1 = false;
        }        

        else if(premierJoueur && aEchange1){
          aPasseSonTour1 = true;
          aPasseSonTour2 = false;
          aPasseSonTour3 = false;
          aEchange1 = true;
          aEchange2 = false;
          aEchange3 = false;
        }  
        else if(secondJoueur && aEchange2){
          aPasseSonTour2 = true;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;          
          aEchange2 = true;
          aEchange1 = false;
          aEchange3 = false;
        }
        else if(troisiemeJoueur && aEchange3){
          aPasseSonTour3 = true;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;          
          aEchange3 = true;
          aEchange2 = false;
          aEchange1 = false;
        }
        if(!aEchange1 && !aEchange2 && !aEchange3){
          client.write("nbretours:"+tour+":"+"tourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);//envoi au suivant 
        }
        else{
          client.write("nbretours:"+tour+":"+"tourpasse"+":"+"echangefait"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);//envoi au suivant
        }

      } 


      for (int k = 0; k<tableauBloque.size(); k++){
        Lettres let = tableauBloque.get(k);
        let.updateLettres();
      } 

      // Only the seat whose turn it is handles refused words and letter dragging here.
      if(premierJoueur && estJouant1){

        if(motInvalide){//si le mot est refusé
          if(!erreur1 && !errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);            
            text("Ripiglieti i vosci lettari", 250, 120);
            listeMotsPlace.clear();
          }
          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          } 

          int n = 0;
          for(int e = 0; e < tableauPlaces1.size(); e++){
            Lettres L = tableauPlaces1.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;  
              if (n == tableauPlaces1.size()) {                 
                motInvalide = false;                 
                tableauPlaces1.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }              
            else{                
              ellipse(L.posX, L.posY, 15, 15);
            }
          }
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }
        for(int ls = 0; ls < tableauL1.size(); ls++){
          Lettres Lett = tableauL1.get(ls);
          if(Lett.selected  && !Lett.bloque){                
            Lett.deplaceLettre();                
          }
          if(Lett.place) {
            Lett.updateLettres();                   
          }                                                                         
        } 
      }   
      else if (estJouant2 && secondJoueur){
        QUIJOUE = 2;        
        if(motInvalide){
          if(!errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);
            text("Ripiglieti i vosci lettari", 200, 120);
            listeMotsPlace.clear();
          }
          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          } 

          int n = 0;          
          for(int e = 0; e < tableauPlaces2.size(); e++){
            Lettres L = tableauPlaces2.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;
              if (n == tableauPlaces2.size()) {               
                motInvalide = false;                 
                tableauPlaces2.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }
            else{
              ellipse(L.posX, L.posY, 15, 15);
            }
          }          
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }
        for(int ls = 0; ls < tableauL2.size(); ls++){
          laLett = tableauL2.get(ls);
          if(laLett.selected  && !laLett.bloque){
            laLett.deplaceLettre();               
          }
          if(laLett.place) {
            laLett.updateLettres();
          }
        } 
      }
      else if(estJouant3 && troisiemeJoueur){

        QUIJOUE = 3;

        if(motInvalide){
          if(!errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);
            text("Ripiglieti i vosci lettari", 200, 120);
            listeMotsPlace.clear();
          }
          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          } 

          int n = 0;          
          for(int e = 0; e < tableauPlaces3.size(); e++){
            Lettres L = tableauPlaces3.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;
              if (n == tableauPlaces3.size()) {         
                motInvalide = false;                 
                tableauPlaces3.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }
            else{
              ellipse(L.posX, L.posY, 15, 15);
            }
          }          
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }
        for(int ls = 0; ls < tableauL3.size(); ls++){
          laLett = tableauL3.get(ls);
          if(laLett.selected  && !laLett.bloque){  
            laLett.deplaceLettre();               
          }
          if(laLett.place) {
            laLett.updateLettres();
          }
        } 

      }

      if(premierJoueur){
        QUIJOUE = 1;
        for(int m = 0; m < tableauL1.size(); m++){
          Lettres L = tableauL1.get(m);

          if(!L.selected && !L.place && depart){             
            float espace = taille*2;  
            lettresInit(lettresJoueur1, width/6+espace, 715);
            depart = false;

          }                   
          else if (!depart){
            L.updateLettres();  
          }
        }     
      }
      else if(secondJoueur){
        QUIJOUE = 2;
        for(int m = 0; m < tableauL2.size(); m++){
          Lettres L = tableauL2.get(m);          
          if(!L.selected && !L.place && depart){
            float espace = taille*2;  
            lettresInit(lettresJoueur2, width/6+espace, 715);                
            depart = false;                
          }      
          else if (!depart){
            L.updateLettres();  
          }              
        }
      } 

      else if(troisiemeJoueur){
        QUIJOUE = 3;
        for(int m = 0; m < tableauL3.size(); m++){
          Lettres L = tableauL3.get(m);        
          if(!L.selected && !L.place && depart){
            float espace = taille*2;  
            lettresInit(lettresJoueur3, width/6+espace, 715);                
            depart = false;   

          }

          else if (!depart){
            L.updateLettres();  
          }              
        }
      } 

      // A valid word hands the turn on in order 1 to 2, 2 to 3, and 3 to 1. Each branch sends
      // "nbretours:" with its own seat before QUIJOUE moves on.
      if(valide){  

        if(premierJoueur && estJouant1){//si cest le premier joueur et que le mot a été positionné alors on met à niveau les lettres
          for (int k = 0; k < tableauL1.size(); k++){
            Lettres l = tableauL1.get(k);
            if(l.bloque){                       
              tableauL1.remove(l);
              k--;
            }
          }
          float espace = taille*2;             
          for(int x = 0; x < tableauL1.size(); x++){
            Lettres ll = tableauL1.get(x);          
            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;          
          }  
          finDeTour = true;                 

          tableauPlaces1.clear();            

          estJouant1 = false;
          estJouant2 = true;
          estJouant3 = false;            
          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aPasseSonTour3 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          listeMotsPlace.clear();
          CellulesMotsMultiples.clear();
          finDeTour = false;//tout est remis à 0 pour le prochain tour
          depart = true;   

          String tourpasse = "pasdetourpasse";                              
          client.write("nbretours:"+tour+":"+tourpasse+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);
          delay(200);
          QUIJOUE = 2;
          miseAjour = false;

        }
        else if (estJouant2 && secondJoueur){
          QUIJOUE = 2;              
          println("2683++++++TAILLEL2+++"+tableauL2.size());
          for (int k = 0; k < tableauL2.size(); k++){

            Lettres l = tableauL2.get(k);
            if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
              tableauL2.remove(l);
              k--;
            }
          }

          float espace = taille*2;
          //on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
          for(int x = 0; x < tableauL2.size(); x++){
            Lettres ll = tableauL2.get(x);
            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;
          }  
          finDeTour = true;        
          tableauPlaces2.clear();
          CellulesMotsMultiples.clear();
          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour2 = false;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          finDeTour = false;//tout est remis à 0 pour le prochain tour
          estJouant2 = false;
          estJouant1 = false;
          estJouant3 = true;          
          depart = true;

          listeMotsPlace.clear();
          println("tout à la fin taille tableau=="+tableauL2.size());          
          client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);
          delay(200);
          QUIJOUE = 3;
          miseAjour = false;

        } 

        else if (estJouant3 && troisiemeJoueur){
          QUIJOUE = 3;              
          for (int k = 0; k < tableauL3.size(); k++){

            Lettres l = tableauL3.get(k);
            if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
              tableauL3.remove(l);
              k--;
            }
          }

          float espace = taille*2;
          //on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
          for(int x = 0; x < tableauL3.size(); x++){
            Lettres ll = tableauL3.get(x);
            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;
          }  
          finDeTour = true;        
          tableauPlaces3.clear();

          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour2 = false;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          estJouant1 = true;
          estJouant2 = false;
          estJouant3 = false;
          finDeTour = false;//tout est remis à 0 pour le prochain tour      
          depart = true;            
          listeMotsPlace.clear();             
          CellulesMotsMultiples.clear();
          client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);
          delay(200);
          QUIJOUE = 1;
          miseAjour = false;
        } 

      }          


    }


    // Like the three-player block, this is not nested inside the network-game block. It runs
    // whenever premiere is set with four registered players and the farewell screen is not shown,
    // and it is the last thing draw does.
    if(premiere && nombreJoueursEnregistres == 4 && !adieu){
      btnInscription.setVisible(false);         
      btnLancePartie.setVisible(false);         
      btnReset.setVisible(false);
      btnNoReset.setVisible(false);
      btnIdentiques.setVisible(false); 

      if(nbrelettresRest == 0 && tour>1){
        textSize(24);
        String t = "PARTIE ACHEVEE!!!";              
        float tw = textWidth(t);
        fill(255, 0, 0);          
        text(t, width/2-tw/2, height/2);
        String vainqueur = "";
        float tv = 0;
        int[] lScore = new int [4];
        lScore[0] = scoreJoueur1;
        lScore[1] = scoreJoueur2;
        lScore[2] = scoreJoueur3;
        lScore[3] = scoreJoueur4;
        // Ascending sort: lScore[3] holds the top score. Ties go to the lowest player number. For
        // example, scores 30, 70, 50, 70 give [30, 50, 70, 70], and joueur2 is named.
        lScore = sort(lScore);//tries the array  


        if (lScore[3] == scoreJoueur1){
          vainqueur = joueur1;

        }
        else if (lScore[3] == scoreJoueur2){
          vainqueur = joueur2;

        }

        else if (lScore[3] == scoreJoueur3){
          vainqueur = joueur3;

        }

        else if (lScore[3] == scoreJoueur4){
          vainqueur = joueur4;
        }
        tv = textWidth(vainqueur);       
        text("PARTIE GAGNEE PAR "+vainqueur, width/2-tv/2, height/2+30);

      }


      // At tour 0 every client marks player 1 as the one to play.
      if(premierJoueur && tour == 0){
        QUIJOUE = 1;
        estJouant1 = true;
      }
      if(secondJoueur && tour == 0){
        estJouant1 = true;
        QUIJOUE = 1;
      }
      if(troisiemeJoueur && tour == 0){
        estJouant1 = true;
        QUIJOUE = 1;
      }
      if(quatriemeJoueur && tour == 0){
        estJouant1 = true;
        QUIJOUE = 1;
      }

      fill(textejaune);
      textSize(24);

      joueur1 = nom1;
      joueur2 = nom2;
      joueur3 = nom3;
      joueur4 = nom4;
      if(premierJoueur){
        text(joueur1, width/3, 680);
      }
      else if(secondJoueur){
        text(joueur2, width/3, 680);
      }
      else if(troisiemeJoueur){
        text(joueur3, width/3, 680);
      }
      else if(quatriemeJoueur){
        text(joueur4, width/3, 680);
      }          
      textSize(14);
      fill(textenoir);
      text("Contu "+nom1+" : "+scoreJoueur1, 730, 100);
      text("Contu "+nom2+" : "+scoreJoueur2, 730, 125); 
      text("Contu "+nom3+" : "+scoreJoueur3, 730, 150);
      text("Contu "+nom4+" : "+scoreJoueur4, 730, 175);          


      //c'est au premier joueur de commencer à jouer
      if(!centraleOccup && !erreur1 && !again && estJouant1 && premierJoueur && !aPasseSonTour1  && !aPasseSonTour2 && !aPasseSonTour3 && !aPasseSonTour4 ){
        fill(textenoir);

        text("Tocca à "+nom1+" di cumincià occupendu u quatrettu cintrali(*) incu almenu 2 lettari", 105, 100);          
      }
      if(!centraleOccup && !erreur1 && !again && estJouant1 && !aPasseSonTour1  && !aPasseSonTour2 && !aPasseSonTour3 && !aPasseSonTour4 && (secondJoueur || troisiemeJoueur || quatriemeJoueur )){
        text("Tocca à "+nom1+" di cumincià occupendu u quatrettu cintrali(*)", 105, 100);          
      } 

      // Opening-phase banners after a plain pass. The turn order is 1, 2, 3, 4, so the player who
      // passed is the seat just before the one now playing.
      if(!centraleOccup && !erreur1 && !again && !joker && !errConnect && !aEchange1 && !aEchange2 && !aEchange3 && !aEchange4 && (aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3 || aPasseSonTour4)){
        fill(textenoir);          
        if(estJouant1 && !estJouant2 && !estJouant3 && !estJouant4){            
          if(premierJoueur && aPasseSonTour4 ){              
            text(nom4+" ha persu a manu "+" tocca a voi di cummincià occupendu u quatrettu cintrali ", 185, 50);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              fill(0,255,0);
              ellipse(170, 100, 60, 60);
            }              
          }
          else if(secondJoueur && aPasseSonTour4){
            text(nom4+" ha persu a manu: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour4){
            text(nom4+" ha persu a manu: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(quatriemeJoueur && aPasseSonTour4){
            text("Eti persu a manu : tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }            
        else if (!estJouant1&& !estJouant3 && !estJouant4 && estJouant2){
          if(premierJoueur && aPasseSonTour1 ){

            fill(textenoir);
            text("Eti persu a manu: tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali ", 185, 50);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }              
          }
          else if(secondJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu : tocca a voi di cummincià occupendu u quatrettu cintrali", 185, 50);            
            fill(0, 255, 0);                
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu :tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali", 185, 50);               
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(quatriemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu :tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali", 185, 50);               
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }            
        }

        else if(!estJouant1 && estJouant3 && !estJouant2 && !estJouant4){
          if(premierJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu: "+nom3+" ha da cummincià occupendu u quatrettu cintrali ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }                
          }
          else if (secondJoueur && aPasseSonTour2){
            fill(textenoir);
            text("Eti persu a manu : tocca a "+nom3+" di cummincià occupendu u quatrettu cintrali", 185, 50);                
            fill(255,0,0);                 
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu :tocca a voi di cummincià occupendu u quatrettu cintrali", 185, 50);                
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (quatriemeJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu : tocca a "+nom3+" di cummincià occupendu u quatrettu cintrali", 185, 50);                
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(!estJouant1 && !estJouant3 && !estJouant2 && estJouant4){

          if(premierJoueur && aPasseSonTour3){
            fill(textenoir);
            text(nom3+" ha persu a manu: "+nom4+" ha da cummincià occupendu u quatrettu cintrali ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }                
          }
          else if (secondJoueur && aPasseSonTour3){
            fill(textenoir);
            text(nom3+" ha persu a manu: "+nom4+" ha da cummincià occupendu u quatrettu cintrali ", 185, 50);                
            fill(255,0,0);                 
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && aPasseSonTour3){
            fill(textenoir);
            text("Eti persu a manu : tocca a "+nom4+" di cummincià occupendu u quatrettu cintrali", 185, 50);                
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (quatriemeJoueur && aPasseSonTour3){
            fill(textenoir);
            text(nom3+" ha persu a manu : tocca a voi di cummincià occupendu u quatrettu cintrali", 185, 50);
            if(joue) player2.play();
            fill(0,255,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
      }        

      // The same opening-phase banners, for a pass that came from an exchange.
      if(!centraleOccup && !erreur1 && !again  && !joker && !errConnect && (aEchange1 ||aEchange2 || aEchange3 || aEchange4) && ( aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3 || aPasseSonTour4)){
        fill(textenoir);          
        if(estJouant1 && !estJouant2 && !estJouant3 && !estJouant4){            
          if(premierJoueur && aPasseSonTour4 ){              
            text(nom4+" ha persu a manu cambiendu lettari : tocca a voi di cummincià occupendu u quatrettu cintrali ", 85, 50);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              fill(0,255,0);
              ellipse(100, 100, 60, 60);
            }

          }
          else if(secondJoueur && aPasseSonTour4){
            text(nom4+" ha persu a manu cambiendu lettari: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }              
          }
          else if(troisiemeJoueur && aPasseSonTour4){
            text(nom4+" ha persu a manu cambiendu lettari: tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }              
          }
          else if(quatriemeJoueur && aPasseSonTour4){
            text(" Eti persu a manu cambiendu lettari : tocca a "+nom1+" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }            
        else if (!estJouant1 && estJouant2 && !estJouant3 && !estJouant4){
          if(premierJoueur && aPasseSonTour1 ){
            fill(textenoir);
            text("Eti persu a manu cambiendu lettari : "+nom2+" ha da cummincià occupendu u quatrettu cintrali ", 85, 50);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(100, 100, 60, 60);
            }              
          }
          else if(secondJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu cambiendu lettari:tocca a voi di cummincià occupendu u quatrettu cintrali", 85, 50); 
            fill(0, 255, 0);                 
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu cambiendu lettari:tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali", 85, 50);                             
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if(quatriemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu cambiendu lettari:tocca a "+nom2+" di cummincià occupendu u quatrettu cintrali", 85, 50);                             
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }
        else if(!estJouant1 && !estJouant2 && estJouant3 && !estJouant4){
          if(premierJoueur && aPasseSonTour2){
            text(nom2+" ha persu a manu cambiendu lettari : tocca a "+nom3+" di cummincià occupendu u quatrettu cintrali ", 105, 100);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(100, 100, 60, 60);
            }
          }
          else if (secondJoueur && aPasseSonTour2){
            text(" Eti persu a manu cambiendu lettari: tocca a "+ nom3 +" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && aPasseSonTour2){
            text(nom2+" ha persu a manu cambiendu lettari : tocca a voi di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if (quatriemeJoueur && aPasseSonTour2){
            text(nom2+" ha persu a manu cambiendu lettari : tocca a "+nom3+" di cummincià occupendu u quatrettu cintrali ", 105, 100);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }
        else if(!estJouant1 && !estJouant2 && !estJouant3 && estJouant4){
          if(premierJoueur && aPasseSonTour3){
            text(nom3+" ha persu a manu cambiendu lettari : tocca a "+nom4+" di cummincià occupendu u quatrettu cintrali ", 105, 100);
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(100, 100, 60, 60);
            }
          }
          else if (secondJoueur && aPasseSonTour3){
            text(nom3+" ha persu a manu cambiendu lettari : tocca a "+nom4+" di cummincià occupendu u quatrettu cintrali ", 105, 100);             
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && aPasseSonTour3){
            text("Eti persu a manu cambiendu lettari : tocca a "+nom4+" di cummincià occupendu u quatrettu cintrali ", 85, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }              
          }
          else if (quatriemeJoueur && aPasseSonTour3){
            text(nom3+" ha persu a manu cambiendu lettari : tocca a voi di cummincià occupendu u quatrettu cintrali ", 85, 50);
            if(joue) player2.play();
            fill(0,255,0);
            if (frameCount%2 == 0){
              ellipse(100, 100, 60, 60);
            }
          }
        }
      } 




      // Normal turn banners once the central cell is taken, with no pass or exchange pending.
      if(centraleOccup && !erreur1 && !again  && !joker && !errConnect && !aPasseSonTour1 && !aPasseSonTour2 && !aPasseSonTour3 && !aPasseSonTour4 && !aEchange1 && !aEchange2 && !aEchange3 && !aEchange4 ){
        fill(textenoir);
        if(estJouant1){

          if (premierJoueur){
            text("Tocca a voi di ghjucà ", 305, 100);
            if (joue) player2.play();
            if (frameCount%2 == 0){  
              fill(0,255, 0);
              ellipse(170, 100, 60, 60);
            }
          }
          else if(secondJoueur){
            text("Aspitteti... "+nom1+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur){
            text("Aspitteti... "+nom1+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(quatriemeJoueur){
            text("Aspitteti... "+nom1+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant2){            
          if (premierJoueur){
            fill(textenoir);
            text("Aspitteti... " +nom2+" sta ghjuchendu ", 305, 100);
            if (frameCount%2 == 0){
              fill(255, 0, 0);
              ellipse(170, 100, 60, 60);
            }
          }            

          else if (secondJoueur){
            fill(textenoir);
            text("Tocca a voi di ghjucà ", 305, 100);
            fill(0,255, 0);
            if (joue) player2.play();              
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }              
          }

          else if (troisiemeJoueur){
            fill(textenoir);
            text("Aspitteti... " +nom2+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if (quatriemeJoueur){
            fill(textenoir);
            text("Aspitteti... " +nom2+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant3){            
          if (premierJoueur){
            fill(textenoir);
            text("Aspitteti... " +nom3+" sta ghjuchendu ", 305, 100);
            if (frameCount%2 == 0){
              fill(255, 0, 0);
              ellipse(170, 100, 60, 60);
            }
          }

          else if (secondJoueur){
            fill(textenoir);
            text("Aspitteti... "+nom3+" sta ghjuchendu ", 305, 100);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if (troisiemeJoueur){
            fill(textenoir);
            text("Tocca a voi di ghjucà ", 305, 100);
            fill(0, 255, 0);
            if (joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if (quatriemeJoueur){
            fill(textenoir);
            text("Aspitteti... "+nom3+" sta ghjuchendu ", 305, 100);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }            
        }

        else if(estJouant4){
          if (premierJoueur){
            fill(textenoir);
            text("Aspitteti... "+nom4+" sta ghjuchendu ", 305, 100);
            if (frameCount%2 == 0){
              fill(255, 0, 0);
              ellipse(170, 100, 60, 60);
            }
          }

          else if (secondJoueur){
            fill(textenoir);
            text("Aspitteti... "+nom4+" sta ghjuchendu ", 305, 100);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if (troisiemeJoueur){
            fill(textenoir);
            text("Aspitteti... "+nom4+" sta ghjuchendu ", 305, 100);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if (quatriemeJoueur){
            fill(textenoir);
            text("Tocca a voi di ghjucà ", 305, 100);
            fill(0, 255, 0);
            if (joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          } 

        }
      }
      if(centraleOccup && !erreur1 && !again && !joker && !errConnect && !aEchange1 && !aEchange2 && !aEchange3 && !aEchange4 && (aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3 || aPasseSonTour4)){//si l'un des quatre a passé son tour
        fill(textenoir);
        if(estJouant1){
          if (premierJoueur && aPasseSonTour4) {
            text(nom4+" ha persu a manu : tocca a voi di ghjucà ", 185, 50);
            if (joue) player2.play(); 
            if (frameCount%2 == 0){                    
              fill(0,255,0);
              ellipse(170, 100, 60, 60);
            }
          }
          else if(secondJoueur && aPasseSonTour4){
            text(nom4+" ha persu a manu : tocca a "+nom1+" di ghjucà ", 185, 50);
            fill(255, 0, 0);               
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(troisiemeJoueur && aPasseSonTour4){
            text(nom4+" ha persu a manu : tocca a "+nom1+" di ghjucà ", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if(quatriemeJoueur && aPasseSonTour4){
            text(" Eti persu a manu: aspitteti , tocca a "+nom1+" di ghjucà ", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
        else if(estJouant2){
          if(premierJoueur && aPasseSonTour1){
            fill(textenoir);
            text("Eti persu a manu : "+nom2+" sta ghjuchendu ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }                
          }
          else if(secondJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu : tocca a voi di ghjucà", 185, 50);
            if(joue) player2.play();
            fill(0,255, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }

          }
          else if(troisiemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu :tocca a "+nom2+" di ghjucà", 185, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if(quatriemeJoueur && aPasseSonTour1){
            fill(textenoir);
            text(nom1+" ha persu a manu :tocca a "+nom2+" di ghjucà", 185, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

        }
        else if(estJouant3){
          if(premierJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu : "+nom3+" sta ghjuchendu ", 185, 50);                
            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }
          }                

          else if(secondJoueur && aPasseSonTour2){
            fill(textenoir);
            text("Eti persu a manu : tocca a "+nom3+" di ghjucà", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if(troisiemeJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu : tocca a  voi di ghjucà", 185, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }

          }

          else if(quatriemeJoueur && aPasseSonTour2){
            fill(textenoir);
            text(nom2+" ha persu a manu : "+nom3+" sta ghjuchendu ", 185, 50);                
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(estJouant4){
          if(premierJoueur && aPasseSonTour3){
            fill(textenoir);
            text(nom3+" ha persu a manu : "+nom4+" sta ghjuchendu ", 185, 50);

            if (frameCount%2 == 0){
              fill(255, 0,0);
              ellipse(170, 100, 60, 60);
            }
          }                

          else if(secondJoueur && aPasseSonTour3){
            fill(textenoir);
            text(nom3+" ha persu a manu : "+nom4+" sta ghjuchendu ", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if(troisiemeJoueur && aPasseSonTour3){
            fill(textenoir);
            text("Eti persu a manu : tocca a "+nom4+" di ghjucà", 185, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }

          else if(quatriemeJoueur && aPasseSonTour3){
            fill(textenoir);
            text(nom3+" ha persu a manu : tocca a  voi di ghjucà", 185, 50);
            if(joue) player2.play();
            fill(0,255,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }

          }


        }
      }

      // Exchange banners: each names the seat that exchanged, and its nbreE count, from the point
      // of view of the seat now playing.
      if(centraleOccup && !erreur1 && !again && !joker && !errConnect && (aEchange1||aEchange2||aEchange3||aEchange4) && (aPasseSonTour1 || aPasseSonTour2 || aPasseSonTour3 || aPasseSonTour4)){

        if(aEchange1){
          if(premierJoueur && estJouant2){
            fill(textenoir);
            text("Cambiendu lettari eti persu a manu: "+nom2+" sta ghjuchendu ", 105, 50);
            fill(255, 0, 0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant2){
            fill(textenoir);
            text(nom1+" ha cambiatu "+ nbreE1+" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && estJouant2){
            fill(textenoir);
            text(nom1+" ha cambiatu "+ nbreE1+" lettari pirdendu a manu :tocca a "+nom2+" di ghjucà", 105, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (quatriemeJoueur && estJouant2){
            fill(textenoir);
            text(nom1+" ha cambiatu "+ nbreE1 +" lettari pirdendu a manu :tocca a "+nom2+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(aEchange2){
          if(premierJoueur && estJouant3){
            fill(textenoir);
            text(nom2+" ha cambiatu "+ nbreE2 +" lettari pirdendu a manu : tocca a "+nom3+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant3){
            println("echange de lettres2"+nbreE2);
            fill(textenoir);
            text("Eti persu a manu cambiendu lettari : "+nom3+" sta ghjuchendu ", 105, 50);
            fill(255, 0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }

          }
          else if (troisiemeJoueur && estJouant3){
            fill(textenoir);
            text(nom2+" ha cambiatu "+ nbreE2 +" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);
            fill(0,255,0);
            if(joue) player2.play();
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }              
          }
          else if (quatriemeJoueur && estJouant3){
            fill(textenoir);
            text(nom2+" ha cambiatu "+ nbreE2 +" lettari pirdendu a manu : tocca a "+nom3+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(aEchange3){
          if(premierJoueur && estJouant4){
            fill(textenoir);
            text(nom3+" ha cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a "+nom4+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant4){
            fill(textenoir);
            text(nom3+" ha cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a "+nom4+" di ghjucà", 105, 50);              
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }

          }
          else if (troisiemeJoueur && estJouant4){
            fill(textenoir);
            text("Eti cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a "+nom4+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (quatriemeJoueur && estJouant4){
            fill(textenoir);
            text(nom3+" ha cambiatu "+ nbreE3 +" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);              
            if(joue) player2.play();
            fill(0,255,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }

        else if(aEchange4){
          if(premierJoueur && estJouant1){
            fill(textenoir);
            text(nom4+" ha cambiatu "+ nbreE4 +" lettari pirdendu a manu : tocca a voi di ghjucà", 105, 50);
            if(joue) player2.play();
            fill(0,255,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (secondJoueur && estJouant1){
            fill(textenoir);
            text(nom4+" ha cambiatu "+ nbreE4 +" lettari pirdendu a manu : tocca a "+nom1+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (troisiemeJoueur && estJouant1){
            fill(textenoir);
            text(nom4+" ha cambiatu "+ nbreE4 +" lettari pirdendu a manu : tocca a "+nom1+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
          else if (quatriemeJoueur && estJouant1){
            fill(textenoir);
            text("Eti cambiatu "+ nbreE4 +" lettari pirdendu a manu : tocca a "+nom1+" di ghjucà", 105, 50);
            fill(255,0,0);
            if (frameCount%2 == 0){
              ellipse(170, 100, 60, 60);
            }
          }
        }
      }  


      // Only the first player's client deals all four racks, each once. After the last one it
      // sends racks 2 to 4 in a single message.
      if(nombreJoueursSouhaites == 4 && !distrib1 && premierJoueur && !again){
        float espace = taille*2;             
        distribueLettres(lettresJoueur1, width/6+espace, 715, tableauL1);//distribue les lettres du premier joueur
        distrib1 = true;            
      }

      if(nombreJoueursSouhaites == 4 && !distrib2 && premierJoueur && !again){
        float espace = taille*2;             
        distribueLettres(lettresJoueur2, width/6+espace, 715, tableauL2);//distribue les lettres du second joueur
        distrib2 = true;            
      }


      if(nombreJoueursSouhaites == 4 && !distrib3 && premierJoueur && !again){
        float espace = taille*2;             
        distribueLettres(lettresJoueur3, width/6+espace, 715, tableauL3);//distribue les lettres du troisième joueur
        distrib3 = true;
      }


      if(nombreJoueursSouhaites == 4 && !distrib4 && premierJoueur && !again){
        float espace = taille*2;             
        distribueLettres(lettresJoueur4, width/6+espace, 715, tableauL4);//distribue les lettres du quatrième joueur
        distrib4 = true;

        delay(200);

        if(distrib1 && distrib2 && distrib3 && distrib4){
          ArrayList<String> arr2 = new ArrayList<String>();
          ArrayList<String> arr3 = new ArrayList<String>();
          ArrayList<String> arr4 = new ArrayList<String>();

          for (int i = 0;i<lettresJoueur2.length;i++) {
            String s = lettresJoueur2[i];
            String s3 = lettresJoueur3[i];
            String s4 = lettresJoueur4[i];
            arr2.add(s);
            arr3.add(s3);
            arr4.add(s4);
          }
          // Layout: "distribue:<letters left>:<rack 2>:<rack 3>:<rack 4>:<QUIJOUE>:<bag> \n".
          client.write("distribue:"+nbrelettresRest+":"+arr2+":"+arr3+":"+arr4+":"+QUIJOUE+":"+lettresDistrib+" \n");//on envoie au serveur les lettres des deuxieme, troisieme et quatrieme joueurs

        }
      }

      // A four-player pass marks only the passer and clears the exchange flags of the other three
      // seats.
      if(tourPasse){//passer son tour

        tourPasse = false;
        tour++;
        //variables pour passer son tour
        if (premierJoueur && !aEchange1){
          aPasseSonTour1 = true;
          aPasseSonTour2 = false; 
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false; 
        }
        else if (secondJoueur && !aEchange2){
          aPasseSonTour2 = true;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange1 = false;
          aEchange3 = false;
          aEchange4 = false;
        }
        else if (troisiemeJoueur && !aEchange3){
          aPasseSonTour3 = true;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aPasseSonTour4 = false;
          aEchange2 = false;
          aEchange1 = false;
          aEchange4 = false;
        }
        else if (quatriemeJoueur && !aEchange4){
          aPasseSonTour4 = true;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aPasseSonTour3 = false;
          aEchange2 = false;
          aEchange1 = false;
          aEchange3 = false;
        }

        else if(premierJoueur && aEchange1){
          aPasseSonTour1 = true;
          aPasseSonTour2 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange1 = true;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;
        }  
        else if(secondJoueur && aEchange2){
          aPasseSonTour2 = true;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange2 = true;
          aEchange1 = false;
          aEchange3 = false;
          aEchange4 = false;
        }
        else if(troisiemeJoueur && aEchange3){
          aPasseSonTour3 = true;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aPasseSonTour4 = false;
          aEchange3 = true;
          aEchange2 = false;
          aEchange1 = false;
          aEchange4 = false;
        }

        else if(quatriemeJoueur && aEchange4){
          aPasseSonTour4 = true;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aPasseSonTour3 = false;
          aEchange4 = true;
          aEchange3 = false;
          aEchange2 = false;
          aEchange1 = false;
        }
        if(!aEchange1 && !aEchange2 && !aEchange3 && !aEchange4 ){
          // The four-player turn messages end with " \n", like the nombreJoueursDemandes and
          // distribue messages.
          client.write("nbretours:"+tour+":"+"tourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom + " \n");//envoi au suivant 
        }
        else{
          client.write("nbretours:"+tour+":"+"tourpasse"+":"+"echangefait"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom + " \n");//envoi au suivant
        }

      } 
      for (int k = 0; k<tableauBloque.size(); k++){
        Lettres let = tableauBloque.get(k);
        let.updateLettres();
      } 


      if(premierJoueur && estJouant1){
        QUIJOUE = 1;
        if(motInvalide){//si le mot est refusé
          if(!erreur1 && !errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);
            text("Ripiglieti i vosci lettari", 250, 120);
            listeMotsPlace.clear();
          }

          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          } 


          int n = 0;
          for(int e = 0; e < tableauPlaces1.size(); e++){
            Lettres L = tableauPlaces1.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;  
              if (n == tableauPlaces1.size()) {                 
                motInvalide = false;                 
                tableauPlaces1.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }              
            else {                
              ellipse(L.posX, L.posY, 15, 15);                
            }
          }
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }

        for(int ls = 0; ls < tableauL1.size(); ls++){
          Lettres Lett = tableauL1.get(ls);
          if(Lett.selected  && !Lett.bloque){                
            Lett.deplaceLettre();                
          }
          if(Lett.place) {
            Lett.updateLettres();                   
          }                                                                         
        } 
      }   
      else if (estJouant2 && secondJoueur){
        QUIJOUE = 2;

        if(motInvalide){

          if(!errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);
            text("Ripiglieti i vosci lettari", 200, 120);
            listeMotsPlace.clear();
          }
          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          }

          int n = 0;          
          for(int e = 0; e < tableauPlaces2.size(); e++){
            Lettres L = tableauPlaces2.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;
              if (n == tableauPlaces2.size()) {                 
                motInvalide = false;
                tableauPlaces2.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }              
            else{
              ellipse(L.posX, L.posY, 15, 15);
            }
          }          
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }
        for(int ls = 0; ls < tableauL2.size(); ls++){
          laLett = tableauL2.get(ls);
          if(laLett.selected  && !laLett.bloque){              
            laLett.deplaceLettre();               
          }
          if(laLett.place) {
            laLett.updateLettres();
          }
        } 
      }
      else if(estJouant3 && troisiemeJoueur){

        QUIJOUE = 3;
        if(motInvalide){
          if(!errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);
            text("Ripiglieti i vosci lettari", 200, 120);
            listeMotsPlace.clear();
          }
          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          } 

          int n = 0;          
          for(int e = 0; e < tableauPlaces3.size(); e++){
            Lettres L = tableauPlaces3.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;
              if (n == tableauPlaces3.size()) {                 
                motInvalide = false;                 
                tableauPlaces3.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }
            else{
              ellipse(L.posX, L.posY, 15, 15);                              
            }
          }          
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }
        for(int ls = 0; ls < tableauL3.size(); ls++){
          laLett = tableauL3.get(ls);
          if(laLett.selected  && !laLett.bloque){              
            laLett.deplaceLettre();               
          }
          if(laLett.place) {
            laLett.updateLettres();
          }
        }                
      }

      else if (estJouant4 && quatriemeJoueur){
        QUIJOUE = 4;
        if(motInvalide){

          if(!errConnect){
            text("Parola rifiutata dà u dizziunaru", 200, 80);
            text("Ripiglieti i vosci lettari", 200, 120);
            listeMotsPlace.clear();
          }
          if (errConnect){
            text("Lettari mal piazzati - Ripiglieti i vosci lettari", 200, 80);            
            listeMotsPlace.clear();            
          } 


          int n = 0;          
          for(int e = 0; e < tableauPlaces4.size(); e++){
            Lettres L = tableauPlaces4.get(e);
            if(L.posX > 165 && L.posX<710 && L.posY > 700 && L.posY<700+taille+10){
              n++;
              L.place = false;
              if (n == tableauPlaces4.size()) {                 
                motInvalide = false;                 
                tableauPlaces4.clear();
                listeMotsPlace.clear();
                scoreLettres = 0;
                valeurMot = 1;
                errConnect = false;
                joker = false;
                motJoker = "";
                lettreJoker1 = "";
                lettreJoker2 = "";
                numeroJoker1 = -1;
                numeroJoker2 = -1;
                n = 0;                 
              }
            }
            else{
              ellipse(L.posX, L.posY, 15, 15);                              
            }
          }          
        }
        if(tableauBloque.size()>0){
          for (int h= 0; h < tableauBloque.size(); h++) {
            Lettres l = tableauBloque.get(h);                                                 
            l.updateLettres();              
          }
        }
        for(int ls = 0; ls < tableauL4.size(); ls++){
          laLett = tableauL4.get(ls);
          if(laLett.selected  && !laLett.bloque){              
            laLett.deplaceLettre();               
          }
          if(laLett.place) {
            laLett.updateLettres();
          }
        }                
      }
      if(premierJoueur){
        QUIJOUE = 1;
        for(int m = 0; m < tableauL1.size(); m++){
          Lettres L = tableauL1.get(m); 
          if(!L.selected && !L.place && depart){                
            float espace = taille*2;  
            lettresInit(lettresJoueur1, width/6+espace, 715);
            depart = false;                
          }

          else if (!depart){
            L.updateLettres();  
          }
        }     
      }
      else if(secondJoueur){
        QUIJOUE = 2;
        for(int m = 0; m < tableauL2.size(); m++){
          Lettres L = tableauL2.get(m);          
          if(!L.selected && !L.place && depart){
            float espace = taille*2;  
            lettresInit(lettresJoueur2, width/6+espace, 715);                
            depart = false;                
          }      
          else if (!depart){
            L.updateLettres();  
          }              
        }
      } 

      else if(troisiemeJoueur){
        QUIJOUE = 3;
        for(int m = 0; m < tableauL3.size(); m++){
          Lettres L = tableauL3.get(m);        
          if(!L.selected && !L.place && depart){
            float espace = taille*2;  
            lettresInit(lettresJoueur3, width/6+espace, 715);                
            depart = false;   

          }

          else if (!depart){
            L.updateLettres();  
          }              
        }
      } 

      else if(quatriemeJoueur){
        QUIJOUE = 4;
        for(int m = 0; m < tableauL4.size(); m++){
          Lettres L = tableauL4.get(m);      
          if(!L.selected && !L.place && depart){
            float espace = taille*2;  
            lettresInit(lettresJoueur4, width/6+espace, 715);                
            depart = false;                
          }      
          else if (!depart){
            L.updateLettres();  
          }              
        }
      }

      // A valid word hands the turn on in order 1 to 2 to 3 to 4 and back to 1. Each branch sends
      // its own seat first, then moves QUIJOUE on.
      if(valide){  

        if(premierJoueur && estJouant1){//si cest le premier joueur et que le mot a été positionné alors on met à niveau les lettres
          for (int k = 0; k < tableauL1.size(); k++){
            Lettres l = tableauL1.get(k);
            if(l.bloque){                       
              tableauL1.remove(l);
              k--;
            }
          }
          float espace = taille*2; 

          for(int x = 0; x < tableauL1.size(); x++){
            Lettres ll = tableauL1.get(x);          
            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;          
          }  
          finDeTour = true;                 

          tableauPlaces1.clear();            

          estJouant1 = false;
          estJouant2 = true;
          estJouant3 = false;
          estJouant4 = false;
          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour1 = false;
          aPasseSonTour2 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;
          listeMotsPlace.clear();
          CellulesMotsMultiples.clear();
          finDeTour = false;//tout est remis à 0 pour le prochain tour
          depart = true;

          String tourpasse = "pasdetourpasse";                              
          client.write("nbretours:"+tour+":"+tourpasse+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom+" \n");
          delay(200);
          QUIJOUE = 2;
          miseAjour = false;
          // Nothing in draw follows this block, so return only ends the frame here.
          return;

        }
        else if (estJouant2 && secondJoueur){
          QUIJOUE = 2;              
          for (int k = 0; k < tableauL2.size(); k++){

            Lettres l = tableauL2.get(k);
            if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
              tableauL2.remove(l);
              k--;
            }
          } 
          float espace = taille*2;
          //on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
          for(int x = 0; x < tableauL2.size(); x++){
            Lettres ll = tableauL2.get(x);
            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;
          }  
          finDeTour = true;        
          tableauPlaces2.clear();
          CellulesMotsMultiples.clear();
          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour2 = false;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;
          finDeTour = false;//tout est remis à 0 pour le prochain tour
          estJouant2 = false;
          estJouant1 = false;
          estJouant3 = true;
          estJouant4 = false;
          depart = true;            
          listeMotsPlace.clear();
          client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom+" \n");
          delay(200);
          QUIJOUE = 3;
          miseAjour = false;
          return;            
        } 

        else if (estJouant3 && troisiemeJoueur){
          QUIJOUE = 3;              
          for (int k = 0; k < tableauL3.size(); k++){

            Lettres l = tableauL3.get(k);
            if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
              tableauL3.remove(l);
              k--;
            }
          }

          float espace = taille*2;
          //on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
          for(int x = 0; x < tableauL3.size(); x++){
            Lettres ll = tableauL3.get(x);

            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;                
          }  
          finDeTour = true;        


          tableauPlaces3.clear();
          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour2 = false;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;

          estJouant1 = false;
          estJouant2 = false;
          estJouant3 = false;
          estJouant4 = true;
          finDeTour = false;//tout est remis à 0 pour le prochain tour      
          depart = true;            
          listeMotsPlace.clear(); 

          client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom);
          delay(200);
          QUIJOUE = 4;
          miseAjour = false;
          CellulesMotsMultiples.clear();   
          return;
        } 

        else if (estJouant4 && quatriemeJoueur){
          QUIJOUE = 4;              
          for (int k = 0; k < tableauL4.size(); k++){

            Lettres l = tableauL4.get(k);
            if(l.bloque){//pour ne prendre que les lettres qui viennent d'etre placees
              tableauL4.remove(l);
              k--;
            }
          }

          float espace = taille*2;
          //on réploye le paquet de lettres vers la gauche vu que certaines sont placées       
          for(int x = 0; x < tableauL4.size(); x++){
            Lettres ll = tableauL4.get(x);

            ll.setPos(width/6 + espace, ll.posY);
            espace = espace + taille + 15;

          }  
          finDeTour = true;        

          tableauPlaces4.clear();

          valide = false;//lindicateur passe a faux pour le suite
          tourPasse = false;
          aPasseSonTour2 = false;
          aPasseSonTour1 = false;
          aPasseSonTour3 = false;
          aPasseSonTour4 = false;
          aEchange1 = false;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;
          estJouant1 = true;
          estJouant2 = false;
          estJouant3 = false;
          estJouant4 = false;
          finDeTour = false;//tout est remis à 0 pour le prochain tour      
          depart = true;

          listeMotsPlace.clear();
          CellulesMotsMultiples.clear();       
          client.write("nbretours:"+tour+":"+"pasdetourpasse"+":"+"pasdeechange"+":"+QUIJOUE+":"+nombreJoueursEnregistres+":"+numeroRoom+" \n");
          delay(200);
          QUIJOUE = 1;
          miseAjour = false;          
          return;
        } 

      }          

    }          

  }



	public String EntreeChampTexte(String nom, String quelJoueur){
		  // The parameters are overwritten. A cancelled or empty dialog yields "nimu".
		  nom = JOptionPane.showInputDialog(null, "  scriviti u vosciu nomu...","sceglia u vosciu pseudo", JOptionPane.INFORMATION_MESSAGE);
			if (nom==null || nom.equals("")){ nom = "nimu";}
		  return nom;
	}

	public int EntreeChampNombre(int nombrejs, String quelJoueur){
			int nombreJoueursSouhaites = parseInt(JOptionPane.showInputDialog(null, "intriti un numaru...","quanti ghjucadori?", JOptionPane.INFORMATION_MESSAGE));
	    // Any count below 1 becomes 1. No upper limit is applied here.
	    if(nombreJoueursSouhaites<1 || nombreJoueursSouhaites==0){nombreJoueursSouhaites=1;}

	    return nombreJoueursSouhaites ;
	}



	  /**
	   * Builds 225 cells row by row. Cell n sits at (col*taille, row*taille), e.g. n=15 is at (0,
	   * 30.26).
	   */
	  public void construireGrille(){  // Permet de construire la grille carré par carré
	    int n=0;
	    for(int i=0; i<15;++i){
	      for(int j=0; j<15;++j){
	        int c=color(41,227,14);
	        String tx="M3";

	        // n equals the cell's index in carres, which coloreGrille relies on.
	        Cellules cel = new Cellules(offsetX,offsetY, c,tx,false, n, null);
	        fill(c);
	        rect(offsetX,offsetY,taille,taille);

	        offsetX += taille;
	        carres.add(cel);
	        n++;
	        if(j==14){
	           // The offsets are fields and are not reset after the last row, so a second call
	           // would start below the first board.
	           offsetX = 0.0f;
	           offsetY +=taille;
	        }
	       }
	    }
	  }//fin de la grille...


	  /**
	   * Must run after construireGrille, because it walks carres by index and takes each index as
	   * a cell number.
	   */
	  public void coloreGrille(){ // Range les numéros des cases de la grille selon leur couleur

	   int nr=0;
	   int nrs=0;
	   int nbc=0;
	   int nbf=0;
	   int nv=0;

	   for(int i=0;i<carres.size();++i){
	       // Cell numbers are row*15+col, so 112 is row 7, col 7, the centre. The four lists hold
	       // 8+17+24+12 = 61 cells, and the other 164 fill rien exactly. More than 225 cells in
	       // carres would overrun rien.
	       if(i==0||i==7||i==14||i==105||i==119||i==210||i==217||i==224){
	           rouge[nr]=i;
	            nr++;
	       }
	       else if(i==16||i==28||i==32||i==42||i==48||i==56||i==64||i==70||i==112||i==154||i==160||i==168||i==176||i==182||i==192||i==196||i==208){
	          rose[nrs]=i;
	            nrs++;
	       }else if(i==3||i==11||i==36||i==38||i==45||i==52||i==59||i==92||i==96||i==98||i==102||i==108||i==116||i==122||i==126||i==128||i==132||i==165||i==172||i==179||i==186||i==188||i==213||i==221){
	          bleuc[nbc]=i;
	            nbc++;
	       }else if(i==20||i==24||i==76||i==80||i==84||i==88||i==136||i==140||i==144||i==148||i==200||i==204){
	          bleuf[nbf]=i;
	            nbf++;
	       }else{
	          rien[nv]=i;
	            nv++;

	      }
	    }

	  }


 public void distribueLettres(String[] letJoueur,float xp, float yp, ArrayList tabl){  //on distribue les lettres aux joueurs en 2 temps: 1) on commence
                                                                                      // par enlever les lettres de la pochette  puis par récuperer sous
                                                                                      //forme d'un tableau
                                                                                      //de chaine de caractères les lettres enlevées
    println("je distribueles lettres===="+depart);

		// Dealing happens only while depart is true. lettresInit clears it, so the opening seven
		// letters are dealt once.
		if(depart==true) { //les lettres sont distribuées
      ArrayList lettresEnleve=new ArrayList();
			// letJoueur needs at least 7 slots, and each deal lowers nbrelettresRest by 7.
			for(int i=0;i<7;++i) {
        int zard=parseInt(random(lettresDistrib.size()));
        letJoueur[i] = lettresDistrib.get(zard);
        String enleve=letJoueur[i];
        lettresEnleve.add(enleve); //on stocke la lettre enlevé dans un tableau de chaines
        lettresDistrib.remove(zard); //on enleve les lettres choisies de la pochette pour
        																					// que les lettres ne se redistribuent pas
        nbrelettresRest=nbrelettresRest-1;
			}
			float offs =0.0f; // marge pour mettre les lettres l'une après l'autre
			for(int j=0;j<letJoueur.length;++j){
				String let=letJoueur[j];
				float xposi=xp+offs;  // on incrémente le x avec offset pour que les lettres
															// soient les unes à la suite des autres
				float yposi=yp;

        println("et quand je distribue je mets les autres lettres en x ====="+xposi);
				Lettres l=new Lettres(xposi, yposi,let, false,  false , false);
        l.updateLettres();
				// Dealt tiles sit 15+taille = 45.26 px apart, e.g. x at xp, xp+45.26, xp+90.52.
				offs = offs+15+taille;
				tabl.add(l);
			}



		}

	}
	public void lettresInit(String[]letJoueur,float xp, float yp){ //on dessine les lettres côté joueur
			float offs =0.0f;

			for(int i=0;i<letJoueur.length;++i){
				String var=letJoueur[i];
				if(var==null) continue; // a rack rebuilt near the end of the bag has empty slots
				String str="";
				int valeur=1000;

				// The score is the text after the letter. "A1" and "Q10" are cut after one
				// character, and four-character forms like "Chj5" after three.
				if(var.length()<=3){
					 str=var.substring(1);
				}else{
					 str=var.substring(3);
				}
				valeur=parseInt(str);

				// A zero score ("*0") marks a joker and is filled with couleurJoker.
				if(valeur>0){fill(couleurLettres);}else{fill(couleurJoker);}

					stroke(0);//letters
				  rect(xp+offs,715,taille,taille);  //letters
			    fill(0);  //letters
		    	textSize(12);  //letters
			  	// These wider labels get a slightly larger left shift (taille/3.9 instead of
			  	// taille/3.7) so they stay inside the tile.
			  	if(!var.equals("Chj5") && !var.equals("Chj0") && !var.equals("Ghj4")  && !var.equals("Ghj0") && !var.equals("Q10") ){


								text(var,xp+offs+taille/3.7f,yp);


					}else if(var.equals("Chj5") || var.equals("Chj0") || var.equals("Ghj4")  || var.equals("Ghj0") || var.equals("Q10")){

								text(var,xp+offs+taille/3.9f,yp);

					}



						// Drawn tiles are spaced taille*2 = 60.52 px apart. The box y is fixed at
						// 715, while the label uses yp.
						offs+=taille*2;

			}

    if(depart==true){println("dans lettresinit() je mets départ à false");depart=false;}
	}


	public void reprendreLettres() {
    if(premiere==true){
	           //etape 1  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs
							if(QUIJOUE==1){

								// One letter is drawn for each letter placed this turn, as long
								// as the bag holds some.
								int nbre=min(tableauPlaces1.size(), lettresDistrib.size());
								ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlevées da1uantla pochette de lettresdistrib
															//nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                                          //qui à leur tout les enleveront de leur pochette chacun de leur côé
								for(int i=0;i<nbre;++i){
                  int zard=parseInt(random(lettresDistrib.size()));
                  String lettreReprise=lettresDistrib.get(zard);
                  enlevePartage.add(lettreReprise);
									float xposi=500;
									float yposi=700+taille/2;

									Lettres l= new Lettres(xposi,yposi,lettreReprise,false,false,false);

									tableauL1.add(l);
									// This removes by index, so exactly the drawn copy leaves the
									// bag even when other copies of the same letter remain.
									lettresDistrib.remove(zard);                                    //on enleve les lettres de la pcohette
								}
								for(int b=0;b<tableauL1.size();++b){
									Lettres ll=tableauL1.get(b);
									// Blocked letters leave the hand. b-- keeps the loop from
									// skipping the element that slides into the freed slot.
									if(ll.bloque){tableauL1.remove(ll);b--;}
								}

								for(int z=0;z<tableauL1.size();++z){
									Lettres LL=tableauL1.get(z);
									LL.setCouleur(couleurLettres);
									LL.updateLettres();//si le mettre la couleur ici ne suffit pas  il faut redéclarer lettres(la lettre,  et les booleens)
								}
						            //etape 2  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs afin qu"ils retirent  les lettres de leur 'pochette' commune
								println("j'envoie remove distrib1    "+tableauPlaces1.size());
							  // Message layout is removedistrib:count:[L1, L2]:player:room
							  // followed by a space and newline. The list part is
							  // ArrayList.toString, so the other side must parse the brackets and
							  // ", " separators.
							  client.write("removedistrib:"+ nbre+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
								// This pauses the sketch thread for 200 ms after each send.
								delay(200);
                valide=true;
								finDeTour=true;
								tour++;
							}//fin du joueur 1
							else if(QUIJOUE==2){
									int nbre=min(tableauPlaces2.size(), lettresDistrib.size());
									ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlevées de la pochette de lettresdistrib
											  										             //nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                                          //qui à leur tout les enleveront de leur pochette chacun de leur côé
									for(int i=0;i<nbre;++i){
                    int zard=parseInt(random(lettresDistrib.size()));
                    String lettreReprise=lettresDistrib.get(zard);
                    enlevePartage.add(lettreReprise);

									float xposi=500;
									float yposi=700+taille/2;
									Lettres l= new Lettres(xposi,yposi,lettreReprise,false,false,false);
								  tableauL2.add(l);
                  lettresDistrib.remove(zard);                                    //on enleve les lettres de la pcohette

								}
								for(int b=0;b<tableauL2.size();++b){
									Lettres ll=tableauL2.get(b);
									if(ll.bloque){tableauL2.remove(ll);b--;}
								}


             					println("j'envoie remove distrib2");
									//etape 2  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs afin qu"ils retirent  les lettres de leur 'pochette' commune
	                client.write("removedistrib:"+ nbre+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
								  delay(200);
                  valide=true;
									finDeTour=true;
									tour++;

							}
              // These are plain ifs rather than else-ifs. QUIJOUE is not changed inside the
              // branches, so only one of them runs per call.
              if(QUIJOUE==3){
                 int nbre=min(tableauPlaces3.size(), lettresDistrib.size());
                println("jexecute reprendre lettres DU 3"+nbre);
                ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlevées de la pochette de lettresdistrib
                //nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                //qui à leur tout les enleveront de leur pochette chacun de leur côé
                for(int i=0;i<nbre;++i){
                  int zard=parseInt(random(lettresDistrib.size()));
                  String lettreReprise=lettresDistrib.get(zard);
                  enlevePartage.add(lettreReprise);

                  float xposi=500;
                  float yposi=700+taille/2;

                  Lettres l= new Lettres(xposi,yposi,lettreReprise,false,false,false);

                  tableauL3.add(l);
                  lettresDistrib.remove(zard);                                    //on enleve les lettres de la pcohette
                }
                for(int b=0;b<tableauL3.size();++b){
                  Lettres ll=tableauL3.get(b);
                  if(ll.bloque){tableauL3.remove(ll);b--;}
                }

                //etape 2  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs afin qu"ils retirent  les lettres de leur 'pochette' commune
                client.write("removedistrib:"+ nbre+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
                delay(200);
                valide=true;
                finDeTour=true;
                tour++;


              }

              if(QUIJOUE==4){


                int nbre=min(tableauPlaces4.size(), lettresDistrib.size());
                ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlevées de la pochette de lettresdistrib
                println("jexecute reprendre lettres DU 4"+nbre);
                //nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                //qui à leur tout les enleveront de leur pochette chacun de leur côé
                for(int i=0;i<nbre;++i){
                  int zard=parseInt(random(lettresDistrib.size()));
                  String lettreReprise=lettresDistrib.get(zard);
                  enlevePartage.add(lettreReprise);

                  float xposi=500;
                  float yposi=700+taille/2;

                  Lettres l= new Lettres(xposi,yposi,lettreReprise,false,false,false);

                  tableauL4.add(l);
                  lettresDistrib.remove(zard);                                    //on enleve les lettres de la pcohette
                }
                for(int b=0;b<tableauL4.size();++b){
                  Lettres ll=tableauL4.get(b);
                  if(ll.bloque){tableauL4.remove(ll);b--;}
                }

                //etape 2  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs afin qu"ils retirent  les lettres de leur 'pochette' commune
                client.write("removedistrib:"+ nbre+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
                delay(200);
                valide=true;
                finDeTour=true;
                tour++;


              }

		}else{
      int nbrelettresEnzard=lettresDistrib.size();
    }

 }

	public void mousePressed(){

    if(premiere==true){
       ArrayList tableau=new ArrayList();
	    if(QUIJOUE==1){
	       tableau=tableauL1;
	    }
		  else if(QUIJOUE==2){
           tableau=tableauL2;
      }
      else if(QUIJOUE==3){
           tableau=tableauL3;
      }

      else if(QUIJOUE==4){
           tableau=tableauL4;
      }
		depart=false;
		valide=false;
		int k1=tableauPlaces1.size();
		int k2=tableauPlaces2.size();



			for(int i=0;i<tableau.size();++i){

					Lettres l=(Lettres) tableau.get(i);
					l.updateLettres();
				  float cpx=l.centerX;
				  float cpy=l.centerY;

								// The hit box is 40 by 40 px around the tile centre, wider than
								// the 30.26 px tile. The first hit returns at once, so later tiles
								// in the list keep their previous selected flag.
								if(abs(mouseX-cpx)<20 && abs(mouseY-cpy)<20){
										l.selected=true;
										// Picking up a placed tile takes it off every placed list,
										// unless the word was flagged invalid.
										if(tableauPlaces1.size()>0 && motInvalide==false ){tableauPlaces1.remove(l); }
                    if(tableauPlaces2.size()>0 && motInvalide==false){tableauPlaces2.remove(l); }
                    if(tableauPlaces3.size()>0 && motInvalide==false){tableauPlaces3.remove(l); }
                    if(tableauPlaces4.size()>0 && motInvalide==false){tableauPlaces4.remove(l); }
                    // A joker taken off its cell gives up that cell's joker slot.
                    if(l.getText().equals("*0") && l.getAssocieCellule()==numeroJoker1){numeroJoker1=numeroJoker2; numeroJoker2=-1;}
                    else if(l.getText().equals("*0") && l.getAssocieCellule()==numeroJoker2){numeroJoker2=-1;}
										return;

					}


					l.selected=false;

			}
    }
	}





	public void mouseReleased(){
      // Releases are ignored before a name is set and before the game has started.
      if(premiere==false && nom1!="" && Go){println("trop tot!!!");return;}//s'il n'y a pas encore d'autres joueurs
		if(premiere==true && !(nom1.equals(""))){
      println("dans mouseReleased4980 "+nom1);
			println("QUIJOUE======"+QUIJOUE);

			if(depart==true){
				depart=false;
			}

		if(QUIJOUE==1){

			for(int i=0;i<tableauL1.size();++i){

					Lettres le = tableauL1.get(i);
					if(le.selected){

							le.selected=false;
							// Order matters. A valid board position is tried first, then an
							// exchange. Only if both fail is a previously placed tile taken back.
							if(testePosition(le)==true){
                le.place=true;
                String str= le.getText();
                // The first joker placed records its cell in numeroJoker1. Any later joker writes
                // numeroJoker2. Both fields are shared by all players.
                if(str.equals("*0") && numeroJoker1==-1){numeroJoker1=le.getAssocieCellule();}
                else if(str.equals("*0") && numeroJoker1!=-1){numeroJoker2=le.getAssocieCellule();}

								tableauPlaces1.add(le);
								depart=false;

            }

						else if(testePosition(le)==false && testeEchangeLettres(le,tableauL1)==true){
                  echangeLettres(le,tableauL1); //gère l' échange de lettres

                    println("je suis dans 4983 du joueur1 et echangelettres");

							}else if(testePosition(le)==false && le.place==true){
                   println("je suis dans 4983 du joueur1 et dernier cas"+le.place);
								  le.place=false;
								tableauPlaces1.remove(le);

							}

				}

		}
		}



		else if(QUIJOUE==2){

			for(int i=0;i<tableauL2.size();++i){

					Lettres le = tableauL2.get(i);
					if(le.selected){

							le.selected=false;

							if(testePosition(le)==true){
                le.place=true;
                String str= le.getText();

                if(str.equals("*0") && numeroJoker1==-1){numeroJoker1=le.getAssocieCellule();}
                else if(str.equals("*0") && numeroJoker1!=-1){numeroJoker2=le.getAssocieCellule();}


								tableauPlaces2.add(le);
								depart=false;

            }

						else if(testePosition(le)==false && testeEchangeLettres(le,tableauL2)==true){
                      echangeLettres(le,tableauL2); //gère l' échange de lettres

  							}else if(testePosition(le)==false && le.place==true){

								le.place=false;
								tableauPlaces2.remove(le);

							}

				}
		}



}

else if(QUIJOUE==3){

  for(int i=0;i<tableauL3.size();++i){

      Lettres le = tableauL3.get(i);
      if(le.selected){

          le.selected=false;

          if(testePosition(le)==true){
            le.place=true;
            String str= le.getText();

            if(str.equals("*0") && numeroJoker1==-1){numeroJoker1=le.getAssocieCellule();}
            else if(str.equals("*0") && numeroJoker1!=-1){numeroJoker2=le.getAssocieCellule();}


            tableauPlaces3.add(le);
            depart=false;

        }

        else if(testePosition(le)==false && testeEchangeLettres(le,tableauL3)==true){
                      echangeLettres(le,tableauL3); //gère l' échange de lettres
                    }else if(testePosition(le)==false && le.place==true){

            le.place=false;
            tableauPlaces3.remove(le);

          }

      }

  }
  }


  else if(QUIJOUE==4){

  for(int i=0;i<tableauL4.size();++i){

      Lettres le = tableauL4.get(i);
      if(le.selected){

          le.selected=false;

          if(testePosition(le)==true){
            le.place=true;
            String str= le.getText();

            if(str.equals("*0") && numeroJoker1==-1){numeroJoker1=le.getAssocieCellule();}
            else if(str.equals("*0") && numeroJoker1!=-1){numeroJoker2=le.getAssocieCellule();}


            tableauPlaces4.add(le);
            depart=false;

        }

        else if(testePosition(le)==false && testeEchangeLettres(le,tableauL4)==true){
                      echangeLettres(le,tableauL4); //gère l' échange de lettres
                    }else if(testePosition(le)==false && le.place==true){

            le.place=false;
            tableauPlaces4.remove(le);

          }

      }

  }
  }
}
}




	public void keyPressed()
	{
		// The first branch handles every key except a validation key. '\n' always validates. '\r'
		// validates only when no exchange is in progress and premiere, partieEnCours and distrib1
		// are all true; otherwise '\r' falls into this branch and does nothing unless it is a
		// joker letter.
		if(key!='\n' && (key!='\r' || echangeEnCours || !premiere || !partieEnCours || !distrib1))
		{
			if(key!='\uffff' && key!=' ' && joker && premiere)
			{ 
				String s=""; 
				String sbis="";
				// With one joker every keypress reassigns the letter at once, so the last key
				// typed before validation wins.
				if (indexJoker.size()==1 )
				{
					s=key+"";
					lettreJoker1=key+"";
					println(s);
					assigneValeurJoker(motPlace,s, "");
				}
				else if(indexJoker.size()==2)
				{
					// With two jokers the first keypress is only buffered in tabJoke. The second
					// keypress assigns both letters in the order they were typed. tabJoke is
					// cleared on validation only when joker is false, so a pending first letter
					// survives a validation that returns early.
					if(tabJoke.size()==0)
					{
						s=key+"";
						lettreJoker1=s;
						tabJoke.add(s);
					}

					else
					{
						sbis=key+"";
						lettreJoker2=sbis;
						tabJoke.add(sbis);
						s=tabJoke.get(0);
						sbis=tabJoke.get(1);
						println(tabJoke);
						assigneValeurJoker(motPlace,s, sbis);
					}
				}

			}

			else if(key==' ' && premiere)
			{
				if (estJouant1){
					aEchange1=true; aEchange2=false;aEchange3=false;aEchange4=false;
					// The message carries the exchange count, the given and received letters as
					// list text, and the room. For example: "echangeparun:2:[A, B]:[C, D]:3 \n".
					// Only the first estJouant flag that is true sends a message.
					client.write("echangeparun:" + nbreEchange + ":" + lettresTroc + ":" + lettresRecoit + ":" + numeroRoom + " \n");
				}
				else if (estJouant2){
					aEchange2=true; aEchange1=false;aEchange3=false;aEchange4=false;
					client.write("echangepardeux:" + nbreEchange + ":" + lettresTroc + ":" + lettresRecoit + ":" + numeroRoom + " \n");
				}
				else if (estJouant3){
					aEchange2=false; aEchange1=false;aEchange3=true;aEchange4=false;
					client.write("echangepartrois:" + nbreEchange + ":" + lettresTroc + ":" + lettresRecoit + ":" + numeroRoom + " \n");
				}
				else if (estJouant4){
					aEchange2=false; aEchange1=false;aEchange3=false;aEchange4=true;
					client.write("echangeparquatre:" + nbreEchange + ":" + lettresTroc + ":" + lettresRecoit + ":" + numeroRoom + " \n");
				}


				// The exchange selection is dropped and every rack letter is shown normally again,
				// whether or not a message was sent.
				echangeEnCours=false;
				lettresTroc.clear();
				lettresRecoit.clear();
				nbreEchange=0;
				for(int z=0;z<tableauL1.size();z++)
				{
					Lettres LL=tableauL1.get(z);//je rends les lettres à nouveau voyantes
					LL.setExchange(false);
					LL.setCouleur(couleurLettres);
					LL.updateLettres();
				}

				for(int z=0;z<tableauL2.size();z++)
				{
					Lettres ll=tableauL2.get(z);//je rends les lettres à nouveau voyantes
					ll.setExchange(false);
					ll.setCouleur(couleurLettres);
					ll.updateLettres();
				}
				for(int z=0;z<tableauL3.size();z++)
				{
					Lettres ll=tableauL3.get(z);//je rends les lettres à nouveau voyantes
					ll.setExchange(false);
					ll.setCouleur(couleurLettres);
					ll.updateLettres();
				}
				for(int z=0;z<tableauL4.size();z++)
				{
					Lettres ll=tableauL4.get(z);//je rends les lettres à nouveau voyantes
					ll.setExchange(false);
					ll.setCouleur(couleurLettres);
					ll.updateLettres();
				}

				// tourPasse is only ever set to true here; it is never cleared in this method.
				if(!tourPasse)
				{
					tourPasse=true;//si le joueur passe son tour
				}

				valide = false;
				scoreLettres=0;
				Scrabble=0;
				motPlace="";
				joker=false;
				numeroJoker1=-1;
				numeroJoker2=-1;
				// The sound is only rewound once it has reached its end, so a sound still playing
				// is not cut.
				if(player2.position() == player2.length())
				{
					joue=false;
					player2.rewind();
				}
				return;
			}
		}

		else
		{
			//je vide les tableaux
			aEchange1=false;
			aEchange2=false;
			aEchange3=false;
			aEchange4=false;
			erreur1=false;
			errConnect=false;
			nbreEchange=0;
			ajout=false; bord=false; vertical=false; horizontal=false; coinSupGauche=false;coinSupDroit=false;coinInfGauche=false;coinInfDroit=false;bordDroit=false;bordGauche=false;bordSup=false;bordInf=false;leBord="";quelCoin="";
			valeurDesAjouts=0; doubleMot=false;
			listeMotsPlace.clear();
			CellulesMotTotal.clear();
			motFinal.clear();
			if(!joker)
				tabJoke.clear();

			// QUIJOUE from 1 to 4 selects which rack and which placed-letter list are checked. Any
			// other value does nothing.
			if(QUIJOUE==1)
			{
				// With no letter placed, validation means passing the turn. The per-move state is
				// reset and nothing is scored.
				if(tableauPlaces1.size()==0)//si aucune lettre n'a été jouée ou que l'on clique à nouveau sur entree...TOUR PASSE
				{
					for(int z=0;z<tableauL1.size();z++)
					{
						Lettres ll=tableauL1.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}

					valide = false;//tous les paramètres replacés à 0
					scoreLettres=0;
					Scrabble=0;
					motPlace="";
					joker=false;
					motJoker="";
					numeroJoker1=-1;
					numeroJoker2=-1;
					doubleMot=false;
					CellulesMotTotal.clear();
					CellulesMotsMultiples.clear();
					listeMotsPlace.clear();
					croisement=false;
					CellulesMotTemp.clear();
					miseAjour=false;
					if(!tourPasse)
					{
						tourPasse=true;//si le joueur passe son tour
						println("MODIF 5232 tour ++tourpasse==="+tour);
					}
					return;
				}

				else
				{
					for(int s=0;s<tableauL1.size();s++)
					{
						Lettres LL=tableauL1.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}
					for(int s=0;s<tableauL2.size();s++)
					{
						Lettres l=tableauL2.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);
					}
					for(int s=0;s<tableauL3.size();s++)
					{
						Lettres l=tableauL3.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);
					}
					for(int s=0;s<tableauL4.size();s++)
					{
						Lettres l=tableauL4.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);

					}

					// First-word rule. While the centre is free, exactly one placed letter must
					// have its centre inside the window from 385 to 385+taille/2 on both axes,
					// which is 385 to 400.13 px. Zero or two matches set erreur1, unless again is
					// set.
					if(centraleOccup==false){
						int np=0;
						for(int g=0;g<tableauPlaces1.size();g++)
						{
							Lettres LL=tableauPlaces1.get(g);
							float centreX=LL.getCentreX();
							float centreY=LL.getCentreY();
							if(centreX>385 && centreX<(385+taille/2) && centreY>385 && centreY<(385+taille/2))
							{np++;}
						}
						if(np!=1 && again==false){
							erreur1=true;
							motInvalide=true;
						}
						// This returns before any cell is associated, so the placed letters are
						// left untouched for the player to move.
						if (erreur1)
							return;
					}

					if(errConnect)
					{
						motInvalide=true;
						return;
					}

					ArrayList <Integer> cellulesLettres= new ArrayList <Integer> ();
					int[] tabOrdo= new int[tableauPlaces1.size()];
					for(int i=0;i<tableauPlaces1.size();i++)
					{
						Lettres l=tableauPlaces1.get(i);
						float centerlx=l.centerX;
						float centerly=l.centerY;
						for (int j=0;j<carres.size();j++)
						{
							Cellules cel=carres.get(j);
							// Cell centres are stored without the board offset, so width/6 is
							// added to x and 170 to y before comparing with the letter's screen
							// centre. The tolerance is 10 px on each axis.
							if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
							{int n=cel.getNumero();
							cellulesLettres.add(n);
							cel.AssocieTempLettre(l);
							l.associeCellule(n);
							String let=l.getText();
							
							println("la lettre poséee==="+let+"sa longueur est de==="+let.length());
							
							// Tile text is the letter code followed by its value. A length of 2
							// means a one-character code, for example "A1". "Q10" is the
							// one-character code with a two-digit value. Every other text keeps
							// its first three characters as the code, as with the three-character
							// codes "Chj" and "Ghj".
							if(let.length()==2 || let.equals("Q10"))
							{
								String lettreposee=let.substring(0,1);
								cel.setLettreAssocie(lettreposee);
							}
							else
							{
								String lettreposee=let.substring(0,3);
								cel.setLettreAssocie(lettreposee);
							}
							cel.setOccup(true);
							}
						}  
					}


					for(int f=0;f<cellulesLettres.size();f++)
					{
						int num=cellulesLettres.get(f);
						tabOrdo[f]=num;
					}

					// Sorting the cell numbers puts the letters in reading order, so motPlace is
					// built left to right or top to bottom whatever order the tiles were dropped
					// in.
					tabOrdo=sort(tabOrdo);

					for (int x=0;x<tabOrdo.length;x++)
					{
						int num=tabOrdo[x];
						Cellules c=carres.get(num);
						int numero=c.getNumero();

						CellulesMotTotal.add(numero);

						String ll=c.getLettreAssocie();//le String ajouté à motPlace prend le code de la lettre associée à chaque cellule
						motPlace=motPlace+ll;
						println("motplace====="+motPlace);
					}

					// tabOrdo has at least one entry here, because an empty placement returned
					// above.
					int dep=tabOrdo[0];
					int fin=tabOrdo[tabOrdo.length-1];

					if(estCeUnBord(carres.get(fin)) || estCeUnBord(carres.get(dep)))
					{
						bord=true;
					}

					if(bord==true)
					{
						// The corner of the last cell is tested first. The first cell is tested
						// only when the last cell is not a corner, and only that second result
						// sets the corner flags.
						quelCoin=testeCoins(carres.get(fin));

						if(quelCoin=="")
						{
							quelCoin=testeCoins(carres.get(dep));
							if(quelCoin.equals("coinSupGauche"))
							{
								coinSupGauche=true;
							}
							if(quelCoin.equals("coinSupDroit"))
								coinSupDroit=true;
							if(quelCoin.equals("coinSupGauche"))
							{
								coinSupGauche=true;
							}
							if(quelCoin.equals("coinInfGauche"))
								coinInfGauche=true;
						}  
						// The edge is taken from the last cell when it is on an edge, otherwise
						// from the first cell.
						if(estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(fin));
						}
						if(!estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(dep));
						}
					}

					// The board is 15 cells wide, so cell n is row n/15 and column n%15, and 112
					// is the centre (7*15+7). A span under 15 is read as horizontal. For example,
					// 110..114 gives 4 and is horizontal, while 97..127 gives 30 and is vertical.
					if((fin-dep)<15 && (fin-dep)!=0)
					{
						horizontal=true;
						println("1654 ce mot est à l'horizontale");

						int lM=longueurMotH(dep,fin,tabOrdo.length);
						// For a horizontal word, connexions only runs once the centre cell is
						// blocked, that is, after a first word has been locked on the board.
						Cellules v=carres.get(112);//case centrale
						if(v.bloque)
						{
							connexions(CellulesMotTotal);
						}
					}

					else if((fin-dep)>=15)
					{println("1664 ce mot est à LA VERTICALE");
					vertical=true;
					int lM=longueurMotV(dep,fin,tabOrdo.length);
					Cellules v=carres.get(112);//case centrale
					if(v.bloque)
					{
						connexions(CellulesMotTotal);
					}
					}

					else if(fin==dep)
					{
						int lM=longueurMotV(dep,fin,tabOrdo.length);
						if(lM==1)
						{
							println("c'est le cas que lM+====1");
							motFinal.clear();

							lM=longueurMotH(dep,fin,tabOrdo.length);
						}
						connexions(CellulesMotTotal);
					}


					println("listeMotsPlace ===="+listeMotsPlace);

					if(tour==0 && centraleOccup==false)
						dico(motPlace);//pour vérifier si le premier mot posé au premier tour existe bien dans le dictionnaire...

					// verifieJoker on motPlace decides between the plain path and the joker path.
					// Without a joker, each built word is looked up, and any miss sets
					// motInvalide.
					if(!verifieJoker(motPlace))
					{
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							println("le mot passe au dictionnaire est===="+listeMotsPlace.get(t));
							dico(listeMotsPlace.get(t));
							if(!dico(listeMotsPlace.get(t)))
								motInvalide=true;
						}
					}
					else
					{
						// The joker path stops here until a joker letter has been typed. The
						// placed letters stay associated to their cells, so pressing the
						// validation key again after typing resumes from this point.
						if(lettreJoker1=="" && joker)
						{
							return;
						}
						motPlace=motJoker;
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							String s=listeMotsPlace.get(t);
							println("chaine arrive===="+s);
							if(joker)
								dico(s);
						}
					}


					// Every word in listeMotsPlace must be found in the dictionary, and the first
					// miss stops the loop. With an empty list motInvalide keeps its previous
					// value.
					if(!erreur1 && !errConnect && !motInvalide)
					{
						for(int v=0;v<listeMotsPlace.size();v++)
						{
							if(!dico(listeMotsPlace.get(v)))
							{
								motInvalide=true;
								break;
							}
							else
								motInvalide=false;
						}
					}
					else
					{
						// This is the rejection path. Each placed letter's cell is freed and
						// unlinked, and the letter is marked not placed, so the board returns to
						// its state before this move.
						for(int z=0;z<tableauPlaces1.size();z++)
						{
							Lettres L=tableauPlaces1.get(z);
							int no=L.getAssocieCellule();
							Cellules c=carres.get(no);
							c.setOccup(false);
							c.DissocieTempLettre(L);
							L.dissocieCellule();
							L.place=false;
						}
						motPlace="";
						motJoker="";
						lettreJoker1="";
						lettreJoker2="";
						motInvalide=true;
						croisement=false;
						valeurDesAjouts=0;
						CellulesMotsMultiples.clear();
						doubleMot=false;
						listeMotsPlace.clear();
						motFinal.clear();
					}

					if(!motInvalide)
					{
						// The joker cells receive the uppercased letter before the tiles are
						// locked. numeroJoker1 of -1 means no joker was placed.
						if(numeroJoker1!=-1)
						{
							if(indexJoker.size()==1)
							{
								Cellules cj=carres.get(numeroJoker1);
								String s=lettreJoker1+"";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
							}
							else if(indexJoker.size()==2)
							{
								Cellules cj=carres.get(numeroJoker1);
								String s=lettreJoker1+"";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
								Cellules cjbis=carres.get(numeroJoker2);
								String sbis=lettreJoker2+"";
								sbis=sbis.toUpperCase();
								cjbis.setLettreAssocie(sbis);	
							}
						}
						boolean texteassigne=false;

						for(int i=0;i<tableauPlaces1.size();i++)
						{
							Lettres l=tableauPlaces1.get(i);
							float centerlx=l.centerX;
							float centerly=l.centerY;
							String lt=l.getText();
							// "*0" is the text of a joker tile. Once accepted, it takes the chosen
							// letter with value 0 and the joker colour. "Chj" and "Ghj" keep their
							// case and every other letter is uppercased. For example, typing e
							// gives the text "E0".
							if(lt.equals("*0"))
							{
								if(indexJoker.size()==1)
								{
									println("cas joker banal===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									println("la lettre joker 5168 EST========="+s);
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();
									println("au final la lettre ==="+s);
									cj.setLettreAssocie(s);

									l.setText(s+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}

								else if(indexJoker.size()==2)
								{
									println("cas joker double===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();
									cj.setLettreAssocie(s);
									// With two jokers, the first "*0" tile takes the first letter,
									// and texteassigne stops later tiles from taking it too. The
									// second tile still reads "*0" below, so it gets the second
									// letter. For example, typing a then b gives "A0" and then
									// "B0".
									if(texteassigne==false)
									{
										l.setText(s+"0".toString().toUpperCase());
										texteassigne=true;
									}
									Cellules cjbis=carres.get(numeroJoker2);
									String sbis=lettreJoker2+"";
									if(sbis.equals("Chj")==false && sbis.equals("Ghj")==false)
										sbis=sbis.toUpperCase();
									println("au final la seconde lettre ==="+sbis);
									cjbis.setLettreAssocie(sbis);	
									String tinit=l.getText();
									if(tinit.equals("*0"))
										l.setText(sbis+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}
							}//si cest une lettre joker
							// The letter leaves the player's rack only after it has been accepted.
							tableauL1.remove(l);

							// The matching cell is marked occupied and blocked, keeps the letter,
							// and joins tableauOccupees, so later moves see it as fixed.
							for (int j=0;j<carres.size();j++)
							{
								Cellules cel=carres.get(j);
								if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
								{
									cel.occupee=true;

									tableauOccupees.add(cel);
									cel.setLettreBloque(l);
									cel.setBloque(true);
									cel.lettreTemp=l;
								}

							}
						}
					}

					if(!motInvalide)
					{
						// Placing all 7 rack letters in one move adds the 50-point bonus.
						if(tableauPlaces1.size()==7)
						{
							Scrabble=50;
						}

						// When the move crosses existing words, the value of the added words in
						// valeurDesAjouts is added on top of the letter score.
						if(croisement==false)
						{
							scoreJoueur1=scoreJoueur1+scoreLettres(motFinal)+Scrabble;
						}

						else
						{
							scoreJoueur1=scoreJoueur1+scoreLettres(motFinal)+Scrabble+valeurDesAjouts;
						}
						nbreLettresBloque=motFinal.size();

						// Letters in motFinal are locked and recorded in tableauBloque.
						// nbreLettresBloque keeps their count before motFinal is cleared.
						for(int x=0;x<motFinal.size();x++)
						{
							Lettres ll=motFinal.get(x);//je les bloque
							ll.bloque();

							tableauBloque.add(ll);
						}

						// creeMot reads CellulesMotsMultiples, motFinal and listeMotsPlace, so it
						// has to run before those are cleared just below.
						creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
						CellulesMotsMultiples.clear();
						CellulesMotTotal.clear();
						valide = false;
						motFinal.clear();
						Scrabble=0;
						motPlace="";
						joker=false;
						lettreJoker1="";
						lettreJoker2="";
						motJoker="";
						numeroJoker1=-1;
						numeroJoker2=-1;
						doubleMot=false;
						valeurDesAjouts=0;
						listeMotsPlace.clear();
						errConnect=false;
						reprendreLettres();
						if(player2.position() == player2.length())
						{
							player2.rewind();
							println("je rembobine5774");
						}
					}
				}
			}

			else if(QUIJOUE==2)
			{
				if(tableauPlaces2.size()==0)//si aucune lettre n'a été jouée ou que l'on clique à nouveau sur entree...
				{

					for(int z=0;z<tableauL1.size();z++)
					{
						Lettres LL=tableauL1.get(z);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.updateLettres();
					}

					for(int z=0;z<tableauL2.size();z++)
					{
						Lettres ll=tableauL2.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}
					for(int z=0;z<tableauL3.size();z++)
					{
						Lettres ll=tableauL3.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}
					for(int z=0;z<tableauL4.size();z++)
					{
						Lettres ll=tableauL4.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}

					valide = false;
					scoreLettres=0;
					Scrabble=0;
					motPlace="";
					joker=false;
					motJoker="";
					numeroJoker1=-1;
					numeroJoker2=-1;
					valeurDesAjouts=0;
					CellulesMotTotal.clear();
					listeMotsPlace.clear();
					doubleMot=false;
					croisement=false;

					CellulesMotsMultiples.clear();
					println("modif 5629 TOUR PASSe");
					miseAjour=false;
					if(tourPasse==false)
					{println("PASSE tour de 2 FALSE  "+QUIJOUE+"TOUR avantpasse de 2===="+tour);
					tourPasse=true;
					println("PASSE tour de 2 TRUE"+QUIJOUE);
					}
					return;
				}

				else
				{
					for(int s=0;s<tableauL1.size();s++)
					{
						println("j'executele 5605 JOUEUR2");
						Lettres LL=tableauL1.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}
					for(int s=0;s<tableauL2.size();s++)
					{
						Lettres LL=tableauL2.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}
					for(int s=0;s<tableauL3.size();s++)
					{
						Lettres LL=tableauL3.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}
					for(int s=0;s<tableauL4.size();s++)
					{
						Lettres LL=tableauL4.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}

					if(centraleOccup==false){
						int np=0;
						for(int g=0;g<tableauPlaces2.size();g++)
						{
							Lettres LL=tableauPlaces2.get(g);
							float centreX=LL.getCentreX();
							float centreY=LL.getCentreY();
							if(centreX>385 && centreX<(385+taille/2) && centreY>385 && centreY<(385+taille/2))
							{np++;}
						}
						if(np!=1 && again==false){
							erreur1=true;
							motInvalide=true;
						}
						if (erreur1)
							return;
					}

					if(errConnect)
					{
						return;
					}

					ArrayList <Integer> cellulesLettres= new ArrayList <Integer> ();
					int[] tabOrdo= new int[tableauPlaces2.size()];
					for(int i=0;i<tableauPlaces2.size();i++)
					{
						Lettres l=tableauPlaces2.get(i);
						float centerlx=l.centerX;
						float centerly=l.centerY;
						for (int j=0;j<carres.size();j++)
						{
							Cellules cel=carres.get(j);
							if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
							{int n=cel.getNumero();
							cellulesLettres.add(n);
							cel.AssocieTempLettre(l);
							l.associeCellule(n);
							String let=l.getText();
							if(let.length()==2 || let.equals("Q10"))
							{
								String lettreposee=let.substring(0,1);
								cel.setLettreAssocie(lettreposee);
							}
							else
							{
								String lettreposee=let.substring(0,3);
								cel.setLettreAssocie(lettreposee);
							}
							cel.setOccup(true);
						}
						}  
					}


					for(int f=0;f<cellulesLettres.size();f++)
					{
						int num=cellulesLettres.get(f);
						tabOrdo[f]=num;
					}

					tabOrdo=sort(tabOrdo);

					for (int x=0;x<tabOrdo.length;x++)
					{
						int num=tabOrdo[x];
						Cellules c=carres.get(num);
						int numero=c.getNumero();

						CellulesMotTotal.add(numero);

						String ll=c.getLettreAssocie();//le String ajouté à motPlace prend le code de la lettre associée à chaque cellule
						motPlace=motPlace+ll;
					}

					int dep=tabOrdo[0];
					int fin=tabOrdo[tabOrdo.length-1];


					if(estCeUnBord(carres.get(fin)) || estCeUnBord(carres.get(dep)))
					{
						bord=true;
					}

					if(bord==true)
					{
						quelCoin=testeCoins(carres.get(fin));
						if(quelCoin=="")
						{
							quelCoin=testeCoins(carres.get(dep));
							if(quelCoin.equals("coinSupGauche"))
							{
								coinSupGauche=true;
							}
							if(quelCoin.equals("coinSupDroit"))
								coinSupDroit=true;
							if(quelCoin.equals("coinSupGauche"))
							{
								coinSupGauche=true;
							}
							if(quelCoin.equals("coinInfGauche"))
								coinInfGauche=true;
						}  
						if(estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(fin));
						}
						if(!estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(dep));
						}
					}


					// Unlike the other players' branches, player 2 runs connexions for every
					// horizontal or vertical word, whatever the state of the centre cell.
					if((fin-dep)<15 && fin!=dep)
					{
						horizontal=true;

						int lM=longueurMotH(dep,fin,tabOrdo.length);
						println("la longueur véritable du mot est égale à ===="+lM);

						connexions(CellulesMotTotal);
					}

					else if((fin-dep)>=15)
					{println("2035--------mot------vertical----------"+(fin-dep));
					vertical=true;
					int lM=longueurMotV(dep,fin,tabOrdo.length);

					connexions(CellulesMotTotal);
					}

					else if(fin==dep)
					{
						// Both directions are flagged for a single tile, so the word found in
						// either direction is accepted.
						horizontal=true;
						vertical=true;//pour valider le mot ci-dessous!

						int lM=longueurMotV(dep,fin,tabOrdo.length);
						if(lM==1)
						{
							motFinal.clear();
							lM=longueurMotH(dep,fin,tabOrdo.length);
						}

						connexions(CellulesMotTotal);
					}




					if(!verifieJoker(motPlace))//cas ou le mot entré par le joueur2 ne contient pas de joker
					{
						for(int t=0;t<listeMotsPlace.size();t++)
							dico(listeMotsPlace.get(t));
					}
					//Si le joueur 2 a mis un JOKER
					else
					{
						if(lettreJoker1=="" && joker)
						{
							return;
						}
						motPlace=motJoker.toUpperCase();
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							String s=listeMotsPlace.get(t);
							if(joker)
								dico(s);
						}
					}
					// For player 2 the dictionary pass runs even if motInvalide was already set,
					// so a full match clears an earlier miss. On a miss the built words are
					// dropped at once.
					if(!erreur1 && !errConnect)
					{
						for(int v=0;v<listeMotsPlace.size();v++)
						{
							if(!dico(listeMotsPlace.get(v)))
							{
								motInvalide=true;
								listeMotsPlace.clear();
								motFinal.clear();
								break;
							}
							else
								motInvalide=false;

						}
					}


					if(motInvalide==false)
					{
						if(numeroJoker1!=-1)
						{
							if(indexJoker.size()==1)
							{
								Cellules cj=carres.get(numeroJoker1);
								String s=lettreJoker1+"0";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
							}
							else if(indexJoker.size()==2)
							{
								Cellules cj=carres.get(numeroJoker1);
								String s=lettreJoker1+"0";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);

								Cellules cjbis=carres.get(numeroJoker2);
								String sbis=lettreJoker2+"0";
								sbis=sbis.toUpperCase();
								cjbis.setLettreAssocie(sbis);	

							}
						}
						boolean texteassigne=false;

						for(int i=0;i<tableauPlaces2.size();i++)
						{
							Lettres l=tableauPlaces2.get(i);
							float centerlx=l.centerX;
							float centerly=l.centerY;
							String lt=l.getText();
							if(lt.equals("*0"))
							{
								if(indexJoker.size()==1)
								{
									println("cas joker banal===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									println("la lettre joker 5168 EST========="+s);
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();

									println("au final la lettre ==="+s);
									cj.setLettreAssocie(s);

									l.setText(s+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}

								else if(indexJoker.size()==2)
								{
									println("cas joker double===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();
									cj.setLettreAssocie(s);
									if(texteassigne==false)
									{
										l.setText(s+"0".toString().toUpperCase());
										texteassigne=true;
									}
									Cellules cjbis=carres.get(numeroJoker2);
									String sbis=lettreJoker2+"";
									if(sbis.equals("Chj")==false && sbis.equals("Ghj")==false)
										sbis=sbis.toUpperCase();
									println("au final la seconde lettre ==="+sbis);
									cjbis.setLettreAssocie(sbis);	
									String tinit=l.getText();
									if(tinit.equals("*0"))
										l.setText(sbis+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);

								}
							}//si cest une lettre joker
							tableauL2.remove(l);

							for (int j=0;j<carres.size();j++)
							{
								Cellules cel=carres.get(j);
								if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
								{
									cel.occupee=true;

									tableauOccupees.add(cel);
									cel.setLettreBloque(l);
									cel.setBloque(true);
									cel.lettreTemp=l;
								}

							}
						}

						// The bonus is reset first, so a bonus left over from an earlier move
						// cannot be counted again.
						Scrabble=0;
						if(tableauPlaces2.size()==7)
						{
							Scrabble=50;
						}


						if(croisement==false)
						{
							scoreJoueur2=scoreJoueur2+scoreLettres(motFinal)+Scrabble;
							println("et au final score JOUEUR2  est==="+scoreJoueur2);
						}

						else
						{
							scoreJoueur2=scoreJoueur2+scoreLettres(motFinal)+Scrabble+valeurDesAjouts;
						}

						nbreLettresBloque=motFinal.size();
						for(int x=0;x<motFinal.size();x++)
						{
							Lettres ll=motFinal.get(x);
							ll.bloque();

							tableauBloque.add(ll);
						}

						creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
						valide = false;
						Scrabble=0;
						motPlace="";
						croisement=false;
						joker=false;
						motJoker="";
						lettreJoker1="";
						lettreJoker2="";
						numeroJoker1=-1;
						numeroJoker2=-1;
						motFinal.clear();
						listeMotsPlace.clear();
						CellulesMotTotal.clear();
						doubleMot=false;
						CellulesMotsMultiples.clear();
						reprendreLettres();
						if(player2.position() == player2.length())
						{
							println("je rembobine 6154");
							player2.rewind();
						}
						// An accepted move returns here, so the reset below only runs after a
						// rejected move.
						return;
					}

					else
					{
						// On rejection each placed letter is unlinked from its cell and marked not
						// placed, so it can be picked up again.
						for(int z=0;z<tableauPlaces2.size();z++)
						{
							Lettres L=tableauPlaces2.get(z);
							int no=L.getAssocieCellule();
							Cellules c=carres.get(no);
							c.setOccup(false);
							CellulesMotsMultiples.clear();
							L.dissocieCellule();
							L.place=false;
							c.DissocieTempLettre(L);
						}
					}
					// Clearing these after a rejection keeps a failed joker choice and its word
					// from carrying into the next attempt.
					motPlace="";
					motJoker="";
					lettreJoker1="";
					lettreJoker2="";
					motInvalide=true;
					valeurDesAjouts=0;
					doubleMot=false;
					listeMotsPlace.clear();
				}
			}
			else if (QUIJOUE==3)
			{
				if(tableauPlaces3.size()==0)//si aucune lettre n'a été jouée ou que l'on clique à nouveau sur entree...TOUR PASSE
				{
					for(int z=0;z<tableauL1.size();z++)
					{
						Lettres LL=tableauL1.get(z);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.updateLettres();
					}

					for(int z=0;z<tableauL2.size();z++)
					{
						Lettres ll=tableauL2.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}
					for(int z=0;z<tableauL3.size();z++)
					{
						Lettres ll=tableauL3.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}
					for(int z=0;z<tableauL4.size();z++)
					{
						Lettres ll=tableauL4.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}

					valide = false;//tous les paramètres replacés à 0
					scoreLettres=0;
					Scrabble=0;
					motPlace="";
					joker=false;
					motPlace="";
					joker=false;
					motJoker="";
					numeroJoker1=-1;
					numeroJoker2=-1;
					doubleMot=false;
					CellulesMotTotal.clear();
					CellulesMotsMultiples.clear();
					listeMotsPlace.clear();
					croisement=false;
					CellulesMotTemp.clear();
					miseAjour=false;
					if(!tourPasse)
					{
						tourPasse=true;//si le joueur passe son tour
						println("MODIF 1542 tour ++tourpasse==="+tour);
					}
					return;
				}

				else
				{
					for(int s=0;s<tableauL1.size();s++)
					{
						Lettres LL=tableauL1.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}
					for(int s=0;s<tableauL2.size();s++)
					{
						Lettres l=tableauL2.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);
					}
					for(int s=0;s<tableauL3.size();s++)
					{
						Lettres l=tableauL3.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);
					}
					for(int s=0;s<tableauL4.size();s++)
					{
						Lettres l=tableauL4.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);

					}

					if(centraleOccup==false){
						int np=0;
						for(int g=0;g<tableauPlaces3.size();g++)
						{
							Lettres LL=tableauPlaces3.get(g);
							float centreX=LL.getCentreX();
							float centreY=LL.getCentreY();
							if(centreX>385 && centreX<(385+taille/2) && centreY>385 && centreY<(385+taille/2))
							{np++;}
						}
						if(np!=1 && again==false){
							erreur1=true;
							motInvalide=true;
						}
						if (erreur1)
							return;
					}

					if(errConnect)
					{
						motInvalide=true;
						return;
					}

					ArrayList <Integer> cellulesLettres= new ArrayList <Integer> ();
					int[] tabOrdo= new int[tableauPlaces3.size()];
					for(int i=0;i<tableauPlaces3.size();i++)
					{
						Lettres l=tableauPlaces3.get(i);
						float centerlx=l.centerX;
						float centerly=l.centerY;
						for (int j=0;j<carres.size();j++)
						{
							Cellules cel=carres.get(j);
							if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
							{int n=cel.getNumero();
							cellulesLettres.add(n);
							cel.AssocieTempLettre(l);
							l.associeCellule(n);
							String let=l.getText();
							if(let.length()==2 || let.equals("Q10"))
							{
								String lettreposee=let.substring(0,1);
								cel.setLettreAssocie(lettreposee);
							}
							else
							{
								String lettreposee=let.substring(0,3);
								cel.setLettreAssocie(lettreposee);
							}
							cel.setOccup(true);
							}
						}  
					}


					for(int f=0;f<cellulesLettres.size();f++)
					{
						int num=cellulesLettres.get(f);
						tabOrdo[f]=num;
					}

					tabOrdo=sort(tabOrdo);

					for (int x=0;x<tabOrdo.length;x++)
					{
						int num=tabOrdo[x];
						Cellules c=carres.get(num);
						int numero=c.getNumero();

						CellulesMotTotal.add(numero);

						String ll=c.getLettreAssocie();//le String ajouté à motPlace prend le code de la lettre associée à chaque cellule
						motPlace=motPlace+ll;
					}

					int dep=tabOrdo[0];
					int fin=tabOrdo[tabOrdo.length-1];



					if(estCeUnBord(carres.get(fin)) || estCeUnBord(carres.get(dep)))
					{
						bord=true;
					}

					if(bord==true)
					{
						quelCoin=testeCoins(carres.get(fin));
						if(quelCoin=="")
						{
							quelCoin=testeCoins(carres.get(dep));
							if(quelCoin.equals("coinSupGauche"))
							{coinSupGauche=true;
							}
							if(quelCoin.equals("coinSupDroit"))
								coinSupDroit=true;
							if(quelCoin.equals("coinSupGauche"))
							{
								coinSupGauche=true;
							}
							if(quelCoin.equals("coinInfGauche"))
								coinInfGauche=true;
						}  
						if(estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(fin));
						}
						if(!estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(dep));
						}
					}

					if((fin-dep)<15 && (fin-dep)!=0)
					{
						horizontal=true;
						println("4074 ce mot est à l'horizontale");

						int lM=longueurMotH(dep,fin,tabOrdo.length);
						Cellules v=carres.get(112);//case centrale
						if(v.bloque)
						{
							println("c'est le cas que centrale bloque");
							connexions(CellulesMotTotal);
						}
					}

					else if((fin-dep)>=15 && (fin-dep)!=0)
					{println("4083 ce mot est à LA VERTICALE");
					vertical=true;
					int lM=longueurMotV(dep,fin,tabOrdo.length);
					Cellules v=carres.get(112);//case centrale
					if(v.bloque)
					{
						println("c'est le cas que centrale bloque");
						connexions(CellulesMotTotal);
					}
					}

					else if(fin==dep)
					{
						int lM=longueurMotV(dep,fin,tabOrdo.length);
						if(lM==1)
						{
							motFinal.clear();

							lM=longueurMotH(dep,fin,tabOrdo.length);
						}

						connexions(CellulesMotTotal);
					}

					println("listeMotPLACE5836  "+listeMotsPlace);
					if(tour==0 && centraleOccup==false)
						dico(motPlace);

					if(!verifieJoker(motPlace))
					{
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							println("le mot passe au dictionnaire est===="+t);
							// The uppercased lookup result is ignored, and only the lookup on the
							// raw word can set motInvalide.
							dico(listeMotsPlace.get(t).toUpperCase());
							if(!dico(listeMotsPlace.get(t)))
							{motInvalide=true;
							}
						}
					}
					else
					{
						if(lettreJoker1=="" && joker)
						{
							return;
						}

						motPlace=motJoker.toUpperCase();
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							String s=listeMotsPlace.get(t);
							// Players 3 and 4 only look up the words that contain the joker on
							// this path. The full pass below then checks every word.
							if(verifieJoker(s))
							{
								dico(s);
							}
						}
					}
					if(!erreur1 && !errConnect && !motInvalide){
						for(int v=0;v<listeMotsPlace.size();v++)
						{
							if(!dico(listeMotsPlace.get(v)))
							{
								motInvalide=true;
								break;
							}
							else
								motInvalide=false;
						}
					}
					else
					{
						for(int z=0;z<tableauPlaces3.size();z++)
						{
							Lettres L=tableauPlaces3.get(z);
							int no=L.getAssocieCellule();
							Cellules c=carres.get(no);
							c.setOccup(false);
							c.DissocieTempLettre(L);
							L.dissocieCellule();
							L.place=false;
						}
						motPlace="";
						motJoker="";
						lettreJoker1="";
						lettreJoker2="";
						motInvalide=true;
						croisement=false;
						valeurDesAjouts=0;
						CellulesMotsMultiples.clear();
						doubleMot=false;
						listeMotsPlace.clear();
						motFinal.clear();
					}


					if(!motInvalide)
					{
						// The first joker cell is fetched before the joker count is tested, and it
						// is the same cell in both cases.
						if(numeroJoker1!=-1)
						{	
							Cellules cj=carres.get(numeroJoker1);
							if(indexJoker.size()==1)
							{
								String s=lettreJoker1+"0";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
							}
							else if(indexJoker.size()==2)
							{
								String s=lettreJoker1+"0";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
								Cellules cjbis=carres.get(numeroJoker2);
								String sbis=lettreJoker2+"0";
								sbis=sbis.toUpperCase();
								cjbis.setLettreAssocie(sbis);	
							}

						}

						boolean texteassigne=false;
						for(int i=0;i<tableauPlaces3.size();i++)
						{
							Lettres l=tableauPlaces3.get(i);
							float centerlx=l.centerX;
							float centerly=l.centerY;
							String lt=l.getText();
							if(lt.equals("*0"))
							{
								if(indexJoker.size()==1)
								{
									println("cas joker banal===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									println("la lettre joker 5168 EST========="+s);
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();

									println("au final la lettre ==="+s);
									cj.setLettreAssocie(s);

									l.setText(s+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}

								else if(indexJoker.size()==2)
								{
									println("cas joker double===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();
									cj.setLettreAssocie(s);
									if(texteassigne==false)
									{
										l.setText(s+"0".toString().toUpperCase());
										texteassigne=true;
									}
									Cellules cjbis=carres.get(numeroJoker2);
									String sbis=lettreJoker2+"";
									if(sbis.equals("Chj")==false && sbis.equals("Ghj")==false)
										sbis=sbis.toUpperCase();
									println("au final la seconde lettre ==="+sbis);
									cjbis.setLettreAssocie(sbis);	
									String tinit=l.getText();
									if(tinit.equals("*0"))
										l.setText(sbis+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}
							}//si cest une lettre joker

							tableauL3.remove(l);

							for (int j=0;j<carres.size();j++)
							{
								Cellules cel=carres.get(j);
								if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
								{
									cel.occupee=true;

									tableauOccupees.add(cel);
									cel.setLettreBloque(l);
									cel.setBloque(true);
									cel.lettreTemp=l;
								}

							}
						}

						if(tableauPlaces3.size()==7)
						{
							Scrabble=50;
						}

						if(croisement==false)
						{	
							scoreJoueur3=scoreJoueur3+scoreLettres(motFinal)+Scrabble;
						}						

						else
						{
							scoreJoueur3=scoreJoueur3+scoreLettres(motFinal)+Scrabble+valeurDesAjouts;
						}
						nbreLettresBloque=motFinal.size();

						for(int x=0;x<motFinal.size();x++)
						{
							Lettres ll=motFinal.get(x);
							ll.bloque();
							tableauBloque.add(ll);
						}
						println("j'ensuis là!!!!!!!!!!!!!!!!"+CellulesMotsMultiples+"motFinal==="+motFinal+"listemotsp===="+listeMotsPlace);


						creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);

						CellulesMotsMultiples.clear();
						CellulesMotTotal.clear();


						valide = false;
						motFinal.clear();
						Scrabble=0;
						motPlace="";
						joker=false;
						motPlace="";
						joker=false;
						motJoker="";
						lettreJoker1="";
						lettreJoker2="";
						numeroJoker1=-1;
						numeroJoker2=-1;
						doubleMot=false;
						valeurDesAjouts=0;
						listeMotsPlace.clear();
						errConnect=false;
						reprendreLettres();
						if(player2.position() == player2.length())
						{
							joue=false;
							player2.rewind();
							println("je rembobine6663");
						}
					}
				}
			}

			else if (QUIJOUE==4)
			{
				if(tableauPlaces4.size()==0)//si aucune lettre n'a été jouée ou que l'on clique à nouveau sur entree...TOUR PASSE
				{
					for(int z=0;z<tableauL1.size();z++)
					{
						Lettres LL=tableauL1.get(z);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.updateLettres();
					}

					for(int z=0;z<tableauL2.size();z++)
					{
						Lettres ll=tableauL2.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}
					for(int z=0;z<tableauL3.size();z++)
					{
						Lettres ll=tableauL3.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}
					for(int z=0;z<tableauL4.size();z++)
					{
						Lettres ll=tableauL4.get(z);//je rends les lettres à nouveau voyantes
						ll.setCouleur(couleurLettres);
						ll.updateLettres();
					}

					valide = false;//tous les paramètres replacés à 0
					scoreLettres=0;
					Scrabble=0;
					motPlace="";
					joker=false;
					motJoker="";
					numeroJoker1=-1;
					numeroJoker2=-1;
					doubleMot=false;
					CellulesMotTotal.clear();
					CellulesMotsMultiples.clear();
					listeMotsPlace.clear();
					croisement=false;
					CellulesMotTemp.clear();
					miseAjour=false;
					if(!tourPasse)
					{
						tourPasse=true;//si le joueur passe son tour
						println("MODIF 1542 tour ++tourpasse==="+tour);
					}
					return;
				}

				else
				{
					for(int s=0;s<tableauL1.size();s++)
					{
						Lettres LL=tableauL1.get(s);//je rends les lettres à nouveau voyantes
						LL.setCouleur(couleurLettres);
						LL.setExchange(false);
					}
					for(int s=0;s<tableauL2.size();s++)
					{
						Lettres l=tableauL2.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);
					}
					for(int s=0;s<tableauL3.size();s++)
					{
						Lettres l=tableauL3.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);
					}
					for(int s=0;s<tableauL4.size();s++)
					{
						Lettres l=tableauL4.get(s);//je rends les lettres à nouveau voyantes
						l.setCouleur(couleurLettres);
						l.setExchange(false);

					}

					if(centraleOccup==false){
						int np=0;
						for(int g=0;g<tableauPlaces4.size();g++)
						{
							Lettres LL=tableauPlaces4.get(g);
							float centreX=LL.getCentreX();
							float centreY=LL.getCentreY();
							if(centreX>385 && centreX<(385+taille/2) && centreY>385 && centreY<(385+taille/2))
							{np++;}
						}
						if(np!=1 && again==false){
							erreur1=true;
							motInvalide=true;
						}
						if (erreur1)
							return;
					}

					if(errConnect)
					{
						motInvalide=true;
						return;
					}

					ArrayList <Integer> cellulesLettres= new ArrayList <Integer> ();
					int[] tabOrdo= new int[tableauPlaces4.size()];
					for(int i=0;i<tableauPlaces4.size();i++)
					{
						Lettres l=tableauPlaces4.get(i);
						float centerlx=l.centerX;
						float centerly=l.centerY;
						for (int j=0;j<carres.size();j++)
						{
							Cellules cel=carres.get(j);
							if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
							{int n=cel.getNumero();
							cellulesLettres.add(n);
							cel.AssocieTempLettre(l);
							l.associeCellule(n);
							String let=l.getText();
							if(let.length()==2 || let.equals("Q10"))
							{
								String lettreposee=let.substring(0,1);
								cel.setLettreAssocie(lettreposee);
							}
							else
							{
								String lettreposee=let.substring(0,3);
								cel.setLettreAssocie(lettreposee);
							}
							cel.setOccup(true);
							}
						}  
					}


					for(int f=0;f<cellulesLettres.size();f++)
					{
						int num=cellulesLettres.get(f);
						tabOrdo[f]=num;
					}

					tabOrdo=sort(tabOrdo);

					for (int x=0;x<tabOrdo.length;x++)
					{
						int num=tabOrdo[x];
						Cellules c=carres.get(num);
						int numero=c.getNumero();

						CellulesMotTotal.add(numero);

						String ll=c.getLettreAssocie();//le String ajouté à motPlace prend le code de la lettre associée à chaque cellule
						motPlace=motPlace+ll;
					}

					int dep=tabOrdo[0];
					int fin=tabOrdo[tabOrdo.length-1];



					if(estCeUnBord(carres.get(fin)) || estCeUnBord(carres.get(dep)))
					{
						bord=true;
					}

					if(bord==true)
					{
						quelCoin=testeCoins(carres.get(fin));
						if(quelCoin=="")
						{
							quelCoin=testeCoins(carres.get(dep));
							if(quelCoin.equals("coinSupGauche"))
							{coinSupGauche=true;
							}
							if(quelCoin.equals("coinSupDroit"))
								coinSupDroit=true;
							if(quelCoin.equals("coinSupGauche"))
							{
								coinSupGauche=true;
							}
							if(quelCoin.equals("coinInfGauche"))
								coinInfGauche=true;
						}  
						if(estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(fin));
						}
						if(!estCeUnBord(carres.get(fin)))
						{leBord=quelBord(carres.get(dep));
						}
					}

					if((fin-dep)<15 && (fin-dep)!=0)
					{
						horizontal=true;
						println("4074 ce mot est à l'horizontale");

						int lM=longueurMotH(dep,fin,tabOrdo.length);
						Cellules v=carres.get(112);//case centrale
						if(v.bloque)
						{
							println("c'est le cas que centrale bloque");
							connexions(CellulesMotTotal);
						}
					}

					else if((fin-dep)>=15 && (fin-dep)!=0)
					{println("4083 ce mot est à LA VERTICALE");
					vertical=true;
					int lM=longueurMotV(dep,fin,tabOrdo.length);
					Cellules v=carres.get(112);//case centrale
					if(v.bloque)
					{
						println("c'est le cas que centrale bloque");
						connexions(CellulesMotTotal);
					}
					}

					else if(fin==dep)
					{
						int lM=longueurMotV(dep,fin,tabOrdo.length);
						if(lM==1)
						{
							motFinal.clear();

							lM=longueurMotH(dep,fin,tabOrdo.length);
						}
						println("attention rajout!!!!!!!6248");
						// For player 4 a single tile is only checked against its neighbours once
						// the centre is occupied.
						if(centraleOccup)
							connexions(CellulesMotTotal);
					}

					println("listemotplace===="+listeMotsPlace);
					if(tour==0 && centraleOccup==false)
						dico(motPlace);

					if(!verifieJoker(motPlace))
					{
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							println("le mot passe au dictionnaire est===="+t);
							dico(listeMotsPlace.get(t));
							if(!dico(listeMotsPlace.get(t)))
							{motInvalide=true;
							}
						}
					}
					else
					{
						if(lettreJoker1=="" && joker)
						{
							return;
						}

						motPlace=motJoker.toUpperCase();
						for(int t=0;t<listeMotsPlace.size();t++)
						{
							String s=listeMotsPlace.get(t);
							if(verifieJoker(s))
							{
								dico(s);
							}
						}
					}
					if(!erreur1 && !errConnect && !motInvalide){
						for(int v=0;v<listeMotsPlace.size();v++)
						{
							if(!dico(listeMotsPlace.get(v)))
							{
								motInvalide=true;
								break;
							}
							else
								motInvalide=false;
						}
					}
					else
					{
						for(int z=0;z<tableauPlaces4.size();z++)
						{
							Lettres L=tableauPlaces4.get(z);
							int no=L.getAssocieCellule();
							Cellules c=carres.get(no);
							c.setOccup(false);
							c.DissocieTempLettre(L);
							L.dissocieCellule();
							L.place=false;
						}
						motPlace="";
						motJoker="";
						lettreJoker1="";
						lettreJoker2="";
						motInvalide=true;
						croisement=false;
						valeurDesAjouts=0;
						CellulesMotsMultiples.clear();
						doubleMot=false;
						listeMotsPlace.clear();
						motFinal.clear();
					}


					if(!motInvalide)
					{
						if(numeroJoker1!=-1)
						{	
							if(indexJoker.size()==1)
							{
								Cellules cj=carres.get(numeroJoker1);
								String s=lettreJoker1+"0";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
							}
							else if(indexJoker.size()==2)
							{
								Cellules cj=carres.get(numeroJoker1);
								String s=lettreJoker1+"0";
								s=s.toUpperCase();
								cj.setLettreAssocie(s);
								Cellules cjbis=carres.get(numeroJoker2);
								String sbis=lettreJoker2+"0";
								sbis=sbis.toUpperCase();
								cjbis.setLettreAssocie(sbis);	
							}

						}

						boolean texteassigne=false;
						for(int i=0;i<tableauPlaces4.size();i++)
						{
							Lettres l=tableauPlaces4.get(i);
							float centerlx=l.centerX;
							float centerly=l.centerY;
							String lt=l.getText();
							if(lt.equals("*0"))
							{
								if(indexJoker.size()==1)
								{
									println("cas joker banal===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									println("la lettre joker 5168 EST========="+s);
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();

									println("au final la lettre ==="+s);
									cj.setLettreAssocie(s);

									l.setText(s+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}

								else if(indexJoker.size()==2)
								{
									println("cas joker double===="+lt+"  taille index final==="+indexJoker.size());
									Cellules cj=carres.get(numeroJoker1);
									String s=lettreJoker1+"";
									if(s.equals("Chj")==false && s.equals("Ghj")==false)
										s=s.toUpperCase();
									cj.setLettreAssocie(s);
									if(texteassigne==false)
									{
										l.setText(s+"0".toString().toUpperCase());
										texteassigne=true;
									}
									Cellules cjbis=carres.get(numeroJoker2);
									String sbis=lettreJoker2+"";
									if(sbis.equals("Chj")==false && sbis.equals("Ghj")==false)
										sbis=sbis.toUpperCase();
									println("au final la seconde lettre ==="+sbis);
									cjbis.setLettreAssocie(sbis);	
									String tinit=l.getText();
									if(tinit.equals("*0"))
										l.setText(sbis+"0".toString().toUpperCase());
									l.setValeur(0);
									l.setCouleur(couleurJoker);
								}
							}//si cest une lettre joker

							tableauL4.remove(l);

							for (int j=0;j<carres.size();j++)
							{
								Cellules cel=carres.get(j);
								if (abs(cel.cenX+ width/6-centerlx)<10 && abs(cel.cenY+170-centerly)<10)
								{
									cel.occupee=true;

									tableauOccupees.add(cel);
									cel.setLettreBloque(l);
									cel.setBloque(true);
									cel.lettreTemp=l;
								}

							}
						}

						if(tableauPlaces4.size()==7)
						{
							Scrabble=50;
						}

						if(croisement==false)
						{	
							scoreJoueur4=scoreJoueur4+scoreLettres(motFinal)+Scrabble;
						}						

						else
						{
							scoreJoueur4=scoreJoueur4+scoreLettres(motFinal)+Scrabble+valeurDesAjouts;
						}
						nbreLettresBloque=motFinal.size();

						for(int x=0;x<motFinal.size();x++)
						{
							Lettres ll=motFinal.get(x);
							ll.bloque();
							tableauBloque.add(ll);
						}
						println("j'ensuis là!!!!!!!!!!!!!!!!"+CellulesMotsMultiples+"motFinal==="+motFinal+"listemotsp===="+listeMotsPlace);


						creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);

						CellulesMotsMultiples.clear();
						CellulesMotTotal.clear();


						valide = false;
						motFinal.clear();
						Scrabble=0;
						motPlace="";
						joker=false;
						lettreJoker1="";
						lettreJoker2="";
						motJoker="";
						numeroJoker1=-1;
						numeroJoker2=-1;
						doubleMot=false;
						valeurDesAjouts=0;
						listeMotsPlace.clear();
						errConnect=false;
						reprendreLettres();
						if(player2.position() == player2.length())
						{
							joue=false;
							player2.rewind();
						}
					}
				}
			}
		}
	}


  public void creeCombo() {
    // The layout is null (set below), so setBounds alone places the box.
    comboConnectes = new JComboBox(items);
    comboConnectes.setBounds(5, 5, 140, 30);
    comboConnectes.addItem("CUNNITTATI");
    comboConnectes.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event){
        @SuppressWarnings("unchecked")JComboBox<String> combo = (JComboBox<String>) event.getSource();
        String selectedJoueur = (String) combo.getSelectedItem();
        // The placeholder entry never sends an invitation. Nor does any pick while a saved game is
        // pending (partieSauve) or a reset is under way (again). The sender records itself as
        // host.
        if (!partieSauve && !again && !selectedJoueur.equals("CUNNITTATI")) { // s'il n'y a pas de partie sauvée et si ce n'est pas un "again"/"reset"
          client.write("invitation de:"+nomDuJoueur+":"+"a"+":"+selectedJoueur);
          uScrabblu.this.hote = nomDuJoueur;
        }
      }
    });
    frame = new JFrame();
    frame.setPreferredSize(new Dimension(150, 600));
    // Closing the window only hides it. The sketch keeps running.
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    frame.setTitle("CUNNISSIONI");
    frame.setContentPane(new PanelFond());
    frame.setLayout(null);
    frame.add(comboConnectes);
    frame.pack();
    // The window is placed 100 pixels to the right of xcombo.
    frame.setLocation(parseInt(xcombo+100),110);
    frame.setAlwaysOnTop(true);
    frame.setVisible(true);
  }

  public class PanelFond extends JPanel {
    Image image;
    public PanelFond() {
      try {
        // The background is read from the sketch's data folder. If reading fails, a message is
        // printed and image stays unset.
        image = ImageIO.read(new File(dataPath("")+"/combofondgris.png"));
      } catch (IOException e) {
        println("je trouve pas l'image");
      }
    }
    @Override
    public void paintComponent(Graphics g) {
      g.drawImage(image, 0, 0, null);
    }
  }

  /**
   * Null items are ignored. An empty model just takes the item at index 0. An item already at
   * index 0 is left alone. Otherwise any existing copy is removed and the item is appended, so a
   * name is listed once. Example: [A,B,C] plus B gives [A,C,B]; plus A stays [A,B,C].
   */
  public static void insertIntoCombo(JComboBox combo, Object item) {
    if (item == null)
      return;
    MutableComboBoxModel model = (MutableComboBoxModel) combo.getModel();
    if (model.getSize() == 0) {
        model.insertElementAt(item, 0);
        return;
    }
    Object o = model.getElementAt(0);
    if (o.equals(item)) {
        return;
    } else {
        model.removeElement(item);
        model.addElement(item);
    }
  }

  public void premierJoueurMetAJour(){
  	println("j'execute ellipse du 1"+"PARCE QUE JE SUIS PAS LE Premier JOUEUR  "+coordXlettresAutre1.size()+" lettresbloque=="+nbreLettresBloque);
  	// This runs only once the number of received X coordinates equals the announced count of
  	// placed letters (nbreLettresBloque, non-zero), and only on another player's client. The
  	// miseAjour flag stops the same word from being applied again on a later call.
  	if (coordXlettresAutre1.size() == nbreLettresBloque && nbreLettresBloque!= 0 && (secondJoueur || troisiemeJoueur || quatriemeJoueur) && miseAjour!=true) {
  		println("j'execute ellipse du 1"+"PARCE QUE JE SUIS PAS LE premier JOUEUR  "+CellulesMotsMultiples.size());
  		String str = "";
  		// The loop is sized by coordXlettresAutre1, but it reads numcellTab and lettresAutre1 at
  		// the same index. Those lists must hold at least as many entries, in the same order.
  		for (int e=0; e<coordXlettresAutre1.size(); e++) {
  			int numcell = numcellTab.get(e);
  			float x = carres.get(numcell).getXEcran();
  			float y = carres.get(numcell).getYEcran();
  			println("le numero de la cellule est===="+numcell);
  			String txlettre = lettresAutre1.get(e);
  			Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  			str += ll.getAlphabet();
  			ll.setPos(x,y);
  			ll.associeCellule(numcell);
  			ll.setText(txlettre);
  			motFinal.add(ll);
  			tableauBloque.add(ll);
  			Cellules c = carres.get(numcell);
  			tableauOccupees.add(c);
  			// Each cell is marked blocked and occupied and linked to its letter, so the placed
  			// letter stays fixed on the board.
  			c.bloque = true;
  			c.occupee = true;
  			c.setOccup(true);
  			c.setLettreBloque(ll);
  			c.setLettreAssocie(ll.getAlphabet());
  			c.AssocieTempLettre(ll);
  		}
  		centraleOccup = true;
  		listeMotsPlace.add(str);
  		// creeMot must run before the lists below are cleared, since it receives them directly.
  		creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  		miseAjour = true;

  		// The buffers are emptied so the next word received starts from nothing.
  		nbreLettresBloque = 0;
  		strTab="";
  		numcellTab.clear();
  		coordYlettresAutre1.clear();
  		coordXlettresAutre1.clear();
  		listeMotsPlace.clear();
  		motFinal.clear();
  		CellulesMotsMultiples.clear();
  		lettresAutre1.clear();
  	} else {
  		// When no new word is complete, the letters already blocked are updated on every call.
  		for( int k=0; k<tableauBloque.size(); k++) {
  			Lettres let = tableauBloque.get(k);
  			let.updateLettres();
      }
  	}
  }

  public void secondJoueurMetAJour() {
  	println("suis je le second joueur????"+secondJoueur);
  	// Unlike the first player's version, this one requires a non-empty list and loops over
  	// numcellTab. The cell numbers and lettresAutre2 are read in step by index.
  	if (coordXlettresAutre2.size()>0 && coordXlettresAutre2.size() == nbreLettresBloque && nbreLettresBloque!= 0 && secondJoueur!=true && (premierJoueur || troisiemeJoueur || quatriemeJoueur) && miseAjour!=true) {
  		println("j'execute ellipse du 2 parce que je suis PAS le SECONDjoueur  "+coordXlettresAutre2.size());
  		String str = "";
  		for (int e=0; e<numcellTab.size(); e++) {
  			int numcell = numcellTab.get(e);
  			println("numcell====="+numcell);
  			Cellules cell =carres.get(numcell);
  			float x = cell.getXEcran();
  			float y = cell.getYEcran();
  			String txlettre = lettresAutre2.get(e); //CECI EST LA LETTRE DE L'AUTRE JOUEUR...
  			Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  			str += ll.getAlphabet();
  			motFinal.add(ll);
  			ll.setPos(x,y);
  			ll.associeCellule(numcell);
  			ll.setText(txlettre);
  			ll.place=true;
  			tableauBloque.add(ll);

  			Cellules c =carres.get(numcell);
  			c.setOccup(true);
  			c.occupee=true;
  			c.setLettreBloque(ll);
  			c.setLettreAssocie(ll.getAlphabet());
  			tableauOccupees.add(c);
  			c.AssocieTempLettre(ll);
  			c.bloque = true;
  		}
  		centraleOccup = true;
  		listeMotsPlace.add(str);
  		creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  		miseAjour = true;
  		nbreLettresBloque = 0;
  		coordYlettresAutre2.clear();
  		coordXlettresAutre2.clear();
  		numcellTab.clear();
  		motFinal.clear();
  		CellulesMotsMultiples.clear();
  		strTab = "";
  		lettresAutre2.clear();
  		listeMotsPlace.clear();
  	} else {
  		for( int k=0; k<tableauBloque.size(); k++) {
  			Lettres let = tableauBloque.get(k);
  			let.updateLettres();
      }
  	}
  }

  public void troisiemeJoueurMetAJour(){
  	// No check is made here that this client is the first, second or fourth player. Only the
  	// third-player flag is excluded.
  	if (coordXlettresAutre3.size()>0 && coordXlettresAutre3.size() == nbreLettresBloque && nbreLettresBloque!= 0 && troisiemeJoueur!=true && miseAjour!=true) {
  		String str = "";
  		for (int e=0; e<numcellTab.size(); e++) {
  			int numcell = numcellTab.get(e);
  			Cellules cell =carres.get(numcell);
  			float x = cell.getXEcran();
  			float y = cell.getYEcran();
  			String txlettre = lettresAutre3.get(e); //CECI EST LA LETTRE DE L'AUTRE JOUEUR...
  			Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  			motFinal.add(ll);
  			str += ll.getAlphabet();
  			ll.setPos(x,y);
  			ll.associeCellule(numcell);
  			ll.setText(txlettre);
  			ll.place=true;
  			tableauBloque.add(ll);

  			Cellules c =carres.get(numcell);
  			c.setOccup(true);
  			c.occupee=true;
  			c.setLettreBloque(ll);
  			c.setLettreAssocie(ll.getAlphabet());
  			tableauOccupees.add(c);
  			c.AssocieTempLettre(ll);
  			c.bloque = true;
  		}
  		centraleOccup = true;
  		listeMotsPlace.add(str);
  		creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  		miseAjour = true;
  		nbreLettresBloque = 0;
  		coordYlettresAutre3.clear();
  		coordXlettresAutre3.clear();
  		numcellTab.clear();
  		motFinal.clear();
  		CellulesMotsMultiples.clear();
  		strTab = "";
  		lettresAutre3.clear();
  		listeMotsPlace.clear();
  	} else {
  		for( int k=0; k<tableauBloque.size(); k++) {
  			Lettres let = tableauBloque.get(k);
  			let.updateLettres();
      }
  	}
  }

  public void quatriemeJoueurMetAJour() {
  		// Same rule as for the other players: it fires once the received count matches
  		// nbreLettresBloque and miseAjour is not yet set.
  		if (coordXlettresAutre4.size()>0 && coordXlettresAutre4.size() == nbreLettresBloque && nbreLettresBloque!= 0 && quatriemeJoueur!=true && miseAjour!=true) {
  				println("je mets à jour les lettres après que 4 ajoué à 4 JOUEURS parce que je suis PAS le quatrieme joueur"+coordXlettresAutre4.size());
  				String str = "";
  				for (int e=0; e<numcellTab.size(); e++) {
  						int numcell = numcellTab.get(e);
  						Cellules cell =carres.get(numcell);
  						float x = cell.getXEcran();
  						float y = cell.getYEcran();
  						String txlettre = lettresAutre4.get(e); //CECI EST LA LETTRE DE L'AUTRE JOUEUR...
  						Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  						str += ll.getAlphabet();
  						motFinal.add(ll);
  						ll.setPos(x,y);
  						ll.associeCellule(numcell);
  						ll.setText(txlettre);
  						ll.place=true;
  						tableauBloque.add(ll);

  						Cellules c =carres.get(numcell);
  						c.setOccup(true);
  						c.occupee=true;
  						c.setLettreBloque(ll);
  						c.setLettreAssocie(ll.getAlphabet());
  						tableauOccupees.add(c);
  						c.AssocieTempLettre(ll);
  						c.bloque = true;
  				}
  				centraleOccup = true;
  				listeMotsPlace.add(str);
  				creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  				miseAjour = true;
  				nbreLettresBloque = 0;
  				coordYlettresAutre4.clear();
  				coordXlettresAutre4.clear();
  				numcellTab.clear();
  				motFinal.clear();
  				CellulesMotsMultiples.clear();
  				strTab = "";
  				lettresAutre4.clear();
  				listeMotsPlace.clear();
  		} else {
  				for( int k=0; k<tableauBloque.size(); k++) {
  						Lettres let = tableauBloque.get(k);
  						let.updateLettres();
          }
  	 }
  }


  /**
   * Buttons are matched by identity. Each branch acts only on a CLICKED event.
   */
  public void handleButtonEvents(GButton button, GEvent event) {
  	if (button==btnRegles) {
  		if ( fenetreRegles==false && event == GEvent.CLICKED ) {
        creeFenetre();
        button.setEnabled(true);
      }
    } else if (button==btnSauver) {
			if(event == GEvent.CLICKED) {
				// Setting partieSauve also blocks invitations from the players list until a game
				// is started or the reset is refused.
				partieSauve = true;
				jenregistre = true;
				sauvePartie3();
				pEnregistree = "partita arrighjistrata";
			}
    } else if (button==btnEffacer) {
			if(event == GEvent.CLICKED) {
				pEnregistree = "partita cancillata";
                effacePartie();
                }
  	} else if (button==btnMatch) {
  		if (fenetreMatch==false && event == GEvent.CLICKED ) {
        String mat = "";
        // After a reset, the saved match sheet is shown instead of the current one.
        if (again == false) {
          match = loadStrings("feuilleDeMatch.txt"); //charge de manière naze le fichier .txt
          txtMatch = join(match, '\n');
          mat = txtMatch;
        } else {
          match = loadStrings("feuilleDeMatchSauve.txt"); //charge de manière naze le fichier .txt
          txtMatch = join(match, '\n');
          mat = txtMatch;
        }
        creeFenetreMatch(mat);
        button.setEnabled(true);
  	  }
    } else if (button==btnProposition) {
        if (event == GEvent.CLICKED ) {
          lanceWeb();
          button.setEnabled(true);
        }
    } else if (button==btnInscription) {
      if (event == GEvent.CLICKED) {
        client.write("connreq:" + nomDuJoueur);
      }
    } else if (button==btnOui) {
      if (event == GEvent.CLICKED) {
        // The answer names both this player and the host who sent the invitation.
        client.write("invitationacceptee:"+nomDuJoueur+":"+hote);
        btnNon.setVisible(false);
        btnOui.setVisible(false);
        invitation = false;
      }
    } else if (button==btnNon) {
      if (event == GEvent.CLICKED) {
        client.write("invitationrefusee:"+nomDuJoueur+":"+hote);
        btnOui.setVisible(false);
        // After a refusal the host is cleared, so a later invitation starts from nothing.
        this.hote = "";
        invitation = false;
        btnNon.setVisible(false);
        btnOui.setVisible(false);
      }
    } else if (button==btnQuitter) {
      if (event == GEvent.CLICKED) {
        // The room number and name go out as colon-separated fields. Only a solo player hides the
        // buttons. The time is noted in start so the departure can be timed later.
        client.write("ciao:" + numeroRoom + ":" + nomDuJoueur);
        if (nombreJoueursEnregistres == 1) {
          adieu = true;
          btnRegles.setVisible(false);
    		  btnSauver.setVisible(false);
    		  btnEffacer.setVisible(false);
    		  btnMatch.setVisible(false);
          btnProposition.setVisible(false);
          btnQuitter.setVisible(false);
          start = millis();
      }
    }
    } else if (button==btnLancePartie) {
      if (event == GEvent.CLICKED) {
        // The button is disabled first, so a second click cannot deal the letters twice.
        button.setEnabled(false);
        btnInscription.setVisible(false);
        if (nombreJoueursSouhaites == 1 && !again) {
          // The solo rack starts two tile widths to the right of a sixth of the width. With taille
          // 30.26, the offset is 60.52.
          float espace = taille*2;
          println("la position en x de la 1° lettre====="+(width/6+espace));
          distribueLettres(lettresJoueur1,width/6+espace, 715, tableauL1);
          distrib1 = true;
          client.write("go");
        }
        detailConnection = true;
        premiere  = true;
        btnLancePartie.setVisible(false);
        partieSauve = false;
      }
    } else if (button==btnReset) {
        if (event == GEvent.CLICKED) {
          // The player count comes from new.json, not from the current session.
          JSONObject jsonInit = loadJSONObject("new.json");
          int nJ = jsonInit.getInt("nbreJoueurs");
          nombreJoueursSouhaites = nJ;
          partieSauve = true;
          premiere  = true;
          Sort = true;
          again = true;
  			  btnIdentiques.setVisible(false);
          // The reconstruction flag keeps a repeated click from rebuilding again. A solo game is
          // rebuilt locally. With several players, the server is asked.
          if (!reconstruction) {
            if (nombreJoueursSouhaites == 1) {
              reconstruirePartie();
              reconstruction = true;
              client.write("effaceconnects:"+nomDuJoueur+" \n");
            } else if (nombreJoueursSouhaites > 1) {
                println("reset===="+nombreJoueursSouhaites);
                client.write("reconstruire:"+nombreJoueursSouhaites+":"+nomDuJoueur+" \n");
            }
          }
          // Once everyone expected is registered, the button is disabled.
          if (nombreJoueursSouhaites == nombreJoueursEnregistres) {
            button.setEnabled(false);
          }
        }
    } else if (button==btnNoReset) {
        if (event == GEvent.CLICKED) {
          client.write("noreconstruire \n");
          reconstructeur = false;
          btnDemandeReconstruire.setVisible(false);
          btnReset.setVisible(false);
          delay(100);
          partieSauve = false;
          again = false;
          JSONObject jsonInit = loadJSONObject("new.json");
          int nJ = jsonInit.getInt("nbreJoueurs");
          // The names from the saved file are upper-cased and joined with colons. A count outside
          // 1 to 4 sends no effaceconnects message.
          if (nJ == 1) {
            String j1 = jsonInit.getString("joueur1").toUpperCase();
            client.write("effaceconnects:" + j1);
          } else if (nJ == 2) {
              String j1 = jsonInit.getString("joueur1").toUpperCase();
              String j2 = jsonInit.getString("joueur2").toUpperCase();
              client.write("effaceconnects:" + j1+":"+j2);
          } else if (nJ == 3) {
              String j1 = jsonInit.getString("joueur1").toUpperCase();
              String j2 = jsonInit.getString("joueur2").toUpperCase();
              String j3 = jsonInit.getString("joueur3").toUpperCase();
              client.write("effaceconnects:" + j1+":"+j2+":"+j3);
          } else if (nJ == 4) {
              String j1 = jsonInit.getString("joueur1").toUpperCase();
              String j2 = jsonInit.getString("joueur2").toUpperCase();
              String j3 = jsonInit.getString("joueur3").toUpperCase();
              String j4 = jsonInit.getString("joueur4").toUpperCase();
              client.write("effaceconnects:" + j1+":"+j2+":"+j3+":"+j4);
          }
          // This player's identity and seat are forgotten so that a fresh registration can follow.
          nomDuJoueur = "";
          premierJoueur = false;
          secondJoueur = false;
          troisiemeJoueur = false;
          quatriemeJoueur = false;
          button.setEnabled(false);
        }
    } else if (button==btnIdentiques) { // demande au serveur de vérifier la partie enregistrée avec les joueurs actuels
      if (event == GEvent.CLICKED) {
        JSONObject jsonInit = loadJSONObject("new.json");
        int nJ = jsonInit.getInt("nbreJoueurs");
        // The crypto value stored with the saved game is sent along with the player count so the
        // server can compare them with the current players.
        int autrecrypto = jsonInit.getInt("crypto");
        client.write("verifiepartieenregistree:"+autrecrypto+":"+nJ+":"+nomDuJoueur+" \n");
      }
    } else if (button==btnDemandeReconstruire) {
        if (event == GEvent.CLICKED) {
          reconstruction = false;
          reconstructeur = true;
          ouireconstruire = true;
          jereconstruis = true;
          accepteReconstruire = "Eti accitatu di ripiglià ";
          println ("je demande la reconstruction!!!!!");
          client.write("reconstructiondemandee:"+nombreJoueursSouhaites+":"+nomDuJoueur+" \n");
          // The requester counts as the first player to accept.
          nbreAyantAccepte = 1;
        }
    } else if (button==btnAccepteReconstruire) {
        if (event == GEvent.CLICKED) {
          // This player accepted but is not the one who asked for the rebuild.
          jereconstruis = false;
          ouireconstruire = true;
          client.write("reconstructionacceptee:" +nombreJoueursSouhaites+":"+nomDuJoueur+" \n");
          btnRefuseReconstruire.setVisible(false);
          btnAccepteReconstruire.setVisible(false);
        }
    } else if (button==btnRefuseReconstruire) {
        if (event == GEvent.CLICKED) {
          client.write("reconstructionrefusee \n");
          refusreconstruire = true;
        }
    }

  }


  // appelée par le bouton PROPOSITION : ouvre la page dédiée aux propositions
  public void lanceWeb() {
    println("je lance web");
    link("http://www.scrabblu-propositions.example/scrabble/envoimailphplast.html");
  }


  /**
   * Reads at most one newline-ended message per call and hands it to every handler whose prefix
   * matches. A handler that sets messageFromServer to "" stops the later checks in the same call
   * from matching. Prefixes are tested with startsWith, so a new prefix must not begin with an
   * existing one.
   */
  public void communicationServer() {

    // lit un message du serveur jusqu'au caractère '\n' et le traite selon son préfixe
    if (client.available() > 0) {
      messageFromServer ="";
      messageFromServer= client.readStringUntil(interesting);
      if (messageFromServer == null) return; // the rest of the line comes on a later frame

      println("message==========="+ messageFromServer);

      // Prints the text after the first colon; a message without a colon throws
      // ArrayIndexOutOfBoundsException.
      if (messageFromServer.startsWith("erreurMessage")){
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        String mes = temp[1];
        println(mes);
      }

      // Format is connectes:<list>:<count>. A count of 0 leaves the list unchanged. New names are
      // appended, and construireListe is reset so the combo is filled again.
      if (messageFromServer.startsWith("connectes")&& partieEnCours== false) {
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        String liste = temp[1];
        int n = parseInt(temp[2]);
        if (n!=0){
          ArrayList<String> listeTab=new ArrayList<String>();
          listeTab = stringToArray(liste);
          for (int i=0; i < listeTab.size(); i++) {
            String le = listeTab.get(i);
            listeDesConnectes.add(le);
          }
          construireListe = false;
          // client.clear() empties the receive buffer, so any messages queued behind this one in
          // the same read are dropped. The same holds wherever a handler calls it.
          client.clear();
        }
        else {println("tailleliste aprescombo===="+listeDesConnectes.size());
        }
        // The combo is filled only once the local player has a name, and only once per batch:
        // construireListe goes true afterwards.
        if(listeDesConnectes.size()>0 && partieEnCours==false && !nomDuJoueur.equals("")){
          purgeHS( listeDesConnectes);
          if (construireListe==false && partieEnCours== false){
            purgeHS( listeDesConnectes);
            for(int i=0; i<listeDesConnectes.size();i++){
              String nom = listeDesConnectes.get(i);
              insertIntoCombo(comboConnectes, nom);
            }
            construireListe = true;
          }
        }
      }

      // Format is effaceconnectes:<list>. Removes the departed names from listeDesConnectes and
      // from the combo, keeping the two aligned.
      if (messageFromServer.startsWith("effaceconnectes") && partieEnCours== false) {
        effaceconn = true;
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        String liste = temp[1];
        ArrayList<String> arr = new ArrayList<String>();
        arr = stringToArray(liste);
        println(arr);
        JSONObject jsonR = loadJSONObject("new.json");
        int nJ = jsonR.getInt("nbreJoueurs", 0);
        String j1 = "";
        String j2 = "";
        // The player names are read from the save only when it records more than one player, and
        // they are stored in upper case.
        if(nJ>1){
          j1 =  jsonR.getString("joueur1");
          j2 =  jsonR.getString("joueur2");
          joueur1 =j1.toUpperCase();
          joueur2= j2.toUpperCase();
        }
        int itemCount = comboConnectes.getItemCount();
        for (int i = 1; i<itemCount ; i++) {
          String s = comboConnectes.getItemAt(i).toString();
          println("listeCombo==="+ s + " "+ i);
        }
        println("listeconnectes===="+listeDesConnectes);
        for (int i = 0; i < listeDesConnectes.size(); i++) {
          String s = listeDesConnectes.get(i);
          println("s===" + s);
          for (int j = 0; j < arr.size(); j++) {
            String sbis = arr.get(j);
            println("sbis===" + sbis);
            if (s.equals( sbis )) {
              listeDesConnectes.remove(s);
              println("s===="+s + "   sbis====" + sbis + "  " + i);
              // l'élément 0 du combo n'est pas un connecté
              comboConnectes.removeItemAt(i + 1);
              i = i -1;
            }
          }
        }
        effaceconn = false;
        println("apres===="+comboConnectes.getItemCount());
      }

      /************************J'efface la partie sauvegardée de cette room***********************/

      if (messageFromServer.startsWith("effacerpartie")){
        messageFromServer = messageFromServer.trim();
        String []temp = messageFromServer.split(":");
        println(temp[1]);
        int nr = Integer.parseInt(temp[1]);
        println(nr);
        println("numerorooooo===="+numeroRoom);
        verifiePS() ;
        if(nr==numeroRoom && verifiePS()==true){
          pEnregistree="a partita hè stata cancillata";
          effacePartie();
          partieSauve = false;
        }
        messageFromServer = "";
      }

      /*********************Un autre joueur de la room sauve la partie: je la sauve aussi************/

      if (messageFromServer.startsWith("sauvepartie")){
        messageFromServer = messageFromServer.trim();
        String[]temp= messageFromServer.split(":");
        int nr= parseInt(temp[1]);
        String lenom= temp[2];
        int crypt=parseInt(temp[3]);
        if( nr==numeroRoom){
          pEnregistree="partita arrighjistrata";
        }
        if(nr==numeroRoom && !lenom.equals(nomDuJoueur)){
          lautreenregistre=true;
          jenregistre = false;
          crypto = crypt;
          println ("je sauve la partie comme l\'autre le veut   "+crypto);
          sauvePartie3();
          partieSauve=true;
        }
        messageFromServer ="";
      }

      /*******************************************PARTIE A RECONSTRUIRE*****************************************************************************/

      if(messageFromServer.startsWith("verifierpartieenregistree")){
        messageFromServer = messageFromServer.trim();
        String []mes = messageFromServer.split(":");
        int autrecrypt = parseInt(mes[1]);
        int njoueurs = parseInt(mes[2]);
        String  quiDemande  = mes[3];
        JSONObject jsonInit;
        jsonInit= loadJSONObject("new.json");
        int crypt = jsonInit.getInt("crypto");
        int nbreJ= jsonInit.getInt("nbreJoueurs");
        if(crypt==autrecrypt && nbreJ==njoueurs && !quiDemande.equals(nomDuJoueur)){
          partiesIdentiques=true;
          client.write("partiesidentiques:"+crypt);
          verifPartie = true;
        }
        else if(crypt!=autrecrypt || nbreJ!=njoueurs){
          client.write("partiesdifferentes:"+autrecrypt);
          partiesIdentiques=false;
          verifPartie = true;
        }
      }

      // A mismatch leaves verifPartie and partiesIdentiques as they were.
      if (messageFromServer.startsWith("memepartie")){
        messageFromServer.trim();
        println("messagereçuduserveur===="+messageFromServer);
        String[]temp= messageFromServer.split(":");
        println("messagereçuduserveurtemp===="+temp[1]);
        String s1 = temp[1];
        // The whole message is not trimmed here, so the last field still ends with the newline.
        // Trimming s1 lets Integer.parseInt accept it, since Integer.parseInt throws on
        // surrounding whitespace.
        s1 = s1.trim();
        println("messagereçuduserveurtemp===="+Integer.parseInt(s1));
        int crypt=parseInt(s1);
        JSONObject jsonInit;
        jsonInit= loadJSONObject("new.json");
        int autreCrypt = jsonInit.getInt("crypto");
        println("C=="+crypt);
        println("autrecrypt==="+autreCrypt);
        if(crypt==autreCrypt){
          verifPartie=true;
          partiesIdentiques=true;
        }
        else {
          println("pas pareil!!!!"+crypt+"   lautrecryopt====="+autreCrypt);
        }
      }

      // Marks the games as different only if the echoed crypto differs from the local file's.
      if(messageFromServer.startsWith("partiesdifferentes")) {
        messageFromServer = messageFromServer.trim();
        String []temp= messageFromServer.split(":");
        int crypt=parseInt(temp[1]);
        JSONObject jsonInit;
        jsonInit= loadJSONObject("new.json");
        int autreCrypt = jsonInit.getInt("crypto");

        if(crypt!=autreCrypt){
          verifPartie=true;
          partiesIdentiques=false;
        }
      }

      // After reconstruction has run, every reconstruction message is ignored. A client that is
      // not reconstructeur counts the request as one acceptance.
      if(messageFromServer.startsWith("reconstructiondemandee") &&reconstruction==false){
        messageFromServer=messageFromServer.trim();
        messageFromServer.split(":");
        println("je reçois le message reconstruction demandée");
        if(reconstructeur==false){
          nbreAyantAccepte++;
        }
        demandeReconstruction=true;
        messageFromServer="";
      }
      // Format is reconstructionacceptee:<players>:<name>. The acceptance counts only if it comes
      // from another player and the player count equals nombreJoueursSouhaites.
      // accepteReconstruire records the name either way.
      if(messageFromServer.startsWith("reconstructionacceptee") && reconstruction==false){
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split(":");
        int nombre = parseInt(temp[1]);
        String nom = temp[2];
        accepteReconstruire=nom;
        if(!nom.equals(nomDuJoueur) && nombre==nombreJoueursSouhaites){
          nbreAyantAccepte++;
        }
      }

      if(messageFromServer.startsWith("reconstructionrefusee") && reconstruction==false){
        messageFromServer = messageFromServer.trim();
        reconstructeur = false;
        refusreconstruire=true;
        btnRefuseReconstruire.setVisible(false);
        btnAccepteReconstruire.setVisible(false);
        messageFromServer ="";
      }
      if(messageFromServer.startsWith("noreconstruire") && reconstruction==false){
        messageFromServer = messageFromServer.trim();
        println("reconstruction refusee");
        refusreconstruire=true;
        messageFromServer ="";
      }

      // reconstruction is set after reconstruirePartie returns, which blocks this and the other
      // reconstruction handlers from then on.
      if(messageFromServer.startsWith("reconstruirepartie") && reconstruction==false){
        messageFromServer = messageFromServer.trim();
        messageFromServer.split(":");
        reconstruirePartie();
        reconstruction =true;
      }


      /*********************Invitation par le créateur du channel*************************************/

      if (messageFromServer.startsWith("onvousinvite")&& partieEnCours== false) {
        messageFromServer=messageFromServer.trim();
        String[]mes=messageFromServer.split(":");
        hote  = mes[1];
        String moi = mes[2];
        println("je suis qui?"+nomDuJoueur + " invité par "+hote);

        if (moi.equals(nomDuJoueur)) {
          invitation = true;
        }
        else {
          invitation= false;
          hote="";
        }
      }

      // Field 1 is the invitee and field 3 the inviter; field 2 is not read. pasConcerne is
      // computed only in the two-player case; the three- and four-player cases use its current
      // value.
      if (messageFromServer.startsWith("cestouide")&& partieEnCours==false) {
        messageFromServer=messageFromServer.trim();
        String[]mes=messageFromServer.split(":");
        String linviteur = mes[3];
        String linvite = mes[1];
        cestoui=true;
        cestnon=false;
        if(nombreJoueursSouhaites==2){
          if(!nomDuJoueur.equals(linviteur) && !nomDuJoueur.equals(linvite)) {pasConcerne=true;
            println("je suis pas concerné!");
          }
          else {
            pasConcerne=false;
          }
          if(nomDuJoueur.equals(linviteur) && pasConcerne==false ){
            nom2=linvite;
            nom1=linviteur;
            hote=linviteur;
            client.write("connreq:"+ nomDuJoueur);
          }
          else if(nomDuJoueur.equals(linvite) && pasConcerne==false){
            nom2 = linvite;
          }
        }

        else if(nombreJoueursSouhaites==3){
          nom1=linviteur;
          hote=linviteur;
          println("nom2===="+nom2);
          println("nom3=="+nom3);
          println("enregistres===="+nombreJoueursEnregistres);
          // Both inviter checks run in the same call, and no message is read in between. If the
          // inviter is not registered yet, only its own connreq goes out now. The invitee's
          // connreq is sent on a later cestouide, once enregistreJoueur1 and the count match.
          if(nomDuJoueur.equals(linviteur) && pasConcerne==false ){
            println("inviteur==="+linviteur+"  "+ nomDuJoueur);
            if (enregistreJoueur1==false ){
              println("cas1");
              client.write("connreq:"+ linviteur);
            }
            // delay() blocks this sketch thread for 300 ms, so nothing is drawn or read during the
            // pause.
            delay(300);
          }
          if(nomDuJoueur.equals(linviteur) && pasConcerne==false ){
            // The next free slot follows from how many seats are filled. With 1 registered the
            // invitee asks for seat 2; with 2 it asks for seat 3.
            if (enregistreJoueur1==true && enregistreJoueur2==false && nombreJoueursEnregistres==1){
              client.write("connreq:"+ linvite);
            }
            else if (enregistreJoueur1==true && enregistreJoueur2==true && enregistreJoueur3==false
              && nombreJoueursEnregistres==2){
              client.write("connreq:"+ linvite);
            }
          }
        }

        else if (nombreJoueursSouhaites ==4){
          nom1=linviteur;
          hote = linviteur;
          println("nom2===="+nom2);
          println("nom3=="+nom3);
          println("enregistres===="+nombreJoueursEnregistres);
          if(nomDuJoueur.equals(linviteur) && pasConcerne==false){
            println("inviteur==="+linviteur+"  "+ nomDuJoueur);
            if(enregistreJoueur1==false){
              println("cas1");
              client.write("connreq:"+ linviteur);
            }
            delay(300);
          }
          if(nomDuJoueur.equals(linviteur) && pasConcerne==false ){
            if (enregistreJoueur1==true && enregistreJoueur2==false && nombreJoueursEnregistres==1){
              client.write("connreq:"+ linvite);
            }
            else if (enregistreJoueur1==true && enregistreJoueur2==true && enregistreJoueur3==false
              && nombreJoueursEnregistres==2){
              client.write("connreq:"+ linvite);
            }
            else if (enregistreJoueur1==true && enregistreJoueur2==true && enregistreJoueur3 == true && enregistreJoueur4==false
              && nombreJoueursEnregistres==3){
              client.write("connreq:"+ linvite);
            }
          }
        }
      }

      if (messageFromServer.startsWith("cestnonde")&& partieEnCours==false) {
        messageFromServer=messageFromServer.trim();
        messageFromServer.split(":");
        cestnon=true;
        cestoui=false;
      }

      messageFromServer.startsWith("enregistrementencours");

      // Handled only after seat 1 is registered. With three players a non-host takes seat 2 if
      // nom2 is empty, otherwise seat 3. With four players only the host is seated here.
      if(messageFromServer.startsWith("jouePremier")&& enregistreJoueur1==true){
        println("je recois le message joueur1jouepremier "+hote+"   "+nomDuJoueur);
        if(nombreJoueursSouhaites==1){
          btnInscription.setVisible(false);
          btnLancePartie.setVisible(true);
        }
        if(nombreJoueursSouhaites==2 && again==false ){
          if(nomDuJoueur.equals(hote)){
            nom1=hote;
            premierJoueur=true;
            secondJoueur=false;
          }
          else {
            secondJoueur =true;
            nom2=nomDuJoueur;///je rejoins donc je suis joueur2
            premierJoueur=false;
          }
        }
        if(nombreJoueursSouhaites==3 ){
          if(nomDuJoueur.equals(hote)){
            nom1=hote;
            premierJoueur=true;
            secondJoueur = false;
            troisiemeJoueur = false;
            quatriemeJoueur=false;
          }
          else if(!nomDuJoueur.equals(hote)&& nom2=="") {
            nom2=nomDuJoueur;///je rejoins donc je suis joueur2
            premierJoueur=false;
            secondJoueur = true;
            troisiemeJoueur =false;
          }
          else if(!nomDuJoueur.equals(hote)&&nom2!="" && nom3==""){
            nom3=nomDuJoueur;
            premierJoueur=false;
            secondJoueur = false;
            troisiemeJoueur=true;
          }
        }
        if (nombreJoueursSouhaites==4 && nomDuJoueur.equals(hote)){
          nom1=hote;
          premierJoueur=true;
          secondJoueur = false;
          troisiemeJoueur = false;
          quatriemeJoueur=false;
        }
        client.clear();
      }


      if(messageFromServer.startsWith("joueSecond")){
        println("je recois le message jouESECOND");
        messageFromServer = messageFromServer.trim();
        String[] temp = messageFromServer.split (":");
        String nomJ = temp[1];
        println("lenomdu joueur est====="+nomJ + "cejoueur est ou n'est pas enregistré??"+enregistreJoueur2);
        if (premierJoueur==false &&nomDuJoueur.equals(nomJ))
        {
          nom2=nomJ;
          premierJoueur = false;
          secondJoueur=true;
          troisiemeJoueur = false;
          quatriemeJoueur=false;
        }
        jenvoie = false;
        client.clear();
      }
      if(messageFromServer.startsWith("joueTroisieme")){
        messageFromServer= messageFromServer.trim();
        String[]temp=messageFromServer.split(":");
        String nomJ=temp[1];
        println("je recois le message joueur3SIEME");
        if (premierJoueur==false&&secondJoueur==false&&nomDuJoueur.equals(nomJ)){
          nom3=nomJ;
          premierJoueur = false;
          secondJoueur=false;
          troisiemeJoueur =true;
          quatriemeJoueur=false;
          println("je recois le message joueur3SIEME je mets troisiemejoueur à===="+troisiemeJoueur);
        }
        client.clear();
      }

      // Carries no name: any client holding none of seats 1 to 3 takes seat 4.
      if(messageFromServer.startsWith("joueQuatrieme")){

        if(premierJoueur==false && secondJoueur==false&& troisiemeJoueur==false){
          premierJoueur = false;
          secondJoueur=false;
          troisiemeJoueur =false;
          quatriemeJoueur=true;
        }

        println("QUATRIEMEjoueur===="+quatriemeJoueur);

        client.clear();
      }


      /*********************J'ENREGISTRE LES JOUEURS**********************************************************************************************/

      if (messageFromServer.startsWith("j'enregistrejoueur1") && enregistreJoueur1 == false && partieEnCours==false) {
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        println("JOUEUR1!!!!!!!"+temp[1]);
        if(nombreJoueursSouhaites==1){
          btnInscription.setVisible(false);
        }
        nom1 =temp [1];
        if(nom1.equals(nomDuJoueur) && again == false){
          premierJoueur = true;
        }
        numeroRoom = parseInt(temp[2]);
        println("a la creation mon numroroom=="+numeroRoom);
        listeDesNoms.add(nom1);
        enregistreJoueur1 = true;
        nombreJoueursEnregistres = 1;
        // On a replay of a one-player game, go is sent at once without waiting for a launch.
        if(nombreJoueursSouhaites==1 &&again==true){
          btnReset.setVisible(false);
          btnNoReset.setVisible(false);

          premierJoueur=true;
          delay(100);
          client.write("go:"+nom1+" \n");
        }
        client.clear();
      }


      if (messageFromServer.startsWith("j'enregistrejoueur2") && enregistreJoueur2==false && partieEnCours==false) {

        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        nom2 = temp [1];
        println("je recois du serveur le nom du joueur 2==="+nom2);

        // && binds tighter than ||, so this reads as "the name is mine, or (the name is empty and
        // this is not a replay)". An empty name therefore also claims seat 2 on a fresh game.
        if (nom2.equals(nomDuJoueur)||nom2.equals("")&& again==false) {
          secondJoueur = true;
          premierJoueur = false;
          troisiemeJoueur=false;
          quatriemeJoueur =false;
        }
        listeDesNoms.add(nom2);
        enregistreJoueur2=true;
        nombreJoueursEnregistres = 2;
        if(nombreJoueursSouhaites==2 &&again==true){
          client.write("go");
        }
        // Only the seat-1 client is shown the launch button once seat 2 fills.
        if(premierJoueur)btnLancePartie.setVisible(true);
        client.clear();
      }


      if (messageFromServer.startsWith("j'enregistrejoueur3")&& enregistreJoueur3==false && partieEnCours==false ) {

        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        nom3= temp[1];
        // Same precedence as for seat 2: an empty name claims seat 3 unless again is true.
        if (nom3.equals(nomDuJoueur)||nom3.equals("")&& again==false ){
          secondJoueur = false;
          premierJoueur = false;
          troisiemeJoueur=true;
          quatriemeJoueur = false;
        }
        println("je recois du serveur le nom du joueur 3==="+nom3);
        listeDesNoms.add(nom3);
        enregistreJoueur3=true;
        if(nombreJoueursSouhaites==3 && again==true){
          client.write("go");
        }
        nombreJoueursEnregistres = 3;
        messageFromServer = "";
        client.clear();
      }


      if (messageFromServer.startsWith("j'enregistrejoueur4")&& enregistreJoueur4==false && partieEnCours==false) {
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        nom4= temp[1];

        println("je recois du serveur le nom du joueur 4==="+nom4);
        if (nom4.equals(nomDuJoueur)||nom4.equals("")){
          quatriemeJoueur=true;
          secondJoueur = false;
          premierJoueur = false;
          troisiemeJoueur=false;
        }
        listeDesNoms.add(nom4);
        enregistreJoueur4=true;
        nombreJoueursEnregistres = 4;
        if(nombreJoueursSouhaites==4 &&again==true){
          client.write("go");
        }
        client.clear();
      }


      /********************************************************************************************************************************************/
      if (messageFromServer.startsWith("inviteur")&& partieEnCours==false){
        messageFromServer=messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        if(nom1.equals("")){
          nom1 = temp[1];
          if(nombreJoueursSouhaites - nombreJoueursEnregistres!=0){
            nombreJoueursEnregistres++;
          }
        }
        client.clear();
      }


      // Format is onCommence:<room>:<names>. A room number of 0 means none is set yet.
      if (messageFromServer.startsWith("onCommence")&& partieEnCours==false) {
        messageFromServer = messageFromServer.trim();
        String [] mes= messageFromServer.split(":");
        println(numeroRoom);
        if(numeroRoom==0){
          numeroRoom = parseInt(mes[1]);
        }
        String lesquels = mes[2];
        ArrayList<String>arr = new ArrayList<String>();
        arr=stringToArray(lesquels);
        boolean vazy= false;
        for (int i = 0; i< arr.size();i++){
          String n = arr.get(i);
          n = n.toUpperCase();
          // Names are compared in upper case, and nomDuJoueur stays upper case afterwards.
          nomDuJoueur = nomDuJoueur.toUpperCase();
          println(nomDuJoueur);
          println("n======"+n);
          if(nomDuJoueur.equals(n)){
            println("vazy===="+nomDuJoueur);
            vazy=true;
          }
        }
        // Seats are filled by position, so the list needs at least nombreJoueursSouhaites names.
        if (nombreJoueursSouhaites==1){
          nom1=arr.get(0);
        }
        else  if(nombreJoueursSouhaites==2){
          nom1=arr.get(0);
          nom2=arr.get(1);
        }
        else if (nombreJoueursSouhaites==3){
          nom1=arr.get(0);
          nom2=arr.get(1);
          nom3=arr.get(2);
        }
        else if (nombreJoueursSouhaites==4){
          nom1=arr.get(0);
          nom2=arr.get(1);
          nom3=arr.get(2);
          nom4=arr.get(3);
        }
        // Only clients named in the list start the game. The start sound below plays on every
        // client that receives the message.
        if(vazy){
          detailConnection=true;
          btnLancePartie.setVisible(false);
          btnIdentiques.setVisible(false);
          btnReset.setVisible(false);
          btnNoReset.setVisible(false);
          quantiJoueurs = true;
          again = false;
          partieSauve = false;
          premiere = true;
          partieEnCours = true;
          // The distribution flags follow the registered count; with a single player none is set.
          if (nombreJoueursEnregistres ==2){
            distrib1 = true;
            distrib2= true;
          }
          else if(nombreJoueursEnregistres ==3){
            distrib1 = true;
            distrib2= true;
            distrib3= true;
            nom1=arr.get(0);
            nom2=arr.get(1);
            nom3=arr.get(2);
          }
          else if(nombreJoueursEnregistres ==4){
            distrib1 = true;
            distrib2= true;
            distrib3= true;
            distrib4 = true;
          }
          QUIJOUE=1;
        }
        player.rewind();
        player.play();
        client.clear();
      }

      // Format is ciao:<room>. Handled only during a game; it hides the in-game buttons and
      // records the start time in millis().
      if(messageFromServer.startsWith("ciao") && partieEnCours==true ){
        messageFromServer= messageFromServer.trim();
        String[]temp = messageFromServer.split(":");
        int nR= parseInt(temp[1]);
        if (nR ==numeroRoom) {
          adieu=true;
          btnRegles.setVisible(false);
          btnSauver.setVisible(false);
          btnEffacer.setVisible(false);
          btnMatch.setVisible(false);
          btnProposition.setVisible(false);
          btnQuitter.setVisible(false);
          start=millis();
        }
        messageFromServer="";
        client.clear();
      }


      // Accepted only when the number is 2 and tourPasse is false; player 1 is then marked as
      // having passed.
      if(messageFromServer.startsWith("A2dejouer") ){
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        int qui =parseInt(temp[1]);
        if(tourPasse==false && qui==2){
          QUIJOUE = qui;
          aPasseSonTour1=true;

          println("jexecuteletourpassepar1  "+ tour +"   DONC quijoue==="+QUIJOUE);
          messageFromServer= "";
        }
        client.clear();
      }
      // Mirror of A2dejouer: only the number 1 is accepted, and player 2 is marked as having
      // passed.
      if(messageFromServer.startsWith("A1dejouer")){
        messageFromServer= messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        int qui = parseInt(temp[1]);
        if(tourPasse==false && qui==1)
        {
          aPasseSonTour2= true;
          QUIJOUE = qui;

          println("jexecuteletourpasseDE2  "+ tour +"  DONC quijoue==="+QUIJOUE);
        }
        messageFromServer="";
        client.clear();
      }

      // Unlike A1dejouer and A2dejouer, the number is taken without any check.
      if(messageFromServer.startsWith("A3dejouer") ){
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        int qui =parseInt(temp[1]);
        QUIJOUE = qui;
      }

      if(messageFromServer.startsWith("A4dejouer") ){
        messageFromServer = messageFromServer.trim();
        String [] temp = messageFromServer.split (":");
        int qui =parseInt(temp[1]);
        QUIJOUE = qui;
      }

      // Format is echangelettresparun:<count>:<letters back to pool>:<letters taken from
      // pool>:<room>. It is applied only in the matching room; the returned letters are added to
      // lettresDistrib before the drawn ones are removed. This branch marks player 1 as the only
      // one that exchanged.
      if (messageFromServer.startsWith("echangelettresparun")){
        messageFromServer = messageFromServer.trim();
        String[] temp= messageFromServer.split(":");
        int nRoom=parseInt(temp[4]);
        if (nRoom ==numeroRoom) {
          nbreE1= parseInt(temp[1]);
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;
          aEchange1 =true;
          String tabEchange1T = temp[2];
          String tabEchange1R = temp[3];

          ArrayList<String>arrLettresT = new ArrayList<String>();
          arrLettresT =stringToArray(tabEchange1T);
          for(int i=0; i<arrLettresT.size(); i++){
            String le = arrLettresT.get(i);
            lettresDistrib.add(le);
          }

          ArrayList<String>arrLettresR = new ArrayList<String>();
          arrLettresR =stringToArray(tabEchange1R);
          for(int i=0; i<arrLettresR.size(); i++){
            String le = arrLettresR.get(i);
            // List.remove(Object) drops only the first equal entry and ignores a letter that is
            // absent. Example: pool [A,A,B] minus [A] gives [A,B], so duplicates must be listed
            // once per copy.
            lettresDistrib.remove(le);
          }
        }
        messageFromServer="";
        client.clear();
      }

      // Same layout as the player-1 exchange. It also marks player 2 as having passed and clears
      // the pass flags of players 3 and 4.
      if (messageFromServer.startsWith("echangelettrespardeux")){
        println("je reçois le message échange lettres par 2");
        messageFromServer = messageFromServer.trim();
        String[] temp= messageFromServer.split(":");
        int nRoom = parseInt(temp[4]);
        if (nRoom ==numeroRoom) {
          nbreE2= parseInt(temp[1]);
          aEchange2 = true;
          aPasseSonTour2=true;
          aEchange3 = false;
          aPasseSonTour3=false;
          aEchange4 = false;
          aPasseSonTour4=false;
          aEchange1 =false;
          String tabEchange2T = temp[2];
          String tabEchange2R = temp[3];
          ArrayList<String>arrLettresT = new ArrayList<String>();
          arrLettresT =stringToArray(tabEchange2T);
          for(int i=0; i<arrLettresT.size(); i++){
            String le = arrLettresT.get(i);
            lettresDistrib.add(le);
          }

          ArrayList<String>arrLettresR = new ArrayList<String>();
          arrLettresR =stringToArray(tabEchange2R);
          for(int i=0; i<arrLettresR.size(); i++){
            String le = arrLettresR.get(i);
            lettresDistrib.remove(le);
          }
        }
        messageFromServer="";
        client.clear();
      }
      // Same layout as the player-1 exchange, with player 3 marked as the only one that exchanged.
      if (messageFromServer.startsWith("echangelettrespartrois")){
        messageFromServer = messageFromServer.trim();
        String[] temp= messageFromServer.split(":");
        int nRoom = parseInt(temp[4]);
        if (nRoom ==numeroRoom) {
          nbreE3= parseInt(temp[1]);
          aEchange2 = false;
          aEchange3 = true;
          aEchange4 = false;
          aEchange1 =false;
          String tabEchange2T = temp[2];
          String tabEchange2R = temp[3];
          ArrayList<String>arrLettresT = new ArrayList<String>();
          arrLettresT =stringToArray(tabEchange2T);
          for(int i=0; i<arrLettresT.size(); i++){
            String le = arrLettresT.get(i);
            lettresDistrib.add(le);
          }

          ArrayList<String>arrLettresR = new ArrayList<String>();
          arrLettresR =stringToArray(tabEchange2R);
          for(int i=0; i<arrLettresR.size(); i++){
            String le = arrLettresR.get(i);
            lettresDistrib.remove(le);
          }
        }
        messageFromServer ="";
        client.clear();
      }
      // Same layout as the player-1 exchange, with player 4 marked as the only one that exchanged.
      if (messageFromServer.startsWith("echangelettresparquatre")){
        messageFromServer = messageFromServer.trim();
        String[] temp= messageFromServer.split(":");
        int nRoom = parseInt(temp[4]);
        if (nRoom ==numeroRoom) {
          nbreE4= parseInt(temp[1]);
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = true;
          aEchange1 =false;
          String tabEchange2T = temp[2];
          String tabEchange2R = temp[3];
          ArrayList<String>arrLettresT = new ArrayList<String>();
          arrLettresT =stringToArray(tabEchange2T);
          for(int i=0; i<arrLettresT.size(); i++){
            String le = arrLettresT.get(i);
            lettresDistrib.add(le);
          }

          ArrayList<String>arrLettresR = new ArrayList<String>();
          arrLettresR =stringToArray(tabEchange2R);
          for(int i=0; i<arrLettresR.size(); i++){
            String le = arrLettresR.get(i);
            lettresDistrib.remove(le);
          }
        }
        messageFromServer ="";
        client.clear();
      }

      /*************************************LES SCORES**************************************************************************************************/
      if(messageFromServer.startsWith("scoreJ1")){
        messageFromServer=messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[3]);
        if (nRoom==numeroRoom){
          try{
            int score1 = Integer.valueOf(temp[1]);
            scoreJoueur1=score1;
            client.clear();
          }
          catch (NumberFormatException e){
            System.out.println("not a number");
          }
        }
        client.clear();
      }

      if(messageFromServer.startsWith("scoreJ2")){
        messageFromServer = messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[3]);
        if (nRoom==numeroRoom){
          // Processing's parseInt returns 0 for text that is not a number, so a malformed score
          // sets the score to 0. Only scoreJ1 uses Integer.valueOf with a catch, which leaves the
          // old score in place.
          int score2 = parseInt(temp[1]);
          scoreJoueur2=score2;
        }
        messageFromServer ="";
        client.clear();
      }

      if(messageFromServer.startsWith("scoreJ3")){
        messageFromServer = messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[3]);
        if (nRoom==numeroRoom){
          int score3 = parseInt(temp[1]);
          scoreJoueur3=score3;
        }
        client.clear();
      }

      if(messageFromServer.startsWith("scoreJ4")){
        messageFromServer = messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[3]);
        if (nRoom==numeroRoom){
          int score4 = parseInt(temp[1]);
          scoreJoueur4=score4;
        }
        messageFromServer = "";
        client.clear();
      }
      /*************************************************************************************************************************************************************************/
      if (messageFromServer.startsWith("mettreajourlettressauf1")){
        messageFromServer = messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[8]);
        println("LE NUMERO ROOM++===="+nRoom);
        // Without braces this check guards only the celuiQuiAPose assignment below.
        if(nRoom==numeroRoom)
          celuiQuiAPose= temp[6];
        if(premierJoueur==false){
          println("celuiquia pose pourfdm dans com==="+celuiQuiAPose);
          if (nRoom==numeroRoom){
            CellulesMotsMultiples.clear();
            scoreJoueur1 = parseInt(temp[7]);

            String px=temp[1];
            String py=temp[2];
            String ch=temp[3];
            int numLet = parseInt(temp[4]);
            nbreLettresBloque = numLet;
            String cmm = temp[9];
            String lalettre=temp[5];
            lettresAutre1 = stringToArray(lalettre);
            coordXlettresAutre1=stringToFloat(px);
            coordYlettresAutre1=stringToFloat(py);
            CellulesMotsMultiples = trouveIndex(cmm);
            CellulesMotsMultiples=purgeTableau(CellulesMotsMultiples);
            println("message de mise a jour concernant les joueurs 2 ou plus");
            // Emptied so that numcellTab holds only the cells of this move.
            numcellTab.clear();
            ArrayList<String>trans = stringToArray(ch);
            System.out.println(trans);
            for(int i=0; i<trans.size(); i++){
              String s = trans.get(i);
              // Integer.parseInt throws NumberFormatException if a cell entry is not a number.
              int n = Integer.parseInt(s);
              numcellTab.add(n);
            }
            System.out.println("à la fin numcelltab===="+numcellTab);
            miseAjour=false;
            if(nombreJoueursEnregistres==2){
              println("jereçoisles cellules==="+CellulesMotsMultiples);
              println("secondjoueur ===="+secondJoueur);
              premierJoueurMetAJour();
            }
            else if (nombreJoueursEnregistres==3){
              miseAjour = false;
              premierJoueurMetAJour();
            }
            else if ( nombreJoueursEnregistres==4){
              premierJoueurMetAJour();
            }
          }
          messageFromServer= "";
          client.clear();
        }
      }

      else if (messageFromServer.startsWith("mettreajourlettressauf2")){
        messageFromServer=messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[8]);
        println("numeroroom======"+nRoom);
        println("numeroroom======"+numeroRoom);

        if(nRoom==numeroRoom){
          celuiQuiAPose= temp[6];
        }
        if(nRoom==numeroRoom){
          if(secondJoueur==false){
            scoreJoueur2 = parseInt(temp[7]);
            CellulesMotsMultiples.clear();
            println("message de mise a jour concernant les !joueur2");
            aEchange1= false;
            aEchange2= false;
            aEchange3=false;
            aEchange4=false;
            miseAjour=false;

            String px=temp[1];

            String py=temp[2];

            String lalettre=temp[5];

            lettresAutre2 = stringToArray(lalettre);

            String numLet = (temp[4]);
            nbreLettresBloque= parseInt(numLet);
            coordXlettresAutre2=stringToFloat(px);

            coordYlettresAutre2=stringToFloat(py);
            String ch= temp[3];
            String cmm = temp[9];

            println(ch); //la chaine des cellules
            CellulesMotsMultiples = trouveIndex(cmm);
            CellulesMotsMultiples=purgeTableau(CellulesMotsMultiples);
            println("les cellules init===="+CellulesMotsMultiples);
            ArrayList<String>trans = stringToArray(ch);
            System.out.println(trans);
            for(int i=0; i<trans.size(); i++){
              String s =trans.get(i);
              int n = Integer.parseInt(s);
              numcellTab.add(n);
            }
            System.out.println(numcellTab);

            if(nombreJoueursEnregistres==2){
              println("jereçoisles cellules==="+CellulesMotsMultiples);
              secondJoueurMetAJour();
            }
            else if (nombreJoueursEnregistres==3){
              miseAjour = false;
              secondJoueurMetAJour();
            }

            else if (nombreJoueursEnregistres==4){
              secondJoueurMetAJour();
              miseAjour =false;
            }
          }
          messageFromServer="";
          client.clear();
        }
      }

      else if (messageFromServer.startsWith("mettreajourlettressauf3")){
        messageFromServer=messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[8]);
        if(nRoom==numeroRoom &&troisiemeJoueur==false){
          CellulesMotsMultiples.clear();
          celuiQuiAPose = temp[6];
          scoreJoueur3 = parseInt(temp[7]);

          aEchange1 =false;
          aEchange2 = false;
          aEchange3 = false;
          aEchange4 = false;
          miseAjour=false;
          String px=temp[1];

          String py=temp[2];

          String ch = temp[3];
          nbreLettresBloque = parseInt(temp[4]);

          String lalettre=temp[5];
          String cmm = temp[9];

          lettresAutre3 = stringToArray(lalettre);

          coordXlettresAutre3=stringToFloat(px);

          coordYlettresAutre3=stringToFloat(py);

          CellulesMotsMultiples = trouveIndex(cmm);
          CellulesMotsMultiples=purgeTableau(CellulesMotsMultiples);

          ArrayList<String>trans = stringToArray(ch);
          System.out.println(trans);
          for(int i=0; i<trans.size(); i++){
            String s =trans.get(i);
            int n = Integer.parseInt(s);

            numcellTab.add(n);
          }

          troisiemeJoueurMetAJour();
        }
        messageFromServer = "";
      }
      else if (messageFromServer.startsWith("mettreajourlettressauf4")){
        messageFromServer=messageFromServer.trim();
        String[]temp =messageFromServer.split(":");
        int nRoom = parseInt(temp[8]);
        if(nRoom==numeroRoom)
          celuiQuiAPose= temp[6];
        if(nRoom==numeroRoom&& quatriemeJoueur ==false){
          aEchange1= false;
          aEchange2= false;
          aEchange3=false;
          aEchange4=false;
          miseAjour=false;
          CellulesMotsMultiples.clear();
          String px=temp[1];

          String py=temp[2];

          String ch = temp[3];
          nbreLettresBloque = parseInt(temp[4]);

          String lalettre=temp[5];

          scoreJoueur4 = parseInt(temp[7]);
          String cmm = temp[9];

          lettresAutre4 = stringToArray(lalettre);

          coordXlettresAutre4=stringToFloat(px);

          coordYlettresAutre4=stringToFloat(py);
          CellulesMotsMultiples = trouveIndex(cmm);
          CellulesMotsMultiples=purgeTableau(CellulesMotsMultiples);
          ArrayList<String>trans = stringToArray(ch);
          System.out.println(trans);
          for(int i=0; i<trans.size(); i++){
            String s = trans.get(i);
            int n=Integer.parseInt(s);
            numcellTab.add(n);
          }

          if(quatriemeJoueur==false){
            quatriemeJoueurMetAJour();
          }
        }
        messageFromServer = "";
      }


      // Accepted only while partieEnCours is false, so it must arrive before this client handles
      // its onCommence. Layout depends on the registered count. For 2 it is
      // :<remaining>:<rack2>:<pool>, for 3 :<remaining>:<rack2>:<rack3>:<pool>, and for 4
      // :<remaining>:<rack2>:<rack3>:<rack4>:<pool>.
      if (messageFromServer.startsWith("lettresdistrib") && partieEnCours==false){
        messageFromServer= messageFromServer.trim();
        if(nombreJoueursEnregistres ==2){
          String[] temp = messageFromServer.split (":");
          nbrelettresRest=parseInt(temp[1]);
          String tableau2 = temp[2];
          tableau2=tableau2.trim();
          ArrayList<String>tableaule2 = new ArrayList<String>();
          tableaule2= stringToArray(tableau2);
          String nouvelledistrib = temp[3];
          // With two players the pool is replaced only when rack 2 holds more than one letter;
          // otherwise the local pool is kept.
          if(tableaule2.size()>1)
            lettresDistrib = stringToArray(nouvelledistrib);
          if(!premierJoueur){
            creeDistrib(tableaule2, tableauL2, lettresJoueur2,199, 715);
            println("nom1==="+nom1+"   nom2==="+nom2);
          }

          // With two players every client answers go. With three only seat 1 answers, and with
          // four every client answers again.
          client.write("go");
        }
        else if (nombreJoueursEnregistres ==3){
          String[] temp = messageFromServer.split (":");
          nbrelettresRest=parseInt(temp[1]);
          String tableau2 = temp[2];
          String tableau3 = temp[3];
          String nouvelledistrib = temp[4];
          lettresDistrib = stringToArray(nouvelledistrib);
          ArrayList<String>tableaule3 = new ArrayList<String>();
          tableaule3= stringToArray(tableau3);
          ArrayList<String>tableaule2 = new ArrayList<String>();
          tableaule2= stringToArray(tableau2);
          if(premierJoueur==false ){
            creeDistrib(tableaule2, tableauL2, lettresJoueur2,199, 715);
            creeDistrib(tableaule3, tableauL3, lettresJoueur3,199, 715);
          }
          if(premierJoueur){
            client.write("go");
          }
        }
        else if (nombreJoueursEnregistres ==4){
          String[] temp = messageFromServer.split (":");
          println("jexecute la distrib 8120");
          nbrelettresRest=parseInt(temp[1]);
          String tableau2 = temp[2];
          String tableau3 = temp[3];
          String tableau4 = temp[4];
          String nouvelledistrib = temp[5];
          lettresDistrib = stringToArray(nouvelledistrib);
          ArrayList<String>tableaule3 = new ArrayList<String>();
          tableaule3= stringToArray(tableau3);
          ArrayList<String>tableaule2 = new ArrayList<String>();
          tableaule2= stringToArray(tableau2);
          ArrayList<String>tableaule4 = new ArrayList<String>();
          tableaule4= stringToArray(tableau4);
          creeDistrib(tableaule2, tableauL2, lettresJoueur2,199, 715);
          creeDistrib(tableaule3, tableauL3, lettresJoueur3,199, 715);
          creeDistrib(tableaule4, tableauL4, lettresJoueur4,199, 715);
          client.write("go");
        }
        messageFromServer = "";
        client.clear();
      }

      // Format is lettresreprises:<count>:<letters>:<who drew>:<room>. Every client in the room
      // lowers nbrelettresRest by count. Only clients other than the drawer remove the letters
      // from their pool.
      if (messageFromServer.startsWith("lettresreprises")){
        messageFromServer= messageFromServer.trim();
        String[] temp = messageFromServer.split(":");
        int nRoom = parseInt(temp[4]);
        if (nRoom==numeroRoom){
          if(chrono){
            millisecs=0;
            seconds = 0;
            minutes=0;
          }

          nbrelettresRest=nbrelettresRest-parseInt(temp[1]);
          println("mesageletresreprises+++++NBRELETTRES   "+parseInt(temp[1]));
          String tablettres = temp[2];
          int quiaenleve=parseInt(temp[3]);

          ArrayList<String>lettressupprimesdeladistrib=new ArrayList<String>();
          lettressupprimesdeladistrib= stringToArray(tablettres);
          if(quiaenleve==1){
            if( secondJoueur || troisiemeJoueur||quatriemeJoueur){
              for(int i=0; i<lettressupprimesdeladistrib.size(); i++){
                String s= lettressupprimesdeladistrib.get(i);
                lettresDistrib.remove(s);
              }
            }
          }
          else if(quiaenleve==2){
            if(premierJoueur|| troisiemeJoueur||quatriemeJoueur){
              for(int i=0; i<lettressupprimesdeladistrib.size(); i++){
                String s= lettressupprimesdeladistrib.get(i);
                lettresDistrib.remove(s);
              }
            }
          }
          else if(quiaenleve==3){
            if(secondJoueur|| premierJoueur||quatriemeJoueur){
              for(int i=0; i<lettressupprimesdeladistrib.size(); i++){
                String s= lettressupprimesdeladistrib.get(i);
                lettresDistrib.remove(s);
              }
            }
          }
          else if(quiaenleve==4){
            if(secondJoueur|| troisiemeJoueur||premierJoueur){
              for(int i=0; i<lettressupprimesdeladistrib.size(); i++){
                String s= lettressupprimesdeladistrib.get(i);
                lettresDistrib.remove(s);
              }
            }
            // Only the seat-4 client sends its score after its own draw; draws by seats 1 to 3
            // send nothing here.
            if(quatriemeJoueur)
              envoieScoreJoueur4();
          }
        }

        messageFromServer = "";
        client.clear();
      }
      // Format is nombredetours:<turn>:<estJouantN>:<pass flag>:<exchange flag>:<room>. The pass
      // and exchange flags pick one of three branches. If the pass flag is pasdetourpasse while
      // the exchange flag is not echangenull, no branch matches; only the turn, timer and sound
      // are updated.
      if (messageFromServer.startsWith("nombredetours")){
        messageFromServer = messageFromServer.trim();
        String[] temp = messageFromServer.split(":");
        int nRoom = parseInt(temp[5]);
        if (nRoom==numeroRoom){
          // Integer.valueOf throws on a non-numeric turn, unlike Processing's parseInt.
          tour = Integer.valueOf(temp[1]);
          String bool = temp[2];
          String pt =temp[3];///si l'un des joueurs a passé son tour
          String echan = temp[4];

          if(chrono){
            millisecs=0;
            seconds = 0;
            minutes=0;
          }
          // A Minim player left at its end stays silent on play(). Rewinding it once it has
          // finished lets the next turn sound play from the start.
          if(player2.position() == player2.length()){
            player2.rewind();
            println("jerembobine9237");
          }
          joue = true;

          // A plain turn change clears every pass and exchange flag. QUIJOUE is set only in this
          // branch.
          if (pt.equals("pasdetourpasse")&&     echan.equals("echangenull")){
            if (bool.equals("estJouant1")){
              println("je mets est jouant1 à true dans comserver AVEC TOURS===="+tour);
              QUIJOUE =1;
              estJouant1=true;
              estJouant2=false;
              estJouant3=false;
              estJouant4=false;
              aPasseSonTour1= false;
              aPasseSonTour2 = false;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
              aEchange1 = false;
              aEchange2=false;
              aEchange3=false;
              aEchange4=false;
            }
            else if (bool.equals("estJouant2"))
            {
              println("je mets est jouant2 à true dans comserver");

              estJouant1=false;
              estJouant2=true;
              estJouant3=false;
              estJouant4=false;
              QUIJOUE = 2;
              aPasseSonTour1= false;
              aPasseSonTour2 = false;

              aPasseSonTour3=false;
              aPasseSonTour4=false;
              aEchange1 = false;
              aEchange2=false;
              aEchange3=false;
              aEchange4=false;
            }
            else if (bool.equals("estJouant3"))
            {
              println("je mets est jouant3 à true dans comserver");

              estJouant1=false;
              estJouant2=false;
              estJouant3=true;
              estJouant4=false;
              QUIJOUE = 3;
              aPasseSonTour1= false;
              aPasseSonTour2 = false;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
            }
            else if (bool.equals("estJouant4")){
              println("je mets est jouant4 à true dans comserver");

              estJouant1=false;
              estJouant2=false;
              estJouant3=false;
              estJouant4=true;
              QUIJOUE = 4;
              aPasseSonTour1= false;
              aPasseSonTour2 = false;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
            }

          }

          else if(!pt.equals("pasdetourpasse") && !echan.equals("echangenull")){
            println("c'est le cas de l'echange!!!");
            // creeMot runs before the flags change, and only when a pass was reported.
            creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);

            if (bool.equals("estJouant1")){
              println("je mets est jouant1 à true dans comserver avec tourpasse et echange==="+pt);

              estJouant1=true;
              estJouant2=false;
              estJouant3=false;
              estJouant4=false;
              if(nombreJoueursEnregistres ==2){
                aPasseSonTour2=true;
                aPasseSonTour1=false;
                aEchange2 = true;
                aEchange1 =false;
              }
              else if(nombreJoueursEnregistres ==3){
                aPasseSonTour2=false;
                aPasseSonTour1=false;
                aPasseSonTour3=true;
                aEchange2 = false;
                aEchange1 =false;
                aEchange3 = true;
              }
              else if(nombreJoueursEnregistres ==4){
                aPasseSonTour2=false;
                aPasseSonTour1=false;
                aPasseSonTour4=true;
                aPasseSonTour3=false;
                aEchange2 = false;
                aEchange1 =false;
                aEchange3 = false;
                aEchange4 = true;
              }
            }
            else if (bool.equals("estJouant2"))
            {
              println("je mets est jouant2 à true dans comserveravec tourpasse et echange==="+pt);

              estJouant1=false;
              estJouant2=true;
              estJouant3=false;
              estJouant4=false;
              aPasseSonTour1=true;
              aPasseSonTour2=false;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
              aEchange1=true;
              aEchange2=false;
              aEchange3=false;
              aEchange4=false;
            }
            else if (bool.equals("estJouant3"))
            {
              println("je mets est jouant3 à true dans comserveravec tourpasse et echange==="+pt);

              estJouant1=false;
              estJouant2=false;
              estJouant3=true;
              estJouant4=false;
              aPasseSonTour1=false;
              aPasseSonTour2=true;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
              aEchange1=false;
              aEchange2=true;
              aEchange3=false;
              aEchange4=false;
            }
            else if (bool.equals("estJouant4")){
              println("je mets est jouant4 à true dans comserveravec tourpasse et echange==="+pt);

              estJouant1=false;
              estJouant2=false;
              estJouant3=false;
              estJouant4=true;
              aPasseSonTour1=false;
              aPasseSonTour2=false;
              aPasseSonTour3=true;
              aPasseSonTour4=false;
              aEchange1=false;
              aEchange2=false;
              aEchange3=true;
              aEchange4=false;
            }
          }

          else if(!pt.equals("pasdetourpasse") && echan.equals("echangenull")){
            creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
            if (bool.equals("estJouant1")){
              println("je mets est jouant1 à true dans comserver avec tourpasse sans echange==="+pt);

              estJouant1=true;
              estJouant2=false;
              estJouant3=false;
              estJouant4=false;
              if(nombreJoueursEnregistres ==2){
                aPasseSonTour2=true;
                aPasseSonTour1=false;
                aEchange2 = false;
                aEchange1 =false;
                aPasseSonTour1=false;
              }
              else if(nombreJoueursEnregistres ==3){
                aPasseSonTour3=true;
                aPasseSonTour1=false;
                aPasseSonTour2= false;
                aEchange2 = false;
                aEchange1 =false;
                aEchange3 = false;
              }
              else if(nombreJoueursEnregistres ==4){
                aPasseSonTour4=true;
                aPasseSonTour1=false;
                aPasseSonTour2=false;
                aPasseSonTour3=false;
                aEchange2 = false;
                aEchange1 =false;
                aEchange3 = false;
                aEchange4 = false;
              }
            }
            else if (bool.equals("estJouant2"))
            {
              println("je mets est jouant2 à true dans comserveravec tourpasse sans echange==="+pt);

              estJouant1=false;
              estJouant2=true;
              estJouant3=false;
              estJouant4=false;
              aPasseSonTour1=true;
              aPasseSonTour2=false;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
              aEchange1=false;
              aEchange2=false;
              aEchange3=false;
              aEchange4=false;
            }
            else if (bool.equals("estJouant3"))
            {
              println("je mets est jouant3 à true dans comserveravec tourpasse sans echange==="+pt);

              estJouant1=false;
              estJouant2=false;
              estJouant3=true;
              estJouant4=false;
              aPasseSonTour2=true;
              aPasseSonTour1=false;
              aPasseSonTour3=false;
              aPasseSonTour4=false;
              aEchange1=false;
              aEchange2=false;
              aEchange3=false;
              aEchange4=false;
            }
            else if (bool.equals("estJouant4")){
              println("je mets est jouant3 à true dans comserveravec tourpasse sans echange==="+pt);

              estJouant1=false;
              estJouant2=false;
              estJouant3=false;
              estJouant4=true;
              aPasseSonTour2=false;
              aPasseSonTour1=false;
              aPasseSonTour3=true;
              aPasseSonTour4=false;
              aEchange1=false;
              aEchange2=false;
              aEchange3=false;
              aEchange4=false;
            }
          }
        }
        messageFromServer = "";
        client.clear();
      }
    }
  }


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
					} else {
						// a cross word shares one cell with the main word: only a group equal
						// cell for cell is a repeat
						identique = false;
						break;
					}
				}
				if (identique) {
					arra.remove(element);
					i--; // the next group slid into this place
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


			// mots must hold at least one entry. The marker "ghjiru passatu" logs a lost round
			// instead of words.
			if (mots.get(0).equals("ghjiru passatu"))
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





// enregistrement de la partie en cours dans le fichier JSON data/new.json :
// nombre de joueurs, lettres restantes dans le sac, date, scores, lettres du chevalet du joueur
// et tous les mots posés sur la grille (cellules et positions en x et en y de chacune des lettres)


public void sauvePartie3(){
 String aQuiDeJouer="";
 int nbreJ=nombreJoueursEnregistres;
 int qui=0;
 // The first true flag wins, in order 1 to 4. If none is set, qui stays 0 and the name stays
 // empty, and both are still saved.
 if (estJouant1){
   aQuiDeJouer=nom1;
   qui=1;
 }
 else if(estJouant2){
   qui=2;
   aQuiDeJouer=nom2;
 }
 else if (estJouant3){
   qui=3;
   aQuiDeJouer=nom3;
 }
 else if(estJouant4){
   qui=4;
   aQuiDeJouer=nom4;
 }

 JSONObject json = new JSONObject();
 json.setInt("nbrelettresRest", nbrelettresRest);
 json.setInt("nbreJoueurs",nbreJ);
 int d=day();
 int m=month();
 int y=year();
 second();
 int min=minute();
 int h=hour();
 // There is no zero padding: day 5, month 3, hour 9 and minute 7 give "5/3/", then the year, then
 // "/9/7".
 String date=""+d+"/"+m+"/"+y+"/"+h+"/"+min;
 json.setString("datepartie",date);
 // celui qui enregistre tire un nouveau crypto, l'autre reprend celui déjà reçu
 if (jenregistre){
   // random(100f, 10000f) gives a float in [100, 10000) and parseInt truncates it, so the code is
   // an int from 100 to 9999. It is drawn here, before any player-count branch, so the value sent
   // to the server and the value written to the file are the same.
   crypto=parseInt(random(100f, 10000f));
   println("DANS SAUVEPARTIE CRYPTO1+++"+crypto) ;
   json.setInt("crypto",crypto);
 }
 else if(lautreenregistre){
   json.setInt("crypto",crypto);
   println("DANS SAUVEPARTIE CRYPTO2+++"+crypto) ;
 }
 // *****************************************************partie un seul joueur*********************************************************************
 if (nbreJ==1){
   json.setString("joueur1",nom1);// c'est le seul joueur de la partie
   json.setInt("score1", scoreJoueur1);//le score du joueur 1
   json.setInt("tour", tour);// le numéro du tour en cours
   json.setString("a qui de jouer",aQuiDeJouer); // on spécifie à qui de jouer (le prénom)
   json.setInt("QuiJoue",qui);// on spécifie à qui de jouer ( entier)
   json.setBoolean("premier",premierJoueur);
   json.setString("nomdujoueur",nomDuJoueur);
   JSONArray lettresChevalet1 = new JSONArray();
   // Indices run 0, 1, 2 in rack order, so setJSONObject(i, ...) appends and the saved order
   // matches the rack.
   for (int i = 0; i <tableauL1.size(); i++) {// pour chaque lettre on enregistre
     JSONObject laLettre = new JSONObject();// lettre enregistrée
     Lettres ll=tableauL1.get(i);
     String l=ll.getText();
     float px=ll.getPosX();
     float py=ll.getPosY();
     laLettre.setString("valAlph", l);
     laLettre.setFloat("posX", px);
     laLettre.setFloat("posy", py);
     lettresChevalet1.setJSONObject(i, laLettre);
   }
   json.setJSONArray("lettres1", lettresChevalet1);
   JSONArray lesMots = new JSONArray();// comme pour les lettres on enregistre tous les mots du tableau dans un fichier JSON
   for (int j = 0; j<tableauDesMots.size(); j++) {
     JSONObject leM = new JSONObject();
     Mots leMo=tableauDesMots.get(j); // on prend chaque mot dans le tableau
     String quelmot=leMo.getLeMot();//on lui demande sa valeur
     leM.setString("quelmot",quelmot);
     String se= leMo.getSens(); //sens
     leM.setString("sens",se);
     ArrayList<Integer>tabCell=new ArrayList<Integer>();
     // The word's own text is passed back to getCellulesMot, and the cell numbers are stored in
     // the order that list returns them.
     tabCell=leMo.getCellulesMot(quelmot); // tableau qui contient les cellules dans lesquelles le mot a été placé
     JSONArray lesCells = new JSONArray();// comme pour les lettres on enregistre les cellules du mot
     for (int u = 0; u < tabCell.size(); u++) {// pour chaque cellule
       int n = tabCell.get(u);
       lesCells.setInt(u, n);
     }
     leM.setJSONArray("les cellules",lesCells);
     ArrayList<Lettres> tabLettres=new ArrayList<Lettres>();
     tabLettres=leMo.getLettres();
     JSONArray sesLettres = new JSONArray();// on enregistre les lettres du mot
     for (int k=0; k<tabLettres.size(); k++) {
       Lettres ll=tabLettres.get(k);
       float px=ll.getPosX();
       float py=ll.getPosY();
       String tx=ll.laLettre ;
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       // Board letters use the keys "px=", "py=" and "alpha=", with the equals sign, while rack
       // letters use "valAlph", "posX" and "posy". The file is read back with exactly these
       // spellings, so renaming any of them breaks loading of saved games.
       laLettre.setFloat("px=",px);
       laLettre.setFloat("py=",py);
       laLettre.setString("alpha=",tx);
       sesLettres.setJSONObject(k,laLettre);// tableau
     }
     leM.setJSONArray("les lettres du mot", sesLettres);
     lesMots.setJSONObject(j, leM);
   }
   json.setJSONArray("tous les mots", lesMots);
   // Every save writes the same path relative to the sketch folder, so a new save replaces the
   // previous one and there is a single save slot.
   saveJSONObject(json, "data/new.json");






 }

 // ********************************************************partie deux joueurs*************************************************************************
 if (nbreJ==2){
   if (jenregistre){
     println("c'est moi qui enregistre100005");// celui qui enregistre la partie
     // The message is "sauvepartie:room:name:code" followed by a space and a newline, so a reader
     // splitting on ":" gets the code with the trailing space still attached. Only the client with
     // jenregistre sends it, and it goes out before the file is written.
     client.write("sauvepartie"+":"+numeroRoom+":"+nomDuJoueur+":"+crypto+" \n");
   }

   json.setString("joueur1",nom1);// c'est le premier joueur de la partie
   json.setString("nomdujoueur",nomDuJoueur);
   json.setBoolean("premier",premierJoueur);
   json.setBoolean("second",secondJoueur);
   json.setInt("score1", scoreJoueur1);//le score du joueur 1
   json.setString("joueur2",nom2);// c'est le second joueur de la partie
   json.setInt("score2", scoreJoueur2);//le score du joueur 2
   json.setInt("tour", tour);
   json.setString("a qui de jouer", aQuiDeJouer); // on spécifie à qui de jouer (le prénom)
   json.setInt("QuiJoue",qui);// on spécifie à qui de jouer ( entier)
   // on enregistre les lettres de chaque joueur si c'est lui qui enregistre
   if (premierJoueur){
     JSONArray lettresChevalet1 = new JSONArray();
     for (int i = 0; i <tableauL1.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL1.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet1.setJSONObject(i, laLettre);
     }
     json.setJSONArray("lettres1", lettresChevalet1);
   }
   if (secondJoueur){
     JSONArray lettresChevalet2 = new JSONArray();
     println("dans sauvepartie la taille des lettres de 2=="+tableauL2.size());
     for (int i = 0; i <tableauL2.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL2.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet2.setJSONObject(i, laLettre);
     }
     json.setJSONArray("lettres2", lettresChevalet2);
   }

   JSONArray lesMots = new JSONArray();// comme pour les lettres on enregistre tous les mots du tableau dans un fichier JSON
   for (int j = 0; j<tableauDesMots.size(); j++) {
     JSONObject leM = new JSONObject();
     Mots leMo=tableauDesMots.get(j); // on prend chaque mot dans le tableau
     String quelmot=leMo.getLeMot();//on lui demande sa valeur
     leM.setString("quelmot",quelmot);
     String se= leMo.getSens(); //sens
     leM.setString("sens",se);
     ArrayList<Integer>tabCell=new ArrayList<Integer>();
     tabCell=leMo.getCellulesMot(quelmot); // tableau qui contient les cellules dans lesquelles le mot a été placé
     JSONArray lesCells = new JSONArray();// comme pour les lettres on enregistre les cellules du mot
     for (int u = 0; u < tabCell.size(); u++) {// pour chaque cellule
       int n = tabCell.get(u);
       lesCells.setInt(u, n);
     }
     leM.setJSONArray("les cellules",lesCells);
     ArrayList<Lettres> tabLettres=new ArrayList<Lettres>();
     tabLettres=leMo.getLettres();
     JSONArray sesLettres = new JSONArray();// on enregistre les lettres du mot
     for (int k=0; k<tabLettres.size(); k++) {
       Lettres ll=tabLettres.get(k);
       float px=ll.getPosX();
       float py=ll.getPosY();
       String tx=ll.laLettre ;
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       laLettre.setFloat("px=",px);
       laLettre.setFloat("py=",py);
       laLettre.setString("alpha=",tx);
       sesLettres.setJSONObject(k,laLettre);// tableau
     }
     leM.setJSONArray("les lettres du mot", sesLettres);
     lesMots.setJSONObject(j, leM);
   }
   json.setJSONArray("tous les mots", lesMots);
   saveJSONObject(json, "data/new.json");
   // Marks the game as saved once the file has been written.
   partieSauve=true;


 }

 // ********************************************************partie trois joueurs*************************************************************************

 if (nbreJ==3){
   println("je sauve pour 3 joueurs");
   if (jenregistre){
     client.write("sauvepartie"+":"+numeroRoom+":"+nomDuJoueur+":"+crypto+" \n");
   }

   json.setString("joueur1",nom1);// c'est le premier joueur de la partie
   json.setString("nomdujoueur",nomDuJoueur);
   json.setBoolean("premier",premierJoueur);
   json.setBoolean("second",secondJoueur);
   json.setBoolean("troisieme",troisiemeJoueur);
   json.setInt("score1", scoreJoueur1);//le score du joueur 1
   json.setString("joueur2",nom2);// c'est le second joueur de la partie
   json.setInt("score2", scoreJoueur2);//le score du joueur 2
   json.setString("joueur3",nom3);// c'est le troisième joueur de la partie
   json.setInt("score3", scoreJoueur3);//le score du joueur 3
   json.setInt("tour", tour);
   json.setString("a qui de jouer", aQuiDeJouer); // on spécifie à qui de jouer (le prénom)
   json.setInt("QuiJoue",qui);// on spécifie à qui de jouer ( entier)
   // on enregistre les lettres de chaque joueur si c'est lui qui enregistre
   if (premierJoueur){
     JSONArray lettresChevalet1 = new JSONArray();
     for (int i = 0; i <tableauL1.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL1.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet1.setJSONObject(i, laLettre);
     }
     json.setJSONArray("lettres1", lettresChevalet1);
   }
   else if (secondJoueur){
     JSONArray lettresChevalet2 = new JSONArray();
     println("dans sauvepartie la taille des lettres de 2=="+tableauL2.size());
     for (int i = 0; i <tableauL2.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL2.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet2.setJSONObject(i, laLettre);
     }     json.setJSONArray("lettres2", lettresChevalet2);
   }
   else if (troisiemeJoueur){
     JSONArray lettresChevalet3 = new JSONArray();
     println("dans sauvepartie la taille des lettres de 2=="+tableauL3.size());
     for (int i = 0; i <tableauL3.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL3.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet3.setJSONObject(i, laLettre);
     }
     json.setJSONArray("lettres3", lettresChevalet3);
   }
   JSONArray lesMots = new JSONArray();// comme pour les lettres on enregistre tous les mots du tableau dans un fichier JSON
   for (int j = 0; j<tableauDesMots.size(); j++) {
     JSONObject leM = new JSONObject();
     Mots leMo=tableauDesMots.get(j); // on prend chaque mot dans le tableau
     String quelmot=leMo.getLeMot();//on lui demande sa valeur
     leM.setString("quelmot",quelmot);
     String se= leMo.getSens(); //sens
     leM.setString("sens",se);
     ArrayList<Integer>tabCell=new ArrayList<Integer>();
     tabCell=leMo.getCellulesMot(quelmot); // tableau qui contient les cellules dans lesquelles le mot a été placé
     JSONArray lesCells = new JSONArray();// comme pour les lettres on enregistre les cellules du mot
     for (int u = 0; u < tabCell.size(); u++) {// pour chaque cellule
       int n = tabCell.get(u);
       lesCells.setInt(u, n);
     }
     leM.setJSONArray("les cellules",lesCells);
     ArrayList<Lettres> tabLettres=new ArrayList<Lettres>();
     tabLettres=leMo.getLettres();
     JSONArray sesLettres = new JSONArray();// on enregistre les lettres du mot
     for (int k=0; k<tabLettres.size(); k++) {
       Lettres ll=tabLettres.get(k);
       float px=ll.getPosX();
       float py=ll.getPosY();
       String tx=ll.laLettre ;
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       laLettre.setFloat("px=",px);
       laLettre.setFloat("py=",py);
       laLettre.setString("alpha=",tx);
       sesLettres.setJSONObject(k,laLettre);// tableau
     }
     leM.setJSONArray("les lettres du mot", sesLettres);
     lesMots.setJSONObject(j, leM);
   }
   json.setJSONArray("tous les mots", lesMots);
   saveJSONObject(json, "data/new.json");
   partieSauve=true;
 }
 // ********************************************************partie quatre joueurs*********************************************************************************
 if (nbreJ==4){
   if (jenregistre){
     client.write("sauvepartie"+":"+numeroRoom+":"+nomDuJoueur+":"+crypto+" \n");
   }

   json.setString("nomdujoueur",nomDuJoueur);
   json.setBoolean("premier",premierJoueur);
   json.setBoolean("second",secondJoueur);
   json.setBoolean("troisieme",troisiemeJoueur);
   json.setBoolean("quatrieme",quatriemeJoueur);
   json.setString("joueur1",nom1);// c'est le premier joueur de la partie
   json.setInt("score1", scoreJoueur1);//le score du joueur 1
   json.setString("joueur2",nom2);// c'est le second joueur de la partie
   json.setInt("score2", scoreJoueur2);//le score du joueur 2
   json.setString("joueur3",nom3);// c'est le troisième joueur de la partie
   json.setInt("score3", scoreJoueur3);//le score du joueur 3
   json.setString("joueur4",nom4);// c'est le quatrième joueur de la partie
   json.setInt("score4", scoreJoueur4);//le score du joueur 4
   json.setInt("tour", tour);
   json.setString("a qui de jouer", aQuiDeJouer); // on spécifie à qui de jouer (le prénom)
   json.setInt("QuiJoue",qui);// on spécifie à qui de jouer ( entier)
   // The array is created outside the test, but it is only stored under "lettres1" when
   // premierJoueur is true.
   JSONArray lettresChevalet1 = new JSONArray();//si c'est moi qui enregistre
if (premierJoueur){
   for (int i = 0; i <tableauL1.size(); i++) {// pour chaque lettre on enregistre
     JSONObject laLettre = new JSONObject();// lettre enregistrée
     Lettres ll=tableauL1.get(i);
     String l=ll.getText();
     float px=ll.getPosX();
     float py=ll.getPosY();
     laLettre.setString("valAlph", l);
     laLettre.setFloat("posX", px);
     laLettre.setFloat("posy", py);
     lettresChevalet1.setJSONObject(i, laLettre);
   }
   json.setJSONArray("lettres1", lettresChevalet1);
 }
 if (secondJoueur){
   JSONArray lettresChevalet2 = new JSONArray();
   println("dans sauvepartie la taille des lettres de 2=="+tableauL2.size());
   for (int i = 0; i <tableauL2.size(); i++) {// pour chaque lettre on enregistre
     JSONObject laLettre = new JSONObject();// lettre enregistrée
     Lettres ll=tableauL2.get(i);
     String l=ll.getText();
     float px=ll.getPosX();
     float py=ll.getPosY();
     laLettre.setString("valAlph", l);
     laLettre.setFloat("posX", px);
     laLettre.setFloat("posy", py);
     lettresChevalet2.setJSONObject(i, laLettre);
   }
   json.setJSONArray("lettres2", lettresChevalet2);
 }
   // on enregistre les lettres de chaque joueur si c'est lui qui enregistre
   if (troisiemeJoueur){
     JSONArray lettresChevalet3 = new JSONArray();
     println("dans sauvepartie la taille des lettres de 3=="+tableauL3.size());
     for (int i = 0; i <tableauL3.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL3.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet3.setJSONObject(i, laLettre);
     }
     json.setJSONArray("lettres3", lettresChevalet3);
   }

   // lettres quatrième joueur
   if (quatriemeJoueur){
     JSONArray lettresChevalet4 = new JSONArray();
     println("dans sauvepartie la taille des lettres de 4=="+tableauL4.size());
     for (int i = 0; i <tableauL4.size(); i++) {// pour chaque lettre on enregistre
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       Lettres ll=tableauL4.get(i);
       String l=ll.getText();
       float px=ll.getPosX();
       float py=ll.getPosY();
       laLettre.setString("valAlph", l);
       laLettre.setFloat("posX", px);
       laLettre.setFloat("posy", py);
       lettresChevalet4.setJSONObject(i, laLettre);
     }
     json.setJSONArray("lettres4", lettresChevalet4);
   }
   JSONArray lesMots = new JSONArray();// comme pour les lettres on enregistre tous les mots du tableau dans un fichier JSON
   for (int j = 0; j<tableauDesMots.size(); j++) {
     JSONObject leM = new JSONObject();
     Mots leMo=tableauDesMots.get(j); // on prend chaque mot dans le tableau
     String quelmot=leMo.getLeMot();//on lui demande sa valeur
     leM.setString("quelmot",quelmot);
     String se= leMo.getSens(); //sens
     leM.setString("sens",se);
     ArrayList<Integer>tabCell=new ArrayList<Integer>();
     tabCell=leMo.getCellulesMot(quelmot); // tableau qui contient les cellules dans lesquelles le mot a été placé
     JSONArray lesCells = new JSONArray();// comme pour les lettres on enregistre les cellules du mot
     for (int u = 0; u < tabCell.size(); u++) {// pour chaque cellule
       int n = tabCell.get(u);
       lesCells.setInt(u, n);
     }
     leM.setJSONArray("les cellules",lesCells);
     ArrayList<Lettres> tabLettres=new ArrayList<Lettres>();
     tabLettres=leMo.getLettres();
     JSONArray sesLettres = new JSONArray();// on enregistre les lettres du mot
     for (int k=0; k<tabLettres.size(); k++) {
       Lettres ll=tabLettres.get(k);
       float px=ll.getPosX();
       float py=ll.getPosY();
       String tx=ll.laLettre ;
       JSONObject laLettre = new JSONObject();// lettre enregistrée
       laLettre.setFloat("px=",px);
       laLettre.setFloat("py=",py);
       laLettre.setString("alpha=",tx);
       sesLettres.setJSONObject(k,laLettre);// tableau
     }
     leM.setJSONArray("les lettres du mot", sesLettres);
     lesMots.setJSONObject(j, leM);
   }
   json.setJSONArray("tous les mots", lesMots);
   saveJSONObject(json, "data/new.json");
   partieSauve=true;
   // Only the four-player branch clears both save flags and sets pEnregistree. After a one-, two-
   // or three-player save they keep their values.
   jenregistre=false;
   lautreenregistre=false;
   pEnregistree="partita arrighjistrata";


 }
}

// fin de sauvepartie




  //reconstruction de la partie
  public void reconstruirePartie() {

    // Both flags are set before the file is read, so they are already true if loading fails.
    partieSauve=true;
    again=true;
    JSONObject jsonR = loadJSONObject("new.json") ;
    int nJ = jsonR.getInt("nbreJoueurs");

    // Overwrites the default of 120 with the count saved in the file.
    nbrelettresRest = jsonR.getInt("nbrelettresRest");

    if (nJ == 1) {

      String j1 = jsonR.getString("joueur1");
      // Names are stored upper-cased. Comparisons against joueur1 therefore see only capitals.
      joueur1 = j1.toUpperCase();

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;

      int t = jsonR.getInt("tour");
      tour = t;

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      premierJoueur=true;

      estJouant1 = true;

      JSONArray let1 = jsonR.getJSONArray("lettres1");
      for (int l=0; l<let1.size(); l++) {
        JSONObject valeurs = let1.getJSONObject(l); 
        float psx2 =  valeurs.getFloat("posX");
        float psy2 =  valeurs.getFloat("posy");
        String lll =  valeurs.getString("valAlph");
        // lettresJoueur1 has only 7 slots, so a saved hand with more than 7 entries throws
        // ArrayIndexOutOfBoundsException before the loop ends.
        lettresJoueur1[l]=lll;
        // ArrayList.remove(Object) removes only the first equal string. One copy leaves the pool
        // per letter in the hand, and a letter missing from the pool changes nothing.
        lettresDistrib.remove(lll);
        Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
        tableauL1.add(lettre1);//ajoute une lettre de la liste du joueur
      }


      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          // Each saved cell number is an index into carres and must lie within 0..carres.size()-1.
          Cellules cl = carres.get(num);
          // Cells are marked blocked and occupied before their letters are read, so a cell listed
          // without a matching letter stays blocked with no letter set from this word.
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          // The keys really contain "=" ("px=", "py=", "alpha="), and the hand keys use "posX" but
          // "posy". Any reader or writer of new.json must use exactly these spellings.
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          // Letters already on the board are created with all three flags true. Hand letters use
          // false, false, false.
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          // The o-th saved letter goes on the o-th saved cell. "les lettres du mot" must not have
          // more entries than "les cellules", or cells.get(o) throws.
          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          // Each board letter is kept both in tableauBloque and on its cell through
          // setLettreBloque.
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        // The word keeps its cell indices and letters in file order, with "quelmot" and "sens"
        // passed through unchanged.
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      // This pass runs after all words are placed. Each blocked cell removes one copy of its
      // letter from the pool, so two E tiles on the board remove two E strings.
      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          // A joker on the board reads as its chosen letter with value 0 ("E0"); it takes a "*0" out of the bag.
          lettresDistrib.remove(leT.matches("\\D+0") ? "*0" : leT);
        }
      }

      if (!enregistreJoueur1) {
        // The request carries the name as stored in the file, not the upper-cased copy kept in
        // joueur1.
        client.write("connreq:" + j1);
      }

      // delay() blocks the sketch for 400 ms before the game is marked as rebuilt.
      delay(400);

      reconstruction = true;
    } else if (nJ == 2) {

      String j1 = jsonR.getString("joueur1");
      joueur1 = j1.toUpperCase();   
      nom1 = joueur1;

      // nomDuJoueur is read for two, three and four players but not in the single-player branch.
      nomDuJoueur =  jsonR.getString("nomdujoueur");
      String j2 = jsonR.getString("joueur2");
      joueur2 = j2.toUpperCase(); 
      nom2 = joueur2;

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;

      int sc2 = jsonR.getInt("score2");
      scoreJoueur2 = sc2;

      int t = jsonR.getInt("tour");
      tour = t;

      premierJoueur = jsonR.getBoolean("premier");  
      println("premierjoueur dans json===" + premierJoueur);
      secondJoueur = jsonR.getBoolean("second");  
      println("secondJoueurjoueur dans json===" + secondJoueur);

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      // Any "QuiJoue" value other than 1 marks player 2 as playing.
      if (qui==1) { 
        estJouant1=true;
      } else { 
        estJouant2=true;
      }

      // Only the hands whose flag "premier" or "second" is true in the file are rebuilt. The other
      // racks stay as they are.
      if (premierJoueur) {
        JSONArray let1 = jsonR.getJSONArray("lettres1");
        for (int l=0; l<let1.size(); l++) {
          JSONObject valeurs = let1.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur1[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL1.add(lettre1);
        }
      }

      if (secondJoueur) {
        JSONArray let2 = jsonR.getJSONArray("lettres2");
        for (int l=0; l<let2.size(); l++) {
          JSONObject valeurs = let2.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur2[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre2 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL2.add(lettre2);
        }
      }

      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          Cellules cl = carres.get(num);
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT.matches("\\D+0") ? "*0" : leT);
        }
      }

      // In the single-player branch no jereconstruis test is made; here one is required.
      if (!enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j1);
      }

      // Pauses 400 ms between the two connection requests.
      delay(400);

      if (!enregistreJoueur2 && jereconstruis) {
        client.write("connreq:" + j2);
      }

      delay(400);

      reconstruction = true;
    } else if (nJ == 3) {

      nomDuJoueur =  jsonR.getString("nomdujoueur");
      premierJoueur = jsonR.getBoolean("premier");  
      secondJoueur = jsonR.getBoolean("second");  
      troisiemeJoueur = jsonR.getBoolean("troisieme"); 

      String j1 = jsonR.getString("joueur1");
      joueur1 = j1.toUpperCase();   
      nom1 = joueur1;  

      String j2 = jsonR.getString("joueur2");
      joueur2 = j2.toUpperCase();   
      nom2 = joueur2;  

      String j3 = jsonR.getString("joueur3");
      joueur3 = j3.toUpperCase();   
      nom3 = joueur3;  

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;

      int sc2 = jsonR.getInt("score2");
      scoreJoueur2 = sc2;

      int sc3 = jsonR.getInt("score3");
      scoreJoueur3 = sc3;

      int t = jsonR.getInt("tour");
      tour = t;

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      // Values other than 1 and 2 all make player 3 the one playing.
      if (qui==1) { 
        estJouant1=true;
      } else if (qui==2) { 
        estJouant2=true;
      } else { 
        estJouant3=true;
      }

      if ((premierJoueur) && (tableauL1.size()!=7)) {  
        JSONArray let1 = jsonR.getJSONArray("lettres1");
        for (int l=0; l<let1.size(); l++) {
          JSONObject valeurs = let1.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur1[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL1.add(lettre1);
        }
      }
      if ((secondJoueur) && (tableauL2.size()!=7)) {   
        JSONArray let2 = jsonR.getJSONArray("lettres2");
        for (int l=0; l<let2.size(); l++) {
          JSONObject valeurs = let2.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur2[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre2 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL2.add(lettre2);
        }
      }
      if ((troisiemeJoueur) && (tableauL3.size()!=7)) {    
        JSONArray let3 = jsonR.getJSONArray("lettres3");
        for (int l=0; l<let3.size(); l++) {
          JSONObject valeurs = let3.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur3[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre3 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL3.add(lettre3);
        }
      }

      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          Cellules cl = carres.get(num);
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT.matches("\\D+0") ? "*0" : leT);
        }
      }

      // Debug output of the flag that guards the three requests below.
      println("dans le json1 pour 3 je reconstruis====" + jereconstruis);
      if (!enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j1);
      }


      delay(350);

      // The second player's request goes out only if the first player is already registered at
      // this point. The third waits for both.
      if (!enregistreJoueur2 && enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j2);
      }

      delay(800);

      if (!enregistreJoueur3 && enregistreJoueur2 && enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j3);
      }

      reconstruction = true;
    } else if (nJ==4) {

      nomDuJoueur =  jsonR.getString("nomdujoueur");
      premierJoueur = jsonR.getBoolean("premier");  
      secondJoueur = jsonR.getBoolean("second");  
      troisiemeJoueur = jsonR.getBoolean("troisieme");  
      quatriemeJoueur = jsonR.getBoolean("quatrieme");  
      String j1 = jsonR.getString("joueur1");
      joueur1 = j1.toUpperCase();   
      nom1 = joueur1;  
      String j2 = jsonR.getString("joueur2");
      joueur2 = j2.toUpperCase();   
      nom2 = joueur2;  
      String j3 = jsonR.getString("joueur3");
      joueur3 = j3.toUpperCase();  
      nom3 = joueur3;   
      String j4 = jsonR.getString("joueur4");
      joueur4 = j4.toUpperCase();   
      nom4 = joueur4;  

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;
      int sc2 = jsonR.getInt("score2");
      scoreJoueur2 = sc2;
      int sc3 = jsonR.getInt("score3");
      scoreJoueur3 = sc3;
      int sc4 = jsonR.getInt("score4");
      scoreJoueur4 = sc4;

      int t = jsonR.getInt("tour");
      tour = t;

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      // Values other than 1, 2 and 3 all make player 4 the one playing.
      if (qui==1) { 
        estJouant1=true;
      } else if (qui==2) { 
        estJouant2=true;
      } else if (qui==3) { 
        estJouant3=true;
      } else { 
        estJouant4=true;
      }

      // A hand that already holds 7 tiles is not read again, so running this again does not append
      // a second set of tiles to tableauL1.
      if ((premierJoueur) && (tableauL1.size()!=7)) {  
        JSONArray let1 = jsonR.getJSONArray("lettres1");
        for (int l=0; l<let1.size(); l++) {
          JSONObject valeurs = let1.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur1[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL1.add(lettre1);
        }
      }
      if ((secondJoueur) && (tableauL2.size()!=7)) {   
        JSONArray let2 = jsonR.getJSONArray("lettres2");
        for (int l=0; l<let2.size(); l++) {
          JSONObject valeurs = let2.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur2[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre2 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL2.add(lettre2);
        }
      }
      if ((troisiemeJoueur) && (tableauL3.size()!=7)) {  
        JSONArray let3 = jsonR.getJSONArray("lettres3");
        for (int l=0; l<let3.size(); l++) {
          JSONObject valeurs = let3.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur3[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre3 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL3.add(lettre3);
        }
      }
      if ((quatriemeJoueur) && (tableauL4.size()!=7)) {   
        JSONArray let4 = jsonR.getJSONArray("lettres4");
        for (int l=0; l<let4.size(); l++) {
          JSONObject valeurs = let4.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur4[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre4 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL4.add(lettre4);
        }
      }
      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          Cellules cl = carres.get(num);
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT.matches("\\D+0") ? "*0" : leT);
        }
      }      

      // With four players, requests are sent only when reconstructeur is set. The two- and
      // three-player branches test jereconstruis instead.
      if (!enregistreJoueur1 && reconstructeur) {
        client.write("connreq:" + j1);
      }

      delay(350);

      if (!enregistreJoueur2 && reconstructeur) {
        client.write("connreq:" + j2);
      }

      delay(800);

      if (!enregistreJoueur3 && reconstructeur) {
        client.write("connreq:" + j3);
      }

      delay(1200);

      if (!enregistreJoueur4 && reconstructeur) {
        client.write("connreq:" + j4);
      }
    }

    // The two buttons are hidden whatever the player count was.
    btnReset.setVisible(false);
    btnIdentiques.setVisible(false);

    delay(300);

    // Also covers the four-player branch, which does not set reconstruction itself.
    reconstruction=true;
  }



	public boolean verifiePS() {
		String[] tab=loadStrings("new.json");
		JSONObject jsonR = (tab.length==0) ? new JSONObject() : loadJSONObject("new.json");
		// Either an empty file or an empty object means there is no saved game.
		if (jsonR.toString().equals("{}") || (tab.length==0))  {
			println("cejson est vide");
			partieSauve=false;
			return false;
		}
		else {
			println("cejson est PAS vide");
			partieSauve=true;
			return true;
		}
	}

	public void rameneLettres(ArrayList<Lettres> arr) {
		float xposi;
		float yposi;
		for (int y = 0; y < arr.size(); y++) {
			Lettres l= arr.get(y);
			xposi = random(500,700) + random(50);
			yposi = 690 - (taille / 2);
			l.setPos(xposi, yposi);
			l.place=false;
			l.setCouleur(color(0,0,0));
			// Removing inside the loop shifts the next element to index y, so y-- keeps any letter
			// from being skipped. The list is always empty afterwards.
			arr.remove(l);
			y--;
		}
	}

	public boolean verifieCentrale(int num) {

		Cellules c= carres.get(num);
		// With again set, the centre cell counts as satisfied even when empty.
		if (!(c.getOccup()) && !again){
			return false;
		}
		else {
			return true;
		}
	}

	public boolean verifieJoker(String str) {
		joker=false;
		indexJoker.clear();
		ArrayList<Integer> arrIndex = new ArrayList<Integer>();
		for (int k=0; k<str.length(); k++) {
			if ((str.charAt(k)== '*')) {
				arrIndex.add(k);
			}
		}
		if (arrIndex.size()>0) {
			joker=true;
			indexJoker.addAll(arrIndex);
			return true;
		}
		else return false;
	}

	// Replaces the '*' jokers with the chosen letters; W stands for "Chj" and Y for "Ghj"
	public String assigneValeurJoker(String str,String c,String d) {
		println("assignevaleurjoker" + "===" + "la chaineinit est"+"===" + str+"  "+"valeurc"+"===" + c+"  "+"valeurd"+"====" +d);
		StringBuilder temp=new StringBuilder(str);
		String strtemp;
		String x;
		String y;
		
		strtemp = temp.toString();

		x=c;
		y=d;

		String sa;
		// Only one or two jokers are handled. With any other count, str comes back unchanged and
		// not uppercased.
		if (indexJoker.size()==1) {
			if (x.equals("w")||x.equals("W")) {
				println("c'est le cas de W seul");
				// replaceFirst takes a regex, so "*" has to be bracketed. The replacement x is
				// also a regex replacement, where '$' and '\' are special.
				sa = strtemp.replaceFirst("[*]",  "Chj");
				println("sa"+"===" + sa);
				lettreJoker1="Chj";
				str=sa.toUpperCase();
			}
			else if (x.equals("y")||x.equals("Y")) {

				sa = strtemp.replaceFirst("[*]",  "Ghj");
				println("sa"+"===Y" + sa);
				str=sa.toUpperCase();
				lettreJoker1="Ghj";
			}
			else {

				sa = strtemp.replaceFirst("[*]",  x);
				println("saSTANDARD"+"===" + sa);
				str=sa.toUpperCase();
			}

		}	

		else if (indexJoker.size()==2) {
			if ((x.equals("w")||(x.equals("W")))&&(y.equals("y")|| y.equals("Y"))){
				println("c'est le cas de  chj ghj");


				sa = strtemp.replaceFirst("[*]",  "Chj");
				println(sa);
				lettreJoker1="Chj";
				String sbisa = sa.replaceFirst("[*]",  "Ghj");
				println(sbisa);
				lettreJoker2="Ghj";

				str=sbisa.toUpperCase();
			}
			else if ((x.equals("y")||x.equals("Y"))&&(y.equals("w")|| y.equals("W"))){
				println("c'est le cas de 2 GHJ CHJ");

				sa = strtemp.replaceFirst("[*]",  "Ghj");
				println(sa);
				lettreJoker1="Ghj";
				String sbisa = sa.replaceFirst("[*]",  "Chj");
				println(sbisa);
				lettreJoker2="Chj";
				str=sbisa.toUpperCase();
			}

			else if ((x.equals("w")||(x.equals("W")))&&(y.equals("w")|| y.equals("W"))){
				println("c'est le cas de 2 CHJ ");

				sa = strtemp.replaceFirst("[*]",  "Chj");
				println(sa);
				lettreJoker1="Chj";
				String sbisa = sa.replaceFirst("[*]",  "Chj");
				println(sbisa);
				lettreJoker2="Chj";
				str=sbisa.toUpperCase();

			}
			else if ((x.equals("y")||x.equals("Y"))&&(y.equals("y")|| y.equals("Y"))){
				println("c'est le cas de 2 GHJ ");
				sa = strtemp.replaceFirst("[*]",  "Ghj");
				println(sa);
				lettreJoker1="Ghj";
				String sbisa = sa.replaceFirst("[*]",  "Ghj");
				println(sbisa);
				lettreJoker2="Ghj";
				str=sbisa.toUpperCase();

			}

			else if ((!x.equals("w")&&!x.equals("W"))&&(y.equals("y")|| y.equals("Y")) && ((!x.equals("y"))&&(!x.equals("Y")))){
				println("c'est le cas de  lettrequelc +  GHJ");
				sa = strtemp.replaceFirst("[*]",  x);
				println(sa);
				lettreJoker1=x;
				String sbisa = sa.replaceFirst("[*]",  "Ghj");
				lettreJoker2="Ghj";
				println(sbisa);
				str=sbisa.toUpperCase();
			}
			else if ((!x.equals("y")&&!x.equals("Y"))&&(y.equals("W")|| y.equals("w"))&&((!x.equals("W")))&&((!x.equals("w")))){
				println("c'est le cas de LETTRE QUELC et DE CHJ");

				sa = strtemp.replaceFirst("[*]",  x);
				println(sa);
				lettreJoker1=x;
				String sbisa = sa.replaceFirst("[*]",  "Chj");
				lettreJoker2="Chj";
				println(sbisa);
				str=sbisa.toUpperCase();

			}
			else if ((x.equals("y")||x.equals("Y"))&&!(y.equals("W")||y.equals("w")||y.equals("Y")||y.equals("y"))) {
				println("c'est le cas de 1 ghj et d'une lettre quelconque");

				sa = strtemp.replaceFirst("[*]",  "Ghj");
				println(sa);
				lettreJoker1="Ghj";
				String sbisa = sa.replaceFirst("[*]",  y);
				lettreJoker2=y;

				println(sbisa);
				str=sbisa.toUpperCase();

			}
			else if ((x.equals("w")||x.equals("W"))&&!(y.equals("W")||y.equals("w")||y.equals("Y")||y.equals("y"))) {
				println("c'est le cas de 1 CHJ et d'une lettre quelconque");

				sa = strtemp.replaceFirst("[*]",  "Chj");
				println(sa);
				lettreJoker1="Chj";
				String sbisa = sa.replaceFirst("[*]", y);
				lettreJoker2=y;

				println(sbisa);
				str=sbisa.toUpperCase();

			}

			else {
				println("c'est le premier cas dEUX lettreS quelconque   "+ x);
				println("c'est le premier cas dEUX lettreS quelconque   "+ y);

				sa = strtemp.replaceFirst("[*]",  x);
				println(sa);
				lettreJoker1=x;
				String sbisa = sa.replaceFirst("[*]",  y);
				lettreJoker2=y;

				println(sbisa);
				str=sbisa.toUpperCase();
			}


		}

		motPlace= str;
		motJoker=str;


		println("au final la chaine d'assigne valeurjoker="+"====" + str);

		return str;
	}

	public void creeMot(ArrayList<ArrayList<Integer>> arrcellmult, ArrayList<Lettres> arrlettres,ArrayList<String> arrmotplaces) {

		boolean vide= false;
		
		
		// The timer restarts at every placement while chrono is on.
		if(chrono) {
			millisecs=0;
			seconds=0;
			minutes=0;
		}
		if(arrcellmult.size()==0 || arrlettres.size()==0 || arrmotplaces.size()==0) {
			
			vide=true;
			// This marker lets both match sheets record a turn with nothing placed. It is removed
			// again right after writing.
			arrmotplaces.add("ghjiru passatu");
			
		}
		fDm(arrmotplaces,"feuilleDeMatch.txt");
		fDm(arrmotplaces,"feuilleDeMatchSauve.txt");
		for (int i =0; i<arrmotplaces.size(); i++) {
			String s= arrmotplaces.get(i);
			if (s.equals("ghjiru passatu")) {
				arrmotplaces.remove(s);
			}
		}
		
		
		if ((tableauDesMots.size()>=1)&&(!vide)) {
			int numeroD=0;
			int numeroDbis=0;
			int leDepart=0;
			int leSuivant=0;
			for (int a=tableauDesMots.size()-1; a>=0;a--) {

				Mots ancien= tableauDesMots.get(a);
				for (int q=0;q<ancien.cellulesMot.size(); q++) {
					numeroD=ancien.cellulesMot.get(q);
					String ancienSens= ancien.sens;


					for (int p=0;p<arrcellmult.size();p++) {

						ArrayList<Integer> arrcell= new ArrayList<Integer>();
						arrcell=arrcellmult.get(p);
						String nouveauSens="";

						// Needs at least two cells per group. Cells are numbered row by row, so a
						// gap above 1 between the first two, either way, means vertical.
						leDepart=arrcell.get(0);
						leSuivant=arrcell.get(1);

						if (Math.abs(leSuivant-leDepart) >1) {
							nouveauSens="vertical";
						}
						else {
							nouveauSens="horizontal";
						}


						for (int l =0;l<arrcell.size();l++) {
							numeroDbis= arrcell.get(l);

							// An earlier word sharing a cell and a direction with the new
							// placement is dropped, so its extended form can replace it.
							if ((numeroD== numeroDbis)&&(ancienSens.equals(nouveauSens))) {
								tableauDesMots.remove(ancien);

							}
						}
					}
				} 
			}
		}
		String str="";
		ArrayList<Integer> arrcell= new ArrayList<Integer>();


		for (int i =0; i<arrmotplaces.size(); i++) {

			str= arrmotplaces.get(i);
			
				String sens="";

				
				if (i<arrcellmult.size()) {

					arrcell= new ArrayList<Integer>();
					arrcell=arrcellmult.get(i);
					sens="";

					
						
					int c =arrcell.get(0);
					int cbis =arrcell.get(1);


					if (Math.abs(cbis-c)>1 ) {
						sens="vertical";

					}

					else {
						sens="horizontal";

					}

				}

				// Each word in arrmotplaces is paired with its own group in arrcellmult (both lists
				// get one entry a word) and with the letters standing on those cells.
				ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();
				for (int c : arrcell) sesLettres.add(carres.get(c).quelleLettre());
				Mots mot = new Mots(arrcell,sesLettres,str,sens);
				tableauDesMots.add(mot);
				mot.setSens(sens);
				sens="";




			

		}
		}
	


	public boolean dico(String str) {
		String sx;
		String sy;
		String strbis;

		if (joker) {
			if (indexJoker.size()==1){

				String sman= assigneValeurJoker(str,lettreJoker1,"");
				listeMotsPlace.remove(str);
				listeMotsPlace.add(sman.toUpperCase());
				str= sman;

			}

			else if (indexJoker.size()==2) {
				// With two jokers, the chosen letters are read from tabJoke, which must hold at
				// least two entries.
				sx=tabJoke.get(0);
				lettreJoker1=sx;
				sy=tabJoke.get(1);
				lettreJoker2=sy;
				strbis= assigneValeurJoker(str,sx,sy);
				listeMotsPlace.remove(str);
				listeMotsPlace.add(strbis.toUpperCase());
				str=strbis;
			}
		}

		// Linear scan with exact match, so dictionary entries must be uppercase to be found.
		for (int i = 0; i<dico.length;i++) {
			String d= dico[i];
			if (d.equals(str.toUpperCase())) {
				return true;
			}
		}

		return false;
	}

	public int valeurMot(String leMot) {
		int valMot=0;
		int x=0;
		int end=1;
		String te;
		String t;
		String str;

		String[] temp= new String[leMot.length()];

		for (int v=0; v<leMot.length();v++) {
			str= leMot.substring(x,end);
			x++;
			end++;

			temp[v]=str;
		}

		// Each locked letter adds its value once for every matching character in the word. For
		// example, "AA" with one locked A worth 1 gives 2, and with two locked A's it gives 4.
		for (int s=0; s<tableauBloque.size();s++) {
			Lettres l=tableauBloque.get(s);
			te= l.getAlphabet();
			for (int g =0;g< temp.length;g++) {
				t=temp[g];
				if (te.equals(t)) {
					int vallet=l.getValeur();
					valMot+=vallet;
				}
			}
		}
		return valMot;
	}




	public boolean testePosition(Lettres l) {
		float centerlx = l.centerX;
		float centerly=l.centerY;


		for (int i =0 ;i<carres.size() ;i++) {
			Cellules cel = carres.get(i);
			// The board is drawn offset by width/6 horizontally and 170 vertically. A letter snaps
			// to the first cell whose centre is within 10 px on both axes.
			if ((abs((cel.cenX + width/6) - centerlx)<10) && (abs((cel.cenY + 170) - centerly)<10)) {
				l.associeCellule(cel.getNumero());

				return true;
			}
		}
		return false;

	}


	public boolean testeEchangeLettres(Lettres l, ArrayList arr) {
		for (int i =0;i<arr.size();i++) {
			// The test does not depend on i, so an empty arr always gives false. The zone is x
			// 730–930 and y 370 to 370 + puits.height.
			if ((l.centerX > 730)&& (l.centerY>370)&&(l.centerX < 930)&&(l.centerY < 370+puits.height)) {
				echangeEnCours=true;
				return true;
			}
		}
		return false;
	}

	public void echangeLettres(Lettres l, ArrayList arr) {
		listeMotsPlace.clear();
		String t;

		// A letter already received in an exchange cannot be swapped again. At most eight
		// exchanges are allowed, and the bag must hold more than seven letters.
		if ((!(l.exchange) )&& (nbreEchange<=7) && (lettresDistrib.size()>7)) {
			arr.remove(l);
			lettresTroc.add(l.getText());
			t=l.getText();
			// The returned letter goes into the bag before the draw, so it can be drawn straight
			// back.
			lettresDistrib.add(t);

			int zard= (int) random(lettresDistrib.size());

			String lettreEchange=lettresDistrib.get(zard);

			lettresRecoit.add(lettreEchange);
			float xposi = random(500,700) + random(50);
			float yposi = 690 - (taille / 2);
			Lettres le= new Lettres (xposi, yposi,lettreEchange,false,false,false);
			le.setCouleur(color(0,0,0));
			le.setExchange(true);
			arr.add(le);

			lettresDistrib.remove(zard);
			nbreEchange++;


			echangeEnCours=false;
		}
		else {

			// On refusal, the letter is put back in the tray area.
			l.setPos(500+ random(5),700+(taille/2));
		}
	}




	public int scoreLettres(ArrayList<Lettres> arr) {
		int nbre=0;
		int coefL=1;
		int coefM=1;
		for (int i=0;i<arr.size();i++) {
			Lettres LL=arr.get(i);
			int val=LL.getValeur();
			nbre+=val;

			if (!(LL.bloque)) {
				int numero=LL.getAssocieCellule();
				Cellules c= carres.get(numero);
				String s= c.leT;
				if ((s.equals("LD"))||(s.equals("LT"))) {
					coefL=c.getMulti();

					// Adds only the extra part of a letter bonus. For example, a value 3 on LT
					// (multiplier 3) adds 3 × 3 − 3 = 6, so that letter counts 9.
					val=(val*coefL)-val;
					nbre+=val;
				}
				else if ((s.equals("MT"))||(s.equals("MD"))) {
					// Each MT/MD multiplier covered multiplies the whole sum. Locked letters
					// (bloque) count at face value and get no bonus.
					coefM*=c.getMulti();

				}
			}

		}
		// For example, letters 1 and 2, with the 2 on LD and the 1 on MT, give (1 + 2 + 2) × 3 =
		// 15.
		nbre*=coefM;
		return nbre;
	}


	public boolean estCeUnBord(Cellules c) {

		// Board coordinates are cell centres: 15.13 is taille/2 (the first row or column) and
		// 438.77005 is 15.13 + 14 × 30.26 (the fifteenth). The exact float equality only holds if
		// cells compute their centres the same way.
		if ((c.getCenterX()>= (15.13f)) && (c.getCenterY()==(15.13f)) || (c.getCenterX()== (438.77005f)) && (c.getCenterY()>= (15.13f)) ||
				(c.getCenterX()== (15.13f)) && (c.getCenterY()>= (15.13f)) || (c.getCenterX()>= (15.13f)) && (c.getCenterY()== (438.77005f))
				) {
			return true;
		}
		else return false;
	}


	public boolean auDela(Cellules c) {
		if (((c.getCenterY()<0)) || (c.getCenterX()>(438.77005f+taille)) || (c.getCenterY()>(438.77005f+taille)) || (c.getCenterX()<0)) {
			return true;
		}
		else return false;

	}




	public String testeCoins(Cellules cel) {
		if ((cel.getCenterX()==(15.13f))&&(cel.getCenterY()==(15.13f))){
			coinSupGauche = true;
			quelCoin= "coinSupGauche";
			return quelCoin;

		}
		else if ((cel.getCenterX()==(438.77005f))&&(cel.getCenterY()==(15.13f))) {
			coinSupDroit=true;
			quelCoin= "coinSupDroit";

			return quelCoin;
		}
		else if ((cel.getCenterX()==(15.13f))&&(cel.getCenterY()==(438.77005f))) {
			coinInfGauche=true;
			quelCoin= "coinInfGauche";

			// The bottom-left corner also marks the bottom edge. None of these flags is cleared
			// here.
			bordInf=true;
			return quelCoin;

		}
		else if ((cel.getCenterX()==(438.77005f))&&(cel.getCenterY()==(438.77005f))) {
			coinInfDroit=true;
			quelCoin= "coinInfDroit";

			return quelCoin;
		}
		else { 
			quelCoin= "";
			
			return quelCoin;

		}

	}

	public String quelBord(Cellules cel) {
		if (cel.getCenterX()==(15.13f)){
			bordGauche=true;
			return "bordGauche";
		}
		else if ((cel.getCenterX()==(438.77005f))) {
			// Left and right are tested before top and bottom, so a corner cell reports a side
			// edge.
			bordDroit=true;
			return "bordDroit";
		}
		else if ((cel.getCenterY()==(438.77005f))) {
			bordInf=true;
			return "bordInf";

		}
		else if (cel.getCenterY()==(15.13f)) {
			bordSup=true;
			return "bordSup";
		}
		else return "";
	}




   // longueur d'un mot vertical : la grille fait 15 colonnes, un pas de 15 passe à la ligne voisine
   public int longueurMotV(int d,int f,int tailleInit) {
       // Walks the column through d and f and collects cell numbers into CellulesMotTotal. Returns
       // tailleInit plus one per collected cell: tailleInit 2 with one letter above and one below
       // gives 4. CellulesMotTotal, motFinal and CellulesMotTemp are only appended to here, never
       // emptied first.
       Cellules cdessous;
       Cellules cdessus;
       Cellules milieu;
	   int l=tailleInit;
       int decalV = 15;
       boolean ocv = true;
       if (!bord) {
           while (ocv) {
               // The cell above d is read before any test, so d must lie below the top row. Each
               // step of 15 climbs one row.
               cdessus = carres.get(d - decalV);
               if (cdessus.getOccup()) {
                   l++;
                   CellulesMotTotal.add(cdessus.getNumero());
                   decalV += 15;
                   // The climb stops once the next step would go above row 0. The cell just added
                   // stays in the word.
                   if (d - decalV < 0) {
                       ocv = false;
                       decalV = 0;
                   }
               }
               if (!cdessus.getOccup()) {
                   ocv = false;
               }
           }
           // Only cells flagged bloque from d down to the row above f are counted. f itself is not
           // visited by this loop.
           for (int i = d; i < f; i += 15) {
               milieu = carres.get(i);
               if (milieu.bloque) {
                   l++;
                   CellulesMotTotal.add(milieu.getNumero());
               }
           }
           ocv = true;
           decalV = 15;
           while (ocv) {
               cdessous = carres.get(f + decalV);
               if (cdessous.getOccup()) {
                   l++;
                   CellulesMotTotal.add(cdessous.getNumero());
                   println("j'ajoute3642" + cdessous.getNumero());
                   // The walk down ends on the first border cell, and that cell is still counted.
                   if (!estCeUnBord(cdessous)) {
                       decalV += 15;
                   } else ocv = false;
               }
               if (!cdessous.getOccup()) {
                   ocv = false;
               }
           }

           //ceci c'est quand mon mot est un des quatre bords
       }
        else if (bord) {
           // bord is true in this branch, so bord==bordSup holds exactly when bordSup is set. The
           // same reading applies to every test below.
           if (bord==bordSup) {
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               ocv = true;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       decalV += 15;
                   }
                   if (!cdessous.getOccup() || f + decalV > 224) {
                       ocv = false;
                   }
               }
           }
           else if (bord==bordInf) {

               ocv = true;
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       decalV += 15;
                   }
                   if (!cdessus.getOccup() || d - decalV < 0) {
                       ocv = false;
                   }
               }
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }

           }
            else if (bord==bordGauche&&!coinSupGauche&&!coinInfGauche) {
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 0) decalV += 15;
                       else ocv = false;
                   }
                   if (!cdessus.getOccup()) {
                       ocv = false;
                   }
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       if (cdessous.getNumero() < 210) {
                           decalV += 15;
                       } else ocv = false;
                   } else ocv = false;
               }
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
           }
                else if (bord==bordDroit&&  !coinSupDroit&&!coinInfDroit) {
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 14) {
                           decalV += 15;
                       } else ocv = false;
                   } else ocv = false;
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       if (cdessous.getNumero() < 210) {
                           decalV += 15;
                       } else ocv = false;

                   } else ocv = false;
               }
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
           }
           else if (bord==bordGauche&&coinSupGauche) {
               //ajouter les cellules dans le mot;
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.bloque) {
                       l++;

                       CellulesMotTotal.add(cdessous.getNumero());

                       if (cdessous.getNumero() < 210) {
                           decalV += 15;

                       } else ocv = false;

                   } else ocv = false;
               }
           }
           else if (bord==bordGauche&&coinInfGauche) {
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 0) decalV += 15;
                       else ocv = false;
                   }
                   if (!cdessus.getOccup()) {
                       ocv = false;
                   }
               }
           }
           else if (bord==bordDroit&&coinSupDroit) {
               ocv = true;
               decalV = 15;
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.bloque) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       // 224 is the bottom-right cell, the last of the 225.
                       if (cdessous.getNumero() < 224) {
                           decalV += 15;
                       } else ocv = false;

                   } else ocv = false;
               }
           }
           else if (bord==bordDroit&&coinInfDroit) {
               ocv = true;
               decalV = 15;
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 14) {
                           decalV += 15;
                       } else ocv = false;
                   } else ocv = false;
               }
           }
       } //fin du cas ou ça commence par un bord.

       //tri des cellules formant le mot
	   int tab[]=new int [CellulesMotTotal.size()];
       for (int n =0;n<tab.length; n++) {
	   int nobre=CellulesMotTotal.get(n);
	   tab[n]=nobre;
       }
       // Cells were gathered in the order upward walk, middle, downward walk. Sorting by number
       // restores top-to-bottom order, so 32, 47, 62 stays in that order even when gathered as 47,
       // 32, 62.
       tab= sort(tab);
        CellulesMotTotal.clear();
       for (int s =0;s<tab.length; s++) {
		CellulesMotTotal.add(tab[s]);
       }
        String str="";
        int numer;
        Cellules n;
       for(int a=0;a<CellulesMotTotal.size(); a++){
            numer=CellulesMotTotal.get(a);
             n=carres.get(numer);
           CellulesMotTemp.add(n);
           Lettres L=n.lettreTemp;

           motFinal.add(L);

           String s=n.getLettreAssocie();
           str+=s;

           println("la chaine est ====="+str);
       }
       // A single letter is not recorded, and neither are the two listed strings. Only a recorded
       // word sets the direction flags to vertical.
       if(str.length()>1&&(!str.equals("Chj"))&&(!str.equals("Ghj")) ){
           listeMotsPlace.add(str);
           println("j'ajoute ici à la listedes motsplace====" +str);
           vertical=true;
           horizontal=false;

       }
       // The list object itself is stored, so later changes to CellulesMotTotal also show up in
       // this entry.
       CellulesMotsMultiples.add(CellulesMotTotal);

       return l;
   }




/**
 * Counts the cells of a horizontal word placed from debut to fin, extending it with occupied
 * neighbours to the left and right. The result is longueurMot plus one for every cell number
 * appended to CellulesMotTotal in this call. It also appends the word's letters to motFinal and
 * its text to listeMotsPlace, and it sets horizontal.
 */
public int longueurMotH(int debut, int fin, int longueurMot){
	int longueur = longueurMot;
	// Only CellulesMotTemp is reset here; CellulesMotTotal keeps whatever it held before the call.
	CellulesMotTemp.clear();

	//booleen qui demande si la cellule a gauche est occupee 
	//et on ajoute les cellules à notre liste cellulesmottotal 
	boolean condition=true;
	// diminutionA is the distance from debut or fin during a walk, and it is reset to 1 before
	// each walk.
	int diminutionA =1;

	int diminutionB = 15;

	 //si le mot n'est pas situe en bord 
	if(!bord){
		while (condition) {

			// The walk needs an unoccupied or edge cell before the index leaves carres; otherwise
			// get throws IndexOutOfBoundsException.
			Cellules cellulesGauche = carres.get(debut-diminutionA);
			if (cellulesGauche.getOccup() == true) {
				longueur++;
				CellulesMotTotal.add(cellulesGauche.getNumero());
				diminutionA++;
			}
			//si la case gauche n'est pas occupee ou est un bord on sort de la boucle
			if(cellulesGauche.getOccup()==true && !estCeUnBord(cellulesGauche)){
				
			}
			else{
				condition = false;
			}
		}
		//on va parcourir toutes les cellules occupes
		//entre les deux cellules saisies
		
		int a = debut;
		// Only cells with bloque set are counted between debut and fin. Cell fin itself is not
		// scanned, and the right walk starts at fin+1.
		while (a<fin) {
			Cellules tempCellules = carres.get(a);
			if (tempCellules.bloque == true ) {
				println("cellules milieu===="+tempCellules.getNumero());
				longueur++;
				CellulesMotTotal.add(tempCellules.getNumero());
			}
			a++;
		}

		//on va parcourir les cellules occupes
		//a droite
		condition = true;
		diminutionA=1;
			while(condition){

				// The same holds to the right: an unoccupied or edge cell must come before the end
				// of carres.
				Cellules droite = carres.get(fin+diminutionA);

				if (droite.getOccup() == true  ) {
					longueur++;
					Lettres DLettreBloque = droite.getLettreBloque();
					println("10858+++"+DLettreBloque);
					println("le texte est10859==="+DLettreBloque.getText());
					CellulesMotTotal.add(droite.getNumero());


					println("cellules droite OCCUPEE===="+droite.getNumero());

					diminutionA++;
				}
				if (droite.getOccup() && !estCeUnBord(droite)) {

				}
				else{
					condition = false;
				}
			}	
		}
	else if(bord){

		//si la cellule choisi se situe
		//sur le bord gauche
		if(bord == bordGauche && !coinInfGauche && !coinSupGauche){
			// Inside this branch bord is true, so bord == bordGauche holds exactly when bordGauche
			// is true. The same applies to the other bord == tests.
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition=true;
			diminutionA=1;
			while(condition){
				Cellules droite = carres.get(fin+diminutionA);

				if (droite.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(droite.getNumero());
					diminutionA++;
				}
				if (droite.getOccup() == false || estCeUnBord(droite)) {
					condition = false;

				}
			}					
		}
		//si la cellule choisi se situe
		//sur le bord droit
		else if(bord == bordDroit && !coinSupDroit && !coinInfDroit){
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition=true;
			diminutionA=1;
				while(condition){
				Cellules gauche = carres.get(debut-diminutionA);

				if (gauche.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(gauche.getNumero());
					diminutionA++;
				}

					if(gauche.getOccup()==true && !estCeUnBord(gauche)){

					}
					else{
						condition = false;
					}
				}
			}

			//si la premiere cases choisi
			//se trouve dans la bordure HAUT
		else if (bord == bordSup && !coinSupGauche && !coinSupDroit) {
			//on va parcourir les cellules occupes a gauche
			condition = true;
			diminutionA=1;
			while(condition){
				Cellules gauche = carres.get(debut-diminutionA);

				if (gauche.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(gauche.getNumero());
					println("cellulesgauche bord sup===="+gauche.getNumero());
					// The walk stops after taking cell 0, so index -1 is never read.
					if (gauche.getNumero() > 0) {
						diminutionA++;

					}
					else{

						condition=false;
					}

				}


				if (gauche.getOccup() == false) {
					condition = false;

				}
			}
			
			//on va MAINTENANt parcourir les cellules occupes a droite
			condition = true;
			diminutionA=1;
			while(condition){
				Cellules droite = carres.get(fin+diminutionA);
				if (droite.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(droite.getNumero());
					println("cellulesDroite de bord sup===="+droite.getNumero());
					diminutionA++;
				}

				// In the top-edge branch the right walk stops once it has taken cell 14.
				if (droite.getOccup() == true && droite.getNumero() != 14) {

				}
				else{

					condition = false;
				}
			}

			//On parcours les cellules
			//entre deb et fin ATTENTION
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			
		}


		else if(bord == bordInf && !coinInfGauche && !coinInfDroit){
			//on va parcourir les cellules occupes a gauche
			condition = true;
			diminutionA=1;
			while(condition){
				Cellules gauche = carres.get(debut-diminutionA);

				if (gauche.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(gauche.getNumero());
					println("cellulesgauche du bord inf===="+gauche.getNumero());
					// In the bottom-edge branch the left walk goes on only from cells above 210;
					// reaching 210 counts it and ends the walk.
					if (gauche.getNumero() > 210) {
						diminutionA++;

					}
					else{
						condition=false;
					}

				}

				if (gauche.getOccup() == false) {
					condition = false;
				}
			}
			
			//on parcourt maintenant les cellules occupes a droite
			condition = true;
			diminutionA=1;
			while(condition){
				Cellules droite = carres.get(fin+diminutionA);
				if (droite.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(droite.getNumero());
					println("cellulesDroite de bord inf===="+droite.getNumero());
					// The walk stops after taking cell 224, so nothing past it is read.
					if (droite.getNumero() < 224){
						diminutionA++;

					}
					else{
						condition = false;
					}
				}

				if (droite.getOccup() == true && droite.getNumero() <= 224) {
				}
				else{
					condition = false;
				}
			}

			//On parcours les cellules
			//entre deb et fin ATTENTION
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}	
		}
		// les autres cas de bords
		// BORDGAUCHE et coinsup
		else if (bord == bordGauche && coinSupGauche ) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition = true;
			diminutionA=1;

			while(condition){
				//on va parcourir les cellules occupes a droite
				Cellules droite = carres.get(fin+diminutionA);
				if (droite.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(droite.getNumero());

					diminutionA++;
				}

				if (droite.getOccup() == false || fin+diminutionA >14) {
					condition = false;

				}
			}
		}
		else if (bordGauche && coinInfGauche) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				println("cellules milieu bord gauche &&coin===="+tempCellules.getNumero());
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition = true;
			diminutionA=1;
			
			while(condition){
				//on va parcourir les cellules occupes a droite
				Cellules droite = carres.get(fin+diminutionA);
				if (droite.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(droite.getNumero());
					println("cellules dessous===="+"bord gauche && coingauche"+droite.getNumero());

					diminutionA++;
				}

				// This tests the next index before it is read, keeping it at 224 or below.
				if (droite.getOccup() == true && fin+diminutionA <=224) {

				}
				else{
					condition = false;
				}


			}	
			
		}
		//bord droit et coin sup droit
		else if (bordDroit && coinSupDroit) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition = true;
			diminutionA=1;
			
			while(condition){
				//on va parcourir les cellules occupes en gauche

				Cellules gauche = carres.get(debut-diminutionA);
				if (gauche.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(gauche.getNumero());

					println("cellules gauches===="+ "bord droit && coinsup"+gauche.getNumero());

					diminutionA++;
				}

				// This tests the next index before it is read, so the walk never asks for a
				// negative one.
				if (gauche.getOccup() == true && debut-diminutionA >=0) {

				}
				else{
					condition = false;
				}


			}
		}
		//bord droit et coin inf droit
		else if (bordDroit && coinInfDroit) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			
			condition = true;
			diminutionA=1;
			
			while(condition){
				//on va parcourir les cellules occupes en gauche

				Cellules gauche = carres.get(debut-diminutionA);
				if (gauche.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(gauche.getNumero());

					println("cellules droite===="+ "bord droit && coindroit"+gauche.getNumero());

					diminutionA++;
				}

				// This keeps the next index read at 210 or above.
				if (gauche.getOccup() == true && debut-diminutionA >=210) {
				}
				else{
					condition = false;

				}
			}
		}	
		//BORD SUP et coin sup gauche
		else if (bordSup && coinSupGauche) {
			
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition = true;
			diminutionA=1;
			
			while(condition){
				//on va parcourir les cellules occupes en droite
				Cellules droite = carres.get(fin+diminutionA);
				if (droite.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(droite.getNumero());

					println("cellulesDroite de bord inf===="+droite.getNumero());

					diminutionA++;
				}

				if (droite.getOccup() == true && fin+diminutionA <= 14) {
				}
				else{
					condition = false;

				}


			}	
			
		}
		//BORD SUP et coin sup droit
		else if (bordSup && coinSupDroit) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);

				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}

			condition = true;
			diminutionA=1;
			while(condition){
				//on va parcourir les cellules occupes a gauche
				Cellules gauche = carres.get(debut-diminutionA);
				if (gauche.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(gauche.getNumero());

					println("cellulesDroite de bord inf===="+gauche.getNumero());

					diminutionA++;
				}

				if (gauche.getOccup() == true && debut-diminutionA >= 0) {
				}
				else{
					condition = false;

				}

			}
		}
		//bord INF ET coin Inferieur gauche
		else if (bordInf && coinInfGauche) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition = true;
			diminutionA=1;
			while(condition){
				//on va parcourir les cellules occupes en droite
				Cellules droite = carres.get(fin+diminutionA);
				if (droite.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(droite.getNumero());
					println("cellulesDroite de bord inf===="+droite.getNumero());
					diminutionA++;
				}
				if (droite.getOccup() == true && fin+diminutionA <= 224) {
				}
				else{
					condition = false;

				}
			}	
		}
		//bord INF coin inferieur droit
		else if (bordInf && coinInfDroit) {
			int b=debut;
			while (b<fin) {
				Cellules tempCellules = carres.get(b);
				if (tempCellules.bloque == true ) {
					longueur++;
					CellulesMotTotal.add(tempCellules.getNumero());
				}
				b++;
			}
			condition = true;
			diminutionA=1;
			while(condition){
				//on va parcourir les cellules occupes a gauche
				Cellules gauche = carres.get(debut-diminutionA);
				
				if (gauche.getOccup() == true  ) {
					longueur++;
					CellulesMotTotal.add(gauche.getNumero());
					println("cellulesDroite de bord inf===="+gauche.getNumero());

					diminutionA++;
				}

				if (gauche.getOccup() == true && debut-diminutionA >= 210) {
				}
				else{
					condition = false;

				}
			}
		}
	}

	//on converti le arraylist en array 
	int[] motArray = new int[(CellulesMotTotal.size())];

	for (int i = 0; i < motArray.length; i++) {
		int revoirA = CellulesMotTotal.get(i);
		motArray[i] = revoirA;
	}
	//on utilise la fonctio sort fournie par processing
	motArray = sort(motArray);
	//on reaffiche tout dans l'array list mtotal
	//qu'on re'trie
	CellulesMotTotal.clear();
	println("motfinal taille===="+motFinal.size());

	for (int i = 0; i < motArray.length; i++) {
		CellulesMotTotal.add(motArray[i]);
	}
	String mot="";
	for (int i = 0; i < CellulesMotTotal.size()  ; i++) {

		int valeur = CellulesMotTotal.get(i);
		Cellules cellules = carres.get(valeur);

		CellulesMotTemp.add(cellules);
		// The letter object comes from lettreTemp, while the word's text comes from
		// getLettreAssocie.
		Lettres lettre = cellules.lettreTemp;

		println("11267 LA LETTRE AJOUTEEE++= "+lettre.getAlphabet());
		motFinal.add(lettre);
		String mot2 = cellules.getLettreAssocie();
		mot = mot + mot2;
	}

	println("au final voici le mot horizontal========"+mot);

	// Marks the last computed word as horizontal and clears vertical, so only one direction is
	// set.
	horizontal = true;
	vertical = false;

	listeMotsPlace.add(mot);
	// This stores the CellulesMotTotal object itself, not a copy, so any later change to
	// CellulesMotTotal shows in this entry too.
	CellulesMotsMultiples.add(CellulesMotTotal);

	println("a l'horizontale la taille des cellules mots multiplest estde=== ="+CellulesMotsMultiples.size());

	return longueur;
}




	 
	 
	  
		//vérifie si le mot posé touche des cases bloquées (dessus, dessous, gauche, droite), selon sa position sur le plateau
		public boolean connexions(ArrayList<Integer> arr){
			
			
			int connexions=0;
			boolean multiple=false;
			int decalH=1;
			int decalV=15;
			int numeroD=arr.get(0); //numero cellule depart
			int numeroF=arr.get(arr.size()-1);//numero cellule fin
			// test holds the walked cells that are not blocked; it is shared by every branch below
			// and never cleared within a call.
			ArrayList <Integer> test=new ArrayList();
			ArrayList <Integer> multiplesMots=new ArrayList();
			String message="";

			Cellules cdep=carres.get(numeroD);
			Cellules cfin=carres.get(numeroF);
			
			// The end cells count too, so a word whose first or last cell is blocked is connected
			// even if nothing beside it is.
			if (cdep.bloque==true) { //si la case de depart est bloquée -> connexion=1
				connexions++;
			}
			
			if (cfin.bloque==true) { //si la case de fin est bloquée -> connexion=1
				connexions++;
			}
			
			// Away from the edges every neighbour (±1, ±15) exists, so the checks below read them
			// without bounds guards.
			if(bord==false){ //si on n'est pas sur le bord
				//je regarde entre la case du début et la case de fin 
				if(horizontal==true&&tableauDesMots.size()>=1){
					println("cas connexion standard 11368");
					decalH=0;
					// The walk starts on the first cell and moves while cells are occupied, for at
					// most arr.size() steps. A blocked cell adds a connection; any other cell goes
					// into test, including the first free cell, which ends the walk.
					for(int a=0; a<arr.size(); a++){ 
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							break;
						}
						
					}
				}
				
				if(vertical==true&&tableauDesMots.size()>=1){
				decalV=0;
					for(int a=0; a<arr.size(); a++){ 
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
				}
			
				// A horizontal word meets crossing words above and below its unblocked cells, so
				// only ±15 is probed; left and right were already covered by the walk.
				if(horizontal==true&&tableauDesMots.size()>=1){ //si on est dans le cas du bloque horizontal par ex [. .][b][. . .]
						println("sommes nous dans le cas VERTICAL?????"+vertical);
						//on regarde en dessous
						decalV=15;
						for(int i=0; i< test.size();i++){ 	
							Cellules cdessous=carres.get(test.get(i)+decalV);
							if(cdessous.bloque==true){ 
								multiple=true;
								multiplesMots.add(cdessous.getNumero());
								connexions++;
								println("cas mots multiples!!!!!!!!!!!!!!!!!EN DESSOUS VERTICAL"+cdessous.getNumero());
								message="dessous";
							}
						}
						//on regarde au dessus	
						decalV=15;
						for(int i=0; i< test.size();i++){
							Cellules cdessus=carres.get(test.get(i)-decalV);
							if(cdessus.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cdessus.getNumero());
								message="dessus";
								println("cas mots multiples!!!!!!!!!!!!!!!!!EN DESsus VERTICAL====="+cdessus.getNumero());
		
							}
						}
							
				}
				
					println ("vertical=========="+vertical);
					
					// A vertical word meets crossing words to its left and right, so only ±1 is
					// probed.
					if(vertical==true&&tableauDesMots.size()>=1){ //si on est dans le cas du bloque vertical
						
						//je regarde sur la gauche 
						decalH=1;
						for(int i=0; i< test.size();i++){
							Cellules cg=carres.get(test.get(i)-decalH);
							if(cg.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cg.getNumero());
								message="gauche";
								println("cas mots multiples!!!!!!!!!!!!!!!!!vertical gauche");
								
							}
						}
						//je regarde à droite
						decalH=1;
						for(int i=0; i< test.size();i++){
							Cellules cd=carres.get(test.get(i)+decalH);
							if(cd.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cd.getNumero());
								message="droite";
								println("cas mots multiples!!!!!!!!!!!!!!!!!vertical DROIT");
							}
						}
						
						
	
					
				}
				
				
			}
			
			// With bord true, bord==bordInf means bordInf is true. On the bottom row nothing lies
			// below, since +15 would pass 224, so only the other sides are probed.
			if(bord==true&&bord==bordInf&&coinInfDroit==false&&coinInfGauche==false){ //si on est sur le bord du bas, sans coin
				println ("c'est le cas du bord inf sans coin");
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre le cdébut et la cfin du mot
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							break;
						}
						
					}
					//on regarde au dessus
					decalV=15;
					for(int i=0; i< test.size();i++){
						Cellules cdessus=carres.get(test.get(i)-decalV);
						if(cdessus.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cdessus.getNumero());
							message="dessus";
							println("cas mots multiples!!!!!!!!!!!!!!!!!EN DESsus VERTICAL====="+cdessus.getNumero());
	
						}
					}
				}
				
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //je regarde entre le cdébut et la cfin du mot (en remontant)
						Cellules cmilieu=carres.get(numeroF-decalV);
						println("le numero v======="+"bord inf sans coin"+cmilieu.bloque);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroF-decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					
			
				//je regarde à droite
				decalH=1;
					// This loop reads the word's own cells in arr, while the left check below
					// reads the walked cells in test.
					for(int i=0; i< arr.size();i++){ //on regarde entre depart et fin de cases
						Cellules cd=carres.get(arr.get(i));
						// Without this bound, a cell in the last row plus 1 would read index 225.
						// When the bound is hit, cd stays the word's own cell, so that cell's
						// blocked state is what gets counted.
						if(arr.get(i) + decalH<225){
						cd=carres.get(arr.get(i) + decalH);
						}
						println("je regarde la cellule numero===="+cd.getNumero());
						if(cd.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cd.getNumero());
							message="droite";
							println("cas mots multiples!!!!!!!!!!!!!!!!!VERTICAL DROITE====="+cd.getNumero());
						}
					}
				
				
				//je regarde à gauche
				decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
						println("les testées sans bloque===="+test.get(i));
						Cellules cg=carres.get(test.get(i)-decalH);
						if(cg.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cg.getNumero());
							message="gauche";
							println("cas mots multiples!!!!!!!!!!bordInf sans coins!!!!!!vertical gauche");
						}
					}
				}
			}
			
			
			// On the top row nothing lies above, since -15 would go negative, so the horizontal
			// case only probes below.
			if(bord==true&&bordSup==true&&coinSupGauche==false&&coinSupDroit==false){ //si on est sur le bord supérieur, sans coins
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //je regarde entre mon départ et ma fin
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){	
							decalH++;
						}else{
							break;
						}	
					}
					
					//je regarde entre mon départ et ma fin
					decalV=15;
						for(int i=0; i< test.size();i++){ 	
							println("les testées sans bloque===="+test.get(i));
							Cellules cdessous=carres.get(test.get(i)+decalV);
							if(cdessous.bloque==true){ //je regarde en dessous
								multiple=true;
								connexions++;
								multiplesMots.add(cdessous.getNumero());
								message="dessous";
								println("cas mots multiples!!!!!!!!!!SUP sans coin!!!!!!message dessous");
							}
						}						
					
				}
				
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //je regarde entre mon départ et ma fin
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					
					//je regarde à droite
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre départ et fin de cases
						Cellules cd=carres.get(test.get(i)+decalH);
						println("je regarde la cellule numero===="+cd.getNumero());
						if(cd.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cd.getNumero());
							message="droite";
						}
					}
					
					//je regarde à gauche
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre départ et fin de cases
						Cellules cg=carres.get(test.get(i)-decalH);
						if(cg.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cg.getNumero());
							message="gauche";
						}
					}
					
				}
					
			}
				
			// On the left edge, -1 would land on the last column of the row above, so only the
			// right side is probed for a vertical word.
			if(bord==true&&bordGauche==true&&coinInfGauche==false&&coinSupGauche==false){ //si on est sur le bord gauche, sans coins
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //je parcocurs les cases entre mon départ et ma fin
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){
							decalH++;
						}else{
							break;
						}
					}	
					//je regarde en dessous
					decalV=15;
						for(int i=0; i< test.size();i++){
							Cellules cdessous=carres.get(test.get(i)+decalV);
							if(cdessous.bloque==true){ 
								multiple=true;
								multiplesMots.add(cdessous.getNumero());
								connexions++;
							}
						}
						//je regarde au dessus
						decalV=15;
						for(int i=0; i< test.size();i++){
							Cellules cdessus=carres.get(test.get(i)-decalV);
							if(cdessus.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cdessus.getNumero());
								message="dessus";
							}
						}
					
				}
				if(vertical==true){
					
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //je regarde entre le départ et la fin (en redescendant)
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					//je regarde à droite
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre départ et fin de cases
						Cellules cd=carres.get(test.get(i)+decalH);
						if(cd.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cd.getNumero());
							message="droite";
						}
					}
				}
			}
			
			
			// On the right edge, +1 would land on the first column of the next row, so only the
			// left side is probed for a vertical word.
			if(bord==true&&bordDroit==true&&coinSupDroit==false&&coinInfDroit==false){ //si on est sur le bord droit sans les coins
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on parcourt les cases de depart à fin
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							break;
						}
						
					}
					
					//je regarde en dessous
					decalV=15;
						for(int i=0; i< test.size();i++){
							Cellules cdessous=carres.get(test.get(i)+decalV);
							if(cdessous.bloque==true){ 
								multiple=true;
								multiplesMots.add(cdessous.getNumero());
								connexions++;
								message="dessous";
							}
						}
						//je regarde au dessus
						decalV=15;
						for(int i=0; i< test.size();i++){
							Cellules cdessus=carres.get(test.get(i)-decalV);
							if(cdessus.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cdessus.getNumero());
								message="dessus";
							}
						}
				}
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //je regarde de depart à fin
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					//je regarde à gche
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre départ et fin de cases
						Cellules cg=carres.get(test.get(i)-decalH);
						if(cg.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cg.getNumero());
							message="gauche";
						}
					}	
				}	
			}
			
			
			// In the bottom-left corner only above and right have neighbours: a horizontal word
			// looks above its cells, a vertical one to their right.
			// A word leaving the corner to the right has its edge read from its last cell, the
			// bottom edge, which testeCoins also sets with this corner.
			if(bord==true&&(bordGauche==true||bordInf==true)&&coinInfGauche==true){ //si on est en bas à gauche de l'échiquier
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroF-decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroF-decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							test.add(numeroF-decalH); //si je tombe sur une case non occupée
							break;
						}
						
					}
					
					//je regarde au dessus
					decalV=15;
						for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
							Cellules cdessus=carres.get(test.get(i)-decalV);
							if(cdessus.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cdessus.getNumero());
								message="dessus";
							}
						}
				}
				
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					
					
				
				for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
					decalH=1;
					Cellules cd=carres.get(test.get(i)+decalH);
					if(cd.bloque==true){
						multiple=true;
						connexions++;
						multiplesMots.add(cd.getNumero());
						message="droite";
				
					}
				}
				}
				
			}
			
			// In the top-left corner only below and right have neighbours.
			if(bord==true&&bordGauche==true&&coinSupGauche==true){ //si on est en haut à gauche de l'échiquier
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							break;
						}
						
					}
					
					//je regarde à droite
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
						Cellules cd=carres.get(test.get(i)+decalH);
						if(cd.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cd.getNumero());
							message="droite";
						}
					}
				}
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						// 210 is 14*15, the first cell of the last row; the walk stops there
						// before reading it.
						if(numeroD+decalV==210)break;
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
						Cellules cd=carres.get(test.get(i)+decalH);
						if(cd.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cd.getNumero());
							message="droite";
						}
					}
				}
			}
			
			
			// In the top-right corner only below and left have neighbours. The vertical case here
			// skips the walk and checks left of the word's own cells in arr.
			if(bord==true&&bordDroit==true&&coinSupDroit==true){ //on est sur le bord droit mais haut (coin)
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ 
						Cellules cmilieu=carres.get(numeroF-decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroF-decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							break;
						}
						
					}
					
					//je regarde en dessous
					decalV=15;
						for(int i=0; i< test.size();i++){
							Cellules cdessous=carres.get(test.get(i)+decalV);
							if(cdessous.bloque==true){ 
								multiple=true;
								multiplesMots.add(cdessous.getNumero());
								connexions++;
								message="dessous";
							}
						}
						
				}
				
				
				if(vertical==true){

					decalH=1;
					for(int i=0; i< arr.size();i++){ //on regarde entre depart et fin de cases
						Cellules cg=carres.get(arr.get(i)-decalH);
						if(cg.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cg.getNumero());
							message="gauche";
						}
					}
				}
				
			}
			
			// In the bottom-right corner only above and left have neighbours.
			if(bord==true&&bordDroit==true&&coinInfDroit==true){ //si je suis en bas à droite de l'échiquier
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroF-decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroF-decalH);
						}
						if(cmilieu.getOccup()){	
							decalH++;
						}else{
							break;
						}
						
					}
					
					//je regarde au dessus
					decalV=15;
	
						for(int i=0; i< test.size();i++){ 	//on regarde entre depart et fin de cases
							println("les testées sans bloque===="+test.get(i));
							Cellules cdessus=carres.get(test.get(i)-decalV);
							if(cdessus.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cdessus.getNumero());
								message="dessus";
							}
					}
					
					
				}
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroF-decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroF-decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					
					//je regarde à gauche
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
						Cellules cg=carres.get(test.get(i)-decalH);
						if(cg.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cg.getNumero());
							message="gauche";
						}
					}
				}
			}
			
			// This branch can run alongside the one at 535, and both add to connexions and test.
			if(bord==true&&bordSup==true&&coinSupGauche==true){
				// A word that is not vertical is walked as horizontal; a vertical word keeps its own
				// direction, so only its column is walked.
				horizontal=!vertical;
				
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroD+decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
						}
						if(cmilieu.getOccup()){
						
							decalH++;
						}else{
							break;
						}
			
					}
					
					//je regarde en dessous
					decalV=15;
						for(int i=0; i< test.size();i++){ 
							Cellules cdessous=carres.get(test.get(i)+decalV);
							if(cdessous.bloque==true){
								multiple=true;
								connexions++;
								multiplesMots.add(cdessous.getNumero());
								message="dessous";
							}
						}
				}
	
				if(vertical==true){
					decalV=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroD+decalV);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalV);
						}
						if(cmilieu.getOccup()){
							decalV+=15;
						}else{
							break;
						}
					}
					
					//je regarde à droite
					decalH=1;
					for(int i=0; i< test.size();i++){ //on regarde entre depart et fin de cases
						Cellules cd=carres.get(test.get(i)+decalH);
						if(cd.bloque==true){
							multiple=true;
							connexions++;
							multiplesMots.add(cd.getNumero());
							message="droite";
						}
					}
				}
				
			}
			
			
		// 112 is row 7, column 7 (7*15+7), the middle cell. Zero connections only invalidate the
		// word once that cell is blocked, so a word placed while it is still free passes.
		if(connexions==0){
			if(carres.get(112).getBloque()){
				errConnect=true;
				motInvalide=true;
			}
		}
		
		// This method only ever sets croisement to true, so once a crossing is found it keeps
		// returning true on later calls unless something else resets the field.
		if(multiple){
			croisement=true;
		}
		
	
			
		// Crossing words run across the placed word, so a vertical word hands its neighbours to
		// motMultipleH and a horizontal one to motMultipleV. message only keeps the side found
		// last, while multiplesMots keeps every neighbour cell found, in order of discovery.
		if(vertical==true&&multiple==true){
			motMultipleH(multiplesMots, message);
			
		}else if(horizontal==true&&multiple==true){
			motMultipleV(multiplesMots, message);
		}
	
		return croisement;
			
		}
		
	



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
					float posy = c.getY();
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
					int bout = init;
					ocv = true;
					while (ocv) {
						Cellules cvverif = carres.get(init + index);
						if (cvverif.getOccup()) {
							int n = cvverif.getNumero();
							bout = n;

							if ((init + (index + 15)) <= 224) {

								index += 15;

							} else {
								ocv = false;
							}
						} else {
							ocv = false;
						}
					}
					arrSus.add(bout);
					index = 15;

				}

				int[] tab = new int[arrSus.size()];
				for (int g = 0; g < arrSus.size(); g++) {
					tab[g] = arrSus.get(g);
				}
				// Each column gives its lowest occupied cell, and sorting puts them in board order.
				tab = sort(tab);
				arrSus.clear();
				for (int s = 0; s < tab.length; s++) {
					arrSus.add(tab[s]);
				}

				Collections.reverse(arrSus);
				arrSus.clear();
				// tab holds one cell a column, so arr keeps its length.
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
						break;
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

					// index starts at 0 here, so a start cell with nothing above it is its own
					// highest cell. In "dessous" the walk starts one row below.
					index = 0;
					int bout = init;
					ocv = true;
					while (ocv) {
						Cellules cvverif = carres.get(init - index);
						if (cvverif.getOccup()) {
							int n = cvverif.getNumero();
							bout = n;

							if ((init - (index + 15)) >= 0) {

								index += 15;

							} else {
								ocv = false;
							}
						} else {
							ocv = false;
						}
					}
					arrSus.add(bout);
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
					if ((numro + decalV) > 224) {
						ocv = false;
						String finale = "";
						for (int y = 0; y < tempArr.size(); y++) {
							String v = tempArr.get(y);
							finale += v;
						}
						motM.add(finale);
						break;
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



	////////////////////////

	// collects the letter chains built from the given cells, reading down/up or right/left on the 15x15 grid
	public ArrayList casMultiple(ArrayList<Cellules> arr, String sens) {
		String str;
		str = "";
		ArrayList<String> ajouts = new ArrayList();
		// Ajouts receives the same ajouts list object once per letter found, so all its entries
		// point to one shared list.
		ArrayList<ArrayList<String>>Ajouts = new ArrayList();
		if (sens.equals("vertical")) {
			for (int n = 0; n < arr.size(); n++) {
				Cellules c = arr.get(n);
				str = c.getLettreAssocie();
				int nbre = c.getNumero();
				boolean ocvb = true;
				// Adding 15 moves one row down in the row-major grid, and the size bound stops the
				// walk after the last row.
				while (ocvb && nbre + 15 < carres.size()) {
					Cellules cdessous = carres.get(nbre + 15);
					if (cdessous.getOccup()) {
						String s = cdessous.getLettreAssocie();
						str = str + s;
						ajouts.add(str);
						Ajouts.add(ajouts);
						nbre += 15;
					} else {
						ocvb = false;
					}
				}
			}
			for (int n = 0; n < arr.size(); n++) {
				Cellules c = arr.get(n);
				int nbre = c.getNumero();
				str = c.getLettreAssocie();
				boolean ocvh = true;
				// Subtracting 15 moves one row up, and the walk ends at row 0.
				while (ocvh && nbre - 15 >= 0) {
					Cellules cdessus = carres.get(nbre - 15);
					if (cdessus.getOccup()) {
						String s = cdessus.getLettreAssocie();
						println("la lettre trouvée est===="+s);
						// Prepending keeps the chain in top-to-bottom reading order while walking
						// upward.
						str = s + str;
						nbre -= 15;
						println("ajouts===="+str);
						ajouts.add(str);
						Ajouts.add(ajouts);
					} else {
						ocvh = false;
					}
				}
			}
		}
		if (sens.equals("horizontal")) {
			for (int n = 0; n < arr.size(); n++) {
				Cellules c = arr.get(n);
				int nbre = c.getNumero();
				boolean ocvb = true;
				// Each cell starts its own chain, which ends with the cell's row.
				str = "";
				while (ocvb && nbre < (c.getNumero()/15+1)*15) {
					Cellules cd = carres.get(nbre);
					if (cd.getOccup()) {
						String s = cd.getLettreAssocie();
						str = str + s;
						nbre++;
						ajouts.add(str);
						Ajouts.add(ajouts);
					} else {
						ocvb = false;
					}
				}
			}
			for (int n = 0; n < arr.size(); n++) {
				Cellules c = arr.get(n);
				int nbre = c.getNumero();
				boolean ochg = true;
				// The leftward pass restarts the chain at each cell and includes the cell itself,
				// prepending so the result reads left to right, and stops at the row's first cell.
				str = "";
				while (ochg && nbre >= c.getNumero()/15*15) {
					Cellules cg = carres.get(nbre);
					if (cg.getOccup()) {
						String s = cg.getLettreAssocie();
						str = s + str;
						ajouts.add(str);
						Ajouts.add(ajouts);
						nbre--;
					} else {
						ochg = false;
					}
				}
			}
			return Ajouts;
		}
		// Returns an empty list when sens is neither "vertical" nor "horizontal".
		return Ajouts;
	}

	public boolean testeRanges(Lettres ll) {
				// A letter counts as on the rack when its centre has x between 165 and 460 +
				// width/6, and y between 710 and 710 + taille + 10 (750.26 with taille 30.26).
				if (ll.centerX > 165 && ll.centerX < 460+(width/6) && ll.centerY > 710 && ll.centerY < (710+taille+10)) {
					return true;
				} else {
					return false;
				}
			}
    

    public boolean timerFin() {
        // start is a millis() snapshot, so this turns true once more than delai ms (10 s) have
        // passed.
        if (millis() > start + delai) {
            return true;
        } else {
            return false;
        }
    }

	///////////fonction stop de la classe processing pour la gestion du son de fond
	@Override
	public void stop() {
		// always close Minim audio classes when you are done with them
		player.close();
		// The player is closed before Minim is stopped, and both happen before the applet stops.
		minim.stop();

		super.stop();
	}

	///////////////////////////////////////////////
    @Override
    public void exit() {
        // The leave message is written before super.exit() so it is sent while the client is still
        // open.
        client.write("ciao:" + numeroRoom + ":"
                + nomDuJoueur);

        //  Send exit message
        super.exit();
    }

	//classes///////////////////////////
    class Cellules {

        float X;
        float Y;
        float cenX;
        float cenY;
        int coul;
        String leT;
        int multi;
        String index;
        boolean occupee;
        int numero;
        String lettreAssocie;
        Lettres lettreOccup;
		Lettres lettreTemp;
        int valeurLettreAssocie;
        boolean bloque;
        boolean estUnCoin;


        Cellules(float posx, float posy, int couleur, String t, boolean occup, int num, Lettres l) {
            X = posx;
            Y = posy;
            // The centre is half a cell from the corner, e.g. X = 0 with taille 30.26 gives cenX =
            // 15.13.
            cenX = X + taille / 2;
            cenY = Y + taille / 2;
            coul = couleur;
            leT = t;
            occupee = occup;
            numero = num;
			lettreOccup = l;
			lettreTemp=null;
            bloque = false;
            // Corner cells of the 15x15 board, numbered row by row: 0 top-left, 14 top-right, 210
            // (14*15) bottom-left, 224 bottom-right.
            if (numero == 0 || numero == 210 || numero == 14 || numero == 224) {
                estUnCoin = true;
            }

        }

        public float getColor() {
            return red(coul);
        }

        public String getText() {
            return leT;
        }

        public float getCenterX() {
            return cenX;
        }

        public float getCenterY() {
            return cenY;
        }

        public float getX() {
            return X;
        }

        public float getY() {
            return Y;
        }

        public float getXEcran() {
            // Cells are stored at board-local coordinates. The on-screen position is shifted by
            // width/6 horizontally and 170 vertically.
            return X + width / 6;
        }

        public float getYEcran() {
            return Y + 170;
        }

        public int getMulti() {
            return multi;
        }

        public int getNumero() {
            return numero;
        }

        public int getNumeroParPos(float px, float py) {
            // 2000 lies outside the cell numbers 0 to 224 and signals no match. The match needs
            // exact float equality with the shifted position.
            int numer = 2000;
            float pox = getXEcran();
            float poy = getYEcran();
            if (pox == px && poy == py) {
                numer = numero;
            }
            return numer;
        }

        public boolean getOccup() {
            return occupee;
        }

        public void setOccup(boolean occup) {
            occupee = occup;
        }

        public boolean getBloque() {
            return bloque;
        }

        public void setBloque(boolean blo) {
            bloque = blo;
        }

        public void setLettreAssocie(String l) {
            println("dans setlettreassocié arrive la lettre===="+l);
            // Letters not listed here keep the previous value, which is 0 on a fresh cell. "Chj"
            // and "Ghj" are multi-character tiles.
            if (l.equals("A") || l.equals("I")) {
                valeurLettreAssocie = 1;
            } else if (l.equals("T") || l.equals("U") || l.equals("E")) {
                valeurLettreAssocie = 2;
            } else if (l.equals("C") || l.equals("R") || l.equals("N") || l.equals("S") || l.equals("L")) {
                valeurLettreAssocie = 3;
            } else if (l.equals("G") || l.equals("M") || l.equals("P") || l.equals("O")) {
                valeurLettreAssocie = 4;
            } else if (l.equals("H") || l.equals("B") || l.equals("D") || l.equals("Z")) {
                valeurLettreAssocie = 5;
            } else if (l.equals("F") || l.equals("V")) {
                valeurLettreAssocie = 6;
            } else if (l.equals("Chj")) {
                valeurLettreAssocie = 5;
            } else if (l.equals("Ghj")) {
                valeurLettreAssocie = 4;
            } else if (l.equals("H")) {
                valeurLettreAssocie = 8;
            } else if (l.equals("Q")) {
                valeurLettreAssocie = 10;
            } else if (l.equals("Y")) {
                valeurLettreAssocie = 0;
            } else if (l.equals("W")) {
                valeurLettreAssocie = 0;
            }

            lettreAssocie = l;
        }

         public int getValeurLettreAssocie(String l) {
            return valeurLettreAssocie;
        }


        public String getLettreAssocie() {
            return lettreAssocie;
        }

        public void setLettreBloque(Lettres l) {
            lettreOccup = l;
        }

        public Lettres getLettreBloque() {
            return lettreOccup;
        }
		
		public void AssocieTempLettre(Lettres l){
			lettreTemp= l;
		}
		
		public void DissocieTempLettre(Lettres l){
			lettreTemp= null;
		}
		
		public Lettres quelleLettre(){
			return lettreTemp;
		}

		
		

        ////////////////////////////////////////////////////
        public void update(int coule, int valeur) {
            fill(coule);
            rect(X, Y, taille, taille);
            multi = valeur;
            setText(valeur);
        }

        /**
         * Codes 3 and 2 label word multipliers (MT, MD). Codes 30 and 20 label letter multipliers
         * (LT, LD) but store 3 and 2 in multi. Code 0 means multi 1 with no label. Any other code
         * keeps the value that update already stored.
         */
        public void setText(int mult) {
            fill(0);
            textSize(14);
            String val = "";

            if (mult == 3) {
                val = "T";
                fill(0);
                leT = "M" + val;
                multi = 3;
                text(leT, X + taille / 3, Y + taille / 2);

            } else if (mult == 2) {
                val = "D";
                fill(0);
                multi = 2;
                leT = "M" + val;
                text(leT, X + taille / 3, Y + taille / 2);

            } else if (mult == 20) {
                val = "D";
                fill(0);
                multi = 2;
                leT = "L" + val;
                text(leT, X + taille / 3, Y + taille / 2);

            } else if (mult == 30) {
                val = "T";
                fill(0);
                multi = 3;
                leT = "L" + val;
                text(leT, X + taille / 3, Y + taille / 2);

            } else if (mult == 0) {
                multi = 1;
                leT = "";
            }

        }


    }
	
	class Lettresfin {

        float posX;
        float posY;
		float centerX;
		float centerY;
        String laLettre;
        int valeur;
        float rectangle;
        String alphabet;
        int couleur;
		float angleR;
		int T;
		float vitesseX;
		float vitesseY;
		float accel;


       Lettresfin(float xp, float yp, String letex, float vitX, float vitY, float accel, float angle, int t) {
            posX = xp;
            posY = yp;
            laLettre = letex;
            rectangle = taille;
			this.accel = accel;
			vitesseX=vitX;
			vitesseY= vitY;
	         	String str= "";
				// The label is the letter followed by its value. Up to 3 characters, the value
				// starts after one character, e.g. "E2" gives 2. Longer labels skip three
				// characters, e.g. "Chj5" gives 5. A non-numeric suffix makes parseInt throw
				// NumberFormatException.
				if(laLettre.length()<= 3){
			         str= laLettre.substring(1);
	        	     valeur= Integer.parseInt(str);
				}else{
					println(laLettre);
			         str= laLettre.substring(3);
	        	     valeur= Integer.parseInt(str);
				}

            centerX= posX + taille / 2;
            centerY = posY + taille / 2;
            alphabet = "";
            couleur = color(253, 339, 163, parseInt(random(150, 200)));
			angleR= angle;
			T= t;
        }
		
		public void creeLettre(){
			fill(textepale);
			text(laLettre, posX, posY);
		}

        public void updateLettre() {

            fill(couleur);
			posX+= vitesseX;
			posY+= vitesseY;
			textSize(T);
            text(laLettre, posX, posY);
			// Acceleration is added to both velocity components every frame, so the letter speeds
			// up along x and y alike.
			vitesseX+= accel;
			vitesseY+= accel;
			  
        }

		public void setPos(float px, float py){
			posX= px;
			posY= py;
			stroke(0);
            textSize(T);
            text(laLettre, posX+ 10, posY + taille / 2);
		
		}

        public float getPosX() {
            return posX;
        }

        public float getPosY() {
            return posY;
        }
		
		public float getCentreX(){
			return centerX;
		}

        public void setText(String s) {
            laLettre = s;
        }

        public void setCouleur(int coul) {
            couleur = coul;
        }

        public String getAlphabet() {
            // Throws StringIndexOutOfBoundsException if laLettre is empty.
            alphabet = laLettre.substring(0, 1);

            return alphabet;
        }


    }



//------------------ CONSTRUCTION DES OBJETS DE LA CLASSE LETTRES---------------------------
	class Lettres {
		float posX, posY; //position de la lettre
		float centerX, centerY;
		String laLettre; // texte de la lettre
		int valeur; // valeur de cette lettre

		float rectangle; // c'est la taille du rectangle contenant une lettre
		boolean selected;
		boolean place;
		boolean bloque;
		int numero;
		String alphabet;
		int celleAssocie;

		int couleur; // couleur de la lettre
		int numeroL; // le numéro de la lettre
		boolean exchange;

		Lettres(float xp, float yp, String letex, boolean sel, boolean mot, boolean blok) {
			this.posX = xp;
			this.posY = yp;
			this.laLettre = letex;
			this.rectangle = taille;
			this.selected = sel;
			this.place = mot;

			// ---recuperation de la valeur de la lettre
			String str = "";
			// A label is the letter followed by its value. Up to three characters the value starts
			// at index 1, so "A1" gives 1 and "Q10" gives 10. Longer labels start it at index 3,
			// so "Chj5" gives 5.
			if (laLettre.length() <= 3) {
				str = laLettre.substring(1);

			} else {
				str = laLettre.substring(3);
			}
			this.valeur = parseInt(str);

			this.centerX = this.posX + taille / 2.0f;
			this.centerY = this.posY + taille / 2.0f;

			this.bloque = blok;
			this.alphabet="";
			// 1000 means "not on any cell"; dissocieCellule restores it.
			celleAssocie=1000;
			this.couleur = couleurLettres;
			exchange = false;
		}

		public void selected() {
			// Selecting also moves the letter at once. Deselecting only clears the flag.
			if (selected == false) {
				selected = true;
				deplaceLettre();

			}
			else {
				selected = false;
			}
		}

		public void deplaceLettre() {

			valide = false;

			// The letter follows the mouse only if it is selected, not blocked and the turn is not
			// over. It also needs the local player's flag and matching turn flag to be set.
			if (selected == true && bloque == false && finDeTour==false) {
				if (premierJoueur == true && estJouant1==true) {
					this.posX = mouseX;
					this.posY = mouseY;

					fill(175, 105, 12);
					rect(posX, posY, taille, taille);
				}
				else if (secondJoueur == true  && estJouant2==true) {
					this.posX = mouseX;
					this.posY = mouseY;

					fill(175, 105, 12);
					rect(posX, posY, taille, taille);
				}
				else if (troisiemeJoueur == true  && estJouant3==true) {
					this.posX = mouseX;
					this.posY = mouseY;

					fill(175, 105, 12);
					rect(posX, posY, taille, taille);
				}
				else if (quatriemeJoueur == true  && estJouant4==true) {
					this.posX = mouseX;
					this.posY = mouseY;

					fill(175, 105, 12);
					rect(posX, posY, taille, taille);
				}

				fill(0);
				textSize(12);
				if(laLettre.equals("Chj5") || laLettre.equals("Ghj4") || laLettre.equals("Q10") ) {
					text(laLettre, posX + 2, posY + taille / 2);
				}
				else {
					text(laLettre, posX + 10, posY + taille / 2);
				}
				
				valide = false;
				initBloque();

			}
		}
		public void initBloque() {
			bloque=false;
		}
		public void bloque() {
			bloque = true;
			 // Expects associeCellule to have been called first. 1000 is the "no cell" marker and
			 // is not a valid index into carres.
			 int num =getAssocieCellule();
			Cellules c = carres.get(num);
			 // The cell position is shifted into screen space. With width 1024, x gains about
			 // 170.67 and y gains 170.
			 posX = c.getX() + width / 6;
			 posY = c.getY() + 170;
			
			 // Each call appends this letter once, until the lists hold nbreLettresBloque entries.
			 // coordX and numcellTab grow together, so positions and cell numbers stay
			 // index-aligned.
			 if (coordX.size() != nbreLettresBloque) {
				 coordX.add(posX);
				numcellTab.add(num);
				
			}

			if (coordY.size() != nbreLettresBloque) {
				coordY.add(posY);
			}
			if (texteLettres.size() != nbreLettresBloque) {
				texteLettres.add(getText());
			}

			// toutes les lettres bloquées sont enregistrées: envoi au serveur
			if (premierJoueur == true && coordX.size() == nbreLettresBloque && coordY.size() == nbreLettresBloque
					&& texteLettres.size() == nbreLettresBloque) {

				println("j'envoie le tableau des cellules==="+numcellTab);
				client.write("lettreposeepar1:" + coordX + ":" + coordY + ":" + numcellTab + ":" + nbreLettresBloque+ ":" + texteLettres + ":"
						+ 1 + ":" + scoreJoueur1 + ":"+numeroRoom+":"+CellulesMotsMultiples + " \n");
				coordX.clear();
				coordY.clear();
				texteLettres.clear();
				numcellTab.clear();
				delay(200);
			}

			else if (secondJoueur == true && coordX.size() == nbreLettresBloque && coordY.size() == nbreLettresBloque
					&& texteLettres.size() == nbreLettresBloque) {
				client.write("lettreposeepar2:" + coordX + ":" + coordY + ":" + numcellTab + ":" + nbreLettresBloque+ ":" + texteLettres + ":"
						+ 2 + ":" + scoreJoueur2+":"+numeroRoom+":"+CellulesMotsMultiples + " \n");
				coordX.clear();
				coordY.clear();
				texteLettres.clear();
				numcellTab.clear();
				delay(200);

			}

			else if (troisiemeJoueur == true && coordX.size() == nbreLettresBloque
					&& coordY.size() == nbreLettresBloque && texteLettres.size() == nbreLettresBloque) {
				client.write("lettreposeepar3:" + coordX + ":" + coordY + ":" + numcellTab + ":" + nbreLettresBloque+ ":" + texteLettres + ":"
						+ 3 + ":" + scoreJoueur3+":"+numeroRoom+":"+CellulesMotsMultiples + " \n");
				coordX.clear();
				coordY.clear();
				texteLettres.clear();
				numcellTab.clear();
				delay(200);
			}

			else if (quatriemeJoueur == true && coordX.size() == nbreLettresBloque
					&& coordY.size() == nbreLettresBloque && texteLettres.size() == nbreLettresBloque) {
				client.write("lettreposeepar4:" + coordX + ":" + coordY + ":" + numcellTab + ":" + nbreLettresBloque + ":" + texteLettres
						+ ":" + 4 + ":" + scoreJoueur4+":"+numeroRoom+":"+CellulesMotsMultiples + " \n");
				coordX.clear();
				coordY.clear();
				texteLettres.clear();
				numcellTab.clear();
				delay(200);
			}

		}

		public void updateLettres() {
			

			// A message thread draws here too: it waits for the frame to end (see handleDraw).
			synchronized (uScrabblu.this) {
				stroke(0);
				// A value of 0 marks a joker, drawn in couleurJoker instead of the letter colour.
				if (valeur != 0) {
					fill(couleur);
				} else
			
					fill(couleurJoker);
			
				// The centre is recomputed here because setPos and deplaceLettre move posX/posY
				// without updating it.
				centerX = posX + taille/2;
				centerY = posY + taille/2;
				rect(posX, posY, taille, taille);

				fill(0);
				textSize(12);
				// Four-character labels and "Q10" start at +2 instead of +10 so they fit inside the
				// square of side taille.
				if(laLettre.equals("Chj5") || laLettre.equals("Chj0")|| laLettre.equals("Ghj4")|| laLettre.equals("Ghj0")||laLettre.equals("Q10" )) {
					text(laLettre, posX + 2, posY + taille / 2);
				}
				else {
					text(laLettre, posX + 10, posY + taille / 2);
				}
			}

		}

		public void setPos(float px, float py) {
			this.posX = px;
			this.posY = py;

			// A message thread draws here too: it waits for the frame to end (see handleDraw).
			if (place == true) synchronized (uScrabblu.this) {
				stroke(0);
				fill(175, 105, 12);
				rect(posX, posY, taille, taille);
				fill(0);
				textSize(12);
				if(laLettre.equals("Chj5") || laLettre.equals("Ghj4") || laLettre.equals("Q10" )) {
					text(laLettre, posX + 2, posY + taille / 2);
				}
				else {
					text(laLettre, posX + 10, posY + taille / 2);
				}
				
			}
		}

		public float getPosX() {
			return this.posX;
		}

		public float getPosY() {
			return this.posY;
		}

		public float getCentreX() {
			return this.centerX;
		}

		public float getCentreY() {
			return this.centerY;
		}

		public String getText() {
			return this.laLettre;
		}

		public int getNumero() {
			return this.numeroL;
		}

		public void setText(String s) {
			this.laLettre = s;

		}

		public int getValeur() {
			return this.valeur;
		}

		public void setValeur(int v) {
			this.valeur = v;
		}

		public void setExchange(boolean ex) {
			if (ex == true)
				exchange = true;
			else
				exchange = false;
		}

		public void setCouleur(int coul) {
			this.couleur = coul;
		}
		
		public String getAlphabet() {
			println("dans la classe lettres la taille===="+laLettre.length());
			// The inverse of the value parsing: two-character labels and "Q10" keep one letter,
			// anything else keeps three ("Chj5" gives "Chj"). A three-character label other than
			// "Q10" would keep all three characters.
			if(laLettre.length()==2 || laLettre.equals("Q10")) {
				alphabet= laLettre.substring(0, 1);
			}
			else {
				alphabet= laLettre.substring(0, 3);
			}
			
			
			return this.alphabet;
		}
		public void associeCellule(int num) {
			celleAssocie=num;
		}
		public void dissocieCellule() {
			celleAssocie=1000;
			println("dissociee"+celleAssocie);
		}
		public int getAssocieCellule() {
			if(celleAssocie!=1000) {
				return celleAssocie;
			}
			
			else{
				return 1000;
			}
			
		}

	}
//-------------création des objets mots----------------------------	
	
	class Mots {
		String leMot;				//le mot entier
		int longueur;				//la longueur du mot
		String sens;					//le sens du mot: horizontal ou vertical
		ArrayList<Integer> cellulesMot=new ArrayList<Integer>();		//les numéros des cellules occupées par les lettres du mot
		ArrayList<Lettres> leslettres= new ArrayList<Lettres>();		//le tableau des lettres du mot
		Mots(ArrayList<Integer> cel, ArrayList<Lettres> let, String mo,String s){
			
			sens=s;
			leMot=mo;
			for(int i=0;i<cel.size();i++) {
				cellulesMot.add(cel.get(i));
				
			}

			for(int z=0;z<let.size();z++) {
				// Called only so each letter fills its alphabet field. The Lettres objects
				// themselves are shared, not copied.
				let.get(z).getAlphabet();
				leslettres.add(let.get(z));
			}
			
			// Length of the word string, not the letter count: a "Chj" letter counts 3.
			longueur=leMot.length();
		}
		public String getSens() {
			return this.sens;
		}
		public void setSens(String s) {
			this.sens=s;
		}
		public int getLongueur() {
			return this.longueur;
		}
		public String getLeMot() {
			return this.leMot;
		}
		public ArrayList<Integer> getCellulesMot(String nom){
			nom=leMot;
			return this.cellulesMot;
			
		}
		public void setCellulesMot(ArrayList<Integer> arr){
			// Stores the caller's list itself, so later changes to it show here.
			this.cellulesMot=arr;
			
		}
		public ArrayList<Lettres> getLettres(){
			return this.leslettres;
			
		}
	
	}
	
	public void settings() {
		size(1024, 800);
	}
	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "--present", "--window-color=#385A4B", "--stop-color=#cccccc", "uScrabblu" };
		if (passedArgs != null) {
			// Extra arguments come after the sketch name and are passed to the sketch.
			PApplet.main(PApplet.concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
