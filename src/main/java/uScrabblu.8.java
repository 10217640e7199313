import java.util.ArrayList;

import processing.core.PApplet;
import processing.data.JSONArray;
import processing.data.JSONObject;
import processing.net.Client;

/**
 * Processing sketch for a networked word game of up to four players. Names, scores, racks and seat
 * flags are kept as parallel fields numbered 1 to 4.
 */
public class uScrabblu extends PApplet{

/**
 * Connection to the game server. Here it is only used for the save message in games of two or more
 * players.
 */
Client client;
ArrayList<Mots> tableauDesMots = new ArrayList<Mots>();
/**
 * Racks of players 1 to 4, matched by number with nom1 to nom4 and scoreJoueur1 to scoreJoueur4.
 */
ArrayList<Lettres> tableauL1 = new ArrayList<Lettres>();
ArrayList<Lettres> tableauL2 = new ArrayList<Lettres>();
ArrayList<Lettres> tableauL3 = new ArrayList<Lettres>();
ArrayList<Lettres> tableauL4 = new ArrayList<Lettres>();
int tour=0;
int scoreJoueur1=0;
int scoreJoueur2=0;
int scoreJoueur3=0;
int scoreJoueur4=0;
String nomDuJoueur="";
String nom1="";
String nom2="";
String nom3="";
String nom4="";
boolean partieSauve=false;
int nombreJoueursEnregistres=0;
/**
 * Seat flags for this client. The save writes only the racks of seats whose flag is true.
 */
boolean premierJoueur=false;
boolean secondJoueur=false;
boolean troisiemeJoueur=false;
boolean quatriemeJoueur=false;
/**
 * Letters left in the bag. It starts at 120 and is saved as it is.
 */
int nbrelettresRest=120;
/**
 * Turn flags, read at save time to fill "a qui de jouer" and "QuiJoue".
 */
boolean estJouant1=false;
boolean estJouant2=false;
boolean estJouant3=false;
boolean estJouant4=false;
/**
 * Room number sent in the save message.
 */
int numeroRoom;
String pEnregistree="";
boolean jenregistre=false;
boolean lautreenregistre=false;
/**
 * Code shared by the players for one save. It keeps its last value whenever this client does not
 * draw a new one.
 */
int crypto;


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
   crypto=PApplet.parseInt(random(100f, 10000f));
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


}
