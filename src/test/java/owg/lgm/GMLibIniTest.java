/*
 * Writes an INI file by hand, with odd spacing, mixed case and values that do not parse, then
 * checks that ini_open reads what it can, falls back to the default for the rest, and keeps the
 * other keys when one key is written and the file is reopened.
 */
package owg.lgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import owg.lgm.in.VK;

public class GMLibIniTest {

	@Test
	public void aHandEditedFileReadsWhatItCanAndDefaultsTheRest() throws Exception {
		GameTestSupport.start();
		// Section and key names in the file differ in case from those asked for, and Left's value
		// has spaces around it, so the reads show both are accepted.
		Files.writeString(GameTestSupport.gameDir.resolve("GMLibIniTest.ini"),
				"; controls\r\n[Keyboard]\r\nLeft = 65 \r\nRIGHT=x\r\nUP=0\r\nDOWN=37.5\r\n[Times]\r\nFILE 1=12.5\r\n");
		// The second open comes after this one is closed, so it sees the value written here.
		try (GMLib.Ini ini = GMLib.ini_open("GMLibIniTest.ini")) {
			assertEquals(VK.A, ini.read_enum("KEYBOARD", "LEFT", VK.MAP_GM, VK.LEFT));
			// Unparsable, not a key code, not an integer, missing key, missing section.
			assertEquals(VK.RIGHT, ini.read_enum("KEYBOARD", "RIGHT", VK.MAP_GM, VK.RIGHT));
			assertEquals(VK.UP, ini.read_enum("KEYBOARD", "UP", VK.MAP_GM, VK.UP));
			assertEquals(VK.DOWN, ini.read_enum("KEYBOARD", "DOWN", VK.MAP_GM, VK.DOWN));
			assertEquals(VK.C, ini.read_enum("KEYBOARD", "JUMP", VK.MAP_GM, VK.C));
			assertEquals(-1, ini.read_real("SCORES", "A", -1));
			// The value refused as a key code is still read as a real.
			assertEquals(37.5, ini.read_real("KEYBOARD", "DOWN", 0));
			// Integer.MIN_VALUE checks that a large negative whole number survives the round trip
			// exactly.
			ini.write_real("SCORES", "A", Integer.MIN_VALUE);
		}
		// Writing one key keeps the rest of the file.
		try (GMLib.Ini ini = GMLib.ini_open("GMLibIniTest.ini")) {
			assertEquals(Integer.MIN_VALUE, (int) ini.read_real("SCORES", "A", 0));
			assertEquals(12.5, ini.read_real("TIMES", "FILE 1", 0));
			assertEquals(VK.A, ini.read_enum("KEYBOARD", "LEFT", VK.MAP_GM, VK.LEFT));
		}
		// The key asked for as A is stored in lowercase, and the value is written as a plain
		// integer with no decimals.
		assertTrue(Files.readString(GameTestSupport.gameDir.resolve("GMLibIniTest.ini")).contains("a=-2147483648"));
	}
}
