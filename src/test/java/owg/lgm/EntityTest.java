/*
 * Checks how an Entity behaves in the test room rm_test_entity: motion and gravity, alarms,
 * animation wrap-around, box and per-pixel collision, landing on blocks, and following paths. Each
 * test enters the room afresh, creates a Probe or game object with the GL context current, then
 * steps whole frames through GameTestSupport and compares positions and event counts with values
 * worked out by hand.
 */
package owg.lgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.bosses.hannah.Obj_firecracker;
import owg.lgm.plaf.Engine;
import owg.lgm.plaf.JAVAFILE;
import owg.lgm.room.Room;

public class EntityTest {

	/** A 16x16 box (spr_block) that counts its events and lands on blocks as the player does. */
	public static class Probe extends Entity implements Collider {
		/**
		 * One counter per alarm index, raised by alarmTriggered.
		 */
		public final int[] fired = new int[ALARM_COUNT];
		public int animationEnds, pathEnds;

		public Probe(double x, double y) {
			super(x, y, 0, false, true, false, "spr_block", null);
			// Animation stays still unless a test sets image_speed, so animationEnds counts only
			// what the test causes.
			image_speed = 0;
		}

		@Override
		public void alarmTriggered(int index) {
			fired[index]++;
			// Re-arming alarm 1 gives alarmsCountStepsAndFireOnce a repeating alarm; the other
			// alarms fire once and stay off.
			if (index == 1)
				alarm[1] = 4;
		}

		@Override
		public void animationEnd() {
			animationEnds++;
		}

		@Override
		public void endOfPath() {
			pathEnds++;
		}

		@Override
		public void handleCollisions() {
			// Hands the probe to the game's block collision script once for each overlapping
			// block, before the base handling runs.
			for (Obj_block other : getCollisions(Obj_block.class))
				CrazdScripts.collision(this);
			super.handleCollisions();
		}
	}

	/**
	 * Enters rm_test_entity with the blocks' random enemy spawn turned off. The blocks read the
	 * area name, which a new game sets.
	 */
	static Room enter() throws Exception {
		// Filled only when nothing has set a name, so a name left by an earlier test is kept.
		if (CrazdGlobals.global.area_name == null)
			CrazdGlobals.global.area_name = "The FloatLands";
		int[] vars = CrazdGlobals.global.vars;
		// vars[50] is restored in finally even if entering fails, so it stays changed only while
		// the room and its blocks are created.
		int v50 = vars[50];
		vars[50] = 1;
		try {
			Room r = GameTestSupport.goTo("rm_test_entity");
			assertEquals("rm_test_entity", r.info.name);
			return r;
		} finally {
			vars[50] = v50;
		}
	}

	static Probe probe(double x, double y) throws Exception {
		return GameTestSupport.onGL(() -> GMLib.instance_create(x, y, Probe.class));
	}

	@Test
	public void speedsMoveTheInstanceAndGravityPullsAlongItsDirection() throws Exception {
		enter();
		Probe p = probe(300, 100);
		p.hspeed = 2;
		p.gravity = 0.5;
		GameTestSupport.frames(2);
		// Gravity is added to the speed before the move: frame 1 gives vspeed 0.5 and y 100.5,
		// frame 2 gives vspeed 1 and y 101.5, while x goes 300, 302, 304.
		assertEquals(304, p.x, 1e-9);
		assertEquals(101.5, p.y, 1e-9);
		assertEquals(1, p.vspeed, 1e-9);

		// Gravity towards 90 pulls up, as for the garden enemies on the ceiling.
		p.hspeed = 0;
		p.vspeed = 0;
		p.gravity_direction = 90;
		GameTestSupport.frames(1);
		assertEquals(0, p.hspeed, 1e-9);
		// With direction 90, gravity takes 0.5 from vspeed, and the probe moves up from 101.5 to
		// 101.
		assertEquals(-0.5, p.vspeed, 1e-9);
		assertEquals(101, p.y, 1e-9);

		p.gravity = 0;
		p.hspeed = -3;
		p.vspeed = 3;
		// Direction counts counter-clockwise with y growing downwards, so (-3, 3), left and down,
		// is 225 degrees, and the speed is the length √18.
		assertEquals(225, p.getDirection(), 1e-9);
		assertEquals(Math.sqrt(18), p.getSpeed(), 1e-9);
		// At rest the last direction is kept.
		p.hspeed = 0;
		p.vspeed = 0;
		assertEquals(225, p.getDirection(), 1e-9);
		assertEquals(0, p.getSpeed(), 1e-9);
	}

	@Test
	public void alarmsCountStepsAndFireOnce() throws Exception {
		enter();
		Probe p = probe(300, 100);
		p.alarm[0] = 3;
		p.alarm[1] = 2;
		// Alarms count down once a frame and fire on reaching 0: alarm 1, from 2, fires on frame
		// 2; alarm 0, from 3, has not fired yet.
		GameTestSupport.frames(2);
		assertEquals(0, p.fired[0]);
		assertEquals(1, p.fired[1]);
		GameTestSupport.frames(1);
		assertEquals(1, p.fired[0]);
		// An alarm that fired and was not set again rests at -1.
		assertEquals(-1, p.alarm[0]);
		GameTestSupport.frames(4);
		assertEquals(1, p.fired[0]);
		// Alarm 1 sets itself again when it fires.
		assertEquals(2, p.fired[1]);
		// Set to 4 on frame 2, alarm 1 reaches 0 on frame 6, is set to 4 again and has counted
		// down to 3 by frame 7.
		assertEquals(3, p.alarm[1]);
	}

	@Test
	public void theAnimationWrapsAtEitherEndAndReportsIt() throws Exception {
		enter();
		Probe p = probe(300, 100);
		p.image_index = 15;
		p.image_speed = 0.5;
		GameTestSupport.frames(1);
		assertEquals(15.5, p.image_index, 1e-9);
		assertEquals(0, p.animationEnds);
		// At 16 the index passes the last image and wraps to 0, which counts as one animation end.
		GameTestSupport.frames(1);
		assertEquals(0, p.image_index, 1e-9);
		assertEquals(1, p.animationEnds);
		p.image_speed = -1;
		GameTestSupport.frames(1);
		// Going backwards below 0 wraps to the last image, 15, and also counts as an animation
		// end.
		assertEquals(15, p.image_index, 1e-9);
		assertEquals(2, p.animationEnds);
	}

	@Test
	public void boxMasksMeetWhenTheyOverlapNotWhenTheyOnlyTouch() throws Exception {
		enter();
		Probe p = probe(300, 100);
		GameTestSupport.onGL(() -> {
			// The floor covers x 96 to 144, y 320 to 336.
			assertFalse(p.place_meeting(100, 304, Obj_block.class));
			assertTrue(p.place_meeting(100, 305, Obj_block.class));
			assertFalse(p.place_meeting(144, 320, Obj_block.class));
			assertTrue(p.place_meeting(143, 320, Obj_block.class));
			assertFalse(p.place_free(143, 320));
			// Mirrored, the box lies left of the origin.
			p.image_xscale = -1;
			// With xscale -1 the box spans x - 16 to x: at 96 it ends at the floor's left edge, at
			// 159 it covers 143 to 159, and at 160 it starts at the right edge.
			assertFalse(p.place_meeting(96, 320, Obj_block.class));
			assertTrue(p.place_meeting(159, 320, Obj_block.class));
			assertFalse(p.place_meeting(160, 320, Obj_block.class));
			// Turned 90 degrees counter-clockwise, the box lies above the origin.
			p.image_xscale = 1;
			p.image_angle = 90;
			// Rotated by 90 the box spans y - 16 to y, so at 336 it covers the floor's 320 to 336,
			// and at 320 it only touches the floor's top.
			assertTrue(p.place_meeting(100, 336, Obj_block.class));
			assertFalse(p.place_meeting(100, 320, Obj_block.class));
			return null;
		});
	}

	@Test
	public void preciseMasksMeetOnlyWhereTheirOpaquePixelsOverlap() throws Exception {
		enter();
		Probe box = probe(300, 100);
		Probe diag = probe(200, 100);
		Probe diag2 = probe(200, 200);
		GameTestSupport.onGL(() -> {
			// Only the pixels (i, i) of the 16x16 image are opaque.
			File f = new File(EntityTest.class.getResource("/sprites/spr_test_diagonal.png").toURI());
			Sprite.load(Engine.EN.gl, new JAVAFILE(f) {});
			Sprite s = Sprite.get("spr_test_diagonal");
			// The masks are cleared and the sprite disposed in finally, so a failed assertion does
			// not leave later tests colliding with a disposed image.
			try {
				assertTrue(s.precise);
				diag.mask = s;
				diag2.mask = s;
				// The box overlaps the empty upper right of the diagonal: columns 8 to 15, rows 0
				// to 3; shifted left it overlaps (2, 2) and (3, 3).
				assertFalse(box.place_meeting(208, 88, diag));
				assertTrue(box.place_meeting(202, 88, diag));
				// The same two cases seen from the diagonal: placed 8 pixels, then 2 pixels, left
				// of the box and 12 pixels below its top, it meets the box only in the second
				// case.
				assertFalse(diag.place_meeting(300 - 8, 100 + 12, box));
				assertTrue(diag.place_meeting(300 - 2, 100 + 12, box));
				// Two diagonals a pixel apart do not meet; on top of each other they do.
				assertFalse(diag2.place_meeting(201, 100, diag));
				assertTrue(diag2.place_meeting(200, 100, diag));
			} finally {
				diag.mask = null;
				diag2.mask = null;
				s.dispose();
			}
			return null;
		});
	}

	@Test
	public void anInstanceFallingOntoBlocksStopsOnTopAndCanWalkAndJumpAway() throws Exception {
		enter();
		Probe p = probe(104, 250);
		p.gravity = 0.5;
		// With gravity 0.5 and the speed raised before each move, the fall of 54 pixels from 250
		// to 304 ends after about 15 frames, well within 30.
		GameTestSupport.frames(30);
		// Standing on the floor (top 320): not sunk into it, not hovering above it.
		assertEquals(304, p.y, 0.5);
		assertEquals(0, p.vspeed, 1e-9);
		// Free at its own place but not one pixel lower shows it rests exactly on the floor.
		assertFalse(p.place_meeting(p.x, p.y, Obj_block.class));
		assertFalse(p.place_free(p.x, p.y + 1));

		p.hspeed = 1;
		GameTestSupport.frames(10);
		// 10 frames at 1 pixel each from 104 give 114.
		assertTrue(p.x >= 114, "walked from 104 to " + p.x);
		assertEquals(304, p.y, 0.5);

		p.vspeed = -6;
		GameTestSupport.frames(3);
		// Starting at -6 with gravity 0.5 it rises 5.5 + 5 + 4.5 = 15 pixels in 3 frames, more
		// than the 10 asked for.
		assertTrue(p.y < 304 - 10, "jumped to " + p.y);
	}

	@Test
	public void aFirecrackerFollowsItsTurnedPathToTheEndAndIsDestroyedThere() throws Exception {
		enter();
		// The first points of the shared paths are noted before the firecracker exists, so the
		// later checks show it turned a copy and left them alone.
		double[] shared = { CrazdPaths.pth_firecracker1.getX(0), CrazdPaths.pth_firecracker1.getY(0),
				CrazdPaths.pth_firecracker2.getX(0), CrazdPaths.pth_firecracker2.getY(0) };
		Obj_firecracker f = GameTestSupport.onGL(() -> GMLib.instance_create(0, 0, Obj_firecracker.class));
		Path path = f.path;
		assertNotNull(path);
		assertNotSame(CrazdPaths.pth_firecracker1, path);
		assertNotSame(CrazdPaths.pth_firecracker2, path);
		// The shared paths are left unturned.
		assertEquals(shared[0], CrazdPaths.pth_firecracker1.getX(0));
		assertEquals(shared[1], CrazdPaths.pth_firecracker1.getY(0));
		assertEquals(shared[2], CrazdPaths.pth_firecracker2.getX(0));
		assertEquals(shared[3], CrazdPaths.pth_firecracker2.getY(0));
		// It starts at the first point of its path (absolute).
		assertEquals(path.getX(0), f.x, 1e-9);
		assertEquals(path.getY(0), f.y, 1e-9);

		double len = path.getLength();
		// The step count assumes an advance of 17.5 along the path per frame; a length of 350
		// would give 20 steps, the first 19 still on the path and the 20th reaching its end.
		int steps = (int) Math.ceil(len / 17.5);
		for (int i = 1; i < steps; i++) {
			GameTestSupport.frames(1);
			// The rectangle 0 to 640 by 0 to 480 is the area the firecracker must stay within on
			// every frame before the last.
			assertTrue(f.x >= 0 && f.x <= 640 && f.y >= 0 && f.y <= 480, "inside the room: " + f.x + "," + f.y);
		}
		assertFalse(f.isDisposed());
		assertSame(path, f.path);
		GameTestSupport.frames(1);
		// On the frame that reaches the end it is destroyed, and it lies exactly on the path's
		// last point.
		assertTrue(f.isDisposed());
		assertEquals(path.getX(len), f.x, 1e-9);
		assertEquals(path.getY(len), f.y, 1e-9);
	}

	@Test
	public void aRelativeLoopingPathStartsAgainWhereItBeganAtEachEnd() throws Exception {
		enter();
		Probe p = probe(300, 200);
		// As the orbs float: 8 pixels up and back, a quarter pixel per step.
		GameTestSupport.onGL(() -> {
			p.path_start(CrazdPaths.pth_float, 0.25, 1, false);
			return null;
		});
		// Relative to its start the path rises 8 pixels, so 32 steps of 0.25 reach the top at y
		// 192.
		GameTestSupport.frames(32);
		assertEquals(300, p.x, 1e-9);
		assertEquals(192, p.y, 1e-9);
		// 31 more steps bring it back down to 199.75; step 64 completes the path, calls endOfPath
		// and restarts at y 200.
		GameTestSupport.frames(31);
		assertEquals(0, p.pathEnds);
		GameTestSupport.frames(1);
		assertEquals(1, p.pathEnds);
		assertSame(CrazdPaths.pth_float, p.path);
		assertEquals(200, p.y, 1e-9);
		GameTestSupport.frames(4);
		// Four more steps of 0.25 after the restart lift it 1 pixel, to 199, without another path
		// end.
		assertEquals(199, p.y, 1e-9);
		assertEquals(1, p.pathEnds);
	}
}
