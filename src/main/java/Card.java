/**
 * Card is a representation of a card in TRIADS. Each card has four edges,
 * top, right, bottom, and left, with integer values from 1-10.
 */

public class Card implements Comparable<Card> {
	// range of possible values for an edge
	public static final int MIN_VALUE = 1;
	public static final int MAX_VALUE = 10;
	
	private int top;
	private int right;
	private int bottom;
	private int left;
	
	/**
	 * Cached edge total, between 4 and 40.
	 */
	private int sum;
	
	/**
	 * Creates a new card with the given values for the top, right, bottom, and left edges.
	 * Values must be between 1 and 10.
	 */
	public Card(int top, int right, int bottom, int left) {
		if (top < MIN_VALUE || top > MAX_VALUE 
				|| right < MIN_VALUE || right > MAX_VALUE
				|| bottom < MIN_VALUE || bottom > MAX_VALUE
				|| left < MIN_VALUE || left > MAX_VALUE)
		{
			throw new IllegalArgumentException("Invalid card edge value");
		}
		
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
		
		sum = top + right + bottom + left;
	}
	
	public int getTop() {
		return top;
	}
	
	public int getRight() {
		return right;
	}
	
	public int getBottom() {
		return bottom;
	}
	
	public int getLeft() {
		return left;
	}
	
	public int getEdgeSum() {
		return sum;
	}
	
	/**
	 * Returns a string displaying the card.
	 * The resulting string will be in the form of "# # # #" with the
	 * top edge first, followed by the right edge, bottom edge, and left edge.
	 */
	public String toString() {
		return "" + top + " " + right + " " + bottom + " " + left; 
	}
	
	public boolean equals(Object o) {
		if (o instanceof Card) {
			Card c = (Card) o;
			return c.top == top && c.right == right && c.bottom == bottom && c.left == left;
		} else {
			return false;
		}
	}
	
	/**
	 * Orders by edge sum, then top, right, bottom, left. Edges are 1-10, so the subtractions
	 * cannot overflow. Returns zero only when all four edges match, in line with equals.
	 */
	public int compareTo(Card other) {
		if (sum != other.sum) {
			return sum - other.sum;
		}
		
		if (top != other.top) {
			return top - other.top;
		}
		
		if (right != other.right) {
			return right - other.right;
		}
		
		if (bottom != other.bottom) {
			return bottom - other.bottom;
		}
		
		return left - other.left;
	}
	
	public int hashCode() {
		return top*1000000 + right*10000 + bottom*100 + right;
	}
	
	/**
	 * Reads a card from the keyboard as its four edge values.
	 * The four edge values must be between 1 and 10. 
	 */
	public static Card read() {
		int[] values = new int[4];
		boolean valid = false;
		
		// Retries until all four values are within 1-10, so the constructor below never throws.
		while (!valid) {
			valid = true;
			
			Keyboard.readIntegers("Enter card (top right bottom left): ", values);
			for (int i=0; i<values.length; i++) {
				if (values[i] < MIN_VALUE || values[i] > MAX_VALUE) {
					System.out.println("Invalid card value");
					valid = false;
					break;
				}
			}
		}
		
		return new Card(values[0], values[1], values[2], values[3]);
	}
}
