public class PlayerAI extends Player {
	/**
	 * Both bounds sit inside the int range, so negating them for the child call cannot overflow.
	 */
	private static final int MIN_BOUND = Integer.MIN_VALUE + 10;
	private static final int MAX_BOUND = Integer.MAX_VALUE - 10;
	
	private int recordDepth;
	private int bestCard;
	private int bestSpace;
	
	public PlayerAI(String name) {
		super(name);
	}
	
	/**
	 * Performs an alpha-beta negamax search and plays the best move found.
	 */
	public void makeMove(Board b) {
		long start = System.currentTimeMillis();
		// The search depth equals the number of empty spaces, so it always searches to the end of
		// the game.
		int depth = Board.NUM_LOCATIONS - b.mineInPlay() - b.oppInPlay();
	
		System.out.print("Doing depth " + depth + " search..."); System.out.flush();
		
		recordDepth = depth;
		bestSpace = -1;
		bestCard = -1;
		
		// Evaluations stay within about ±10,200, so the first root move always beats MIN_BOUND and
		// sets bestCard and bestSpace.
		int score = alphaBeta(depth, MIN_BOUND, MAX_BOUND, b);
		
		System.out.println("" + (System.currentTimeMillis() - start) + " ms");
		System.out.println("Evaluation = " + score);
		System.out.println("Playing card " + b.fromMyHand(bestCard) + " to spot " + (bestSpace+1));
		
		b.play(bestCard, bestSpace);
	}
	
	private int alphaBeta(int depth, int alpha, int beta, Board b) {
		if (depth == 0) {
			return evaluate(b);
		}
		
		// try each card in hand in each open position and make a recursive call with them
		int handSize = b.mineInHand();
		// Each play is undone before the next is tried, so handSize and index i keep referring to
		// the same card.
		for (int i=0; i<handSize; i++) {
			for (int j=0; j<Board.NUM_LOCATIONS; j++) {
				if (b.isEmpty(j)) {
					b.play(i, j);
					// Inverting lets the recursion treat the opponent as "mine"; its negated score
					// is this player's value.
					b.invert();
					int score = -alphaBeta(depth-1, -beta, -alpha, b);
					b.invert();
					b.undo();
					
					// standard beta cutoff where we immediately return
					if (score >= beta) {return score;}
					
					if (score > alpha) {
						alpha = score;
						
						// save the move with the best score
						if (depth == recordDepth) {
							bestCard = i;
							bestSpace = j;
						}
					}
				}
			}
		}
		
		// no beta cutoff happened, so alpha is the best score found at this depth
		return alpha;
	}
	
	private int evaluate(Board b) {
		// get some basic information
		int myHandSize = b.mineInHand();
		int oppHandSize = b.oppInHand(); // opponents
		
		// card count is most important, then the sum of edges of cards in hand
		int score = (b.mineInPlay() + myHandSize) * 1000 - (b.oppInPlay() + oppHandSize) * 1000;
		
		// add up the sum of the edges of the moving player's cards in hand
		for (int i=0; i<myHandSize; i++) {
			score += b.fromMyHand(i).getEdgeSum();
		}
		
		// subtract the sum of the edges of the opponent's cards in hand
		for (int i=0; i<oppHandSize; i++) {
			score -= b.fromOppHand(i).getEdgeSum();
		}
		
		return score;
	}
}
