import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.net.Client;

public class uScrabblu extends PApplet {

	AudioPlayer player;
	Minim minim;
        Client client;

	float taille = 30.26F;
	//tableau grille
	ArrayList<Cellules> carres;//ArrayList<Cellules>

	int textepale = color(255, 200);
	int nbre = 0;
	String nomDuJoueur = "";
        int numeroRoom;
        int start;
        int delai = 10000;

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
				while (ocvb && nbre < carres.size()) {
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
				// prepending so the result reads left to right.
				str = "";
				while (ochg && nbre >= 0) {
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
            float cl = red(coul);
            return cl;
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

        public float getXx() {
            // Cells are stored at board-local coordinates. The on-screen position is shifted by
            // width/6 horizontally and 170 vertically.
            return X + width / 6;
        }

        public float getYy() {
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
            float pox = getXx();
            float poy = getYy();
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
            int v = valeurLettreAssocie;
            return v;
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
		     valeur= Integer.parseInt(str);

            centerX= posX + taille / 2;
            centerY = posY + taille / 2;
            alphabet = "";
            couleur = color(253, 339, 163, PApplet.parseInt(random(150, 200)));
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

}
