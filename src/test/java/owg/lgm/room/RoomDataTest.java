/*
 * Checks that RoomData parses a room file into its caption, size, speed, colour, background, view,
 * instance and tile records. Instances get ids counted across all rooms and creation-code names
 * counted per room. A malformed line makes read throw a message naming the file, the line and the
 * bad text.
 */
package owg.lgm.room;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import owg.lgm.GameTestSupport;
import owg.lgm.plaf.JAVAFILE;

public class RoomDataTest {

	@Test
	public void theGameReadsARoomFileAndManglesItsCreationCodes() throws Exception {
		GameTestSupport.start();
		RoomData a = RoomData.get("rm_test_rooms_a");
		// get must hand back the very record that list holds at that record's index.
		assertEquals(a, RoomData.list.get(a.index));
		assertEquals("crazd rooms a", a.info.caption);
		assertEquals(320, a.info.width);
		assertEquals(60, a.info.fps);
		assertTrue(a.info.viewsEnabled);
		// Colours are ARGB ints: the top byte 0xFF here is full alpha.
		assertEquals(0xFF102030, a.info.backgroundColor);
		assertEquals("", a.creationCode);

		RoomData.BackgroundInfo bg = a.backgrounds[0];
		assertEquals("bg_congrats", bg.backgroundName);
		assertEquals(8, bg.x);
		assertEquals(2, bg.hspeed);
		assertTrue(bg.foreground && bg.visible && bg.tileX);
		assertEquals(0.5, bg.alpha);
		assertEquals("", a.backgrounds[1].backgroundName);
		// The array always has SLOTS entries; an unused slot, like slot 1, has an empty background
		// name.
		assertEquals(RoomData.SLOTS, a.backgrounds.length);
		RoomData.ViewInfo v = a.views[0];
		assertTrue(v.visible);
		assertEquals(160, v.wview);
		assertEquals(240, v.hport);
		assertEquals(32, v.hborder);
		assertEquals("obj_keyboard", v.objectName);
		assertEquals(false, a.views[1].visible);

		RoomData.InstanceInfo[] in = a.instances;
		assertEquals(3, in.length);
		assertEquals("obj_noright", in[0].object);
		assertEquals(16, in[0].x);
		assertEquals(32, in[0].y);
		assertEquals(2.0, in[0].xscale);
		assertEquals(-1.0, in[0].yscale);
		assertEquals(90.0, in[0].angle);
		assertEquals(0x80FF0000, in[0].color);
		assertEquals("obj_noleft", in[1].object);
		assertEquals(0xFFFFFFFF, in[1].color);
		// Ids count every instance of every room in load order; an explicit id is kept.
		assertEquals(in[0].id + 1, in[1].id);
		assertEquals(555, in[2].id);
		// The counter advances for in[2] even though its explicit 555 is kept, so
		// rm_test_rooms_b's first instance gets in[0].id + 3, not + 2.
		assertEquals(in[0].id + 3, RoomData.get("rm_test_rooms_b").instances[0].id);
		// Creation codes: "room#n", counting only the instances that have one, in file order.
		assertEquals("rm_test_rooms_a#1", in[0].creationCode);
		assertEquals("", in[1].creationCode);
		assertEquals("rm_test_rooms_a#2", in[2].creationCode);

		RoomData.TileInfo t = a.tiles[0];
		assertEquals("bg_congrats", t.backgroundName);
		assertEquals(224, t.y);
		assertEquals(16, t.left);
		assertEquals(32, t.width);
		assertEquals(16, t.height);
		assertEquals(-5, t.depth);
	}

	@Test
	public void aBadLineFailsNamingTheFileAndItsLineNumber() throws Exception {
		Path dir = Files.createTempDirectory("rooms");
		String[][] cases = {
				{"name=x\n# comment\n\ninstance obj_block 0 zero\n", "line 4", "zero"},
				{"caption=x\r\nview wide=1\r\n", "line 2", "Unknown key: wide"},
		};
		for (String[] c : cases) {
			File f = Files.write(dir.resolve("bad.room"), c[0].getBytes(StandardCharsets.UTF_8)).toFile();
			RuntimeException e = assertThrows(RuntimeException.class, () -> RoomData.read(new JAVAFILE(f) {}, 0, 1));
			assertTrue(e.getMessage().contains("bad.room") && e.getMessage().contains(c[1]) && e.getMessage().contains(c[2]),
					e.getMessage());
		}
	}
}
