import java.util.ArrayList;

import processing.core.PApplet;

public class uScrabblu extends PApplet {

	  //ces variables permettent de gérer la phase de poséde mot 
	  ArrayList<Cellules> carres;
	  ArrayList<Mots> tableauDesMots=new ArrayList(); //ces dictionnaires vont répertorier les mots ainsi que les cases ;
	   
	  //les pb de connexin
	  boolean motInvalide=false;
	  boolean errConnect=false;
	  /**
	   * The orientation and edge/corner flags are read by connexions and are expected to describe
	   * the word before it is called.
	   */
	  boolean vertical=false;
	  boolean horizontal=false;
	  boolean bord=false;
	  boolean coinSupGauche=false;
	  boolean coinSupDroit=false;
	  boolean coinInfGauche=false;
	  boolean coinInfDroit=false;
	  boolean bordDroit=false;
	  boolean bordGauche=false;
	  boolean bordSup=false;
	  boolean bordInf=false;
	  boolean croisement=false;
	 
	 
	  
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
			
			
			// In the bottom-left corner only above and right have neighbours. test is never
			// cleared, so the right check sees cells added by either walk.
			if(bord==true&&bordGauche==true&&coinInfGauche==true){ //si on est en bas à gauche de l'échiquier
				if(horizontal==true){
					decalH=0;
					for(int a=0; a<arr.size(); a++){ //on regarde entre depart et fin de cases
						Cellules cmilieu=carres.get(numeroF-decalH);
						if(cmilieu.bloque){
							connexions++;
						}else{
							test.add(numeroD+decalH);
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
						Cellules cmilieu=carres.get(numeroD-decalH);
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
				// This writes the field, not a local: horizontal stays true after the method
				// returns, and it also steers the call at 793 when vertical is false.
				horizontal=true;
				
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
		
	

}
