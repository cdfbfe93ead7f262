/**
 * Player is a participant in a game of TRIAD, known by the name
 * it was given, that chooses and plays its own moves on a Board.
 */
public abstract class Player {
	private String name;
	
	public Player(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the player's name.
	 */
	public String toString() {
		return name;
	}
	
	/**
	 * Plays one card from this player's hand onto the board.
	 */
	public abstract void makeMove(Board b);
}
