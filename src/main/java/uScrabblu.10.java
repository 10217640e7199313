import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.data.JSONObject;

public class uScrabblu extends PApplet {

	float taille = 30.26f;

	ArrayList<Cellules> carres; 
	ArrayList<Mots> tableauDesMots = new ArrayList<Mots>();
	ArrayList<String> lettresTroc = new ArrayList<String>();
	ArrayList<String> lettresRecoit = new ArrayList<String>();
	ArrayList<String> listeMotsPlace = new ArrayList<String>();
	ArrayList<Lettres> tableauBloque = new ArrayList<Lettres>(); 
	ArrayList<String> lettresDistrib = new ArrayList<String>();
	ArrayList<String> tabJoke = new ArrayList<String>();
	int valeurMot;

	int scoreLettres = 0;
	String motPlace = "";

	
	String[] dico;
	boolean joker = false;
	String lettreJoker1 = "";
	String lettreJoker2 = "";
	ArrayList<Integer> indexJoker = new ArrayList<Integer>();
	String motJoker = "";
	boolean echangeEnCours= false;
	int nbreEchange = 0;
	boolean coinSupGauche = false;
	boolean coinSupDroit = false;
	boolean coinInfGauche = false;
	boolean coinInfDroit = false;
	boolean bordDroit = false;
	boolean bordGauche = false;
	boolean bordSup = false;
	boolean bordInf = false;
	String quelCoin = "";

	PImage puits;

	boolean partieSauve=false;
	boolean again=false;
	
	int millisecs;
	int seconds;
	int minutes;
	boolean chrono=true;


	public boolean verifiePS() {
		String[] tab=loadStrings("new.json");
		JSONObject jsonR = loadJSONObject("new.json");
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
			for (int a=0; a<tableauDesMots.size();a++) {

				Mots ancien= tableauDesMots.get(a);
				for (int q=0;q<ancien.cellulose.size(); q++) {
					numeroD=ancien.cellulose.get(q);
					String ancienSens= ancien.sens;


					for (int p=0;p<arrcellmult.size();p++) {

						ArrayList<Integer> arrcell= new ArrayList<Integer>();
						arrcell=arrcellmult.get(p);
						String nouveauSens="";

						// Needs at least two cells per group. Cells are numbered row by row, so a
						// gap above 1 between the first two means vertical.
						leDepart=arrcell.get(0);
						leSuivant=arrcell.get(1);

						if ((leSuivant-leDepart) >1) {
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

				
				for (int f =0; f<arrcellmult.size(); f++) {

					arrcell= new ArrayList<Integer>();
					arrcell=arrcellmult.get(f);
					sens="";

					
						
					int c =arrcell.get(0);
					int cbis =arrcell.get(1);


					if ((cbis-c)>1 ) {
						sens="vertical";

					}

					else {
						sens="horizontal";

					}

				}

				// Every word in arrmotplaces is paired with the cells and direction of the last
				// group in arrcellmult.
				Mots mot = new Mots(arrcell,arrlettres,str,sens);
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
					// Only the last MT/MD multiplier seen is kept, and it is applied once to the
					// whole sum. Locked letters (bloque) count at face value and get no bonus.
					coefM=c.getMulti();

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


}
