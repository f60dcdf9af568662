/*
 * Holds a player as one free-text full name and splits it on single spaces into a first name, the
 * remaining name and an initial-plus-rest short form, tokenizing the name again on every call.
 * upgrade() builds a Player_ver_2_2 from the first token and the remaining tokens. It also sets
 * that player's class by looking up the whole name in two built-in lists. Both lists are
 * upper-cased into static sets once, while the class initializes, so the lookup ignores letter
 * case but not spacing.
 */
package com.caldeto;

import com.caldeto.enums.PlayerClass_ver_2_2;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

@Deprecated
public class Player_ver_1_1 {

	/**
	 * Only the space character separates tokens; a tab or other whitespace stays inside a token.
	 */
	private static final String DELIMITER = " ";

	private static final String DELIMITER_POINT = ".";

	public static final int MAX_SHORT_NAME_LENGTH = 13;

	/**
	 * Matched only as a whole, upper-cased full name: a player's name must equal an entry up to
	 * letter case, single spaces and hyphens included, to be classed ATP.
	 */
	private static final String[] ATP_PLAYERS = new String[] { "Rafael Nadal", "Novak Djokovic", "Roger Federer", "Andy Murray",
			"Robin Soderling", "Nikolay Davydenko", "Juan-Martin Del Potro", "Tomas Berdych", "Andy Roddick",
			"Fernando Verdasco", "Jo-Wilfried Tsonga", "David Ferrer", "Marin Cilic", "Mikhail Youzhny", "Jurgen Melzer",
			"Nicolas Almagro", "Ivan Ljubicic", "Gael Monfils", "John Isner", "Sam Querrey", "Juan-Carlos Ferrero",
			"Albert Montanes", "Stanislas Wawrinka", "Feliciano Lopez", "Marcos Baghdatis", "Fernando Gonzalez",
			"Thomaz Bellucci", "Ernests Gulbis", "Radek Stepanek", "Lleyton Hewitt", "Juan Monaco", "Julien Benneteau",
			"Gilles Simon", "Michael Llodra", "Mardy Fish", "Philipp Kohlschreiber", "Andrey Golubev", "Tommy Robredo",
			"Philipp Petzschner", "Richard Gasquet", "Janko Tipsarevic", "Florian Mayer", "Guillermo Garcia-Lopez",
			"Yen-Hsun Lu", "Alexandr Dolgopolov", "Thiemo De Bakker", "Michael Berrer", "Juan-Ignacio Chela",
			"Sergiy Stakhovsky", "Viktor Troicki", "Potito Starace", "Horacio Zeballos", "Victor Hanescu", "Denis Istomin",
			"Ivo Karlovic", "Andreas Seppi", "Eduardo Schwank", "Santiago Giraldo", "Jarkko Nieminen", "Lukasz Kubot",
			"Alejandro Falla", "Xavier Malisse", "Marco Chiudinelli", "Florent Serra", "Daniel Gimeno-Traver",
			"Olivier Rochus", "Leonardo Mayer", "Benjamin Becker", "Arnaud Clement", "Jeremy Chardy", "Lukas Lacko",
			"Evgeny Korolev", "Illya Marchenko", "Daniel Brands", "Pere Riba", "Stephane Robert", "Rainer Schuettler",
			"Jan Hajek", "Simon Greul", "Michael Russell", "Frederico Gil", "Taylor Dent", "Pablo Cuevas", "Kevin Anderson",
			"Tobias Kamke", "Marcel Granollers", "Michal Przysiezny", "Ricardo Mello", "Mikhail Kukushkin",
			"Ruben-Ramirez Hidalgo", "Brian Dabul", "Fabio Fognini", "Paul-Henri Mathieu", "Bjorn Phau", "Igor Andreev",
			"Somdev Devvarman", "Teimuraz Gabashvili", "Peter Lucza", "Dustin Brown", "Donald Young" };

	/**
	 * Looked up only after the ATP set, so a name present in both lists would come out as ATP.
	 */
	private static final String[] WTA_PLAYERS = new String[] { "Serena Williams", "Jelena Jankovic", "Caroline Wozniacki",
			"Venus Williams", "Samantha Stosur", "Elena Dementieva", "Kim Clijsters", "Francesca Schiavone",
			"Vera Zvonareva", "Agnieszka Radwanska", "Na Li", "Victoria Azarenka", "Maria Sharapova", "Justine Henin",
			"Flavia Pennetta", "Yanina Wickmayer", "Shahar Peer", "Aravane Rezai", "Nadia Petrova", "Marion Bartoli",
			"Svetlana Kuznetsova", "Maria-Jose Martinez Sanchez", "Jie Zheng", "Anastasia Pavlyuchenkova", "Lucie Safarova",
			"Maria Kirilenko", "Daniela Hantuchova", "Alisa Kleybanova", "Alexandra Dulgheru", "Alona Bondarenko",
			"Petra Kvitova", "Yaroslava Shvedova", "Tsvetana Pironkova", "Kaia Kanepi", "Dinara Safina", "Sara Errani",
			"Agnes Szavay", "Andrea Petkovic", "Barbora Zahlavova Strycova", "Kateryna Bondarenko", "Julia Goerges",
			"Dominika Cibulkova", "Olga Govortsova", "Gisela Dulko", "Melanie Oudin", "Anabel Medina Garrigues",
			"Elena Vesnina", "Polona Hercog", "Shuai Peng", "Timea Bacsinszky", "Klara Zakopalova", "Aleksandra Wozniak",
			"Angelique Kerber", "Patty Schnyder", "Roberta Vinci", "Elena Baltacha", "Kimiko Date Krumm",
			"Arantxa Parra Santonja", "Anastasija Sevastova", "Ana Ivanovic", "Carla Suarez Navarro", "Sofia Arvidsson",
			"Sorana Cirstea", "Ekaterina Makarova", "Anastasia Rodionova", "Magdalena Rybarikova", "Jarmila Groth",
			"Johanna Larsson", "Kristina Barrois", "Kirsten Flipkens", "Vera Dushevina", "Sybille Bammer", "Tathiana Garbin",
			"Anna Chakvetadze", "Yung-Jan Chan", "Regina Kulikova", "Melinda Czink", "Iveta Benesova", "Romina Oprandi",
			"Vania King", "Alize Cornet", "Sabine Lisicki", "Yvonne Meusburger", "Kai-Chen Chang", "Petra Martic",
			"Ksenia Pervak", "Alberta Brianti", "Alicia Molik", "Ayumi Morita", "Chanelle Scheepers", "Renata Voracova",
			"Karolina Sprem", "Alla Kudryavtseva", "Sandra Zahlavova", "Simona Halep", "Jelena Dokic", "Bethanie Mattek-Sands",
			"Bojana Jovanovski", "Edina Gallovits", "Jill Craybas" };

	/**
	 * Holds each entry upper-cased with the default locale; guessPlayerClass upper-cases the
	 * looked-up name the same way, which is what makes matching case-insensitive.
	 */
	private static final Set<String> WTA_UPPER_CASE = new HashSet<String>();
	static {
		for (final String player : WTA_PLAYERS) {
			WTA_UPPER_CASE.add(player.toUpperCase());
		}
	}
	private static final Set<String> ATP_UPPER_CASE = new HashSet<String>();
	static {
		for (final String player : ATP_PLAYERS) {
			ATP_UPPER_CASE.add(player.toUpperCase());
		}
	}

	private String name;

	/**
	 * The name is stored as given; a null name is accepted here, but every name getter and upgrade
	 * then throw NullPointerException, because StringTokenizer dereferences it.
	 */
	public Player_ver_1_1(final String name) {
		super();
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "p:" + this.name;
	}

	/**
	 * @return trim name
	 */
	public String getNameTrim() {
		// With two or more tokens, the first token shrinks to its first letter plus a point and
		// joins the rest with no space: "Ab Cd Ef" gives "A.Cd Ef", "Ab" stays "Ab", and an empty
		// name gives "".
		final StringBuffer sb = new StringBuffer();
		final StringTokenizer st = new StringTokenizer(this.name, DELIMITER);
		if (st.countTokens() >= 2) {
			// first letter
			sb.append(st.nextToken().charAt(0));
			sb.append(DELIMITER_POINT);
		}
		// Rejoins the remaining tokens with one space each, so runs of spaces collapse and leading
		// or trailing spaces vanish.
		while (st.hasMoreTokens()) {
			sb.append(st.nextToken());
			if (st.hasMoreTokens()) {
				// more tokens
				sb.append(DELIMITER);
			}
		}

		return sb.toString();
	}

	/**
	 * @return last name
	 */
	public String getNameLast() {
		// Everything after the first token, joined with single spaces: "Ab Cd Ef" gives "Cd Ef",
		// while a one-token or empty name gives "" rather than the lone token.
		final StringBuffer sb = new StringBuffer();
		final StringTokenizer st = new StringTokenizer(this.name, DELIMITER);
		if (st.countTokens() > 1) {
			st.nextToken();

			while (st.hasMoreTokens()) {
				sb.append(st.nextToken());
				if (st.hasMoreTokens()) {
					// more tokens
					sb.append(DELIMITER);

				}
			}
		}

		return sb.toString();
	}

	/**
	 * @return first name
	 */
	public String getNameFirst() {
		// A name that is empty or only spaces has no token, so nextToken throws
		// NoSuchElementException.
		final StringTokenizer st = new StringTokenizer(this.name, DELIMITER);

		return st.nextToken();
	}

	public Player_ver_2_2 upgrade() {
		// A one-token name yields that token as the first name and "" as the last name; the new
		// player's id stays null.
		final Player_ver_2_2 pl = new Player_ver_2_2(this.getNameFirst(), this.getNameLast());
		// Classifies the raw stored name, not the split parts, so "Ab  Cd" with two spaces fails
		// to match an entry "Ab Cd" even though its split names would.
		pl.playerClass = Player_ver_1_1.guessPlayerClass(this.name);
		return pl;
	}

	private static final Set<String> getWTAPlayersUpperCase() {
		return WTA_UPPER_CASE;
	}

	private static final Set<String> getATPPlayersUpperCase() {
		return ATP_UPPER_CASE;
	}

	/**
	 * Tries ATP first, then WTA, and falls back to OTHER; an entry typed in any letter case still
	 * matches, while a name on neither list always gives OTHER.
	 */
	private static PlayerClass_ver_2_2 guessPlayerClass(final String playerName) {
		final String playerNameCaps = playerName.toUpperCase();
		if (getATPPlayersUpperCase().contains(playerNameCaps)) {
			return PlayerClass_ver_2_2.ATP;
		}
		if (getWTAPlayersUpperCase().contains(playerNameCaps)) {
			return PlayerClass_ver_2_2.WTA;
		}

		return PlayerClass_ver_2_2.OTHER;
	}

}
