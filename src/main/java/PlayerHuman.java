/**
 * Lets a person choose each move at the console: the card is picked by typing its four edges,
 * which must equal a card in hand, and the location by its 1 to 9 number.
 */
public class PlayerHuman extends Player {
	public PlayerHuman(String name) {
		super(name);
	}
	
	/**
	 * Asks the user which card and location they want to play next
	 */
	public void makeMove(Board b) {
		// Java evaluates arguments left to right, so the card is asked for before the location.
		b.play(getCardIndex(b), getPosition(b));
	}
	
	private int getCardIndex(Board b) {
		System.out.println("Available cards:");
		
		int handCount = b.mineInHand();
		for (int i=0; i<handCount; i++) {
			System.out.println("- " + b.fromMyHand(i));
		}
		
		int index = -1;
		while (index == -1) {
			Card read = Card.read();
			
			for (int i=0; i<handCount; i++) {
				if (read.equals(b.fromMyHand(i))) {
					index = i;
					break;
				}
			}
			
			if (index == -1) {
				System.out.println("Card does not match any card in hand");
			}
		}
		
		return index;
	}
	
	private int getPosition(Board b) {
		System.out.println("Available locations:");
		System.out.println(b.getEmptySpaceDisplay());
		
		int pos = -1;
		while (pos == -1) {
			pos = Keyboard.readInteger("Choose a location: ");
			// Turns the displayed number into a board index, so 5 becomes 4, the centre.
			pos--;
			if (pos < 0 || pos >= Board.NUM_LOCATIONS || !b.isEmpty(pos)) {
				System.out.println("Invalid location");
				pos = -1;
			}
		}
		
		return pos;
	}
}
