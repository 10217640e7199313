import ddf.minim.AudioPlayer;

import g4p_controls.GButton;
import java.util.ArrayList;
import javax.swing.JComboBox;

import processing.core.PApplet;
import processing.data.JSONObject;
import processing.net.Client;

/**
 * Client side of a networked word game for up to four players. The fields are per-seat copies and
 * flags that communicationServer updates from server messages.
 */
public class uScrabblu extends PApplet {
  AudioPlayer player;
  AudioPlayer player2;
  boolean joue = true;
  Client client;
  String messageFromServer ="";
  /**
   * 10 is the byte value of '\n'. readStringUntil keeps that byte at the end of the returned
   * string until trim() is applied.
   */
  byte interesting=10;
  boolean jenvoie= false;
  String[] trans;
  GButton btnRegles;
  GButton btnAccepteReconstruire;
  GButton btnRefuseReconstruire;
  GButton btnSauver;
  GButton btnEffacer;
  GButton btnIdentiques;
  GButton btnMatch;
  GButton btnProposition;
  GButton btnInscription;
  GButton btnLancePartie;
  GButton btnQuitter;
  GButton btnReset;
  GButton btnNoReset;
  String[] lettresJoueur2 = new String[7];
  String[] lettresJoueur3 = new String[7];
  String[] lettresJoueur4 = new String[7];
  ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();
  ArrayList<Lettres> tableauL2 = new ArrayList<Lettres>();
  ArrayList<Lettres> tableauL3 = new ArrayList<Lettres>();
  ArrayList<Lettres> tableauL4 = new ArrayList<Lettres>();
  ArrayList<Lettres> motFinal = new ArrayList<Lettres>();
  ArrayList<String> listeMotsPlace = new ArrayList<String>();
  ArrayList<String> lettresDistrib = new ArrayList<String>();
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
  int tour = 0;
  boolean quantiJoueurs = false;
  int scoreJoueur1 = 0;
  int scoreJoueur2 = 0;
  int scoreJoueur3 = 0;
  int scoreJoueur4 = 0;
  int QUIJOUE = 1;
  String nomDuJoueur = "";
  String joueur1 = "";
  String joueur2 = "";
  int nbreE1 = 0;
  int nbreE2 = 0;
  int nbreE3 = 0;
  int nbreE4 = 0;
  boolean aEchange1 = false;
  boolean aEchange2 = false;
  boolean aEchange3 = false;
  boolean aEchange4 = false;
  boolean tourPasse = false;
  boolean aPasseSonTour1 = false;
  boolean aPasseSonTour2 = false;
  boolean aPasseSonTour3 = false;
  boolean aPasseSonTour4 = false;
  boolean premiere = false;
  int nombreJoueursSouhaites = 0;
  String nom1 = "";
  String nom2 = "";
  String nom3 = "";
  String nom4 = "";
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
  boolean premierJoueur = false;
  boolean secondJoueur = false;
  boolean troisiemeJoueur = false;
  boolean quatriemeJoueur = false;
  boolean distrib1 = false;
  boolean distrib2 = false;
  boolean distrib3 = false;
  boolean distrib4 = false;
  boolean miseAjour = false;
  /**
   * Starts at 120. lettresdistrib overwrites it, and lettresreprises lowers it by the number of
   * letters drawn.
   */
  int nbrelettresRest = 120;
  int nbreLettresBloque = 0;
  boolean estJouant1 = false;
  boolean estJouant2 = false;
  boolean estJouant3 = false;
  boolean estJouant4 = false;
  int numeroRoom;
  boolean adieu = false;
  int start;
  JComboBox comboConnectes;
  boolean invitation = false;
  String hote = "";
  String celuiQuiAPose = "1";
  boolean cestoui = false;
  boolean cestnon = false;
  boolean reconstruction = false;
  boolean refusreconstruire = false;
  boolean reconstructeur = false;
  boolean partiesIdentiques = false;
  boolean verifPartie = false;
  /**
   * Starts at 1, so one player is counted before any request or acceptance arrives.
   */
  int nbreAyantAccepte = 1;
  String accepteReconstruire = "";
  boolean demandeReconstruction = false;
  String quiDemande = "";
  String pEnregistree = "";
  boolean effaceconn = false;
  int crypto;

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
        int nJ = jsonR.getInt("nbreJoueurs");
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
        messageFromServer.trim();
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
        messageFromServer.trim();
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
}
