/*
 * Drives real room changes through GameTestSupport and checks what a started room holds: instance
 * order and properties taken from RoomData, and creation-code ids seen by create events. It also
 * checks persistent instances carried by room_goto and room_goto_next, a persistent room returning
 * as the same Room, and an error that names an unknown object.
 */
package owg.lgm.room;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import owg.lgm.Background;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.etc.Obj_nodown;
import owg.lgm.crazd.etc.Obj_noleft;
import owg.lgm.crazd.etc.Obj_noright;
import owg.lgm.crazd.etc.Obj_noup;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;

public class RoomTest {

	/**
	 * An instance that leaves the room from its step event, as the game's objects do. It destroys
	 * itself first, so none stays behind in a persistent room to leave it again.
	 */
	static void leaveOnStep(Runnable roomGoto) {
		new Entity(0, 0, 0, false, false, false, null, null) {
			@Override
			public void step() {
				destroy();
				roomGoto.run();
			}
		};
	}

	@Test
	public void aRoomStartsWithItsInstancesInFileOrderAfterThePersistentOnes() throws Exception {
		Room r = GameTestSupport.goTo("rm_test_rooms_a");
		List<Entity> in = r.instances;
		// Four entries: the persistent Obj_keyboard first, then the file's three instances in file
		// order, the last being the one with the explicit id 555.
		assertEquals(4, in.size());
		assertTrue(in.get(0) instanceof Obj_keyboard);
		assertTrue(in.get(1) instanceof Obj_noright);
		assertTrue(in.get(2) instanceof Obj_noleft);
		assertTrue(in.get(3) instanceof Obj_nodown);
		Entity e = in.get(1);
		assertEquals(16.0, e.x);
		assertEquals(32.0, e.y);
		assertEquals(2.0, e.image_xscale);
		assertEquals(-1.0, e.image_yscale);
		assertEquals(90.0, e.image_angle);
		assertEquals(0x80FF0000, e.image_blend);
		// Alpha comes from the colour's top byte: 0x80 is 128, giving 128/255, while the opaque
		// 0xFF colour of in.get(2) gives 1.0.
		assertEquals(128 / 255.0, e.image_alpha);
		assertEquals(1.0, in.get(2).image_alpha);
		assertEquals(RoomData.get("rm_test_rooms_a").instances[0].id, e.id);
		assertEquals("rm_test_rooms_a#1", e.ccId);
		assertEquals(555, in.get(3).id);
		assertTrue(in.get(3).hasCCId("rm_test_rooms_a#2"));
		// The room's copies of its backgrounds and views resolve their names.
		assertSame(Background.get("bg_congrats"), r.backgrounds[0].getBackground());
		assertSame(in.get(0), r.views[0].getObject());
		// Backgrounds move in the room's copy; the room data stays as read.
		int x = r.backgrounds[0].x;
		// The room's background 0 has hspeed 2, so two frames move its x by 4, and Room.CURRENT
		// must still be this room.
		GameTestSupport.frames(2);
		assertSame(r, Room.CURRENT);
		assertEquals(x + 4, r.backgrounds[0].x);
		assertEquals(8, RoomData.get("rm_test_rooms_a").backgrounds[0].x);
		// The view moves just far enough to hold the keyboard at (0,0) inside its 32 px borders, and
		// then stays.
		assertEquals(-32, r.views[0].xview);
		assertEquals(-32, r.views[0].yview);
	}

	@Test
	public void anObjectsCreateEventSeesItsCreationCodeId() throws Exception {
		GameTestSupport.start();
		int old = CrazdGlobals.global.vars[55];
		CrazdGlobals.global.vars[55] = 5;
		try {
			// rm_32_6 places obj_noright as rm_32_6#1 and rm_32_6#2; only #2 goes away for vars[55] 1..8.
			GameTestSupport.goTo("rm_32_6");
		} finally {
			CrazdGlobals.global.vars[55] = old;
		}
		// One Obj_noright remains and its ccId is #1, so the instance whose create event saw #2 is
		// the one that went away; obj_noleft is unaffected.
		assertEquals(1, GMLib.instance_number(Obj_noright.class));
		assertEquals("rm_32_6#1", GMLib.instance(Obj_noright.class).ccId);
		assertEquals(1, GMLib.instance_number(Obj_noleft.class));
	}

	@Test
	public void roomGotoAndRoomGotoNextCarryPersistentInstances() throws Exception {
		GameTestSupport.goTo("rm_test_rooms_b");
		Obj_keyboard keyboard = GMLib.instance(Obj_keyboard.class);
		Obj_noup noup = GMLib.instance(Obj_noup.class);
		// rm_test_rooms_b holds Obj_keyboard and Obj_noup; after the change noup is disposed while
		// the same keyboard leads the new room, so only the keyboard is persistent.
		leaveOnStep(() -> GMLib.room_goto("rm_test_rooms_a"));
		GameTestSupport.frames(1);
		assertEquals("rm_test_rooms_a", Room.CURRENT.info.name);
		assertTrue(noup.isDisposed());
		assertSame(keyboard, Room.CURRENT.instances.get(0));

		// The room after rm_test_rooms_a is rm_test_rooms_b; the keyboard arrives as the same
		// object and exactly one Obj_noup is made anew.
		leaveOnStep(GMLib::room_goto_next);
		GameTestSupport.frames(1);
		assertEquals("rm_test_rooms_b", Room.CURRENT.info.name);
		assertSame(keyboard, GMLib.instance(Obj_keyboard.class));
		assertEquals(1, GMLib.instance_number(Obj_noup.class));

		// Back in the room that placed it, the persistent instance is not created a second time.
		GameTestSupport.goTo("rm_test_start");
		assertEquals(1, GMLib.instance_number(Obj_keyboard.class));
		assertSame(keyboard, GMLib.instance(Obj_keyboard.class));
	}

	@Test
	public void aPersistentRoomIsEnteredAgainAsItWasLeft() throws Exception {
		Room r = GameTestSupport.goTo("rm_test_persistent");
		leaveOnStep(() -> GMLib.room_goto("rm_test_start"));
		GameTestSupport.frames(1);
		// Re-entering gives back the same Room object, and its instances are neither lost nor
		// doubled: still one Obj_noup and one keyboard.
		assertSame(r, GameTestSupport.goTo("rm_test_persistent"));
		assertEquals(1, r.instances.stream().filter(e -> e instanceof Obj_noup).count());
		assertEquals(1, r.instances.stream().filter(e -> e instanceof Obj_keyboard).count());
	}

	@Test
	public void anUnknownObjectFailsNamingIt() throws Exception {
		GameTestSupport.start();
		Room r = new Room(RoomData.get("rm_test_rooms_b"));
		// newInstance(0) resolves the object name held in instanceInfo[0], so naming an object
		// that does not exist must throw a message containing that name.
		r.instanceInfo[0].object = "obj_nosuch";
		RuntimeException e = assertThrows(RuntimeException.class, () -> r.newInstance(0));
		assertTrue(e.getMessage().contains("obj_nosuch"), e.getMessage());
	}
}
