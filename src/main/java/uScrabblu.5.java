import g4p_controls.GButton;
import g4p_controls.GEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;

import processing.core.PApplet;
import processing.data.JSONObject;
import processing.net.Client;

public class uScrabblu extends PApplet {


  boolean premiere = false;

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

  float taille = 30.26f;

  ArrayList<Cellules> carres;

  /**
   * Seven letters, one slot for each tile in this player's rack.
   */
  String[] lettresJoueur1 = new String[7]; //empile les 7 lettres du joueur 1
  ArrayList <ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();//empile les cellules occupees en coordonnees
  ArrayList<Lettres> tableauL1 = new ArrayList<Lettres>();//empile le dico(qui change à chaque utilisation)des lettres
  ArrayList<Lettres>motFinal = new ArrayList<Lettres>();//empile les lettres d'un mot lorsqu'un mot est place
  ArrayList<String> listeMotsPlace = new ArrayList<String>(); //liste des mots place(s)
  ArrayList<Cellules>tableauOccupees=new ArrayList<Cellules>();
  ArrayList<Lettres>tableauBloque=new ArrayList<Lettres>();
  ArrayList<Float> coordXlettresAutre1 = new ArrayList<Float>();
  ArrayList<Float> coordXlettresAutre2 = new ArrayList<Float>();
  ArrayList<Float> coordXlettresAutre3 = new ArrayList<Float>();
  ArrayList<Float> coordXlettresAutre4 = new ArrayList<Float>();
  ArrayList<Float> coordYlettresAutre1 = new ArrayList<Float>();
  ArrayList<Float> coordYlettresAutre2 = new ArrayList<Float>();
  ArrayList<Float> coordYlettresAutre3 = new ArrayList<Float>();
  ArrayList<Float> coordYlettresAutre4 = new ArrayList<Float>();
  /**
   * Cell numbers of the letters received from another player, in the same order as the matching
   * lettresAutre list.
   */
  ArrayList<Integer> numcellTab = new ArrayList <Integer>();
  ArrayList<String> lettresAutre1 = new ArrayList<String>();
  ArrayList<String> lettresAutre2 = new ArrayList<String>();
  ArrayList<String> lettresAutre3 = new ArrayList<String>();
  ArrayList<String> lettresAutre4 = new ArrayList<String>();

  String [] match;
	String txtMatch;
  String nomDuJoueur = "";
	boolean centraleOccup = false;
  boolean fenetreRegles = false;
  boolean fenetreMatch = false;
  int nombreJoueursSouhaites = 0;
  boolean Sort = false;
  boolean partieSauve = false;
  boolean again = false;
  boolean detailConnection = false;
  int nombreJoueursEnregistres = 0;
  boolean premierJoueur = false;
  boolean secondJoueur = false;
  boolean troisiemeJoueur = false;
  boolean quatriemeJoueur = false;
  boolean distrib1 = false;
  boolean miseAjour = false;
  int numcell = 0;
  int nbreLettresBloque = 0;
  String strTab = "";
  int numeroRoom;
  boolean adieu = false;
  int start;
  JComboBox comboConnectes;
  String[] items = new String[0];
  JFrame frame;
  float xcombo;

  public void creeCombo() {
    // The layout is null (set below), so setBounds alone places the box.
    comboConnectes = new JComboBox(items);
    comboConnectes.setBounds(5, 5, 140, 30);
    comboConnectes.addItem("CUNNITTATI");
    comboConnectes.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event){
        @SuppressWarnings("unchecked")JComboBox<String> combo = (JComboBox<String>) event.getSource();
        String selectedJoueur = (String) combo.getSelectedItem();
        // The placeholder entry never sends an invitation. Nor does any pick while a saved game is
        // pending (partieSauve) or a reset is under way (again). The sender records itself as
        // host.
        if (!partieSauve && !again && !selectedJoueur.equals("CUNNITTATI")) { // s'il n'y a pas de partie sauvée et si ce n'est pas un "again"/"reset"
          client.write("invitation de:"+nomDuJoueur+":"+"a"+":"+selectedJoueur);
          uScrabblu.this.hote = nomDuJoueur;
        }
      }
    });
    frame = new JFrame();
    frame.setPreferredSize(new Dimension(150, 600));
    // Closing the window only hides it. The sketch keeps running.
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    frame.setTitle("CUNNISSIONI");
    frame.setContentPane(new PanelFond());
    frame.setLayout(null);
    frame.add(comboConnectes);
    frame.pack();
    // The window is placed 100 pixels to the right of xcombo.
    frame.setLocation(parseInt(xcombo+100),110);
    frame.setAlwaysOnTop(true);
    frame.setVisible(true);
  }

  public class PanelFond extends JPanel {
    Image image;
    public PanelFond() {
      try {
        // The background is read from the sketch's data folder. If reading fails, a message is
        // printed and image stays unset.
        image = ImageIO.read(new File(dataPath("")+"/combofondgris.png"));
      } catch (IOException e) {
        println("je trouve pas l'image");
      }
    }
    @Override
    public void paintComponent(Graphics g) {
      g.drawImage(image, 0, 0, null);
    }
  }

  /**
   * Null items are ignored. An empty model just takes the item at index 0. An item already at
   * index 0 is left alone. Otherwise any existing copy is removed and the item is appended, so a
   * name is listed once. Example: [A,B,C] plus B gives [A,C,B]; plus A stays [A,B,C].
   */
  public static void insertIntoCombo(JComboBox combo, Object item) {
    if (item == null)
      return;
    MutableComboBoxModel model = (MutableComboBoxModel) combo.getModel();
    if (model.getSize() == 0) {
        model.insertElementAt(item, 0);
        return;
    }
    Object o = model.getElementAt(0);
    if (o.equals(item)) {
        return;
    } else {
        model.removeElement(item);
        model.addElement(item);
    }
  }

  Client client;
  boolean invitation = false;
  String hote = "";                             //je mets à jour si je suis l'hote
  boolean reconstruction = false;               //je mets à jour quand la partie est reconstruite
  boolean refusreconstruire = false;             //je mets à jour si je refuse de reconstruire
  boolean ouireconstruire = false;              //je mets à jour si je accepte de reconstruire
  boolean reconstructeur = false;               //je met à jour si je demande la reconstruction
  boolean jereconstruis = false;                //je met à jour si je suis celui qui demande la reconstruction
  /**
   * It starts at 1 because whoever asks for the rebuild counts as having accepted.
   */
  int nbreAyantAccepte = 1;
  String accepteReconstruire = "";
	String pEnregistree = "";
  boolean jenregistre = false;

  public void premierJoueurMetAJour(){
  	println("j'execute ellipse du 1"+"PARCE QUE JE SUIS PAS LE Premier JOUEUR  "+coordXlettresAutre1.size()+" lettresbloque=="+nbreLettresBloque);
  	// This runs only once the number of received X coordinates equals the announced count of
  	// placed letters (nbreLettresBloque, non-zero), and only on another player's client. The
  	// miseAjour flag stops the same word from being applied again on a later call.
  	if (coordXlettresAutre1.size() == nbreLettresBloque && nbreLettresBloque!= 0 && (secondJoueur || troisiemeJoueur || quatriemeJoueur) && miseAjour!=true) {
  		println("j'execute ellipse du 1"+"PARCE QUE JE SUIS PAS LE premier JOUEUR  "+CellulesMotsMultiples.size());
  		String str = "";
  		// The loop is sized by coordXlettresAutre1, but it reads numcellTab and lettresAutre1 at
  		// the same index. Those lists must hold at least as many entries, in the same order.
  		for (int e=0; e<coordXlettresAutre1.size(); e++) {
  			int numcell = numcellTab.get(e);
  			float x = carres.get(numcell).getXx();
  			float y = carres.get(numcell).getYy();
  			println("le numero de la cellule est===="+numcell);
  			String txlettre = lettresAutre1.get(e);
  			Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  			str += ll.getAlphabet();
  			ll.setPos(x,y);
  			ll.associeCellule(numcell);
  			ll.setText(txlettre);
  			motFinal.add(ll);
  			tableauBloque.add(ll);
  			Cellules c = carres.get(numcell);
  			tableauOccupees.add(c);
  			// Each cell is marked blocked and occupied and linked to its letter, so the placed
  			// letter stays fixed on the board.
  			c.bloque = true;
  			c.occupee = true;
  			c.setOccup(true);
  			c.setLettreBloque(ll);
  			c.setLettreAssocie(ll.getAlphabet());
  			c.AssocieTempLettre(ll);
  		}
  		centraleOccup = true;
  		listeMotsPlace.add(str);
  		// creeMot must run before the lists below are cleared, since it receives them directly.
  		creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  		miseAjour = true;

  		// The buffers are emptied so the next word received starts from nothing.
  		nbreLettresBloque = 0;
  		strTab="";
  		numcellTab.clear();
  		coordYlettresAutre1.clear();
  		coordXlettresAutre1.clear();
  		listeMotsPlace.clear();
  		motFinal.clear();
  		CellulesMotsMultiples.clear();
  		lettresAutre1.clear();
  	} else {
  		// When no new word is complete, the letters already blocked are updated on every call.
  		for( int k=0; k<tableauBloque.size(); k++) {
  			Lettres let = tableauBloque.get(k);
  			let.updateLettres();
      }
  	}
  }

  public void secondJoueurMetAJour() {
  	println("suis je le second joueur????"+secondJoueur);
  	// Unlike the first player's version, this one requires a non-empty list and loops over
  	// numcellTab. The cell numbers and lettresAutre2 are read in step by index.
  	if (coordXlettresAutre2.size()>0 && coordXlettresAutre2.size() == nbreLettresBloque && nbreLettresBloque!= 0 && secondJoueur!=true && (premierJoueur || troisiemeJoueur || quatriemeJoueur) && miseAjour!=true) {
  		println("j'execute ellipse du 2 parce que je suis PAS le SECONDjoueur  "+coordXlettresAutre2.size());
  		String str = "";
  		for (int e=0; e<numcellTab.size(); e++) {
  			int numcell = numcellTab.get(e);
  			println("numcell====="+numcell);
  			Cellules cell =carres.get(numcell);
  			float x = cell.getXx();
  			float y = cell.getYy();
  			String txlettre = lettresAutre2.get(e); //CECI EST LA LETTRE DE L'AUTRE JOUEUR...
  			Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  			str += ll.getAlphabet();
  			motFinal.add(ll);
  			ll.setPos(x,y);
  			ll.associeCellule(numcell);
  			ll.setText(txlettre);
  			ll.place=true;
  			tableauBloque.add(ll);

  			Cellules c =carres.get(numcell);
  			c.setOccup(true);
  			c.occupee=true;
  			c.setLettreBloque(ll);
  			c.setLettreAssocie(ll.getAlphabet());
  			tableauOccupees.add(c);
  			c.AssocieTempLettre(ll);
  			c.bloque = true;
  		}
  		centraleOccup = true;
  		listeMotsPlace.add(str);
  		creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  		miseAjour = true;
  		nbreLettresBloque = 0;
  		coordYlettresAutre2.clear();
  		coordXlettresAutre2.clear();
  		numcellTab.clear();
  		motFinal.clear();
  		CellulesMotsMultiples.clear();
  		strTab = "";
  		lettresAutre2.clear();
  		listeMotsPlace.clear();
  	} else {
  		for( int k=0; k<tableauBloque.size(); k++) {
  			Lettres let = tableauBloque.get(k);
  			let.updateLettres();
      }
  	}
  }

  public void troisiemeJoueurMetAJour(){
  	// No check is made here that this client is the first, second or fourth player. Only the
  	// third-player flag is excluded.
  	if (coordXlettresAutre3.size()>0 && coordXlettresAutre3.size() == nbreLettresBloque && nbreLettresBloque!= 0 && troisiemeJoueur!=true && miseAjour!=true) {
  		String str = "";
  		for (int e=0; e<numcellTab.size(); e++) {
  			int numcell = numcellTab.get(e);
  			Cellules cell =carres.get(numcell);
  			float x = cell.getXx();
  			float y = cell.getYy();
  			String txlettre = lettresAutre3.get(e); //CECI EST LA LETTRE DE L'AUTRE JOUEUR...
  			Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  			motFinal.add(ll);
  			str += ll.getAlphabet();
  			ll.setPos(x,y);
  			ll.associeCellule(numcell);
  			ll.setText(txlettre);
  			ll.place=true;
  			tableauBloque.add(ll);

  			Cellules c =carres.get(numcell);
  			c.setOccup(true);
  			c.occupee=true;
  			c.setLettreBloque(ll);
  			c.setLettreAssocie(ll.getAlphabet());
  			tableauOccupees.add(c);
  			c.AssocieTempLettre(ll);
  			c.bloque = true;
  		}
  		centraleOccup = true;
  		listeMotsPlace.add(str);
  		creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  		miseAjour = true;
  		nbreLettresBloque = 0;
  		coordYlettresAutre3.clear();
  		coordXlettresAutre3.clear();
  		numcellTab.clear();
  		motFinal.clear();
  		CellulesMotsMultiples.clear();
  		strTab = "";
  		lettresAutre3.clear();
  		listeMotsPlace.clear();
  	} else {
  		for( int k=0; k<tableauBloque.size(); k++) {
  			Lettres let = tableauBloque.get(k);
  			let.updateLettres();
      }
  	}
  }

  public void quatriemeJoueurMetAJour() {
  		// Same rule as for the other players: it fires once the received count matches
  		// nbreLettresBloque and miseAjour is not yet set.
  		if (coordXlettresAutre4.size()>0 && coordXlettresAutre4.size() == nbreLettresBloque && nbreLettresBloque!= 0 && quatriemeJoueur!=true && miseAjour!=true) {
  				println("je mets à jour les lettres après que 4 ajoué à 4 JOUEURS parce que je suis PAS le quatrieme joueur"+coordXlettresAutre4.size());
  				String str = "";
  				for (int e=0; e<numcellTab.size(); e++) {
  						int numcell = numcellTab.get(e);
  						Cellules cell =carres.get(numcell);
  						float x = cell.getXx();
  						float y = cell.getYy();
  						String txlettre = lettresAutre4.get(e); //CECI EST LA LETTRE DE L'AUTRE JOUEUR...
  						Lettres ll = new Lettres(x,y,txlettre,false,true,true);
  						str += ll.getAlphabet();
  						motFinal.add(ll);
  						ll.setPos(x,y);
  						ll.associeCellule(numcell);
  						ll.setText(txlettre);
  						ll.place=true;
  						tableauBloque.add(ll);

  						Cellules c =carres.get(numcell);
  						c.setOccup(true);
  						c.occupee=true;
  						c.setLettreBloque(ll);
  						c.setLettreAssocie(ll.getAlphabet());
  						tableauOccupees.add(c);
  						c.AssocieTempLettre(ll);
  						c.bloque = true;
  				}
  				centraleOccup = true;
  				listeMotsPlace.add(str);
  				creeMot(CellulesMotsMultiples, motFinal, listeMotsPlace);
  				miseAjour = true;
  				nbreLettresBloque = 0;
  				coordYlettresAutre4.clear();
  				coordXlettresAutre4.clear();
  				numcellTab.clear();
  				motFinal.clear();
  				CellulesMotsMultiples.clear();
  				strTab = "";
  				lettresAutre4.clear();
  				listeMotsPlace.clear();
  		} else {
  				for( int k=0; k<tableauBloque.size(); k++) {
  						Lettres let = tableauBloque.get(k);
  						let.updateLettres();
          }
  	 }
  }


  /**
   * Buttons are matched by identity. Each branch acts only on a CLICKED event.
   */
  public void handleButtonEvents(GButton button, GEvent event) {
  	if (button==btnRegles) {
  		if ( fenetreRegles==false && event == GEvent.CLICKED ) {
        creeFenetre();
        button.setEnabled(true);
      }
    } else if (button==btnSauver) {
			if(event == GEvent.CLICKED) {
				// Setting partieSauve also blocks invitations from the players list until a game
				// is started or the reset is refused.
				partieSauve = true;
				jenregistre = true;
				sauvePartie3();
				pEnregistree = "partita arrighjistrata";
			}
    } else if (button==btnEffacer) {
			if(event == GEvent.CLICKED) {
				pEnregistree = "partita cancillata";
                effacePartie();
                }
  	} else if (button==btnMatch) {
  		if (fenetreMatch==false && event == GEvent.CLICKED ) {
        String mat = "";
        // After a reset, the saved match sheet is shown instead of the current one.
        if (again == false) {
          match = loadStrings("feuilleDeMatch.txt"); //charge de manière naze le fichier .txt
          txtMatch = join(match, '\n');
          mat = txtMatch;
        } else {
          match = loadStrings("feuilleDeMatchSauve.txt"); //charge de manière naze le fichier .txt
          txtMatch = join(match, '\n');
          mat = txtMatch;
        }
        creeFenetreMatch(mat);
        button.setEnabled(true);
  	  }
    } else if (button==btnProposition) {
        if (event == GEvent.CLICKED ) {
          lanceWeb();
          button.setEnabled(true);
        }
    } else if (button==btnInscription) {
      if (event == GEvent.CLICKED) {
        client.write("connreq:" + nomDuJoueur);
      }
    } else if (button==btnOui) {
      if (event == GEvent.CLICKED) {
        // The answer names both this player and the host who sent the invitation.
        client.write("invitationacceptee:"+nomDuJoueur+":"+hote);
        btnNon.setVisible(false);
        btnOui.setVisible(false);
        invitation = false;
      }
    } else if (button==btnNon) {
      if (event == GEvent.CLICKED) {
        client.write("invitationrefusee:"+nomDuJoueur+":"+hote);
        btnOui.setVisible(false);
        // After a refusal the host is cleared, so a later invitation starts from nothing.
        this.hote = "";
        invitation = false;
        btnNon.setVisible(false);
        btnOui.setVisible(false);
      }
    } else if (button==btnQuitter) {
      if (event == GEvent.CLICKED) {
        // The room number and name go out as colon-separated fields. Only a solo player hides the
        // buttons. The time is noted in start so the departure can be timed later.
        client.write("ciao:" + numeroRoom + ":" + nomDuJoueur);
        if (nombreJoueursEnregistres == 1) {
          adieu = true;
          btnRegles.setVisible(false);
    		  btnSauver.setVisible(false);
    		  btnEffacer.setVisible(false);
    		  btnMatch.setVisible(false);
          btnProposition.setVisible(false);
          btnQuitter.setVisible(false);
          start = millis();
      }
    }
    } else if (button==btnLancePartie) {
      if (event == GEvent.CLICKED) {
        // The button is disabled first, so a second click cannot deal the letters twice.
        button.setEnabled(false);
        btnInscription.setVisible(false);
        if (nombreJoueursSouhaites == 1 && !again) {
          // The solo rack starts two tile widths to the right of a sixth of the width. With taille
          // 30.26, the offset is 60.52.
          float espace = taille*2;
          println("la position en x de la 1° lettre====="+width/6+espace);
          distribueLettres(lettresJoueur1,width/6+espace, 715, tableauL1);
          distrib1 = true;
          client.write("go");
        }
        detailConnection = true;
        premiere  = true;
        btnLancePartie.setVisible(false);
        partieSauve = false;
      }
    } else if (button==btnReset) {
        if (event == GEvent.CLICKED) {
          // The player count comes from new.json, not from the current session.
          JSONObject jsonInit = loadJSONObject("new.json");
          int nJ = jsonInit.getInt("nbreJoueurs");
          nombreJoueursSouhaites = nJ;
          partieSauve = true;
          premiere  = true;
          Sort = true;
          again = true;
  			  btnIdentiques.setVisible(false);
          // The reconstruction flag keeps a repeated click from rebuilding again. A solo game is
          // rebuilt locally. With several players, the server is asked.
          if (!reconstruction) {
            if (nombreJoueursSouhaites == 1) {
              reconstruirePartie();
              reconstruction = true;
              client.write("effaceconnects:"+nomDuJoueur+" \n");
            } else if (nombreJoueursSouhaites > 1) {
                println("reset===="+nombreJoueursSouhaites);
                client.write("reconstruire:"+nombreJoueursSouhaites+":"+nomDuJoueur+" \n");
            }
          }
          // Once everyone expected is registered, the button is disabled.
          if (nombreJoueursSouhaites == nombreJoueursEnregistres) {
            button.setEnabled(false);
          }
        }
    } else if (button==btnNoReset) {
        if (event == GEvent.CLICKED) {
          client.write("noreconstruire \n");
          reconstructeur = false;
          btnDemandeReconstruire.setVisible(false);
          btnReset.setVisible(false);
          delay(100);
          partieSauve = false;
          again = false;
          JSONObject jsonInit = loadJSONObject("new.json");
          int nJ = jsonInit.getInt("nbreJoueurs");
          // The names from the saved file are upper-cased and joined with colons. A count outside
          // 1 to 4 sends no effaceconnects message.
          if (nJ == 1) {
            String j1 = jsonInit.getString("joueur1").toUpperCase();
            client.write("effaceconnects:" + j1);
          } else if (nJ == 2) {
              String j1 = jsonInit.getString("joueur1").toUpperCase();
              String j2 = jsonInit.getString("joueur2").toUpperCase();
              client.write("effaceconnects:" + j1+":"+j2);
          } else if (nJ == 3) {
              String j1 = jsonInit.getString("joueur1").toUpperCase();
              String j2 = jsonInit.getString("joueur2").toUpperCase();
              String j3 = jsonInit.getString("joueur3").toUpperCase();
              client.write("effaceconnects:" + j1+":"+j2+":"+j3);
          } else if (nJ == 4) {
              String j1 = jsonInit.getString("joueur1").toUpperCase();
              String j2 = jsonInit.getString("joueur2").toUpperCase();
              String j3 = jsonInit.getString("joueur3").toUpperCase();
              String j4 = jsonInit.getString("joueur4").toUpperCase();
              client.write("effaceconnects:" + j1+":"+j2+":"+j3+":"+j4);
          }
          // This player's identity and seat are forgotten so that a fresh registration can follow.
          nomDuJoueur = "";
          premierJoueur = false;
          secondJoueur = false;
          troisiemeJoueur = false;
          quatriemeJoueur = false;
          button.setEnabled(false);
        }
    } else if (button==btnIdentiques) { // demande au serveur de vérifier la partie enregistrée avec les joueurs actuels
      if (event == GEvent.CLICKED) {
        JSONObject jsonInit = loadJSONObject("new.json");
        int nJ = jsonInit.getInt("nbreJoueurs");
        // The crypto value stored with the saved game is sent along with the player count so the
        // server can compare them with the current players.
        int autrecrypto = jsonInit.getInt("crypto");
        client.write("verifiepartieenregistree:"+autrecrypto+":"+nJ+":"+nomDuJoueur+" \n");
      }
    } else if (button==btnDemandeReconstruire) {
        if (event == GEvent.CLICKED) {
          reconstruction = false;
          reconstructeur = true;
          ouireconstruire = true;
          jereconstruis = true;
          accepteReconstruire = "Eti accitatu di ripiglià ";
          println ("je demande la reconstruction!!!!!");
          client.write("reconstructiondemandee:"+nombreJoueursSouhaites+":"+nomDuJoueur+" \n");
          // The requester counts as the first player to accept.
          nbreAyantAccepte = 1;
        }
    } else if (button==btnAccepteReconstruire) {
        if (event == GEvent.CLICKED) {
          // This player accepted but is not the one who asked for the rebuild.
          jereconstruis = false;
          ouireconstruire = true;
          client.write("reconstructionacceptee:" +nombreJoueursSouhaites+":"+nomDuJoueur+" \n");
          btnRefuseReconstruire.setVisible(false);
          btnAccepteReconstruire.setVisible(false);
        }
    } else if (button==btnRefuseReconstruire) {
        if (event == GEvent.CLICKED) {
          client.write("reconstructionrefusee \n");
          refusreconstruire = true;
        }
    }

  }


  // appelée par le bouton PROPOSITION : ouvre la page dédiée aux propositions
  public void lanceWeb() {
    println("je lance web");
    link("http://www.scrabblu-propositions.example/scrabble/envoimailphplast.html");
  }
}
