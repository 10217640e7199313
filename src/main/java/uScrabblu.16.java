import java.util.ArrayList;

import processing.core.PApplet;
import processing.net.Client;

public class uScrabblu extends PApplet {
	Client client;
	float taille = 30.26f;
	ArrayList<Cellules> carres;
	int couleurLettres = color(175, 105, 12);
	ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();
	ArrayList<Integer> numcellTab = new ArrayList<Integer>();
	ArrayList<Float> coordX = new ArrayList<Float>();
	ArrayList<Float> coordY = new ArrayList<Float>();
	ArrayList<String> texteLettres = new ArrayList<String>();
	int scoreJoueur1 = 0;
	int scoreJoueur2 = 0;
	int scoreJoueur3 = 0;
	int scoreJoueur4 = 0;
	boolean valide = false;
	boolean finDeTour = false;
	int couleurJoker = color(255, 255, 255);
	boolean premierJoueur = false;
	boolean secondJoueur = false;
	boolean troisiemeJoueur = false;
	boolean quatriemeJoueur = false;
	int nbreLettresBloque = 0;
	boolean estJouant1 = false;
	boolean estJouant2 = false;
	boolean estJouant3 = false;
	boolean estJouant4 = false;
	int numeroRoom;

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

		public void setPos(float px, float py) {
			this.posX = px;
			this.posY = py;

			if (place == true) {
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
		ArrayList<Integer> cellulose=new ArrayList<Integer>();		//les numéros des cellules occupées par les lettres du mot
		ArrayList<Lettres> leslettres= new ArrayList<Lettres>();		//le tableau des lettres du mot
		Mots(ArrayList<Integer> cel, ArrayList<Lettres> let, String mo,String s){
			
			sens=s;
			leMot=mo;
			for(int i=0;i<cel.size();i++) {
				cellulose.add(cel.get(i));
				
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
			return this.cellulose;
			
		}
		public void setCellulesMot(ArrayList<Integer> arr){
			// Stores the caller's list itself, so later changes to it show here.
			this.cellulose=arr;
			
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
