/*
 * Checks VK's two lookup tables. Every key except UNKNOWN and ANY_KEY is found again from its
 * gmKey in MAP_GM and from its newtKey through fromNewt. The maps hold exactly those keys, and
 * gmKey values are the classic key codes.
 */
package owg.lgm.in;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.jogamp.newt.event.KeyEvent;

public class VKTest {
	@Test
	public void everyKeyMapsBackFromBothCodes() {
		for (VK key : VK.values()) {
			if (key == VK.UNKNOWN || key == VK.ANY_KEY)
				continue;
			assertSame(key, VK.MAP_GM.get(key.gmKey), key.name());
			assertSame(key, VK.fromNewt(key.newtKey), key.name());
		}
		// Each size must be the number of keys minus 2; if two keys shared a code, one entry would
		// overwrite the other and the map would be smaller.
		assertEquals(VK.values().length - 2, VK.MAP_GM.size());
		assertEquals(VK.values().length - 2, VK.MAP_NEWT.size());
	}
	
	@Test
	public void specialKeysAreNotStored() {
		assertNull(VK.MAP_GM.get(VK.UNKNOWN.gmKey));
		assertNull(VK.MAP_GM.get(VK.ANY_KEY.gmKey));
		// fromNewt gives UNKNOWN, not null, for an undefined NEWT code.
		assertSame(VK.UNKNOWN, VK.fromNewt(KeyEvent.VK_UNDEFINED));
	}
	
	@Test
	public void gmKeysAreTheClassicCodes() {
		assertEquals(65, VK.A.gmKey);
		assertEquals(90, VK.Z.gmKey);
		assertEquals(48, VK._0.gmKey);
		assertEquals(37, VK.LEFT.gmKey);
		assertEquals(40, VK.DOWN.gmKey);
		assertEquals(13, VK.ENTER.gmKey);
		assertEquals(27, VK.ESCAPE.gmKey);
		assertEquals(32, VK.SPACE.gmKey);
		assertEquals(96, VK.NUMPAD_0.gmKey);
		assertEquals(112, VK.F1.gmKey);
	}
}
