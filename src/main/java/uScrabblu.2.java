import ddf.minim.AudioPlayer;

import g4p_controls.GButton;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.data.JSONObject;
import processing.net.Client;

/**
 * Processing sketch for a networked word game for one to four players. Each frame, draw() picks
 * its screens from boolean flags: the credits screen, then player name and count, then the lobby,
 * the saved-game screen, the board, and the farewell screen. Each client keeps arrays and flags
 * for all four seats, and premierJoueur through quatriemeJoueur tell it which seat is its own.
 */
public class uScrabblu extends PApplet {

  //sons
  AudioPlayer player;
  AudioPlayer player2;
  /**
   * Gates every player2.play() call in the turn banners. player.play() in the two-player block is
   * not gated by it.
   */
  boolean joue = true;
  /**
   * Every outgoing message is a single line of ':'-separated fields written through this client.
   */
  Client client;

  //! \brief le booléen jenvoie indique si on a déjà envoyé le nom du joueur au serveur
  boolean jenvoie = false;

  //boutons
  GButton btnRegles;
  GButton btnDemandeReconstruire;
  GButton btnAccepteReconstruire;
  GButton btnRefuseReconstruire;
  GButton btnSauver;
  GButton btnEffacer;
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
  float taille = 30.26f;//taille d'une image (dans le panneau)
  /**
   * Board cells. Each value in rouge, rose, bleuc, bleuf and rien is an index into this list.
   */
  ArrayList<Cellules> carres;
  //pour la couleur des carrés du panneau
  int r = color(255, 0, 0);
  int ro = color(245, 203, 203);
  int bleuciel = color(203, 224, 245);
  int bleufonce = color(174, 186, 250);
  int vertbase = color(51, 227, 14);
  int textepale = color(255, 200);
  int textejaune = color(234,234, 6);
  int textenoir = color(0, 200);

  /**
   * The five index arrays hold 9 + 17 + 24 + 12 + 164 = 226 entries, and every listed cell is
   * repainted with its colour on every frame of the game screen.
   */
  int[] rouge = new int[9];//indices des cellules rouges du panneau
  int[] rose = new int[17];
  int[] bleuc = new int[24];
  int[] bleuf= new int[12];
  int[] rien = new int[164];
  /**
   * Each starting rack holds 7 letters. The dealing loops walk lettresJoueur2.length and use the
   * same index for racks 3 and 4, so all racks must stay the same length.
   */
  String[] lettresJoueur1 = new String [7];//le paquet de lettres de départ pour le premier joueur 
  String[] lettresJoueur2 = new String[7];//et le second joueur   
  String[] lettresJoueur3 = new String[7];//et le troisième joueur   
  String[] lettresJoueur4 = new String[7];//et le quatrième joueur  
  Lettres laLett;
  /**
   * Emptied at the end of each valid turn in three- and four-player games.
   */
  ArrayList <ArrayList<Integer>>  CellulesMotsMultiples = new ArrayList <ArrayList<Integer>>() ;//tableau des indices des cellules du panneau occupées par un mot multiple

  //Les différents tableaux utiles à la mise à jour des lettres et par extension au jeu 
  ArrayList<Lettres> tableauL1 = new ArrayList<Lettres>();//Lettres du premier joueur en main
  ArrayList<Lettres> tableauL2 = new ArrayList<Lettres>();//Lettres du 2nd joueur en main
  ArrayList<Lettres> tableauL3 = new ArrayList<Lettres>();//Lettres du 3eme joueur en main
  ArrayList<Lettres> tableauL4 = new ArrayList<Lettres>();//Lettres du 4eme joueur en main  
  ArrayList<Lettres> tableauPlaces1 = new ArrayList<Lettres>();//les lettres placées sur la grille par le premier joueur
  ArrayList<Lettres> tableauPlaces2 = new ArrayList<Lettres>();//les lettres placées sur la grille par le second joueur
  ArrayList<Lettres> tableauPlaces3 = new ArrayList<Lettres>();//les lettres placées sur la grille par le troisième joueur
  ArrayList<Lettres> tableauPlaces4 = new ArrayList<Lettres>();//les lettres placées sur la grille par le quatrième joueur
  ArrayList<String> listeMotsPlace = new ArrayList<String>();//liste des mots à vérifier
  /**
   * Once this list is non-empty, centraleOccup is forced true on every frame.
   */
  ArrayList<Lettres> tableauBloque = new ArrayList<Lettres>();//lettres déjà placées après validation et qui ne sont plus sélectionnables
  /**
   * In a one-player game, the letter count shown and the exchange limit come from this list's size
   * rather than from nbrelettresRest.
   */
  ArrayList<String> lettresDistrib = new ArrayList<String>();//liste des lettres restantes dans la pioche

  //POUR LES SCORES ET QUI JOUE
  int tour = 0;
  boolean quantiJoueurs = false;
  int scoreJoueur1 = 0;
  int scoreJoueur2 = 0;
  int scoreJoueur3 = 0;//au cas où on a 3 joueurs
  int scoreJoueur4 = 0;//au cas où on a 4 joueurs   
  /**
   * Seat number, from 1 to 4, of the player whose move is being sent. Several blocks reset it each
   * frame to the local seat.
   */
  int QUIJOUE = 1;

  /**
   * Reset to 1 whenever a refused word has been fully taken back.
   */
  int valeurMot;
  int scoreLettres = 0;
  boolean depart = true;//utile au départ pour distribuer les lettres initiales et mémoriser leur position (voir fonction lettresInit())
  String nomDuJoueur = "";
  String joueur1 = "";
  String joueur2 = "";
  String joueur3 = "";
  String joueur4 = "";
  boolean valide = false;
  boolean motInvalide = false;
  boolean finDeTour = false;//ccest l fin d un tour et les calculs correspondants ont été effectués
  //valeurs important pour la création d'un mot comportant une lettre joker
  boolean joker = false;//indice sil y a une lettre joker
  String lettreJoker1 = "";//contiendra la première lettre choisie par lutilisateur
  String lettreJoker2 = "";//contiendra éventuellement la deuxième lettre pour mot de deux lettres
  String motJoker = "";//contiendra le mot en cours de formation s'il y a une ou deux lettres jokers

  /**
   * -1 means no joker is placed.
   */
  int numeroJoker1 = -1;//le numéro de la cellule où le premier jocker est placé
  int numeroJoker2 = -1;//...et de la deuxieme = mot de deux lettres jockers....
  //valeurs pour l'échange de lettres
  int nbreEchange = 0;//le nombre de lettres à échanger
  /**
   * These counts appear in the exchange banners that tell the other players how many letters were
   * swapped.
   */
  int nbreE1 = 0;//nombres de lettres échangées pour joueur 1
  int nbreE2 = 0;//nombres de lettres échangées pour joueur 2
  int nbreE3 = 0;//nombres de lettres échangées pour joueur 3
  int nbreE4 = 0;//nombres de lettres échangées pour joueur 4
  /**
   * Cleared for every seat after a valid word in three- and four-player games. In the pass
   * branches it is kept set only for the seat that exchanged.
   */
  boolean aEchange1 = false;//distingue le cas ou lun dans les joueurs a échangé ses lettres...cette variable doit donc alterner
  boolean aEchange2 = false;
  boolean aEchange3= false;
  boolean aEchange4 = false;
  boolean erreur1 = false;
  boolean errConnect = false;
  boolean centraleOccup = false;//condition obligatoire pour le premier mot
  boolean tourPasse = false;//pour passer son tour

  boolean aPasseSonTour1 = false;//si=passé son tour
  boolean aPasseSonTour2 = false;//si= passé son tour
  boolean aPasseSonTour3= false;//si=passé son tour
  boolean aPasseSonTour4 = false;//si=passé son tour  
  /**
   * Set when the game itself has started. It hides the lobby buttons and enables end-of-game
   * checks.
   */
  boolean premiere = false;//connexion enclenchée si on passe ce déclencheur
  /**
   * The credits screen stays up until the first mouse press.
   */
  boolean generique = true;//premier écran
  PImage fond;
  PImage chj;

  PImage letitreimage;
  PImage filettadetour;
  PImage icone;
  PImage puits;
  PImage fondpays;


  //POUR TCPIP NET ELEMENTS
  int nombreJoueursSouhaites = 0;//combien de joueurs on souhaite faire participer

  String nom1 = "";//le nom du joueur 1
  String nom2 = "";//le nom du joueur 2 
  String nom3 = "";//le nom du joueur 3 
  String nom4 = "";//le nom du joueur 4 

  boolean Sort = false;
  boolean partieSauve = false;
  boolean again = false;//Si oui on peut recréer une partie   
  boolean detailConnection = false;//Pouir le détail des parties enregistrées

  int nombreJoueursEnregistres = 0;//nombre de joueurs à l'origine d'une partie enregistrée
  boolean partieEnCours = false;

  boolean enregistreJoueur2 = false;//si le joueur 2 est bien connecté à la partie
  boolean premierJoueur = false;//Vrai pour le premier
  boolean secondJoueur = false;//Vrai pour le second
  boolean troisiemeJoueur = false;//Vrai pour le troisième
  boolean quatriemeJoueur = false;//Vrai pour le quatrième
  boolean distrib1 = false;
  boolean distrib2 = false;
  boolean distrib3 = false;
  boolean distrib4 = false;  
  /**
   * Reset to false once each valid turn has been sent.
   */
  boolean miseAjour = false;//boolean pour quil n y ait pas qu'un joueur qui se met à jour

  /**
   * The letter count for games with more than one player. It reaching 0 after tour 1 ends the
   * game, and letters can only be exchanged while it is above 7.
   */
  int nbrelettresRest = 120;//en partant de 120
  /**
   * Every end-of-turn branch below sets exactly one of these four flags to true. At tour 0 every
   * client marks player 1 as playing.
   */
  boolean estJouant1 = false;//determine le tour de joueur 1
  boolean estJouant2 = false;//determine le tour de joueur 2
  boolean estJouant3 = false;//determine le tour de joueur 3
  boolean estJouant4 = false;//determine le tour de joueur 4

  /**
   * Appended as the last field of every "nbretours:" message.
   */
  int numeroRoom;//indice envoyé par le serveur pour la room en question
  boolean adieu = false;  
  PImage filetta;
  boolean invitation = false;
  String hote = "";
  boolean cestoui = false;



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
      image(filetta, 0 ,0);
      rotate(degrees(145));

      popMatrix();


      image(letitreimage, 0, 0);

      if(!timerFin()){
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

      if(lettresDistrib.size() == 0 && premiere && tour>1){
        textSize(24);
        String t = "PARTITA COMPIA!!!";          
        float tw = textWidth(t);
        fill(255, 0, 0);          
        text(t, width/2-tw/2, height/2);          
      }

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
          if((int)(millis()/100)%10 != millisecs){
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
    // set with three registered players, whatever generique, detailConnection or adieu hold, and
    // it draws on top of whatever the earlier blocks painted this frame.
    if(premiere && nombreJoueursEnregistres == 3){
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
    // whenever premiere is set with four registered players, and it is the last thing draw does.
    if(premiere && nombreJoueursEnregistres == 4){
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

}
