// Stand-in for the uScrabblu game server, which is not part of this repository. It is written from
// what the client sends and parses: it keeps the connected players by name, carries invitations,
// makes rooms and seats, and relays the game's messages under the names that the client's handlers
// read. Plain java.net, one reader thread and one paced writer thread a connection.
// Start: java -cp target/classes ServeurJeu [port]   (port 12345 by default)

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ServeurJeu {
	/** Prefixes followed by fields: a glued message is cut before them. */
	static final List<String> AVEC_CHAMPS = Arrays.asList("neoconn", "nombreJoueursDemandes", "connreq",
			"invitation de", "invitationacceptee", "invitationrefusee", "ciao", "effaceconnects", "reconstruire",
			"verifiepartieenregistree", "reconstructiondemandee", "reconstructionacceptee", "partiesidentiques",
			"partiesdifferentes", "distribue", "nbretours", "removedistrib", "echangeparun", "echangepardeux",
			"echangepartrois", "echangeparquatre", "lettreposeepar1", "lettreposeepar2", "lettreposeepar3",
			"lettreposeepar4", "score1", "score2", "score3", "score4", "effacerpartie", "sauvepartie");
	/** Prefixes without fields. */
	static final List<String> SANS_CHAMPS = Arrays.asList("go", "noreconstruire", "reconstructionrefusee");
	/**
	 * ms between two lines to one client: each of its handlers ends with client.clear(), so a line
	 * must not arrive before the one ahead is handled. Sized at about twice the slowest handler seen
	 * (225 ms) with four game windows on one two-CPU machine.
	 */
	static final long ESPACEMENT = 500;

	final List<Conn> conns = new ArrayList<>();
	final Map<Integer, Salle> salles = new HashMap<>();
	final Map<Conn, Groupe> groupes = new HashMap<>(); // invitation groups, by host
	final Map<String, Restauration> restaurations = new HashMap<>(); // restore groups, by crypto
	final Map<Integer, Long> effacements = new HashMap<>();
	final ScheduledExecutorService minuterie = Executors.newSingleThreadScheduledExecutor();
	int derniereSalle = 0;

	class Conn {
		final Socket socket;
		final LinkedBlockingQueue<String> file = new LinkedBlockingQueue<>();
		String nom = "";
		int demandes;
		boolean eligible; // sent its count or has a save: may get effaceconnectes
		Salle salle;

		Conn(Socket socket) {
			this.socket = socket;
		}

		void envoie(String ligne) {
			System.out.println("-> " + nom + ": " + ligne);
			file.add(ligne + "\n");
		}

		boolean auSalon() {
			return !nom.isEmpty() && (salle == null || !salle.commencee) && conns.contains(this);
		}
	}

	class Salle {
		final int numero;
		final int n;
		final List<String> sieges = new ArrayList<>();
		final Set<Conn> membres = new LinkedHashSet<>();
		final Set<Conn> gos = new HashSet<>();
		boolean commencee, fermee, goPremier;
		long premierGo, dernierGo;

		Salle(int numero, int n) {
			this.numero = numero;
			this.n = n;
		}

		void ajoute(Conn c) {
			membres.add(c);
			c.salle = this;
		}

		boolean assis(String nom) {
			return sieges.stream().anyMatch(nom::equalsIgnoreCase);
		}
	}

	class Groupe {
		final Conn hote;
		final List<Conn> invites = new ArrayList<>();
		final ArrayDeque<Conn> attente = new ArrayDeque<>();
		final List<String> differes = new ArrayList<>();
		Conn enCours; // accepted invitee not yet seated

		Groupe(Conn hote) {
			this.hote = hote;
		}
	}

	class Restauration {
		final Conn demandeur;
		final Set<Conn> membres = new LinkedHashSet<>();
		boolean identique;
		int n;

		Restauration(Conn demandeur) {
			this.demandeur = demandeur;
			membres.add(demandeur);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 12345;
		new ServeurJeu().ecoute(new ServerSocket(port));
	}

	void ecoute(ServerSocket serveur) throws IOException {
		System.out.println("ServeurJeu: port " + serveur.getLocalPort());
		minuterie.scheduleAtFixedRate(() -> {
			synchronized (this) {
				lanceLesSalles();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		while (true) {
			Conn c = new Conn(serveur.accept());
			synchronized (this) {
				conns.add(c);
			}
			new Thread(() -> ecrit(c)).start();
			new Thread(() -> lit(c)).start();
		}
	}

	void ecrit(Conn c) {
		try {
			OutputStream out = c.socket.getOutputStream();
			while (!c.socket.isClosed()) {
				String ligne = c.file.take();
				out.write(ligne.getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				Thread.sleep(ESPACEMENT);
			}
		} catch (IOException | InterruptedException e) {
			// connection gone
		}
	}

	void lit(Conn c) {
		StringBuilder tampon = new StringBuilder();
		byte[] octets = new byte[8192];
		try {
			c.socket.setSoTimeout(50);
			InputStream in = c.socket.getInputStream();
			while (true) {
				int lus;
				try {
					lus = in.read(octets);
				} catch (SocketTimeoutException e) {
					// idle: what is buffered without a newline is complete
					if (tampon.length() > 0) {
						traite(c, tampon.toString());
						tampon.setLength(0);
					}
					continue;
				}
				if (lus < 0) {
					break;
				}
				tampon.append(new String(octets, 0, lus, StandardCharsets.ISO_8859_1));
				int nl;
				while ((nl = tampon.indexOf("\n")) >= 0) {
					traite(c, tampon.substring(0, nl));
					tampon.delete(0, nl + 1);
				}
			}
		} catch (IOException e) {
			// connection gone
		}
		deconnecte(c);
	}

	void traite(Conn c, String morceau) {
		for (String message : coupe(morceau)) {
			message = message.trim();
			if (!message.isEmpty()) {
				synchronized (this) {
					System.out.println("<- " + c.nom + ": " + message);
					try {
						recoit(c, message);
					} catch (RuntimeException e) {
						System.out.println("?? " + message + ": " + e);
					}
				}
			}
		}
	}

	/** Cuts a piece holding several glued messages before each known prefix. */
	static List<String> coupe(String p) {
		List<String> res = new ArrayList<>();
		int debut = 0;
		for (int i = 1; i < p.length(); i++) {
			if (coupeAvant(p, i)) {
				res.addAll(coupeNbretours(p.substring(debut, i)));
				debut = i;
			}
		}
		res.addAll(coupeNbretours(p.substring(debut)));
		return res;
	}

	static boolean coupeAvant(String p, int i) {
		if (avecChamps(p, i)) {
			return true;
		}
		// a prefix without fields is cut out only when another message follows it directly, and
		// not out of a name
		for (String prefixe : SANS_CHAMPS) {
			if (p.startsWith(prefixe, i) && !Character.isLetter(p.charAt(i - 1)) && debutConnu(p, i + prefixe.length())) {
				return true;
			}
		}
		return false;
	}

	static boolean avecChamps(String p, int i) {
		for (String prefixe : AVEC_CHAMPS) {
			if (p.startsWith(prefixe + ":", i)) {
				return true;
			}
		}
		return false;
	}

	static boolean debutConnu(String p, int i) {
		if (avecChamps(p, i)) {
			return true;
		}
		for (String prefixe : SANS_CHAMPS) {
			if (p.startsWith(prefixe, i)) {
				return true;
			}
		}
		return false;
	}

	/** A nbretours message is complete with its 7 fields, the last one the room number. */
	static List<String> coupeNbretours(String p) {
		if (!p.startsWith("nbretours:")) {
			return List.of(p);
		}
		int i = -1;
		for (int k = 0; k < 6 && (i = p.indexOf(':', i + 1)) >= 0; k++) {
		}
		if (i < 0) {
			return List.of(p);
		}
		int fin = i + 1;
		while (fin < p.length() && Character.isDigit(p.charAt(fin))) {
			fin++;
		}
		if (fin >= p.length() || p.substring(fin).trim().isEmpty()) {
			return List.of(p);
		}
		List<String> res = new ArrayList<>();
		res.add(p.substring(0, fin));
		res.addAll(coupe(p.substring(fin)));
		return res;
	}

	void recoit(Conn c, String m) {
		String[] f = m.split(":");
		String cle = f[0].trim();
		switch (cle) {
		case "neoconn":
			neoconn(c, f.length > 1 ? f[1] : "");
			break;
		case "nombreJoueursDemandes":
			c.demandes = Integer.parseInt(f[1].trim());
			c.eligible = true;
			break;
		case "invitation de": {
			Conn invite = parNom(f[3]);
			if (invite != null && invite != c && invite.auSalon()) {
				groupes.computeIfAbsent(c, Groupe::new);
				invite.envoie("onvousinvite:" + f[1] + ":" + f[3]);
			}
			break;
		}
		case "invitationacceptee":
			accepte(c, f[1], f[2]);
			break;
		case "invitationrefusee": {
			Conn hote = parNom(f[2]);
			if (hote != null) {
				hote.envoie("cestnonde:" + f[1] + ":" + f[2]);
			}
			break;
		}
		case "connreq":
			connreq(c, f[1]);
			break;
		case "go":
			go(c);
			break;
		case "ciao": {
			Salle s = salle(c, f[1]);
			if (s != null && !s.fermee && s.numero != 0) {
				for (Conn m2 : s.membres) {
					m2.envoie(m);
				}
				s.fermee = true;
			}
			break;
		}
		case "distribue": {
			List<String> champs = new ArrayList<>(Arrays.asList(f));
			champs.set(0, "lettresdistrib");
			champs.remove(champs.size() - 2); // QUIJOUE is not read
			auxMembres(c, c.salle, String.join(":", champs), true);
			break;
		}
		case "nbretours": {
			int quiJoue = Integer.parseInt(f[4].trim());
			int n = Integer.parseInt(f[5].trim());
			String echange = f[3].equals("pasdeechange") ? "echangenull" : f[3];
			String ligne = "nombredetours:" + f[1] + ":estJouant" + (quiJoue % n + 1) + ":" + f[2] + ":" + echange
					+ ":" + f[6].trim();
			auxMembres(c, salle(c, f[6]), ligne, true);
			break;
		}
		case "removedistrib":
			auxMembres(c, salle(c, f[4]), "lettresreprises" + m.substring(cle.length()), true);
			break;
		case "echangeparun":
		case "echangepardeux":
		case "echangepartrois":
		case "echangeparquatre":
			auxMembres(c, salle(c, f[4]), "echangelettres" + m.substring("echange".length()), false);
			break;
		case "lettreposeepar1":
		case "lettreposeepar2":
		case "lettreposeepar3":
		case "lettreposeepar4":
			auxMembres(c, salle(c, f[8]), "mettreajourlettressauf" + m.substring("lettreposeepar".length()), false);
			break;
		case "score1":
		case "score2":
		case "score3":
		case "score4":
			auxMembres(c, salle(c, f[2]), "scoreJ" + cle.substring(5) + ":" + f[1] + ":" + cle.substring(5) + ":"
					+ f[2], false);
			break;
		case "sauvepartie":
			c.eligible = true;
			auxMembres(c, salle(c, f[1]), m, false);
			break;
		case "effacerpartie": {
			int numero = Integer.parseInt(f[1].trim());
			Long avant = effacements.get(numero);
			if (avant == null || System.currentTimeMillis() - avant > 3000) {
				effacements.put(numero, System.currentTimeMillis());
				auxMembres(c, salle(c, f[1]), m, false);
			}
			break;
		}
		case "effaceconnects": {
			List<String> noms = Arrays.asList(f).subList(1, f.length);
			for (Conn autre : conns) {
				if (autre != c && autre.auSalon() && autre.eligible) {
					autre.envoie("effaceconnectes:" + noms);
				}
			}
			break;
		}
		case "verifiepartieenregistree":
			c.eligible = true;
			restaurations.put(f[1], new Restauration(c));
			for (Conn autre : conns) {
				if (autre != c && autre.auSalon()) {
					autre.envoie("verifierpartieenregistree" + m.substring(cle.length()));
				}
			}
			break;
		case "partiesidentiques": {
			c.eligible = true;
			Restauration r = restaurations.get(f[1]);
			if (r != null) {
				r.identique = true;
				r.membres.add(c);
				r.demandeur.envoie("memepartie:" + f[1]);
			}
			break;
		}
		case "partiesdifferentes": {
			c.eligible = true;
			Restauration r = restaurations.get(f[1]);
			if (r != null) {
				minuterie.schedule(() -> {
					synchronized (this) {
						if (!r.identique) {
							r.demandeur.envoie("partiesdifferentes:0");
						}
					}
				}, 500, TimeUnit.MILLISECONDS);
			}
			break;
		}
		case "reconstructiondemandee":
		case "reconstructionacceptee":
		case "reconstructionrefusee":
		case "noreconstruire":
			for (Conn autre : groupeDeRestauration(c)) {
				if (autre != c) {
					autre.envoie(m);
				}
			}
			break;
		case "reconstruire": {
			Restauration r = restaurationDe(c);
			if (r == null) {
				r = new Restauration(c);
				r.membres.addAll(groupeDeRestauration(c));
				restaurations.put("reconstruire:" + c.nom, r);
			}
			r.n = Integer.parseInt(f[1].trim());
			for (Conn autre : r.membres) {
				autre.envoie("reconstruirepartie" + m.substring(cle.length()));
			}
			break;
		}
		default:
			System.out.println("?? " + m);
		}
	}

	void neoconn(Conn c, String nom) {
		c.nom = nom;
		List<String> autres = new ArrayList<>();
		for (Conn autre : conns) {
			if (autre != c && autre.auSalon()) {
				autres.add(autre.nom);
				autre.envoie("connectes:[" + nom + "]:1");
			}
		}
		if (!autres.isEmpty()) {
			c.envoie("connectes:" + autres + ":" + autres.size());
		}
	}

	void accepte(Conn invite, String nomInvite, String nomHote) {
		Conn hote = parNom(nomHote);
		if (hote == null) {
			return;
		}
		Groupe g = groupes.computeIfAbsent(hote, Groupe::new);
		if (!g.invites.contains(invite)) {
			g.invites.add(invite);
		}
		if (hote.salle != null && !hote.salle.commencee) {
			hote.salle.ajoute(invite);
		}
		if (g.enCours != null) {
			g.attente.add(invite);
		} else {
			annonceAcceptation(g, invite);
		}
	}

	void annonceAcceptation(Groupe g, Conn invite) {
		g.enCours = invite;
		String ligne = "cestouide:" + invite.nom + ":de:" + g.hote.nom;
		g.hote.envoie(ligne);
		invite.envoie(ligne);
		if (g.hote.demandes >= 3) {
			relance(g, invite, 0);
		}
	}

	/** 3 and 4 players: the host registers its invitee; ask it again if that did not happen. */
	void relance(Groupe g, Conn invite, int fois) {
		minuterie.schedule(() -> {
			synchronized (this) {
				Salle s = g.hote.salle;
				if (g.enCours == invite && fois < 5 && (s == null || !s.assis(invite.nom)) && !invite.socket.isClosed()) {
					if (s != null && s.assis(g.hote.nom)) {
						g.hote.envoie("cestouide:" + invite.nom + ":de:" + g.hote.nom);
					}
					relance(g, invite, fois + 1);
				}
			}
		}, 1500, TimeUnit.MILLISECONDS);
	}

	void connreq(Conn c, String nom) {
		Salle s = c.salle;
		if (s == null) {
			Groupe invitation = groupeDInvite(c);
			if (invitation != null && (invitation.hote.salle == null || invitation.hote.salle.sieges.isEmpty())) {
				invitation.differes.add(nom); // the host always takes seat 1
				return;
			}
			Restauration r = restaurationDe(c);
			int n = r != null && r.n > 0 ? r.n : c.demandes > 0 ? c.demandes : 1;
			s = new Salle(++derniereSalle, n);
			salles.put(s.numero, s);
			s.ajoute(c);
			Groupe g = groupes.get(c);
			if (g != null) {
				for (Conn invite : g.invites) {
					s.ajoute(invite);
				}
			}
			if (r != null) {
				for (Conn membre : r.membres) {
					s.ajoute(membre);
				}
			}
		}
		if (s.commencee || s.assis(nom) || s.sieges.size() >= s.n) {
			return;
		}
		Conn porteur = parNom(nom);
		if (porteur != null) {
			s.ajoute(porteur);
		}
		s.sieges.add(nom);
		for (Conn m : s.membres) {
			m.envoie("j'enregistrejoueur" + s.sieges.size() + ":" + nom + ":" + s.numero);
		}
		for (Groupe g : groupes.values()) {
			if (g.hote.salle == s) {
				List<String> differes = new ArrayList<>(g.differes);
				g.differes.clear();
				for (String d : differes) {
					connreq(g.hote, d);
				}
				if (g.enCours != null && s.assis(g.enCours.nom)) {
					g.enCours = null;
					if (!g.attente.isEmpty()) {
						annonceAcceptation(g, g.attente.poll());
					}
				}
			}
		}
	}

	void go(Conn c) {
		Salle s = c.salle;
		if (s == null || s.commencee) {
			return;
		}
		long maintenant = System.currentTimeMillis();
		if (s.gos.isEmpty()) {
			s.premierGo = maintenant;
		}
		s.gos.add(c);
		s.dernierGo = maintenant;
		if (!s.sieges.isEmpty() && s.sieges.get(0).equalsIgnoreCase(c.nom)) {
			s.goPremier = true;
		}
	}

	/** One onCommence a room, once seat 1 said go, the others too or a second passed, 200 ms after the last go. */
	void lanceLesSalles() {
		long maintenant = System.currentTimeMillis();
		for (Salle s : salles.values()) {
			if (!s.commencee && s.goPremier && (s.gos.containsAll(s.membres) || maintenant - s.premierGo > 1000)
					&& maintenant - s.dernierGo >= 200) {
				s.commencee = true;
				for (Conn m : s.membres) {
					m.envoie("onCommence:" + s.numero + ":" + s.sieges);
				}
			}
		}
	}

	void auxMembres(Conn c, Salle s, String ligne, boolean aussiLExpediteur) {
		if (s == null) {
			return;
		}
		for (Conn m : s.membres) {
			if (aussiLExpediteur || m != c) {
				m.envoie(ligne);
			}
		}
	}

	Salle salle(Conn c, String numero) {
		try {
			Salle s = salles.get(Integer.parseInt(numero.trim()));
			return s != null ? s : c.salle;
		} catch (NumberFormatException e) {
			return c.salle;
		}
	}

	Conn parNom(String nom) {
		for (int i = conns.size() - 1; i >= 0; i--) {
			if (conns.get(i).nom.equalsIgnoreCase(nom.trim())) {
				return conns.get(i);
			}
		}
		return null;
	}

	Groupe groupeDInvite(Conn c) {
		for (Groupe g : groupes.values()) {
			if (g.invites.contains(c)) {
				return g;
			}
		}
		return null;
	}

	Restauration restaurationDe(Conn c) {
		for (Restauration r : restaurations.values()) {
			if (r.membres.contains(c) && r.membres.size() > 1) {
				return r;
			}
		}
		return null;
	}

	/** The restore group of c, or else the connections of the lobby that are in no room. */
	Set<Conn> groupeDeRestauration(Conn c) {
		Restauration r = restaurationDe(c);
		if (r != null) {
			return r.membres;
		}
		Set<Conn> salon = new LinkedHashSet<>();
		for (Conn autre : conns) {
			if (autre.auSalon() && autre.salle == null) {
				salon.add(autre);
			}
		}
		return salon;
	}

	synchronized void deconnecte(Conn c) {
		conns.remove(c);
		try {
			c.socket.close();
		} catch (IOException e) {
			// already closed
		}
		c.file.add("");
		System.out.println("-- " + c.nom + " parti");
		if (!c.nom.isEmpty()) {
			for (Conn autre : conns) {
				if (autre.auSalon() && autre.eligible) {
					autre.envoie("effaceconnectes:[" + c.nom + "]");
				}
			}
		}
	}
}
