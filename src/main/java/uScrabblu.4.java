import ddf.minim.AudioPlayer;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.net.Client;

/**
 * Processing sketch for up to four players. The keyboard assigns joker letters, ends exchanges
 * with space, and validates, scores and locks the current player's move with the validation key.
 */
public class uScrabblu extends PApplet {


	Client client;


	/**
	 * Half of this size, 15.13 px, sets the width of the centre window used by the first-word
	 * rule.
	 */
	float taille=30.26f;//taille des carrés en pixels
	ArrayList <Cellules> carres;//tableau continenant toutes les cases cliquables
	int couleurLettres=color(175,105,12);
	/**
	 * Cell numbers of the placed letters, in ascending order.
	 */
	ArrayList <Integer> CellulesMotTotal= new ArrayList <Integer> ();//numéros des cellules du mot posé, triés
	ArrayList <ArrayList<Integer>> CellulesMotsMultiples = new ArrayList <ArrayList<Integer>> ();


	ArrayList <Lettres> tableauL1= new ArrayList <Lettres> ();//joueur 1
	ArrayList <Lettres> tableauL2= new ArrayList <Lettres> ();//joueur 2
	ArrayList <Lettres> tableauL3= new ArrayList <Lettres> ();
	ArrayList <Lettres> tableauL4= new ArrayList <Lettres> ();

	ArrayList <String> lettresTroc= new ArrayList <String> ();
	ArrayList <String> lettresRecoit= new ArrayList <String> ();

	ArrayList <Lettres> tableauPlaces1= new ArrayList <Lettres> ();//tableau destiné aux lettres placées à l'instant par le joueur1
	ArrayList <Lettres> tableauPlaces2= new ArrayList <Lettres> ();//tableau destiné aux lettres placées à l'instant par le joueur2
	ArrayList <Lettres> tableauPlaces3= new ArrayList <Lettres> ();//tableau destiné aux lettres placées à l'instant par le joueur3
	ArrayList <Lettres> tableauPlaces4= new ArrayList <Lettres> ();//tableau destiné aux lettres placées à l'instant par le joueur4
	ArrayList <Lettres> motFinal=new ArrayList <Lettres> ();//lettres des mots verticaux et/ou horizontaux posés en un tour par un joueur
	ArrayList <String> listeMotsPlace=new  ArrayList <String>();
	ArrayList <Cellules> tableauOccupees=new  ArrayList <Cellules> ();//tableau qui,à terme, contiendra toutes les cases occupées par des lettres après le premier tour
	ArrayList <Cellules> CellulesMotTemp= new ArrayList <Cellules> ();
	ArrayList <Lettres> tableauBloque= new ArrayList <Lettres> ();
	ArrayList <String> tabJoke= new ArrayList <String> ();

	AudioPlayer player2;
	boolean joue = true;
	int tour=0;
	int scoreJoueur1=0;
	int scoreJoueur2=0;
	int scoreJoueur3=0;
	int scoreJoueur4=0;
	/**
	 * Player whose move the validation key checks, from 1 to 4.
	 */
	int QUIJOUE=1;
	int scoreLettres=0;
	int Scrabble=0;

	String motPlace="";
	String[]dico;
	boolean valide =false;
	boolean motInvalide=false;
	boolean joker=false;
	String lettreJoker1="";
	String lettreJoker2="";
	/**
	 * Its size, 1 or 2, decides how many typed letters a joker move waits for.
	 */
	ArrayList <Integer> indexJoker = new ArrayList <Integer> ();
	String motJoker="";
	/**
	 * -1 means no joker cell was recorded for the move.
	 */
	int numeroJoker1=-1;
	int numeroJoker2=-1;
	int couleurJoker=color(255,255,255);//blanc 

	boolean echangeEnCours=false;
	int nbreEchange=0;
	boolean aEchange1=false;
	boolean aEchange2=false;
	boolean aEchange3=false;
	boolean aEchange4=false;
	boolean erreur1=false;
	boolean errConnect=false;
	boolean centraleOccup=false;
	boolean vertical=false;
	boolean horizontal=false;
	boolean doubleMot=false;

	boolean ajout=false;
	boolean bord=false;
	boolean coinSupGauche=false;
	boolean coinSupDroit=false;
	boolean coinInfGauche=false;
	boolean coinInfDroit=false;
	boolean bordDroit=false;
	boolean bordGauche=false;
	boolean bordSup=false;
	boolean bordInf=false;
	String leBord="";
	String quelCoin="";
	boolean tourPasse=false;
	boolean croisement=false;
	int valeurDesAjouts=0;

	boolean premiere=false;
	boolean again=false;
	boolean partieEnCours=false;
	boolean distrib1=false;
	boolean miseAjour=false;
	int nbreLettresBloque=0;
	boolean estJouant1=false;
	boolean estJouant2=false;
	boolean estJouant3=false;
	boolean estJouant4=false;
	int numeroRoom;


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
					for(int z=0;z<tableauL2.size();z++)
					{
						Lettres ll=tableauL2.get(z);//je rends les lettres à nouveau voyantes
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
}
