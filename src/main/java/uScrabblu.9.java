import g4p_controls.GButton;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.data.JSONArray;
import processing.data.JSONObject;
import processing.net.Client;

public class uScrabblu extends PApplet {

  Client client;

  GButton btnIdentiques, btnReset;

  ArrayList<Cellules> carres;

  /**
   * One rack of 7 letter slots per player, filled by index from the saved hands.
   */
  String[] lettresJoueur1 =new String[7];
  String[] lettresJoueur2 =new String[7];
  String[] lettresJoueur3 =new String[7];
  String[] lettresJoueur4 =new String[7];

  ArrayList<Mots> tableauDesMots = new ArrayList<Mots>();

  ArrayList<Lettres> tableauL1 = new ArrayList<Lettres>(); 
  ArrayList<Lettres> tableauL2 = new ArrayList<Lettres>();
  ArrayList<Lettres> tableauL3 = new ArrayList<Lettres>();
  ArrayList<Lettres> tableauL4 = new ArrayList<Lettres>();

  ArrayList<Cellules> tableauOccupees = new ArrayList<Cellules>();
  ArrayList<Lettres> tableauBloque = new ArrayList<Lettres>();
  ArrayList<String> lettresDistrib = new ArrayList<String>();


  /**
   * QUIJOUE starts at 1 and is replaced by "QuiJoue" when a game is rebuilt.
   */
  int tour =0, scoreJoueur1=0, scoreJoueur2=0, scoreJoueur3=0, scoreJoueur4=0, QUIJOUE=1;

  String nomDuJoueur="", joueur1="", joueur2="", joueur3="", joueur4="", nom1="", nom2="", nom3="", nom4="";

  boolean partieSauve = false, again=false, 
    enregistreJoueur1=false, enregistreJoueur2=false, enregistreJoueur3=false, enregistreJoueur4=false,  
    premierJoueur=false, secondJoueur=false, troisiemeJoueur=false, 
    quatriemeJoueur=false;

  /**
   * Starting count before any load. reconstruirePartie replaces it with the saved value.
   */
  int nbrelettresRest=120;

  boolean       estJouant1=false, estJouant2=false, estJouant3=false, estJouant4=false, 
    reconstruction=false, reconstructeur=false, jereconstruis=false;

  //reconstruction de la partie
  public void reconstruirePartie() {

    // Both flags are set before the file is read, so they are already true if loading fails.
    partieSauve=true;
    again=true;
    JSONObject jsonR = loadJSONObject("new.json") ;
    int nJ = jsonR.getInt("nbreJoueurs");

    // Overwrites the default of 120 with the count saved in the file.
    nbrelettresRest = jsonR.getInt("nbrelettresRest");

    if (nJ == 1) {

      String j1 = jsonR.getString("joueur1");
      // Names are stored upper-cased. Comparisons against joueur1 therefore see only capitals.
      joueur1 = j1.toUpperCase();

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;

      int t = jsonR.getInt("tour");
      tour = t;

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      premierJoueur=true;

      estJouant1 = true;

      JSONArray let1 = jsonR.getJSONArray("lettres1");
      for (int l=0; l<let1.size(); l++) {
        JSONObject valeurs = let1.getJSONObject(l); 
        float psx2 =  valeurs.getFloat("posX");
        float psy2 =  valeurs.getFloat("posy");
        String lll =  valeurs.getString("valAlph");
        // lettresJoueur1 has only 7 slots, so a saved hand with more than 7 entries throws
        // ArrayIndexOutOfBoundsException before the loop ends.
        lettresJoueur1[l]=lll;
        // ArrayList.remove(Object) removes only the first equal string. One copy leaves the pool
        // per letter in the hand, and a letter missing from the pool changes nothing.
        lettresDistrib.remove(lll);
        Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
        tableauL1.add(lettre1);//ajoute une lettre de la liste du joueur
      }


      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          // Each saved cell number is an index into carres and must lie within 0..carres.size()-1.
          Cellules cl = carres.get(num);
          // Cells are marked blocked and occupied before their letters are read, so a cell listed
          // without a matching letter stays blocked with no letter set from this word.
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          // The keys really contain "=" ("px=", "py=", "alpha="), and the hand keys use "posX" but
          // "posy". Any reader or writer of new.json must use exactly these spellings.
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          // Letters already on the board are created with all three flags true. Hand letters use
          // false, false, false.
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          // The o-th saved letter goes on the o-th saved cell. "les lettres du mot" must not have
          // more entries than "les cellules", or cells.get(o) throws.
          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          // Each board letter is kept both in tableauBloque and on its cell through
          // setLettreBloque.
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        // The word keeps its cell indices and letters in file order, with "quelmot" and "sens"
        // passed through unchanged.
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      // This pass runs after all words are placed. Each blocked cell removes one copy of its
      // letter from the pool, so two E tiles on the board remove two E strings.
      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT);
        }
      }

      if (!enregistreJoueur1) {
        // The request carries the name as stored in the file, not the upper-cased copy kept in
        // joueur1.
        client.write("connreq:" + j1);
      }

      // delay() blocks the sketch for 400 ms before the game is marked as rebuilt.
      delay(400);

      reconstruction = true;
    } else if (nJ == 2) {

      String j1 = jsonR.getString("joueur1");
      joueur1 = j1.toUpperCase();   
      nom1 = joueur1;

      // nomDuJoueur is read for two, three and four players but not in the single-player branch.
      nomDuJoueur =  jsonR.getString("nomdujoueur");
      String j2 = jsonR.getString("joueur2");
      joueur2 = j2.toUpperCase(); 
      nom2 = joueur2;

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;

      int sc2 = jsonR.getInt("score2");
      scoreJoueur2 = sc2;

      int t = jsonR.getInt("tour");
      tour = t;

      premierJoueur = jsonR.getBoolean("premier");  
      println("premierjoueur dans json===" + premierJoueur);
      secondJoueur = jsonR.getBoolean("second");  
      println("secondJoueurjoueur dans json===" + secondJoueur);

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      // Any "QuiJoue" value other than 1 marks player 2 as playing.
      if (qui==1) { 
        estJouant1=true;
      } else { 
        estJouant2=true;
      }

      // Only the hands whose flag "premier" or "second" is true in the file are rebuilt. The other
      // racks stay as they are.
      if (premierJoueur) {
        JSONArray let1 = jsonR.getJSONArray("lettres1");
        for (int l=0; l<let1.size(); l++) {
          JSONObject valeurs = let1.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur1[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL1.add(lettre1);
        }
      }

      if (secondJoueur) {
        JSONArray let2 = jsonR.getJSONArray("lettres2");
        for (int l=0; l<let2.size(); l++) {
          JSONObject valeurs = let2.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur2[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre2 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL2.add(lettre2);
        }
      }

      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          Cellules cl = carres.get(num);
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT);
        }
      }

      // In the single-player branch no jereconstruis test is made; here one is required.
      if (!enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j1);
      }

      // Pauses 400 ms between the two connection requests.
      delay(400);

      if (!enregistreJoueur2 && jereconstruis) {
        client.write("connreq:" + j2);
      }

      delay(400);

      reconstruction = true;
    } else if (nJ == 3) {

      nomDuJoueur =  jsonR.getString("nomdujoueur");
      premierJoueur = jsonR.getBoolean("premier");  
      secondJoueur = jsonR.getBoolean("second");  
      troisiemeJoueur = jsonR.getBoolean("troisieme"); 

      String j1 = jsonR.getString("joueur1");
      joueur1 = j1.toUpperCase();   
      nom1 = joueur1;  

      String j2 = jsonR.getString("joueur2");
      joueur2 = j2.toUpperCase();   
      nom2 = joueur2;  

      String j3 = jsonR.getString("joueur3");
      joueur3 = j3.toUpperCase();   
      nom3 = joueur3;  

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;

      int sc2 = jsonR.getInt("score2");
      scoreJoueur2 = sc2;

      int sc3 = jsonR.getInt("score3");
      scoreJoueur3 = sc3;

      int t = jsonR.getInt("tour");
      tour = t;

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      // Values other than 1 and 2 all make player 3 the one playing.
      if (qui==1) { 
        estJouant1=true;
      } else if (qui==2) { 
        estJouant2=true;
      } else { 
        estJouant3=true;
      }

      if ((premierJoueur) && (tableauL1.size()!=7)) {  
        JSONArray let1 = jsonR.getJSONArray("lettres1");
        for (int l=0; l<let1.size(); l++) {
          JSONObject valeurs = let1.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur1[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL1.add(lettre1);
        }
      } else if ((secondJoueur) && (tableauL2.size()!=7)) {   
        JSONArray let2 = jsonR.getJSONArray("lettres2");
        for (int l=0; l<let2.size(); l++) {
          JSONObject valeurs = let2.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur2[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre2 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL2.add(lettre2);
        }
      } else if ((troisiemeJoueur) && (tableauL3.size()!=7)) {    
        JSONArray let3 = jsonR.getJSONArray("lettres3");
        for (int l=0; l<let3.size(); l++) {
          JSONObject valeurs = let3.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur3[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre3 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL3.add(lettre3);
        }
      }

      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          Cellules cl = carres.get(num);
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT);
        }
      }

      // Debug output of the flag that guards the three requests below.
      println("dans le json1 pour 3 je reconstruis====" + jereconstruis);
      if (!enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j1);
      }


      delay(350);

      // The second player's request goes out only if the first player is already registered at
      // this point. The third waits for both.
      if (!enregistreJoueur2 && enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j2);
      }

      delay(800);

      if (!enregistreJoueur3 && enregistreJoueur2 && enregistreJoueur1 && jereconstruis) {
        client.write("connreq:" + j3);
      }

      reconstruction = true;
    } else if (nJ==4) {

      nomDuJoueur =  jsonR.getString("nomdujoueur");
      premierJoueur = jsonR.getBoolean("premier");  
      secondJoueur = jsonR.getBoolean("second");  
      troisiemeJoueur = jsonR.getBoolean("troisieme");  
      quatriemeJoueur = jsonR.getBoolean("quatrieme");  
      String j1 = jsonR.getString("joueur1");
      joueur1 = j1.toUpperCase();   
      nom1 = joueur1;  
      String j2 = jsonR.getString("joueur2");
      joueur2 = j2.toUpperCase();   
      nom2 = joueur2;  
      String j3 = jsonR.getString("joueur3");
      joueur3 = j3.toUpperCase();  
      nom3 = joueur3;   
      String j4 = jsonR.getString("joueur4");
      joueur4 = j4.toUpperCase();   
      nom4 = joueur4;  

      int sc1 = jsonR.getInt("score1");
      scoreJoueur1 = sc1;
      int sc2 = jsonR.getInt("score2");
      scoreJoueur2 = sc2;
      int sc3 = jsonR.getInt("score3");
      scoreJoueur3 = sc3;
      int sc4 = jsonR.getInt("score4");
      scoreJoueur4 = sc4;

      int t = jsonR.getInt("tour");
      tour = t;

      int qui = jsonR.getInt("QuiJoue");
      QUIJOUE = qui;

      // Values other than 1, 2 and 3 all make player 4 the one playing.
      if (qui==1) { 
        estJouant1=true;
      } else if (qui==2) { 
        estJouant2=true;
      } else if (qui==3) { 
        estJouant3=true;
      } else { 
        estJouant4=true;
      }

      // A hand that already holds 7 tiles is not read again, so running this again does not append
      // a second set of tiles to tableauL1.
      if ((premierJoueur) && (tableauL1.size()!=7)) {  
        JSONArray let1 = jsonR.getJSONArray("lettres1");
        for (int l=0; l<let1.size(); l++) {
          JSONObject valeurs = let1.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur1[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre1 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL1.add(lettre1);
        }
      }
      if ((secondJoueur) && (tableauL2.size()!=7)) {   
        JSONArray let2 = jsonR.getJSONArray("lettres2");
        for (int l=0; l<let2.size(); l++) {
          JSONObject valeurs = let2.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur2[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre2 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL2.add(lettre2);
        }
      }
      if ((troisiemeJoueur) && (tableauL3.size()!=7)) {  
        JSONArray let3 = jsonR.getJSONArray("lettres3");
        for (int l=0; l<let3.size(); l++) {
          JSONObject valeurs = let3.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur3[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre3 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL3.add(lettre3);
        }
      }
      if ((quatriemeJoueur) && (tableauL4.size()!=7)) {   
        JSONArray let4 = jsonR.getJSONArray("lettres4");
        for (int l=0; l<let4.size(); l++) {
          JSONObject valeurs = let4.getJSONObject(l); 
          float psx2 =  valeurs.getFloat("posX");
          float psy2 =  valeurs.getFloat("posy");
          String lll =  valeurs.getString("valAlph");
          lettresJoueur4[l]=lll;
          lettresDistrib.remove(lll);
          Lettres lettre4 = new Lettres (psx2, psy2, lll, false, false, false);
          tableauL4.add(lettre4);
        }
      }
      JSONArray lesmots = jsonR.getJSONArray("tous les mots");

      for (int q=0; q<lesmots.size(); q++) {

        ArrayList<Integer> cells = new ArrayList<Integer>();

        ArrayList<Lettres> sesLettres = new ArrayList<Lettres>();

        JSONObject valmot = lesmots.getJSONObject(q);

        String s = valmot.getString("sens");          
        String quel = valmot.getString("quelmot");

        JSONArray lesCells = valmot.getJSONArray("les cellules");

        for (int c=0; c<lesCells.size(); c++) {

          int num = lesCells.getInt(c);
          Cellules cl = carres.get(num);
          cl.setBloque(true);
          cl.setOccup(true);
          cl.occupee=true;
          tableauOccupees.add(cl);
          cells.add(num);
        }

        JSONArray lesLettres = valmot.getJSONArray("les lettres du mot");
        for (int o=0; o<lesLettres.size(); o++) {
          JSONObject item = lesLettres.getJSONObject(o); 
          float px = item.getFloat("px=");
          float py = item.getFloat("py=");
          String alph = item.getString("alpha=");
          Lettres l = new Lettres (px, py, alph, true, true, true) ;           
          l.setPos(px, py);
          l.setText(alph);

          int numer = cells.get(o);//numeroCell
          l.associeCellule(numer);
          String str = l.getAlphabet();
          Cellules cl = carres.get(numer); 
          cl.AssocieTempLettre(l);
          cl.setLettreAssocie(str);
          cl.bloque=true;
          cl.occupee=true;
          cl.setOccup(true);
          cl.setLettreBloque(l);
          tableauBloque.add(l);
          tableauOccupees.add(cl);
          sesLettres.add(l);
        }
        Mots m = new Mots (cells, sesLettres, quel, s);           
        tableauDesMots.add(m);
      }

      for (int x=0; x<carres.size(); x++) {


        Cellules cll = carres.get(x);

        if (cll.getBloque()) { 

          Lettres lll = cll.quelleLettre();
          String leT = lll.getText();
          lettresDistrib.remove(leT);
        }
      }      

      // With four players, requests are sent only when reconstructeur is set. The two- and
      // three-player branches test jereconstruis instead.
      if (!enregistreJoueur1 && reconstructeur) {
        client.write("connreq:" + j1);
      }

      delay(350);

      if (!enregistreJoueur2 && reconstructeur) {
        client.write("connreq:" + j2);
      }

      delay(800);

      if (!enregistreJoueur3 && reconstructeur) {
        client.write("connreq:" + j3);
      }

      delay(1200);

      if (!enregistreJoueur4 && reconstructeur) {
        client.write("connreq:" + j4);
      }
    }

    // The two buttons are hidden whatever the player count was.
    btnReset.setVisible(false);
    btnIdentiques.setVisible(false);

    delay(300);

    // Also covers the four-player branch, which does not set reconstruction itself.
    reconstruction=true;
  }
}
