import java.util.ArrayList;

import processing.core.PApplet;

public class uScrabblu extends PApplet {
    ArrayList<Cellules> carres;
    ArrayList<Integer> CellulesMotTotal = new ArrayList<>();

    //c'est un ensemble de mots placés
    ArrayList<ArrayList<Integer>> CellulesMotsMultiples = new ArrayList<ArrayList<Integer>>();
    ArrayList<Lettres>motFinal=new ArrayList<>();
    ArrayList<String> listeMotsPlace = new ArrayList<>();
    ArrayList<Cellules> CellulesMotTemp = new ArrayList<>();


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

   // longueur d'un mot vertical : la grille fait 15 colonnes, un pas de 15 passe à la ligne voisine
   public int longueurMotV(int d,int f,int tailleInit) {
       // Walks the column through d and f and collects cell numbers into CellulesMotTotal. Returns
       // tailleInit plus one per collected cell: tailleInit 2 with one letter above and one below
       // gives 4. CellulesMotTotal, motFinal and CellulesMotTemp are only appended to here, never
       // emptied first.
       Cellules cdessous;
       Cellules cdessus;
       Cellules milieu;
	   int l=tailleInit;
       int decalV = 15;
       boolean ocv = true;
       if (!bord) {
           while (ocv) {
               // The cell above d is read before any test, so d must lie below the top row. Each
               // step of 15 climbs one row.
               cdessus = carres.get(d - decalV);
               if (cdessus.getOccup()) {
                   l++;
                   CellulesMotTotal.add(cdessus.getNumero());
                   decalV += 15;
                   // The climb stops once the next step would go above row 0. The cell just added
                   // stays in the word.
                   if (d - decalV < 0) {
                       ocv = false;
                       decalV = 0;
                   }
               }
               if (!cdessus.getOccup()) {
                   ocv = false;
               }
           }
           // Only cells flagged bloque from d down to the row above f are counted. f itself is not
           // visited by this loop.
           for (int i = d; i < f; i += 15) {
               milieu = carres.get(i);
               if (milieu.bloque) {
                   l++;
                   CellulesMotTotal.add(milieu.getNumero());
               }
           }
           ocv = true;
           decalV = 15;
           while (ocv) {
               cdessous = carres.get(f + decalV);
               if (cdessous.getOccup()) {
                   l++;
                   CellulesMotTotal.add(cdessous.getNumero());
                   println("j'ajoute3642" + cdessous.getNumero());
                   // The walk down ends on the first border cell, and that cell is still counted.
                   if (!estCeUnBord(cdessous)) {
                       decalV += 15;
                   } else ocv = false;
               }
               if (!cdessous.getOccup()) {
                   ocv = false;
               }
           }

           //ceci c'est quand mon mot est un des quatre bords
       }
        else if (bord) {
           // bord is true in this branch, so bord==bordSup holds exactly when bordSup is set. The
           // same reading applies to every test below.
           if (bord==bordSup) {
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               ocv = true;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       decalV += 15;
                   }
                   if (!cdessous.getOccup()) {
                       ocv = false;
                   }
               }
           }
           else if (bord==bordInf) {

               ocv = true;
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       decalV += 15;
                   }
                   if (!cdessus.getOccup()) {
                       ocv = false;
                   }
               }
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }

           }
            else if (bord==bordGauche&&!coinSupGauche&&!coinInfGauche) {
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 0) decalV += 15;
                       else ocv = false;
                   }
                   if (!cdessus.getOccup()) {
                       ocv = false;
                   }
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       if (cdessous.getNumero() < 210) {
                           decalV += 15;
                       } else ocv = false;
                   } else ocv = false;
               }
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
           }
                else if (bord==bordDroit&&  !coinSupDroit&&!coinInfDroit) {
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 14) {
                           decalV += 15;
                       } else ocv = false;
                   } else ocv = false;
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       if (cdessous.getNumero() < 210) {
                           decalV += 15;
                       } else ocv = false;

                   } else ocv = false;
               }
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
           }
           else if (bord==bordGauche&&coinSupGauche) {
               //ajouter les cellules dans le mot;
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.bloque) {
                       l++;

                       CellulesMotTotal.add(cdessous.getNumero());

                       if (cdessous.getNumero() < 210) {
                           decalV += 15;

                       } else ocv = false;

                   } else ocv = false;
               }
           }
           else if (bord==bordGauche&&coinInfGauche) {
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               ocv = true;
               decalV = 15;
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 0) decalV += 15;
                       else ocv = false;
                   }
                   if (!cdessus.getOccup()) {
                       ocv = false;
                   }
               }
           }
           else if (bord==bordDroit&&coinSupDroit) {
               ocv = true;
               decalV = 15;
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               while (ocv) {
                   cdessous = carres.get(f + decalV);
                   if (cdessous.bloque) {
                       l++;
                       CellulesMotTotal.add(cdessous.getNumero());
                       // 224 is the bottom-right cell, the last of the 225.
                       if (cdessous.getNumero() < 224) {
                           decalV += 15;
                       } else ocv = false;

                   } else ocv = false;
               }
           }
           else if (bord==bordDroit&&coinInfDroit) {
               ocv = true;
               decalV = 15;
               for (int i = d; i < f; i += 15) {
                   milieu = carres.get(i);
                   if (milieu.bloque) {
                       l++;
                       CellulesMotTotal.add(milieu.getNumero());
                   }
               }
               while (ocv) {
                   cdessus = carres.get(d - decalV);
                   if (cdessus.getOccup()) {
                       l++;
                       CellulesMotTotal.add(cdessus.getNumero());
                       if (cdessus.getNumero() > 14) {
                           decalV += 15;
                       } else ocv = false;
                   } else ocv = false;
               }
           }
       } //fin du cas ou ça commence par un bord.

       //tri des cellules formant le mot
	   int tab[]=new int [CellulesMotTotal.size()];
       for (int n =0;n<tab.length; n++) {
	   int nobre=CellulesMotTotal.get(n);
	   tab[n]=nobre;
       }
       // Cells were gathered in the order upward walk, middle, downward walk. Sorting by number
       // restores top-to-bottom order, so 32, 47, 62 stays in that order even when gathered as 47,
       // 32, 62.
       tab= sort(tab);
        CellulesMotTotal.clear();
       for (int s =0;s<tab.length; s++) {
		CellulesMotTotal.add(tab[s]);
       }
        String str="";
        int numer;
        Cellules n;
       for(int a=0;a<CellulesMotTotal.size(); a++){
            numer=CellulesMotTotal.get(a);
             n=carres.get(numer);
           CellulesMotTemp.add(n);
           Lettres L=n.lettreTemp;

           motFinal.add(L);

           String s=n.getLettreAssocie();
           str+=s;

           println("la chaine est ====="+str);
       }
       // A single letter is not recorded, and neither are the two listed strings. Only a recorded
       // word sets the direction flags to vertical.
       if(str.length()>1&&(!str.equals("Chj"))&&(!str.equals("Ghj")) ){
           listeMotsPlace.add(str);
           println("j'ajoute ici à la listedes motsplace====" +str);
           vertical=true;
           horizontal=false;

       }
       // The list object itself is stored, so later changes to CellulesMotTotal also show up in
       // this entry.
       CellulesMotsMultiples.add(CellulesMotTotal);

       return l;
   }


}
