/**
 * Reads a five-card hand for each player from the console, asks who moves first, then alternates
 * nine moves on one Board, inverting it after each so the player about to move is always the
 * board's "mine" side. Each final score counts that player's cards on the board plus those left in
 * hand.
 */
public class Game {
	private Player one;
	private Player two;
	
	public Game(Player one, Player two) {
		this.one = one;
		this.two = two;
	}
	
	public void playNew() {
		Hand handOne = getHand(one);
		System.out.println();
		Hand handTwo = getHand(two);
		System.out.println();
		
		boolean oneFirst = Keyboard.readYesNo("Is " + one + " going first? ");
		
		Board b = new Board(handOne, handTwo);
		
		if (!oneFirst) {
			b.invert();
		}
		
		for (int i=0; i<Board.NUM_LOCATIONS; i++) {
			System.out.println();
			
			if (oneFirst) {
				System.out.println("Time for " + one + " to move");
				one.makeMove(b);
			} else {
				System.out.println("Time for " + two + " to move");
				two.makeMove(b);
			}
			
			oneFirst = !oneFirst;
			b.invert();
		}
		
		// Invert is true exactly when oneFirst is false; after nine toggles of both, this restores
		// the orientation in which "mine" means player one before scoring.
		if (!oneFirst) {
			b.invert();
		}
		
		int oneScore = b.mineInPlay() + b.mineInHand();
		int twoScore = b.oppInPlay() + b.oppInHand();
		
		System.out.println("\nFinal score:");
		System.out.println("" + one + " - " + oneScore);
		System.out.println("" + two + " - " + twoScore);
	}
	
	private Hand getHand(Player player) {
		System.out.println("Input a hand for " + player);
		
		Hand h = new Hand();
		for (int i=0; i<Hand.MAX_SIZE; i++) {
			h.add(Card.read());
		}
		
		return h;
	}
}
