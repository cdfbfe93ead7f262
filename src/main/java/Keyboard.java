/*
 * Console input helpers that share one buffered reader on standard input. Each method prints its
 * prompt and repeats it until a line parses, and exits the program with status 1 when input ends.
 * readIntegers fills the caller's array in place, so after a rejected line it may still hold
 * numbers from that line.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Scanner;

public class Keyboard {
	private static final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
	
	public static int readInteger(String message) {
		while (true) {
			System.out.print(message); System.out.flush();
			
			// Any failure, such as non-numeric text, prints a message and prompts again. The end of
			// the input stops the program.
			try {
				String line = in.readLine();
				if (line == null) {System.exit(1);}
				return Integer.parseInt(line.trim());
			} catch (Exception e) {
				System.out.println("Invalid integer");
			}
		}
	}
	
	public static void readIntegers(String message, int[] values) {
		while (true) {
			System.out.print(message); System.out.flush();
			
			try {
				String line = in.readLine();
				if (line == null) {System.exit(1);}
				Scanner sc = new Scanner(line);
				
				for (int i=0; i<values.length; i++) {
					values[i] = sc.nextInt();
				}
				
				// A line with extra tokens is rejected; for a four-value array, "1 2 3 4 5" prints
				// "Too much input" and prompts again.
				if (!sc.hasNext()) {
					return;
				}
				
				System.out.println("Too much input");
			} catch (Exception e) {
				System.out.println("Invalid integers");
			}
		}
	}
	
	public static boolean readYesNo(String message) {
		while (true) {
			System.out.print(message); System.out.flush();
			
			char result;
			try {
				String line = in.readLine();
				if (line == null) {System.exit(1);}
				// An empty line throws from charAt(0) and is caught silently, so it re-prompts
				// without a message, as does any answer not starting with y or n.
				result = line.trim().charAt(0);
				
				if (result == 'Y' || result == 'y') {
					return true;
				} else if (result == 'N' || result == 'n') {
					return false;
				}
			} catch (Exception e) {
			}
		}
	}
}
