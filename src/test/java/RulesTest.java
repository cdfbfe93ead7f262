import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The rules the game rests on: captures and undo on the Board, the order of a Hand, and the
 * move PlayerAI picks near the end of a game.
 */
public class RulesTest {
	private static final Card ABOVE = new Card(2, 2, 5, 2);
	private static final Card LEFT = new Card(2, 5, 2, 2);
	private static final Card RIGHT = new Card(2, 2, 2, 5);
	private static final Card BELOW = new Card(5, 2, 2, 2);
	private static final Card FIVES = new Card(5, 5, 5, 5);
	
	private static Hand hand(Card... cards) {
		Hand h = new Hand();
		for (Card c : cards) {
			h.add(c);
		}
		return h;
	}
	
	private static String cards(Hand h) {
		String result = "";
		for (int i=0; i<h.getNumCards(); i++) {
			result += h.getCard(i) + ",";
		}
		return result;
	}
	
	/**
	 * Plays the given card from the hand of the player to move.
	 */
	private static void play(Board b, Card c, int position) {
		int i = 0;
		while (!b.fromMyHand(i).equals(c)) {
			i++;
		}
		b.play(i, position);
	}
	
	/**
	 * Plays the given card for player two.
	 */
	private static void playTwo(Board b, Card c, int position) {
		b.invert();
		play(b, c, position);
		b.invert();
	}
	
	@Test
	public void playCapturesAndUndoRestores() {
		Card six = new Card(6, 6, 6, 6);
		Card tens = new Card(10, 10, 10, 10);
		Card nines = new Card(9, 9, 9, 9);
		Hand one = hand(six, FIVES, tens, new Card(1, 1, 1, 1), new Card(3, 3, 3, 3));
		Hand two = hand(ABOVE, LEFT, RIGHT, BELOW, nines);
		String oneBefore = cards(one);
		String twoBefore = cards(two);
		Board b = new Board(one, two);
		
		playTwo(b, ABOVE, 1);
		playTwo(b, LEFT, 3);
		playTwo(b, RIGHT, 5);
		playTwo(b, BELOW, 7);
		play(b, six, 4);
		assertEquals(5, b.mineInPlay());
		assertEquals(0, b.oppInPlay());
		b.invert();
		assertEquals(0, b.mineInPlay());
		assertEquals(5, b.oppInPlay());
		play(b, nines, 0);
		b.invert();
		assertEquals(3, b.mineInPlay());
		assertEquals(3, b.oppInPlay());
		// Neighbours 5 and 7 belong to the mover and are not flipped.
		play(b, tens, 8);
		assertEquals(4, b.mineInPlay());
		assertEquals(3, b.oppInPlay());
		assertEquals("- - 3\n- - -\n7 - -", b.getEmptySpaceDisplay());
		assertThrows(IllegalArgumentException.class, () -> play(b, FIVES, 4));
		
		b.undo();
		b.undo();
		b.undo();
		assertEquals(0, b.mineInPlay());
		assertEquals(4, b.oppInPlay());
		// An equal facing edge captures nothing, in any direction.
		play(b, FIVES, 4);
		assertEquals(1, b.mineInPlay());
		assertEquals(4, b.oppInPlay());
		
		for (int i=0; i<5; i++) {
			b.undo();
		}
		assertEquals(0, b.mineInPlay() + b.oppInPlay());
		assertEquals(oneBefore, cards(one));
		assertEquals(twoBefore, cards(two));
		assertEquals("1 2 3\n4 5 6\n7 8 9", b.getEmptySpaceDisplay());
		assertThrows(IllegalStateException.class, () -> b.undo());
	}
	
	@Test
	public void noCaptureAcrossTheEndOfARow() {
		Card tens = new Card(10, 10, 10, 10);
		Card ones = new Card(1, 1, 1, 1);
		for (int[] places : new int[][] {{3, 2}, {2, 3}}) {
			Board b = new Board(hand(tens, FIVES, FIVES, FIVES, FIVES), hand(ones, FIVES, FIVES, FIVES, FIVES));
			playTwo(b, ones, places[0]);
			play(b, tens, places[1]);
			assertEquals(1, b.oppInPlay());
		}
	}
	
	@Test
	public void boardRefusesInvalidHands() {
		Hand h = hand(FIVES, FIVES, FIVES, FIVES, FIVES);
		assertThrows(IllegalArgumentException.class, () -> new Board(h, h));
		assertThrows(IllegalArgumentException.class,
				() -> new Board(h, hand(FIVES, FIVES, FIVES, FIVES)));
	}
	
	@Test
	public void handKeepsDescendingOrder() {
		Card big = new Card(1, 10, 10, 10);
		Hand h = hand(RIGHT, big, LEFT, BELOW, ABOVE);
		assertEquals(big + "," + BELOW + "," + LEFT + "," + ABOVE + "," + RIGHT + ",", cards(h));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> h.add(FIVES));
		
		assertEquals(BELOW, h.remove(1));
		assertEquals(cards(hand(big, LEFT, ABOVE, RIGHT)), cards(h));
	}
	
	@Test
	public void cardRefusesEdgesOutsideOneToTen() {
		assertThrows(IllegalArgumentException.class, () -> new Card(0, 5, 5, 5));
		assertThrows(IllegalArgumentException.class, () -> new Card(5, 5, 5, 11));
	}
	
	@Test
	public void aiPlaysTheDecidingCapture() {
		Card six = new Card(6, 6, 6, 6);
		Card four = new Card(4, 4, 4, 4);
		Card strongLeft = new Card(5, 5, 5, 10);
		Card strongTop = new Card(10, 5, 5, 5);
		Board b = new Board(hand(FIVES, FIVES, FIVES, six, four),
				hand(strongLeft, FIVES, FIVES, strongTop, new Card(1, 1, 1, 1)));
		
		// Seven plays with equal edges capture nothing; spaces 1 and 9 stay empty.
		playTwo(b, strongLeft, 1);
		play(b, FIVES, 2);
		playTwo(b, strongTop, 3);
		play(b, FIVES, 4);
		playTwo(b, FIVES, 5);
		play(b, FIVES, 6);
		playTwo(b, FIVES, 7);
		
		// Only the six in space 9 captures (spaces 6 and 8); space 1, tried first, faces two tens.
		new PlayerAI("AI").makeMove(b);
		assertFalse(b.isEmpty(8));
		assertEquals(6, b.mineInPlay());
		assertEquals(four, b.fromMyHand(0));
	}
}
