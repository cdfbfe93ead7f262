/**
 * Starts one game, the search player moving as player one.
 */
public class TriadHelper {
	public static void main(String[] args) {
		PlayerAI ai = new PlayerAI("Human Player");
		PlayerHuman human = new PlayerHuman("FFVIII");
		
		Game g = new Game(ai,human);
		g.playNew();
	}
}
