import java.util.ArrayList;
import javax.swing.JOptionPane;

import processing.core.PApplet;
import processing.net.Client;

public class uScrabblu extends PApplet{

	Client client;

	/**
	 * Side of one cell in pixels. The 15-cell board spans 453.9 px.
	 */
	float taille=30.26f;

	float offsetX = 0.0f;
	float offsetY = 0.0f;

	ArrayList<Cellules> carres;

	int nbre = 0;
	int couleurLettres=color(175,105,12);

	int[] rouge = new int[9];
	int[] rose = new int[17];
	int[] bleuc = new int[24];
	int[] bleuf = new int[12];
	int[] rien = new int[164];

	ArrayList<Lettres> tableauL1=new ArrayList();
	ArrayList<Lettres> tableauL2=new ArrayList();
	ArrayList<Lettres> tableauL3=new ArrayList();
	ArrayList<Lettres> tableauL4=new ArrayList();

	ArrayList<Lettres> tableauPlaces1=new ArrayList();
	ArrayList<Lettres> tableauPlaces2=new ArrayList();
	ArrayList<Lettres> tableauPlaces3=new ArrayList();
	ArrayList<Lettres> tableauPlaces4=new ArrayList();

	ArrayList<String> lettresDistrib=new ArrayList<String>();

	int tour=0;
	/**
	 * Player number 1 to 4 that selects which hand list (tableauL*) and placed list
	 * (tableauPlaces*) are in use.
	 */
	int QUIJOUE=1;

	boolean depart=true;
	boolean valide=false;
	boolean motInvalide=false;
	boolean finDeTour=false;

	int numeroJoker1=-1;
	int numeroJoker2=-1;
	int couleurJoker=color(255,255,255);
	boolean premiere=false;
	String nom1="";
	boolean Go=false;
	/**
	 * Letters still in the bag, lowered as tiles are dealt.
	 */
	int nbrelettresRest=120;

	int numeroRoom;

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
                                                                                      // par enlever les lettres de la pochette  puis par r√©cuperer sous
                                                                                      //forme d'un tableau
                                                                                      //de chaine de caract√®res les lettres enlev√©es
    println("je distribueles lettres===="+depart);

		// Dealing happens only while depart is true. lettresInit clears it, so the opening seven
		// letters are dealt once.
		if(depart==true) { //les lettres sont distribu√©es
      ArrayList lettresEnleve=new ArrayList();
			// letJoueur needs at least 7 slots, and each deal lowers nbrelettresRest by 7.
			for(int i=0;i<7;++i) {
        int zard=PApplet.parseInt(random(lettresDistrib.size()));
        // The random index is bounded by the current bag size but used to read lettres. The chosen
        // string is then removed from the bag by value, which takes only its first matching copy.
        letJoueur[i] = lettres[zard];
        String enleve=lettres[zard];
        lettresEnleve.add(enleve); //on stocke la lettre enlev√© dans un tableau de chaines
        lettresDistrib.remove(lettres[zard]); //on enleve les lettres choisies de la pochette pour
        																					// que les lettres ne se redistribuent pas
        nbrelettresRest=nbrelettresRest-1;
			}
			float offs =0.0f; // marge pour mettre les lettres l'une apr√®s l'autre
			for(int j=0;j<letJoueur.length;++j){
				String let=letJoueur[j];
				float xposi=xp+offs;  // on incr√©mente le x avec offset pour que les lettres
															// soient les unes √† la suite des autres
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
	public void lettresInit(String[]letJoueur,float xp, float yp){ //on dessine les lettres c√¥t√© joueur
			float offs =0.0f;

			for(int i=0;i<letJoueur.length;++i){
				String var=letJoueur[i];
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
			if(lettresDistrib.size()>0){
							if(QUIJOUE==1){

								// One letter is drawn for each letter placed this turn, so a hand
								// that placed 3 tiles gets 3 back. The bag must still hold at
								// least nbre letters.
								int nbre=tableauPlaces1.size();
								ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlev√©es da1uantla pochette de lettresdistrib
															//nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                                          //qui √† leur tout les enleveront de leur pochette chacun de leur c√¥√©
								for(int i=0;i<nbre;++i){
                  int zard=PApplet.parseInt(random(lettresDistrib.size()));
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
									LL.updateLettres();//si le mettre la couleur ici ne suffit pas  il faut red√©clarer lettres(la lettre,  et les booleens)
								}
						            //etape 2  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs afin qu"ils retirent  les lettres de leur 'pochette' commune
								println("j'envoie remove distrib1    "+tableauPlaces1.size());
							  // Message layout is removedistrib:count:[L1, L2]:player:room
							  // followed by a space and newline. The list part is
							  // ArrayList.toString, so the other side must parse the brackets and
							  // ", " separators.
							  client.write("removedistrib:"+ tableauPlaces1.size()+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
								// This pauses the sketch thread for 200 ms after each send.
								delay(200);
                valide=true;
								finDeTour=true;
								tour++;
							}//fin du joueur 1
							else if(QUIJOUE==2){
									int nbre=tableauPlaces2.size();
									ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlev√©es de la pochette de lettresdistrib
											  										             //nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                                          //qui √† leur tout les enleveront de leur pochette chacun de leur c√¥√©
									for(int i=0;i<nbre;++i){
                    int zard=PApplet.parseInt(random(lettresDistrib.size()));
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

                    nbrelettresRest=nbrelettresRest-tableauPlaces2.size();

             					println("j'envoie remove distrib2");
									//etape 2  pour remplir le tableau enlevePartage que l'on va fournir au serveur pour qu'il l'envoie aus autres joueurs afin qu"ils retirent  les lettres de leur 'pochette' commune
	                client.write("removedistrib:"+ tableauPlaces2.size()+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
								  delay(200);
                  valide=true;
									finDeTour=true;
									tour++;

							}
              // These are plain ifs rather than else-ifs. QUIJOUE is not changed inside the
              // branches, so only one of them runs per call.
              if(QUIJOUE==3){
                 int nbre=tableauPlaces3.size();
                println("jexecute reprendre lettres DU 3"+nbre);
                ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlev√©es de la pochette de lettresdistrib
                //nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                //qui √† leur tout les enleveront de leur pochette chacun de leur c√¥√©
                for(int i=0;i<nbre;++i){
                  int zard=PApplet.parseInt(random(lettresDistrib.size()));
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
                client.write("removedistrib:"+ tableauPlaces3.size()+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
                delay(200);
                valide=true;
                finDeTour=true;
                tour++;


              }

              if(QUIJOUE==4){


                int nbre=tableauPlaces4.size();
                ArrayList enlevePartage=new ArrayList();   //tableau qui va contenir les lettres enlev√©es de la pochette de lettresdistrib
                println("jexecute reprendre lettres DU 4"+nbre);
                //nous permettant de les envoyer au serveur qui les donnera au boss et aux autres
                //qui √† leur tout les enleveront de leur pochette chacun de leur c√¥√©
                for(int i=0;i<nbre;++i){
                  int zard=PApplet.parseInt(random(lettresDistrib.size()));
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
                client.write("removedistrib:"+ tableauPlaces4.size()+":"+enlevePartage+":"+QUIJOUE+":"+numeroRoom+" \n");
                delay(200);
                valide=true;
                finDeTour=true;
                tour++;


              }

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

					Lettres le = (Lettres) tableauL1.get(i);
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
                  echangeLettres(le,tableauL1); //g√®re l' √©change de lettres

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

					Lettres le = (Lettres) tableauL2.get(i);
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
                      echangeLettres(le,tableauL2); //g√®re l' √©change de lettres

  							}else if(testePosition(le)==false && le.place==true){

								le.place=false;
								tableauPlaces2.remove(le);

							}

				}
		}



}

else if(QUIJOUE==3){

  for(int i=0;i<tableauL3.size();++i){

      Lettres le = (Lettres) tableauL3.get(i);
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
                      echangeLettres(le,tableauL3); //g√®re l' √©change de lettres
                    }else if(testePosition(le)==false && le.place==true){

            le.place=false;
            tableauPlaces3.remove(le);

          }

      }

  }
  }


  else if(QUIJOUE==4){

  for(int i=0;i<tableauL4.size();++i){

      Lettres le = (Lettres) tableauL4.get(i);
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
                      echangeLettres(le,tableauL4); //g√®re l' √©change de lettres
                    }else if(testePosition(le)==false && le.place==true){

            le.place=false;
            tableauPlaces4.remove(le);

          }

      }

  }
  }
}
}

}
