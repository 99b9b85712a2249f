/*
 * Holds the state of one game instance and the per-step logic the room drives: alarm and timeline
 * timing, gravity and motion or path following, boundary checks and animation wrapping. Motion is
 * stored as hspeed and vspeed, with direction and speed derived from them on demand and a
 * remembered direction, so that stopping or a negative speed does not lose it. Collision queries
 * use validateTransform, which caches the mask's box in room coordinates, and a quick box test
 * before the sprite's own pixel test. getCollisions returns an iterator that also undoes and
 * reapplies movement for solid contacts, leaving state in solidCollision that endSolidCollision
 * must close.
 */
package owg.lgm;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import owg.lgm.in.KeyEventType;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.VK;
import owg.lgm.room.Room;
import owg.util.math.Modulo;
import owg.util.math.Trig;
import owg.util.observables.DisposableImpl;

/**
 * An instance of a game object. It joins Room.CURRENT when constructed and leaves the room when
 * disposed. Each step the room calls setPrevious, beginStep and doTiming, then step, doPhysics,
 * the collision handling of colliders, endStep and doAnimation; render draws it.
 * <p>
 * Speeds are in pixels per step, angles in degrees counter-clockwise with y growing downward, so
 * direction 90 is up (negative vspeed). Alarms count steps. The event methods do nothing unless
 * overridden.
 */
public class Entity extends DisposableImpl {

	/** Alarms 0 to 12 exist. */
	public static final int ALARM_COUNT = 13;

	public double x, y;
	public double xstart, ystart;
	/** The position at the start of the step. */
	public double xprevious, yprevious;
	public double hspeed, vspeed;
	/** Added to the speed every step, in the direction gravity_direction. */
	public double gravity = 0;
	public double gravity_direction = 270;

	/** Higher depth is drawn first. */
	public int depth;
	public boolean persistent;
	public boolean visible;
	public boolean solid;

	public Sprite sprite;
	/** The collision mask; null uses the sprite. */
	public Sprite mask;
	public double image_index = 0;
	/** Frames advanced per step. */
	public double image_speed = 1;
	public double image_xscale = 1;
	public double image_yscale = 1;
	public double image_angle = 0;
	/** A colour as GMLib uses it; white leaves the sprite unchanged. */
	public int image_blend = 0xFFFFFFFF;
	public double image_alpha = 1;

	/** Steps left until each alarm; alarms that are not above 0 do not run. */
	public final int[] alarm = new int[ALARM_COUNT];

	/** The running timeline, or null. It is set to null once its end time has passed. */
	public Timeline timeline;
	public double timeline_position = 0;
	public double timeline_speed = 1;

	/** The path being followed, or null. */
	public Path path;
	/** Pixels per step along the path; negative runs backwards. */
	public double path_speed;
	/**
	 * followPath treats any value other than 0, 1 and 2 like 3, running back.
	 */
	protected int pathEndAction;
	/** Distance in pixels from the path's first point. */
	protected double pathPosition;
	/** Added to the path's points to get the position in the room. */
	protected double pathXOffset, pathYOffset;

	/** The id of the instance in the room data, 0 for others. */
	public int id;
	/** The creation code id, like "rm_16_15#2"; "" or null when there is none. */
	public String ccId;

	/** The room, and the index of its instance data, this persistent instance was created from. */
	public String persistenceSourceRoomName;
	public int persistenceSourceInstanceIndex;

	/** The direction kept while both speeds are 0, and the speeds it was taken from. */
	protected double keptDirection = 0;
	/**
	 * getDirection recomputes keptDirection only when the speeds differ from these, so a direction
	 * set by setDirSp survives a negative speed.
	 */
	protected double directionH = 0, directionV = 0;

	protected final ObjectTransform transform = new ObjectTransform();
	protected boolean transformValid = false;
	/**
	 * The mask box the cached transform was built from; validateTransform compares against it to
	 * notice a changed mask or frame box.
	 */
	protected int transformX0, transformY0, transformX1, transformY1;

	/** The solid instance whose collision is being handled, see getCollisions. */
	protected Entity solidCollision;

	/**
	 * @param spriteName the sprite, or null for none
	 * @param maskName the collision mask, or null to use the sprite
	 */
	public Entity(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		this.x = x;
		this.y = y;
		this.xstart = x;
		this.ystart = y;
		this.xprevious = x;
		this.yprevious = y;
		this.depth = depth;
		this.persistent = persistent;
		this.visible = visible;
		this.solid = solid;
		this.sprite = spriteName == null ? null : Sprite.get(spriteName);
		this.mask = maskName == null ? null : Sprite.get(maskName);
		// -1 leaves every alarm idle, since doTiming only counts alarms above 0.
		Arrays.fill(alarm, -1);
		// Joining the room comes last, after every field has been set.
		Room.CURRENT.add(this);
	}

	// Events

	public void createEvent() {
	}

	public void destroyEvent() {
	}

	public void beginStep() {
	}

	public void step() {
	}

	public void endStep() {
	}

	public void alarmTriggered(int index) {
	}

	/** Runs when the animation wraps past its last (or, backwards, its first) frame. */
	public void animationEnd() {
	}

	/** Runs every step in which the mask box lies wholly outside the room. */
	public void outsideRoom() {
	}

	/** Runs every step in which the mask box crosses the room's edge. */
	public void intersectBoundary() {
	}

	/** Runs when the end (or, backwards, the start) of the path is reached. */
	public void endOfPath() {
	}

	public void roomStart() {
	}

	public void roomEnd() {
	}

	public void gameStart() {
	}

	public void gameEnd() {
	}

	/** Called by the room for entities that implement KeyListener. */
	public void keyEvent(KeyEventType type, VK key) {
	}

	/** Called by the room for entities that implement MouseListener. */
	public void mouseEvent(MouseEventType type, MB button) {
	}

	/** For colliders: reacts to collisions. Overrides end with super.handleCollisions(). */
	public void handleCollisions() {
	}

	/** For colliders: finishes a collision with a solid instance left open by getCollisions. */
	public void endCollisions() {
		endSolidCollision();
	}

	/** Draws the sprite with the image values. */
	public void render() {
		if (sprite != null)
			GMLib.draw_sprite_ext(sprite, image_index, x, y, image_xscale, image_yscale, image_angle, image_blend,
					image_alpha);
	}

	/** Runs the destroy event and disposes this; does nothing if it is disposed already. */
	@Override
	public void destroy() {
		if (isDisposed())
			return;
		// The destroy event runs before dispose, while isDisposed is still false.
		destroyEvent();
		dispose();
	}

	// Room data

	public void initID(int id, String creationCode) {
		this.id = id;
		this.ccId = creationCode;
	}

	/** Whether this instance was placed with the creation code whose id is given. */
	public boolean hasCCId(String id) {
		// Called on id, so a null ccId simply gives false, while a null argument throws
		// NullPointerException.
		return id.equals(ccId);
	}

	// Step

	public void setPrevious() {
		xprevious = x;
		yprevious = y;
	}

	/**
	 * Counts the alarms down, running alarmTriggered(i) for each that reaches 0 (it is then -1),
	 * then advances the timeline.
	 */
	public void doTiming() {
		for (int i = 0; i < alarm.length; i++) {
			if (alarm[i] > 0) {
				alarm[i]--;
				if (alarm[i] == 0) {
					// Set to -1 before the event runs, so alarmTriggered can arm the same alarm
					// again without it being overwritten.
					alarm[i] = -1;
					alarmTriggered(i);
					// An alarm event that destroyed the instance stops the remaining alarms and
					// the timeline.
					if (isDisposed())
						return;
				}
			}
		}
		if (timeline != null)
			runTimeline(timeline);
	}

	/**
	 * Advances timeline_position by timeline_speed and executes the moments from the old position
	 * (included) to the new one (excluded). A moment that changes the position or the timeline
	 * stops the rest; the new position is run from in the next step. Once the end time has run,
	 * the timeline is set to null.
	 */
	protected void runTimeline(Timeline t) {
		final double from = timeline_position;
		final double to = from + timeline_speed;
		timeline_position = to;
		final int end = t.getEndTime();
		// Moments are whole numbers: from 2.5 with speed 1, to is 3.5 and only moment 3 runs. With
		// a speed of 0 or less, ceil(from) is never below to, so no moment runs.
		for (int m = (int) Math.ceil(from); m < to && m <= end; m++) {
			t.execute(m);
			// Comparing against t and to detects a moment that destroyed the instance or changed
			// the timeline or its position; the remaining moments are then left out.
			if (isDisposed() || timeline != t || timeline_position != to)
				return;
		}
		// With end time 3, a step that reaches 3.5 clears the timeline right after running moment
		// 3.
		if (to > end)
			timeline = null;
	}

	/**
	 * Adds gravity to the speeds, then moves along the path if one runs, otherwise by the speeds.
	 * Then runs outsideRoom or intersectBoundary if the mask box is wholly outside or crosses the
	 * room's edge.
	 */
	public void doPhysics() {
		if (gravity != 0) {
			// gravity_direction 270 gives cosine 0 and sine -1, so vspeed grows by gravity each
			// step and the instance falls, y growing downward.
			hspeed += cosDeg(gravity_direction) * gravity;
			vspeed -= sinDeg(gravity_direction) * gravity;
		}
		if (path != null) {
			followPath();
			// endOfPath may have destroyed the instance, and the boundary check is then skipped.
			if (isDisposed())
				return;
		} else {
			x += hspeed;
			y += vspeed;
		}
		checkBoundary(Room.CURRENT.info.width, Room.CURRENT.info.height);
	}

	protected void checkBoundary(int width, int height) {
		// Without a mask the instance is only its origin point, which can be outside but can never
		// cross the edge.
		if (getMask() == null) {
			if (x < 0 || x >= width || y < 0 || y >= height)
				outsideRoom();
			return;
		}
		final ObjectTransform tf = validateTransform();
		// A box ending exactly at 0, or starting exactly at width or height, already counts as
		// outside.
		if (tf.x1 <= 0 || tf.x0 >= width || tf.y1 <= 0 || tf.y0 >= height)
			outsideRoom();
		else if (tf.x0 < 0 || tf.x1 > width || tf.y0 < 0 || tf.y1 > height)
			intersectBoundary();
	}

	/** Advances image_index by image_speed, wrapping it into the sprite's frames. */
	public void doAnimation() {
		image_index += image_speed;
		if (sprite != null) {
			final int n = sprite.number;
			// The wrap happens only when passing an end in the direction of image_speed, so
			// animationEnd does not run for a speed of 0.
			if ((image_speed > 0 && image_index >= n) || (image_speed < 0 && image_index < 0)) {
				// Brings the index back into 0 to n: with 4 frames, 4.5 becomes 0.5 and -0.5
				// becomes 3.5.
				image_index -= n * Math.floor(image_index / n);
				animationEnd();
			}
		}
	}

	// Motion

	/** The direction of motion; while both speeds are 0, the last direction is kept. */
	public double getDirection() {
		// Recomputes only when the speeds changed since the last call and are not both zero;
		// otherwise keptDirection stays as it was.
		if ((hspeed != directionH || vspeed != directionV) && (hspeed != 0 || vspeed != 0))
			keptDirection = Trig.dir(0, 0, hspeed, vspeed);
		directionH = hspeed;
		directionV = vspeed;
		return keptDirection;
	}

	/**
	 * The speed along getDirection(): the length of the motion, negative after a negative speed
	 * was set.
	 */
	public double getSpeed() {
		final double d = getDirection();
		final double speed = Trig.dist(hspeed, vspeed);
		// The sign comes from projecting (hspeed, -vspeed) onto the direction: after setDirSp(0,
		// -3), hspeed is -3, the projection is -3 and the result is -3 rather than 3.
		return hspeed * cosDeg(d) - vspeed * sinDeg(d) < 0 ? -speed : speed;
	}

	public void setDirection(double direction) {
		// The speed is read before the change, so a negative speed keeps its sign in the new
		// direction.
		setDirSp(direction, getSpeed());
	}

	public void setSpeed(double speed) {
		setDirSp(getDirection(), speed);
	}

	/** Sets the motion; a negative speed moves against the direction, which is kept. */
	public void setDirSp(double direction, double speed) {
		// vspeed is negated because y grows downward: direction 90 with speed 2 gives vspeed -2.
		hspeed = cosDeg(direction) * speed;
		vspeed = -sinDeg(direction) * speed;
		// Brings the direction into 0 to 360: -90 becomes 270 and 450 becomes 90.
		keptDirection = direction - 360 * Math.floor(direction / 360);
		// Recording the speeds marks keptDirection as current, so getDirection will not recompute
		// it from the speeds.
		directionH = hspeed;
		directionV = vspeed;
	}

	/**
	 * Adds a to the speed, keeping the direction; below 0 the instance moves against it.
	 *
	 * @return the new speed
	 */
	public double accelerate(double a) {
		// Going below 0 makes the instance move away from the kept direction rather than turning
		// it.
		final double speed = getSpeed() + a;
		setDirSp(getDirection(), speed);
		return speed;
	}

	// Paths

	/**
	 * Follows p from its first point at speed pixels per step. endAction: 0 stops at the end, 1
	 * restarts from the start, 2 continues from the end position, 3 runs back. If absolute is
	 * false the path is placed so that its first point is at the current position; otherwise the
	 * instance jumps to the first point.
	 */
	public void path_start(Path p, double speed, int endAction, boolean absolute) {
		path = p;
		path_speed = speed;
		pathEndAction = endAction;
		pathPosition = 0;
		if (absolute) {
			pathXOffset = 0;
			pathYOffset = 0;
			x = p.getX(0);
			y = p.getY(0);
		} else {
			// At (50, 50) with a first point at (10, 20) the offset is (40, 30), so the path runs
			// from where the instance stands.
			pathXOffset = x - p.getX(0);
			pathYOffset = y - p.getY(0);
		}
	}

	/** Stops the path, if one runs, and the motion with it. */
	public void path_end() {
		if (path != null) {
			path = null;
			stop();
		}
	}

	/**
	 * Moves path_speed (times the path's speed factor) along the path and sets the position from
	 * it. The speeds are set to the move, so getDirection follows the path. At the end the end
	 * action applies and endOfPath runs.
	 */
	protected void followPath() {
		final Path p = path;
		final double len = p.getLength();
		// path_speed is scaled by the path's speed factor at the current position.
		final double sp = path_speed * p.getSpeed(pathPosition);
		double pos = pathPosition + sp;
		boolean end = false;
		// Requires sp above 0, so resting at the end with speed 0 does not count as reaching it
		// again.
		if (pos >= len && sp > 0) {
			end = true;
			if (pathEndAction == 0) {
				pos = len;
			} else if (pathEndAction == 1) {
				// Restart: length 100, position 95 and a move of 10 give 105, then 5.
				pos -= len;
			} else if (pathEndAction == 2) {
				// Continue: the offset moves by the path's end-minus-start displacement, so the
				// next lap begins where this one ended.
				pathXOffset += p.getX(len) - p.getX(0);
				pathYOffset += p.getY(len) - p.getY(0);
				pos -= len;
			} else {
				// Reverse: 105 folds back to 95 and the speed changes sign, so the next step moves
				// toward the start.
				pos = 2 * len - pos;
				path_speed = -path_speed;
			}
		} else if (pos <= 0 && sp < 0) {
			end = true;
			if (pathEndAction == 0) {
				pos = 0;
			} else if (pathEndAction == 1) {
				pos += len;
			} else if (pathEndAction == 2) {
				pathXOffset -= p.getX(len) - p.getX(0);
				pathYOffset -= p.getY(len) - p.getY(0);
				pos += len;
			} else {
				pos = -pos;
				path_speed = -path_speed;
			}
		}
		pathPosition = pos;
		final double nx = pathXOffset + p.getX(pos);
		final double ny = pathYOffset + p.getY(pos);
		// Taken before x and y change, so the speeds are exactly this step's displacement.
		hspeed = nx - x;
		vspeed = ny - y;
		x = nx;
		y = ny;
		if (end) {
			if (pathEndAction == 0) {
				// The path is cleared before endOfPath runs, so a path started inside endOfPath is
				// kept.
				path = null;
				stop();
			}
			endOfPath();
		}
	}

	/** Sets both speeds to 0, keeping the direction. */
	protected void stop() {
		// Reading the direction first stores the direction of the current motion before the speeds
		// become 0.
		getDirection();
		hspeed = 0;
		vspeed = 0;
		// These match the zero speeds, so the next getDirection keeps the stored direction.
		directionH = 0;
		directionV = 0;
	}

	// Images

	/** Shows the given frame and stops the animation. */
	public void image_single(double index) {
		image_index = index;
		image_speed = 0;
	}

	/** The number of frames of the sprite, 0 without one. */
	public int image_number() {
		return sprite == null ? 0 : sprite.number;
	}

	// Collisions

	/** The collision mask: mask if set, otherwise the sprite. */
	public Sprite getMask() {
		return mask != null ? mask : sprite;
	}

	/**
	 * The transform of the mask at the current position, scale and angle. It is recomputed only
	 * when one of those, or the mask's box, has changed. Without a mask the box is the point (x,
	 * y).
	 */
	public ObjectTransform validateTransform() {
		final Sprite m = getMask();
		final int bx0, by0, bx1, by1;
		if (m != null) {
			bx0 = m.getX0();
			by0 = m.getY0();
			bx1 = m.getX1();
			by1 = m.getY1();
		} else {
			bx0 = by0 = bx1 = by1 = 0;
		}
		final ObjectTransform tf = transform;
		// The mask box is compared as well as the position, scale and angle, because the mask, or
		// its box, can change while the instance stands still.
		if (!transformValid || x != tf.x || y != tf.y || image_xscale != tf.xScale || image_yscale != tf.yScale
				|| image_angle != tf.angle || bx0 != transformX0 || by0 != transformY0 || bx1 != transformX1
				|| by1 != transformY1) {
			tf.set(x, y, image_xscale, image_yscale, image_angle, bx0, by0, bx1, by1);
			transformX0 = bx0;
			transformY0 = by0;
			transformX1 = bx1;
			transformY1 = by1;
			transformValid = true;
		}
		return tf;
	}

	/** Whether this entity's mask, moved by (xoff, yoff), touches other's mask. */
	public boolean touches(double xoff, double yoff, Entity other) {
		final Sprite m = getMask();
		final Sprite om = other.getMask();
		if (m == null || om == null)
			return false;
		final ObjectTransform tf = validateTransform();
		final ObjectTransform otf = other.validateTransform();
		// A quick rejection on the boxes before the sprite's pixel test; boxes whose edges only
		// meet still go on to that test.
		if (tf.x1 + xoff < otf.x0 || tf.x0 + xoff > otf.x1 || tf.y1 + yoff < otf.y0 || tf.y0 + yoff > otf.y1)
			return false;
		return m.touches(tf, xoff, yoff, image_index, om, otf, other.image_index);
	}

	/** Whether other's mask covers the point (px, py). */
	protected static boolean covers(Entity other, double px, double py) {
		final Sprite m = other.getMask();
		if (m == null)
			return false;
		final ObjectTransform tf = other.validateTransform();
		if (px < tf.x0 || px > tf.x1 || py < tf.y0 || py > tf.y1)
			return false;
		// image_index is truncated and wrapped into the frames: 5.7 with 4 frames reads frame 1.
		return m.getBit(tf, Modulo.mod((int) other.image_index, m.number), px, py);
	}

	/**
	 * The instances of type, other than this one, that touch this one, found one at a time while
	 * iterating. As in a classic collision event: if this or the found instance is solid, this is
	 * first put back at its previous position; when the loop goes on (or at endCollisions) it is
	 * moved by its speeds, and put back again if it still touches that instance.
	 */
	public <T extends Entity> Iterable<T> getCollisions(Class<T> type) {
		// Closes a solid collision left open by an earlier loop before a new one begins.
		endSolidCollision();
		// The candidates are fixed as an array when the call is made; ones disposed later are
		// skipped in hasNext.
		return new Collisions<>(Room.CURRENT.active.getInstances(type).toArray());
	}

	/** Ends the open collision with a solid instance, if any; see getCollisions. */
	protected void endSolidCollision() {
		final Entity other = solidCollision;
		if (other == null)
			return;
		// Cleared first, so the open collision is closed only once, even when this instance is
		// disposed.
		solidCollision = null;
		if (isDisposed())
			return;
		x += hspeed;
		y += vspeed;
		// If moving on still touches the same solid instance, this instance stays at its previous
		// position.
		if (!other.isDisposed() && touches(0, 0, other)) {
			x = xprevious;
			y = yprevious;
		}
	}

	/**
	 * Acts as both Iterable and Iterator by returning itself, so each result of getCollisions can
	 * be looped over only once.
	 */
	protected class Collisions<T extends Entity> implements Iterable<T>, Iterator<T> {
		protected final Object[] candidates;
		protected int index = 0;
		/**
		 * Holds a match between hasNext and next, so calling hasNext twice does not skip an
		 * instance.
		 */
		protected T found;

		protected Collisions(Object[] candidates) {
			this.candidates = candidates;
		}

		@Override
		public Iterator<T> iterator() {
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean hasNext() {
			if (found != null)
				return true;
			// Resolves the solid collision of the previous match, moving this instance on by its
			// speeds, before looking for the next one.
			endSolidCollision();
			while (index < candidates.length) {
				final T e = (T) candidates[index++];
				if (e != Entity.this && !e.isDisposed() && touches(0, 0, e)) {
					// If either side is solid, this instance is put back at its previous position
					// and the collision stays open for endSolidCollision.
					if (solid || e.solid) {
						x = xprevious;
						y = yprevious;
						solidCollision = e;
					}
					found = e;
					return true;
				}
			}
			return false;
		}

		@Override
		public T next() {
			if (!hasNext())
				throw new NoSuchElementException();
			final T r = found;
			found = null;
			return r;
		}
	}

	/** The first instance of type, other than this one, that this would touch at (x, y), or null. */
	public <T extends Entity> T instance_place(double x, double y, Class<T> type) {
		for (T e : Room.CURRENT.active.getInstances(type)) {
			// The target is passed as an offset from the current position, so the mask is tested
			// there without moving the instance.
			if (e != this && touches(x - this.x, y - this.y, e))
				return e;
		}
		return null;
	}

	/** Whether this would touch an instance of type at (x, y). */
	public boolean place_meeting(double x, double y, Class<? extends Entity> type) {
		return instance_place(x, y, type) != null;
	}

	/** Whether this would touch e at (x, y). */
	public boolean place_meeting(double x, double y, Entity e) {
		return e != this && touches(x - this.x, y - this.y, e);
	}

	/** Whether this would touch no solid instance at (x, y). */
	public boolean place_free(double x, double y) {
		for (Entity e : Room.CURRENT.active.getInstances(Entity.class)) {
			if (e.solid && e != this && touches(x - this.x, y - this.y, e))
				return false;
		}
		return true;
	}

	/** Whether the mask of an instance of type covers the point (x, y). */
	public boolean position_meeting(double x, double y, Class<? extends Entity> type) {
		return instance_position(x, y, type, null) != null;
	}

	/** Whether the mask of e covers the point (x, y). */
	public boolean position_meeting(double x, double y, Entity e) {
		return covers(e, x, y);
	}

	/**
	 * The first instance of type whose bounding box meets the rectangle, or null. prec is not
	 * used: every caller asks for the box test.
	 *
	 * @param notme whether this instance is left out
	 */
	public <T extends Entity> T collision_rectangle(double x1, double y1, double x2, double y2, Class<T> type,
			boolean prec, boolean notme) {
		// The corners may be given in any order.
		final double rx0 = Math.min(x1, x2), rx1 = Math.max(x1, x2);
		final double ry0 = Math.min(y1, y2), ry1 = Math.max(y1, y2);
		for (T e : Room.CURRENT.active.getInstances(type)) {
			if ((notme && e == this) || e.getMask() == null)
				continue;
			final ObjectTransform tf = e.validateTransform();
			// A box from 0 to 10 across meets a rectangle from -5 to 0, but not one from 10 to 20.
			if (tf.x0 <= rx1 && tf.x1 > rx0 && tf.y0 <= ry1 && tf.y1 > ry0)
				return e;
		}
		return null;
	}

	/**
	 * Moves towards dir, a pixel at a time, until just before touching a solid instance or after
	 * maxdist pixels (1000 if maxdist is not above 0). Does nothing if a solid is touched already.
	 */
	public void move_contact_solid(double dir, double maxdist) {
		// A maxdist of 0 or less means 1000 pixels.
		if (maxdist <= 0)
			maxdist = 1000;
		if (!place_free(x, y))
			return;
		final double dx = cosDeg(dir), dy = -sinDeg(dir);
		double moved = 0;
		while (moved < maxdist) {
			// Steps are at most one pixel and the last one can be a fraction: maxdist 2.5 moves 1,
			// 1, then 0.5, stopping before the first step that is not free.
			final double d = Math.min(1, maxdist - moved);
			if (!place_free(x + dx * d, y + dy * d))
				return;
			x += dx * d;
			y += dy * d;
			moved += d;
		}
	}

	/**
	 * If moving by the speeds would touch a solid instance, reverses vspeed when only the vertical
	 * move is blocked, hspeed when only the horizontal one is, and otherwise both. advanced is not
	 * used: every caller asks for this simple bounce.
	 */
	public void move_bounce_solid(boolean advanced) {
		if (place_free(x + hspeed, y + vspeed))
			return;
		// If the horizontal move alone is free, only the vertical one is blocked, so only vspeed
		// reverses.
		if (place_free(x + hspeed, y)) {
			vspeed = -vspeed;
		} else if (place_free(x, y + vspeed)) {
			hspeed = -hspeed;
		} else {
			hspeed = -hspeed;
			vspeed = -vspeed;
		}
	}

	/** The distance between the bounding boxes of this and e, 0 if they overlap. */
	public double distance_to_object(Entity e) {
		final ObjectTransform a = validateTransform();
		final ObjectTransform b = e.validateTransform();
		// The gap on each axis, 0 where the boxes overlap: boxes from 0 to 10 and from 15 to 20
		// across that overlap vertically give dx 5 and dy 0.
		final double dx = Math.max(0, Math.max(b.x0 - a.x1, a.x0 - b.x1));
		final double dy = Math.max(0, Math.max(b.y0 - a.y1, a.y0 - b.y1));
		return Trig.dist(dx, dy);
	}

	/** The distance from the bounding box of this to the point, 0 if it is inside. */
	public double distance_to_point(double px, double py) {
		final ObjectTransform a = validateTransform();
		final double dx = Math.max(0, Math.max(px - a.x1, a.x0 - px));
		final double dy = Math.max(0, Math.max(py - a.y1, a.y0 - py));
		return Trig.dist(dx, dy);
	}

	/** The instance of type whose origin is nearest to (x, y), or null if there is none. */
	public static <T extends Entity> T instance_nearest(double x, double y, Class<T> type) {
		T best = null;
		double bestDist = Double.POSITIVE_INFINITY;
		for (T e : Room.CURRENT.active.getInstances(type)) {
			// Squared distances put the instances in the same order as distances do.
			final double d = Trig.sqDist(x, y, e.x, e.y);
			if (d < bestDist) {
				bestDist = d;
				best = e;
			}
		}
		return best;
	}

	/**
	 * The first instance of type whose mask covers the point (x, y), or null.
	 *
	 * @param notme an instance to leave out, or null
	 */
	public static <T extends Entity> T instance_position(double x, double y, Class<T> type, Entity notme) {
		for (T e : Room.CURRENT.active.getInstances(type)) {
			if (e != notme && covers(e, x, y))
				return e;
		}
		return null;
	}

	// Angles

	/** The cosine of an angle in degrees, exact at multiples of 90. */
	public static double cosDeg(double degrees) {
		// Multiples of 90 are read from the table to avoid rounding: 270 is quarter 3, cosine 0.
		if (degrees % 90 == 0)
			return QUARTER_COS[Modulo.mod((int) (degrees / 90 % 4), 4)];
		return Trig.cos(degrees);
	}

	/** The sine of an angle in degrees, exact at multiples of 90. */
	public static double sinDeg(double degrees) {
		// The index is shifted one quarter back, since the sine equals the cosine 90 degrees
		// earlier: 270 reads index 2, which is -1.
		if (degrees % 90 == 0)
			return QUARTER_COS[Modulo.mod((int) (degrees / 90 % 4) - 1, 4)];
		return Trig.sin(degrees);
	}

	/**
	 * The cosines at 0, 90, 180 and 270 degrees.
	 */
	protected static final double[] QUARTER_COS = { 1, 0, -1, 0 };
}
