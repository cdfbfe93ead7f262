/**
 * Hand represents a list of cards held by a single player.
 * Each Hand can hold up to five cards. When a card is added
 * to a Hand, it is always inserted while maintaining an ordering
 * from highest value to lowest value.
 */
public class Hand {
	public static final int MAX_SIZE = 5;
	
	private Card[] cards;
	
	private int numCards;
	
	public Hand() {
		cards = new Card[MAX_SIZE];
		numCards = 0;
	}
	
	public int getNumCards() {
		return numCards;
	}
	
	/**
	 * Inserts a card into the hand. Generates an ArrayIndexOutOfBoundsException if the
	 * hand already has five cards. When a card is inserted, it maintains the hand
	 * in descending order according to the rules of card comparison done in Card.
	 */
	public void add(Card card) {
		if (card == null) {throw new IllegalArgumentException("Invalid card");}
		if (numCards == MAX_SIZE) {throw new ArrayIndexOutOfBoundsException("Full hand");}
		
		int i = numCards;
		// Insertion step: smaller cards shift right. Because the test is strict, a new card goes
		// after any equal cards already held.
		while (i > 0 && cards[i-1].compareTo(card) < 0) {
			cards[i] = cards[i-1];
			i--;
		}
		
		cards[i] = card;
		numCards++;
	}
	
	/**
	 * Get the card at index i of the hand, with the first element indexed at 0.
	 */
	public Card getCard(int i) {
		// Only the upper bound is checked; a negative index fails on the array access itself.
		if (i >= numCards) {throw new ArrayIndexOutOfBoundsException("Invalid array index");}
		return cards[i];
	}
	
	/**
	 * Removes the i'th card of the hand.
	 */
	public Card remove(int i) {
		if (i >= numCards) {throw new ArrayIndexOutOfBoundsException("Invalid array index");}
		
		Card result = cards[i];
		
		// Shifting left keeps the remaining cards in descending order.
		for (int j=i+1; j<numCards; j++) {
			cards[j-1] = cards[j];
		}
		
		numCards--;
		return result;
	}
}
