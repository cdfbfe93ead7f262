/**
 * Board represents the state of the TRIAD board.
 * It tracks the hands, any cards played so far, and
 * which player owns each card on the board.
 * 
 * The nine places on the board are numbered by arranging
 * them on the plane in rows of three. The first row
 * contains the positions 0, 1, and 2. The second row
 * contains 3, 4, and 5. The third row contains 6, 7, and 8.
 * 
 * - 0 1 2
 * - 3 4 5
 * - 6 7 8
 */
public class Board {
	/**
	 * Positions 0-8 in rows of three; row = position / 3, column = position % 3.
	 */
	public static final int NUM_LOCATIONS = 9;
	
	/**
	 * A placed card has at most four neighbours (above, below, left, right), so one move captures
	 * at most four cards.
	 */
	private static final int MAX_FLIP_PER_MOVE = 4;
	
	private Hand handOne;
	private Hand handTwo;
	
	private int inPlayOne;
	private int inPlayTwo;
	
	private Card[] board;
	
	private boolean[] ownedByOne;
	
	/**
	 * Move history indexed by move number, so undo can reverse plays in last-in-first-out order.
	 */
	private int[] locationOfMove;
	private int[] flippedByMove;
	private int[][] cardsFlipped;
	
	/**
	 * When true, "mine" and "my hand" refer to player two.
	 */
	private boolean invert; 
	
	/**
	 * Computes a new board with the two given hands of cards.
	 * @param handOne A hand of five cards for player one.
	 * @param handTwo A hand of five cards for player two.
	 */
	public Board(Hand handOne, Hand handTwo) {
		// Rejects the same Hand object passed twice; each hand must hold exactly five cards.
		if (handOne == handTwo || handOne.getNumCards() != Hand.MAX_SIZE || handTwo.getNumCards() != Hand.MAX_SIZE) {
			throw new IllegalArgumentException("Invalid hands");
		}
		
		this.handOne = handOne;
		this.handTwo = handTwo;
		
		inPlayOne = 0;
		inPlayTwo = 0;
		
		board = new Card[NUM_LOCATIONS];
		for (int i=0; i<board.length; i++) {
			board[i] = null;
		}
		
		ownedByOne = new boolean[NUM_LOCATIONS];
		
		invert = false;
		
		locationOfMove = new int[NUM_LOCATIONS];
		flippedByMove = new int[NUM_LOCATIONS];
		cardsFlipped = new int[NUM_LOCATIONS][];
		
		for (int i=0; i<cardsFlipped.length; i++) {
			cardsFlipped[i] = new int[MAX_FLIP_PER_MOVE];
		}
	}
	
	/**
	 * Informs the board to 'invert', meaning that all references to player one become player two instead and vice versa.
	 * Useful for when it's time for player two to move, instead of designing everything to handle two players, we can just
	 * tell it that they actually are player one.
	 */
	public void invert() {
		invert = !invert;
	}
	
	/**
	 * Returns the number of cards on the board owned by the player to move.
	 */
	public int mineInPlay() {
		return invert ? inPlayTwo : inPlayOne;
	}
	
	/**
	 * Returns the number of cards in the player to move's hand.
	 */
	public int mineInHand() {
		return invert ? handTwo.getNumCards() : handOne.getNumCards();
	}
	
	public Card fromMyHand(int pos) {
		return invert ? handTwo.getCard(pos) : handOne.getCard(pos);
	}
	
	/**
	 * Returns the number of cards on the board owned by the other player.
	 */
	public int oppInPlay() {
		return invert ? inPlayOne : inPlayTwo;
	}
	
	/**
	 * Returns the number of cards in the other player's hand.
	 */
	public int oppInHand() {
		return invert ? handOne.getNumCards() : handTwo.getNumCards();
	}
	
	public Card fromOppHand(int pos) {
		return invert ? handOne.getCard(pos) : handTwo.getCard(pos);
	}
	
	/**
	 * Returns true if the board space contains no card, false otherwise.
	 */
	public boolean isEmpty(int position) {
		return board[position] == null;
	}
	
	/**
	 * Returns a string displaying the board, with any empty spaces displayed with their indices,
	 * and occupied spaces display with a '-'.
	 */
	public String getEmptySpaceDisplay() {
		// An empty board gives "1 2 3\n4 5 6\n7 8 9": one-based labels, with no newline after the
		// last row.
		String result = "";
		for (int i=0; i<NUM_LOCATIONS; i++) {
			if (i % 3 != 0) {
				result += " ";
			}
			
			if (board[i] == null) {
				result += (i+1);
			} else {
				result += "-";
			}
			
			if (i % 3 == 2 && i != 8) {
				result += "\n";
			}
		}
		
		return result;
	}
	
	/**
	 * Plays the indexed card from the currently moving player's hand in the given position. Remembers
	 * past moves so that they can be undone.
	 */
	public void play(int card, int position) {
		if (board[position] != null) {
			throw new IllegalArgumentException("Board space occupied");
		}
		
		// Captures move cards between the two counters without changing their sum, so the sum is
		// the number of cards placed so far. After three plays, this move uses slot 3.
		int moveIndex = inPlayOne + inPlayTwo;
		
		Card toPlay = invert ? handTwo.remove(card) : handOne.remove(card);
		
		// An out-of-range card index throws inside remove before the board is changed.
		board[position] = toPlay;
		
		if (invert) {
			inPlayTwo++;
			ownedByOne[position] = false;
		} else {
			inPlayOne++;
			ownedByOne[position] = true;
		}

		// The capture list is filled before any owner changes, so undo can flip back exactly these
		// cards.
		locationOfMove[moveIndex] = position;
		
		int numFlipped = 0;
		
		// Computes whether any adjacent cards were captured.
		if (position >= 3 && board[position-3] != null && ownedByOne[position] != ownedByOne[position-3] 
				&& toPlay.getTop() > board[position-3].getBottom()) {
			cardsFlipped[moveIndex][numFlipped++] = position - 3;
		}
		if (position <= 5 && board[position+3] != null && ownedByOne[position] != ownedByOne[position+3]
				&& toPlay.getBottom() > board[position+3].getTop()) {
			cardsFlipped[moveIndex][numFlipped++] = position + 3;
		}
		// The column test stops wrapping across rows; without it, position 3 would treat 2 as its
		// left neighbour.
		if (position % 3 != 0 && board[position-1] != null && ownedByOne[position] != ownedByOne[position-1]
				&& toPlay.getLeft() > board[position-1].getRight()) {
			cardsFlipped[moveIndex][numFlipped++] = position - 1;
		}
		if (position % 3 != 2 && board[position+1] != null && ownedByOne[position] != ownedByOne[position+1]
				&& toPlay.getRight() > board[position+1].getLeft()) {
			cardsFlipped[moveIndex][numFlipped++] = position + 1;
		}
		
		flippedByMove[moveIndex] = numFlipped;
		
		// If any cards were captured, flip their owners.
		if (invert) {
			inPlayTwo += numFlipped;
			inPlayOne -= numFlipped;
			
			for (int i=0; i<numFlipped; i++) {
				ownedByOne[cardsFlipped[moveIndex][i]] = false;
			}
		} else {
			inPlayOne += numFlipped;
			inPlayTwo -= numFlipped;
			
			for (int i=0; i<numFlipped; i++) {
				ownedByOne[cardsFlipped[moveIndex][i]] = true;
			}
		}
	}
	
	/**
	 * Reverses the last card played. Repeated calls result in cards played further
	 * back being undone.
	 */
	public void undo() {
		// The last move's slot is one less than the number of cards on the board.
		int moveIndex = inPlayOne + inPlayTwo - 1;
		
		if (moveIndex < 0) {throw new IllegalStateException("No cards in play");}
		
		int location = locationOfMove[moveIndex];
		
		// Later moves have already been undone, so the placed card is back with the player who
		// played it. Hand.add reinserts it in sorted order, restoring the hand as it was before
		// the play.
		if (ownedByOne[location]) {
			handOne.add(board[location]);
			inPlayOne--;
		} else {
			handTwo.add(board[location]);
			inPlayTwo--;
		}
		
		// Cleared only after the card has been returned to its hand.
		board[location] = null;
		
		int numFlipped = flippedByMove[moveIndex];
		
		// Each captured card still belongs to the mover, so toggling restores its earlier owner
		// and the counts.
		for (int i=0; i<numFlipped; i++) {
			int flip = cardsFlipped[moveIndex][i];
			
			if (ownedByOne[flip]) {
				ownedByOne[flip] = false;
				inPlayOne--;
				inPlayTwo++;
			} else {
				ownedByOne[flip] = true;
				inPlayOne++;
				inPlayTwo--;
			}
		}
	}
}
