import java.util.ArrayList;

import processing.core.PApplet;

/**
 * Processing sketch whose board cells are held in carres. The code relies on a cell's getNumero()
 * being its index in carres, and on horizontal neighbours sitting at index -1 and +1.
 */
public class uScrabblu extends PApplet {

  	ArrayList<Cellules>carres;

  	/**
  	 * Cell numbers gathered for the current word. Each call appends to it, and it is re-sorted in
  	 * place.
  	 */
  	ArrayList<Integer> CellulesMotTotal = new ArrayList<Integer>();

	ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new  ArrayList<ArrayList<Integer>>();
	/**
	 * Letters of every word computed so far, in board order within each word.
	 */
	ArrayList<Lettres>  motFinal   = new ArrayList<Lettres>();
	/**
	 * Text of every word computed so far, one entry per call.
	 */
	ArrayList<String> listeMotsPlace = new ArrayList<String>();
	ArrayList<Cellules> CellulesMotTemp = new ArrayList<Cellules>();

	boolean vertical = false;
	boolean horizontal = false;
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
				if (droite.getOccup() == false) {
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
				Cellules droite = carres.get(fin+diminutionB);
				if (droite.getOccup() == true  ) {
					longueur++;

					CellulesMotTotal.add(droite.getNumero());

					diminutionA++;
				}

				if (droite.getOccup() == false && fin+diminutionA >14) {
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

				if (droite.getOccup() == true && droite.getNumero() <=224) {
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

				if (gauche.getOccup() == true && gauche.getNumero() >= 0) {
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
				if (droite.getOccup() == true && droite.getNumero() <= 224) {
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

				if (gauche.getOccup() == true && gauche.getNumero() >= 210) {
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



}
