import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Plays whole games through the program as a user does, typing into a child process.
 */
public class TriadHelperTest {
	private static final String HANDS = "5 3 7 2\n8 4 1 6\n2 9 5 3\n6 6 6 6\n1 10 4 7\n"
			+ "4 5 3 8\n7 2 6 1\n3 3 9 4\n10 1 2 5\n5 7 7 3\n";
	
	/**
	 * Runs the program on the given input and returns what it printed. A game that does not
	 * finish is killed and fails. The scores the tests expect were worked out by hand from the
	 * capture rules.
	 */
	private static String run(String input) throws Exception {
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "TriadHelper").redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes());
		}
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail("game did not end");
		}
		return new String(p.getInputStream().readAllBytes());
	}
	
	private static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}
	
	@Test
	public void gameWithPlayerOneFirst() throws Exception {
		String out = run(HANDS + "y\n5 7 7 3\n1\n4 5 3 8\n2\n3 3 9 4\n5\n10 1 2 5\n7\n");
		assertTrue(out.endsWith("Final score:\nHuman Player - 6\nFFVIII - 4\n"), out);
		assertEquals(5, count(out, "Time for Human Player to move"));
		assertEquals(4, count(out, "Time for FFVIII to move"));
	}
	
	@Test
	public void gameWithPlayerTwoFirst() throws Exception {
		String out = run(HANDS + "n\n5 7 7 3\n5\n4 5 3 8\n1\n3 3 9 4\n2\n10 1 2 5\n7\n7 2 6 1\n9\n");
		assertTrue(out.endsWith("Final score:\nHuman Player - 7\nFFVIII - 3\n"), out);
		assertEquals(5, count(out, "Time for FFVIII to move"));
	}
	
	@Test
	public void inputChecksAskAgain() throws Exception {
		String out = run("5 3 7 11\n0 3 7 2\n5 3 7\na b c d\n5 3 7 2 1\n" + HANDS + "maybe\nn\n"
				+ "1 1 1 1\n5 7 7 3\nx\n10\n5\n4 5 3 8\n6\n1\n3 3 9 4\n2\n10 1 2 5\n7\n7 2 6 1\n9\n");
		assertEquals(2, count(out, "Invalid card value"));
		assertEquals(2, count(out, "Invalid integers"));
		assertEquals(1, count(out, "Too much input"));
		assertEquals(2, count(out, "going first?"));
		assertEquals(1, count(out, "Card does not match any card in hand"));
		assertEquals(1, count(out, "Invalid integer\n"));
		assertEquals(2, count(out, "Invalid location"));
		assertTrue(out.contains("Final score:"), out);
	}
}
