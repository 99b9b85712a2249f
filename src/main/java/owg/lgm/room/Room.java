/*
 * Holds a runtime copy of one room's loaded data and drives that room's instances through the
 * activity lifecycle. start() creates or reactivates instances and fires their create, game-start
 * and room-start events, run() steps and renders each frame or plays a pending transition, and
 * end() fires the end events and disposes non-persistent state. Every per-instance loop walks the
 * shared instances list through the iterator and iteratorMax fields, which disposed() shifts when
 * an entity is removed mid-loop. Static state links rooms: CURRENT, persistent rooms keyed by
 * name, persistent instances and the pending transition that the next start() consumes.
 */
package owg.lgm.room;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GL2ES1;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import owg.lgm.Activity;
import owg.lgm.Background;
import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.IImage;
import owg.lgm.ObjectTransform;
import owg.lgm.Sprite;
import owg.lgm.gl.BlendMode;
import owg.lgm.gl.Tex2D;
import owg.lgm.gl.TexSampler;
import owg.lgm.in.InputState;
import owg.lgm.in.KeyListener;
import owg.lgm.in.MouseIntersector;
import owg.lgm.in.MouseListener;
import owg.lgm.plaf.Engine;
import owg.util.catalog.DisposableCatalog;
import owg.util.iorderset.IOrderHashSet;
import owg.util.iorderset.IOrderSet;
import owg.util.math.Modulo;
import owg.util.observables.Disposable;
import owg.util.observables.DisposableImpl;
import owg.util.observables.DisposeListener;
import owg.util.rethrow.Rethrow;

public class Room extends DisposableImpl implements Activity, DisposeListener{

    /**
     * Set by start() to the room that started most recently; nothing here clears it.
     */
    public static Room CURRENT;
    
    //GM properties
    public int index;
    public RoomData.RoomInfo info;
    public boolean hasCreationCode; //whether the room data contains creation code
    public BackgroundData[] backgrounds;
    public ViewData[] views;
    public RoomData.InstanceInfo[] instanceInfo;
    public TileData[] tiles;

    /**
     * Returns the room stored under this name by an earlier start() of a persistent room, so its
     * instances and scroll state survive; otherwise builds a fresh Room. A persistent room is only
     * registered once it has started.
     */
    public static Room of(RoomData data){
        Room r = persistentRooms.get(data.info.name);
        if(r == null) r = new Room(data);
        return r;
    }

    /**
     * Copies every public non-static field of src's runtime class onto target, then, for each
     * public no-argument getter of the form getX on src, calls target's setX taking the getter's
     * exact return type if target has one. The setter pass is what lets the subclasses below turn
     * a copied name into a resolved object. Missing setters are skipped, and access or invocation
     * errors are rethrown unchecked.
     */
    protected static <S, T extends S> T copy(T target, S src){
        try{
            for(Field sf: src.getClass().getFields()){
                if(!Modifier.isStatic(sf.getModifiers())){
                    sf.set(target, sf.get(src));
                }
            }

            for(Method sm: src.getClass().getMethods()){
                if(sm.getName().startsWith("get") && sm.getName().length() > 3 && Character.isUpperCase(sm.getName().charAt(3)) && sm.getParameterCount() == 0){
                    try{
                        Method tm = target.getClass().getMethod("set"+sm.getName().substring(3), sm.getReturnType());
                        tm.invoke(target, sm.invoke(src));
                    }catch(NoSuchMethodException e){
                        //ignore
                    }
                }
            }
            
            return (T)target;
        }catch(IllegalAccessException|InvocationTargetException err){
            throw Rethrow.rethrow(err);
        }
    }

    /**
     * Fills each slot of target with a new object of the array's component type, built through its
     * no-argument constructor, then copies the src element at the same index into it. Because the
     * component type is used, subclass setters such as BackgroundData's run during the copy. The
     * loop runs over target's length, so src must be at least that long.
     */
    protected static <S, T extends S> T[] arrayCopy(T[] target, S[] src){
        try{
            for(int i = 0; i < target.length; i ++){
                T t = (T)target.getClass().getComponentType().newInstance();
                target[i] = t;
                copy(target[i], src[i]);
            }
            
            return target;
        }catch(InstantiationException|IllegalAccessException err){
            throw Rethrow.rethrow(err);
        }
    }
    
    /**
     * Room background layer that also keeps the resolved Background for the stored name.
     */
    public static class BackgroundData extends RoomData.BackgroundInfo{

        protected Background background;
        
        @Override
        public void setBackgroundName(final String backgroundName){
            // An empty name means no image; a null background is skipped by drawBackgrounds and
            // drawForegrounds.
            background = backgroundName.isEmpty() ? null : Background.get(backgroundName);
        }

        public Background getBackground(){
            return background;
        }

        /**
         * Keeps backgroundName in step with the object so both describe the same image.
         */
        public void setBackground(final Background background){
            this.background = background;
            backgroundName = background.name;
        }

    }

    /**
     * View settings plus the object type the view follows while scrolling.
     */
    public static class ViewData extends RoomData.ViewInfo{

        protected Class<? extends Entity> objectType;
        
        @Override
        public void setObjectName(final String objectName){
            // An empty name leaves objectType null, which turns view following off in step().
            objectType = objectName.isEmpty() ? null : GMLib.object(objectName);
        }
        
        /**
         * The instance is looked up through GMLib on every call rather than cached, so the view
         * follows whatever instance that lookup yields in the current step.
         */
        public Entity getObject(){
            if(objectType != null) return GMLib.instance(objectType);
            else return null;
        }
        
    }
    
    /**
     * Tile entry that resolves its background name the same way BackgroundData does.
     */
    public static class TileData extends RoomData.TileInfo{

        protected Background background;

        @Override
        public void setBackgroundName(final String backgroundName){
            background = backgroundName.isEmpty() ? null : Background.get(backgroundName);
        }

        public Background getBackground(){
            return background;
        }

        public void setBackground(final Background background){
            this.background = background;
            backgroundName = background.name;
        }

    }
    
    /**
     * Pending transition for the next room start. start() uses it only when transitionSteps is
     * also positive, then resets both so it plays once.
     */
    public static TransitionFunc transition = TransitionKind.NONE;
    public static int transitionSteps = 0;
    
    /**
     * Shared by all rooms; each start() re-adds every entry to the starting room, so persistent
     * instances move with the player.
     */
    protected static IOrderHashSet<Entity> persistentInstances = new IOrderHashSet(); //persistent instances in ALL rooms
    protected static HashMap<String, Room> persistentRooms = new HashMap(); //persistent rooms
    /**
     * Every added instance starts in active; deactivate and activate move instances between the
     * two catalogs without touching the instances list.
     */
    public final DisposableCatalog active;
    public final DisposableCatalog inactive;
    /**
     * All instances, active or not, in insertion order. Every lifecycle loop walks this list and
     * filters on active.contains.
     */
    protected final ArrayList<Entity> instances = new ArrayList(1024);
    
    /**
     * Refilled and cleared on each render so the draw order is rebuilt from the current depths
     * every frame.
     */
    protected final ArrayList<Entity> sortedInstances = new ArrayList(1024);
    /**
     * Sorts by descending depth, so higher depths draw first and end up behind. For example, depth
     * 100 draws before depth -10, leaving -10 on top.
     */
    protected static Comparator<Entity> DEPTH_COMPARATOR = new Comparator<Entity>(){
            public int compare(Entity o1, Entity o2){
                return Integer.compare(o2.depth, o1.depth);
            }
        };
    
    /**
     * Cursor and bound shared by the lifecycle loops. They are fields rather than locals so
     * disposed() can shift them when an entity is removed during a loop.
     */
    protected int iterator;
    protected int iteratorMax;
    
    /**
     * True from the start of render() until the next step() or end(); disposed() throws while it
     * is set.
     */
    protected boolean render = false;
    
    /**
     * Index of the view being drawn, or -1 when views are disabled. drawBackground reads it to
     * pick the view rectangle.
     */
    protected int viewIndex = 0;
    
    protected Transition currentTransition;
    
    /**
     * Copies every part of the RoomData, so per-step changes such as view scrolling and background
     * motion go to new objects rather than to the loaded data.
     */
    public Room(RoomData data){
        this.index = data.index;
        this.info = copy(new RoomData.RoomInfo(), data.info);
        this.hasCreationCode = !data.creationCode.isEmpty();
        this.backgrounds = arrayCopy(new BackgroundData[data.backgrounds.length], data.backgrounds);
        this.views = arrayCopy(new ViewData[data.views.length], data.views);
        this.instanceInfo = arrayCopy(new RoomData.InstanceInfo[data.instances.length], data.instances);
        this.tiles = arrayCopy(new TileData[data.tiles.length], data.tiles);
        
        this.active = new DisposableCatalog();
        // The catalogs are bound to this room's disposal, so disposing the room in end() takes
        // them with it.
        bindDisposal(active);
        this.inactive = new DisposableCatalog();
        bindDisposal(inactive);
    }

    @Override
    public void start(final GL2ES1 gl, final ActivityChangeType eventType){
        // A resume only continues the room, so no instances are created and no events fire.
        if(eventType == ActivityChangeType.PAUSE_RESUME) return; //ignore resume event
        
        // The first screenshot is taken before the new room has drawn anything, so it holds the
        // previous room's last frame.
        if(transitionSteps > 0 && transition != TransitionKind.NONE){
            currentTransition = new Transition(transition, transitionSteps, makeTransitionImage());
            bindDisposal(currentTransition);
        }
        
        transition = TransitionKind.NONE;
        transitionSteps = 0;
        
        CURRENT = this;
        
        // True only when this exact object was stored earlier, which happens when a persistent
        // room starts a second time. Its surviving instances are still in the list, so none are
        // rebuilt from instanceInfo.
        boolean reentered = persistentRooms.get(info.name) == this;
        // Registration happens after the reentered check, so the first start of a persistent room
        // still creates its instances.
        if(info.persistent) persistentRooms.put(info.name, this);

        Engine.EN.setTargetFPS(info.fps);
        if(info.caption != null) Engine.EN.setTitle(info.caption);
        
        // Marks the placed instances of this room that already exist as persistent instances. For
        // example, if placed instance 3 was persistent and left with the player, slot 3 becomes
        // true and newInstance(3) is skipped on return, so no duplicate is made.
        boolean[] alreadyExists = new boolean[instanceInfo.length];
        
        //activate persistent instances
        for(Entity e: persistentInstances){
            if(info.name.equals(e.persistenceSourceRoomName)){
                alreadyExists[e.persistenceSourceInstanceIndex] = true;
            }
            
            // The contains check keeps a re-entered persistent room from adding its own persistent
            // instances twice.
            if(!instances.contains(e)) add(e); //activate the instance
        }
        
        //create new instances (after the persistent ones)
        iterator = instances.size();
        for(int i = 0; i < instanceInfo.length; i ++){
            if(!alreadyExists[i] && !reentered) newInstance(i);
        }
        
        // The bound is fixed here, so only instances present at this point get createEvent from
        // this loop. If one is disposed meanwhile, disposed() lowers both the bound and the
        // cursor.
        iteratorMax = instances.size();
        
        for(; iterator < iteratorMax; iterator ++){ //watch out for newly created instances
            Entity instance = instances.get(iterator);
            if(!instance.isDisposed()) // could've been destroyed before end
                instance.createEvent();
        }
        
        // gameStart runs only on a fresh or restarted game, after every createEvent and before the
        // creation code and roomStart.
        if(eventType == ActivityChangeType.GAME_START || eventType == ActivityChangeType.GAME_RESTART){
            for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
                Entity instance = instances.get(iterator);
                if(active.contains(instance)) instance.gameStart();
            }
        }
            
        // Room creation code is delegated to the game config by room name. If it reports false,
        // only a warning is printed and the room continues.
        if(hasCreationCode){
            if(!Engine.EN.gameConfig.creationCodes.runCreationCode(info.name))
                System.err.println("Warning: Creation code not handled for: \"" + info.name + "\"");
        }

        for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
            Entity instance = instances.get(iterator);
            if(active.contains(instance)) instance.roomStart();
        }

        Engine.EN.resetFrameTime();

        // Renders the new room once so the second screenshot gives the transition its target
        // image.
        if(currentTransition != null){
            render();
            currentTransition.init(makeTransitionImage());
        }
    }
    
    /**
     * Wraps a screenshot of the framebuffer manager's output as a texture with clamped sampling,
     * for use by the transition.
     */
    protected Tex2D makeTransitionImage(){
        IImage prevImg = Engine.EN.fbm.screenshot();
        return new Tex2D(Engine.EN.gl, prevImg, false, TexSampler.CLAMP);
    }
    
    /**
     * Writes both the engine and info, so a later start() of this room applies the same speed.
     */
    public void setRoomSpeed(int fps){
        Engine.EN.setTargetFPS(fps);
        info.fps = fps;
    }
    
    /**
     * Stored in info so a later start() restores the caption.
     */
    public void setCaption(String caption){
        info.caption = caption;
        Engine.EN.setTitle(caption);
    }
    
    @Override
    public void run(final GL2ES1 gl){
        // While a transition plays, the room neither steps nor renders; the transition draws
        // straight to the surface.
        if(currentTransition != null){
            Engine.EN.clear();
            Engine.EN.gl.glViewport(0, 0, Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight());
            if(currentTransition.render()){ //returns true when finished rendering
                currentTransition.dispose();
                currentTransition = null;
            }
        }else{
            //check if the focus is lost and it should freeze on focus loss
            if(Engine.EN.isFocused() || !Engine.EN.gameConfig.freezeOnFocusLoss) {
                step();
                render();
            }
            Engine.EN.clear();
            Engine.EN.fbm.blit(Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight());            
        }
    }
        
    /**
     * Builds placed instance number index through its object type's (double, double) constructor.
     * Any failure, such as a missing constructor, is wrapped in a RuntimeException naming the
     * object.
     */
    protected Entity newInstance(int index){
        RoomData.InstanceInfo inf = instanceInfo[index];
        try{
            Class<? extends Entity> type = GMLib.object(inf.object);
            Constructor<? extends Entity> constructor = type.getConstructor(double.class, double.class);
            Entity e = constructor.newInstance((double)inf.x, (double)inf.y);
            
            e.image_xscale = inf.xscale;
            e.image_yscale = inf.yscale;
            e.image_angle = inf.angle;
            e.image_blend = inf.color;
            // Alpha comes from the top byte of the colour. For example, 0x80FFFFFF gives 0x80 =
            // 128, and 128 / 255 is about 0.502.
            e.image_alpha = ((inf.color>>>24) & 0xFF) / 255.0; //set alpha from color
            
            // set ID and run creation code
            e.initID(inf.id, inf.creationCode);
            
            // set persistent room and ID
            e.persistenceSourceRoomName = info.name;
            // Room name and index let start() recognise this instance as already existing when it
            // comes back to its source room as a persistent instance.
            e.persistenceSourceInstanceIndex = index;
            
            return e;
        }catch(Exception e){
            throw new RuntimeException("Failed to create instance of "+inf.object, e);
        }
    }
    
    @Override
    public void end(final GL2ES1 gl, final ActivityChangeType eventType){
        if(eventType == ActivityChangeType.PAUSE_RESUME) return; //ignore pause event
        render = false; //the room may end right after a render, as when the window closes
        
        // roomEnd runs for every active instance before gameEnd, and both run before any disposal.
        for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
            Entity instance = instances.get(iterator);
            if(active.contains(instance)) instance.roomEnd();
        }
        
        if(eventType == ActivityChangeType.GAME_END || eventType == ActivityChangeType.GAME_RESTART){
            for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
                Entity instance = instances.get(iterator);
                if(active.contains(instance)) instance.gameEnd();
            }
        }
        
        if(!info.persistent){ //dispose room and its non-persistent instances unless the room is persistent
            // The room is disposed first, then each non-persistent instance. Persistent ones stay
            // in persistentInstances for the next room.
            dispose();
            for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
                Entity instance = instances.get(iterator);
                // Each dispose calls back into disposed(), which removes the entity and steps the
                // cursor back, so the loop neither skips nor overruns.
                if(!instance.persistent) instance.dispose();
            }
        }
    }
    
    /**
     * Registers this room as the entity's dispose listener, so disposal anywhere removes it from
     * instances through disposed().
     */
    public void add(Entity entity){
        assert !isDisposed(): "Illegal instance creation after room end: " + entity;
        active.add(entity);
        instances.add(entity);
        entity.disposeListeners().add(this);
        // Persistent entities are also stored in the static set so the next start() can carry them
        // over.
        if(entity.persistent) persistentInstances.add(entity);
    }

    @Override
    public void disposed(Disposable d){
        // Removing an instance while sortedInstances is being drawn would leave a stale entry
        // there, so it is refused outright.
        if(render) throw new RuntimeException("Illegal destruction during render: "+d);
        Entity entity  = (Entity)d;
        if(entity.persistent) persistentInstances.remove(entity);
        // Worked case: instances [A, B], a loop at iterator 0 disposes A. A is removed at 0; since
        // 0 < 2, iteratorMax becomes 1; since 0 <= 0, iterator becomes -1. The loop's ++ then
        // gives 0, which now reads B.
        int index = instances.indexOf(entity);
        if(index != -1){
            instances.remove(index);
            if(index < iteratorMax) iteratorMax --;
            if(index <= iterator) iterator --;
        }
    }

    /**
     * Static scratch lists shared by all rooms and rebuilt on each step for listener dispatch.
     */
    protected final static ArrayList<KeyListener> klCache = new ArrayList(16);
    protected final static ArrayList<MouseListener> mlCache = new ArrayList(16);
    protected final static ArrayList<MouseIntersector> miCache = new ArrayList(16);
    protected final static ArrayList<Collider> clCache = new ArrayList(64);

    /**
     * Runs one game step in a fixed order: begin step, keyboard, mouse and hover input, step,
     * physics, collisions, end step and animation, then background and view movement.
     */
    public void step(){
        render = false;
        
        for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
            Entity instance = instances.get(iterator);
            if(active.contains(instance)){
                // saves current values as previous ones
                instance.setPrevious();
                // starts an object step
                instance.beginStep();
                // updates timings
                instance.doTiming();
            }
        }

        final InputState in = Engine.EN.in;
        
        try{
            GMLib.instances(klCache, KeyListener.class);
            // Events form the outer loop, so every listener sees the first event before any sees
            // the second. Listeners disposed earlier in the step are skipped.
            for(int i = 0; i < in.getKeyEvents().size(); i ++){
                for(int j = 0; j < klCache.size(); j ++){
                    KeyListener e = klCache.get(j);
                    if(!e.isDisposed()){
                        e.keyEvent(in.getKeyEvents().types.get(i), in.getKeyEvents().ids.get(i));
                    }
                }
            }

            GMLib.instances(mlCache, MouseListener.class);
            for(int i = 0; i < in.getMouseEvents().size(); i ++){
                for(int j = 0; j < mlCache.size(); j ++){
                    MouseListener e = mlCache.get(j);
                    if(!e.isDisposed()){
                        e.mouseEvent(in.getMouseEvents().types.get(i), in.getMouseEvents().ids.get(i));
                    }
                }
            }
            
            GMLib.instances(miCache, MouseIntersector.class);
            for(int j = 0; j < miCache.size(); j ++){
                MouseIntersector e = miCache.get(j);
                if(!e.isDisposed()){
                    e.checkMouseHover();
                }
            }
            
            // Step and physics are separate passes, so every instance's step runs before any
            // instance moves.
            for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
                Entity instance = instances.get(iterator);
                if(active.contains(instance)) instance.step();
            }
            
            for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
                Entity instance = instances.get(iterator);
                if(active.contains(instance)) instance.doPhysics();
            }

            GMLib.instances(clCache, Collider.class);
            for(int j = 0; j < clCache.size(); j ++){
                Collider e = clCache.get(j);
                if(!e.isDisposed()){
                    e.handleCollisions();
                    e.endCollisions();
                }
            }
        }finally{
            // Cleared in finally so a throwing listener cannot leave stale entries for the next
            // step, since the lists are static.
            klCache.clear();
            mlCache.clear();
            miCache.clear();
            clCache.clear();
        }
        
        for(iterator = 0, iteratorMax = instances.size(); iterator < iteratorMax; iterator ++){
            Entity instance = instances.get(iterator);
            if(active.contains(instance)){
                instance.endStep();
                instance.doAnimation();
            }
        }
        
        //Move backgrounds
        for(int i = 0; i < backgrounds.length; i ++){
            // Backgrounds scroll by their speed once per step, whether visible or not.
            backgrounds[i].x += backgrounds[i].hspeed;
            backgrounds[i].y += backgrounds[i].vspeed;
        }
        
        //Move views!
        if(info.viewsEnabled){
            for(int i = 0; i < views.length; i ++){
                final ViewData v = views[i];
                final Entity obj = v.getObject();
                if(v.visible && obj != null){
                    final ObjectTransform tf = obj.validateTransform();
                    
                    //Right
                    double ddr = tf.x1 - (v.xview + v.wview - v.hborder);
                    if(ddr > 0){ //right border exit (positive means over the border)
                        if(v.hspeed >= 0) ddr = Math.min(ddr, v.hspeed); //override
                        // The int cast truncates the fractional part of the move.
                        v.xview = (int)(v.xview + ddr); //move view
                    }else{
                        //Left
                        //uses the opposite corner of the instance
                        double ddl = tf.x0 - (v.xview + v.hborder);
                        // The left border is checked only when the right one was not crossed, so a
                        // box wider than the inner area follows its right edge.
                        if(ddl < 0){ //left border exit (negative means over the border)
                            if(v.hspeed >= 0) ddl = Math.max(ddl, -v.hspeed); //override
                            v.xview = (int)(v.xview + ddl); //move view
                        }
                    }

                    //Bottom
                    double ddb = tf.y1 - (v.yview + v.hview - v.vborder);
                    // The vertical pass mirrors the horizontal one, using vborder and vspeed, with
                    // the bottom edge taking precedence.
                    if(ddb > 0){ //bottom border exit (positive means over the border)
                        if(v.vspeed >= 0) ddb = Math.min(ddb, v.vspeed); //override
                        v.yview = (int)(v.yview + ddb); //move view
                    }else{
                        //Top
                        //uses the opposite corner of the instance
                        double ddu = tf.y0 - (v.yview + v.vborder);
                        if(ddu < 0){ //top border exit (negative means over the border)
                            if(v.vspeed >= 0) ddu = Math.max(ddu, -v.vspeed); //override
                            v.yview = (int)(v.yview + ddu); //move view
                        }
                    }
                }
            }
        }
    }
    
    protected int[] viewportSize = new int[2];
    
    /**
     * With views enabled, the size is the furthest right and top extent of the visible ports,
     * measured from 0. For example, ports (0, 0, 320, 240) and (320, 0, 320, 240) give 640 by 240.
     * Otherwise the size is the room size.
     */
    public void getViewportSize(int[] output, int off){
        int viewportWidth, viewportHeight;
        if(info.viewsEnabled){
            viewportWidth = 0;
            viewportHeight = 0;
            for(int i = 0; i < views.length; i ++){
                if(views[i].visible){
                    viewportWidth = Math.max(viewportWidth, views[i].xport + views[i].wport);
                    viewportHeight = Math.max(viewportHeight, views[i].yport + views[i].hport);
                }
            }
        }else{
            viewportWidth = info.width;
            viewportHeight = info.height;
        }
        output[off] = viewportWidth;
        output[off+1] = viewportHeight;
    }
    
    /**
     * Sizes the framebuffer to the viewport, draws each view, and leaves render set so that
     * destruction is refused until the next step.
     */
    public void render(){
        render = true;
        
        getViewportSize(viewportSize, 0);
        Engine.EN.fbm.configure(Engine.EN.gl, viewportSize[0], viewportSize[1]);

        if(Engine.EN.fbm.beginRender(Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight())){ //check if everything is working
            Engine.EN.gl.glEnable(GL.GL_BLEND);
            Engine.EN.gl.glEnable(GL.GL_TEXTURE_2D);
            BlendMode.NORMAL.set();

            //Sort instances
            sortedInstances.ensureCapacity(instances.size());
            // Only active instances are drawn. The list sort is stable, so instances of equal
            // depth keep their list order.
            for(int i = 0; i < instances.size(); i ++){
                Entity instance = instances.get(i);
                if(active.contains(instance)) sortedInstances.add(instance);
            }
            Collections.<Entity>sort(sortedInstances, DEPTH_COMPARATOR); //sort with comparator
            
            if(info.viewsEnabled){
                // Where ports overlap, lower-index views are drawn later and so end up on top.
                for(int i = views.length-1; i >= 0; i --){ //render from highest view to lowest
                    final RoomData.ViewInfo v = views[i];
                    if(v.visible) renderView(i, v.xport, v.yport, v.wport, v.hport, v.xview, v.yview, v.wview, v.hview);
                }
                viewIndex = 0;
            }else{
                // Index -1 tells drawBackground to use the whole room as the view rectangle.
                renderView(-1, 0, 0, info.width, info.height, 0, 0, info.width, info.height);
            }
            
            sortedInstances.clear();
            
            Engine.EN.fbm.endRender();
        }
    }
    
    public int getViewIndex(){
        return viewIndex;
    }
    
    //NOTE: xport, yport represent pixel offset from e.g. bottom-left.
    protected void renderView(int index, int xport, int yport, int wport, int hport, int xview, int yview, int wview, int hview){
        viewIndex = index;
        
        Engine.EN.gl.glViewport(xport, yport, wport, hport);
        Engine.EN.gl.glMatrixMode(GL2.GL_PROJECTION);
        Engine.EN.gl.glLoadIdentity();
        // Maps the view rectangle onto the port, with a depth range of -0x8000 to 0x7FFF.
        Engine.EN.gl.glOrthof(xview, xview + wview, yview, yview + hview, -0x8000, 0x7FFF);
        Engine.EN.gl.glMatrixMode(GL2.GL_MODELVIEW);
        Engine.EN.gl.glLoadIdentity();

        drawBackgrounds();
        
        for(int i = 0; i < sortedInstances.size(); i ++){
            Entity e = sortedInstances.get(i);
            if(e.visible){
                e.render();
            }
        }

        drawForegrounds();
    }

    protected void drawBackgrounds(){
        // The background colour is applied before any layer in each view.
        if(info.drawBackgroundColor){
            Engine.EN.gl.glClearColor(GMLib.color_get_red(info.backgroundColor)/255f, GMLib.color_get_green(info.backgroundColor)/255f, GMLib.color_get_blue(info.backgroundColor)/255f, 1);
            Engine.EN.gl.glClear(GL.GL_COLOR_BUFFER_BIT);
        }
        
        for(int i = 0; i < backgrounds.length; i ++){
            final BackgroundData bg = backgrounds[i];
            // Non-foreground layers draw in array order under the instances; foreground layers
            // draw after them in drawForegrounds.
            if(bg.visible && bg.background != null && !bg.foreground){
                drawBackground(bg);
            }
        }
    }
    
    protected void drawForegrounds(){
        for(int i = 0; i < backgrounds.length; i ++){
            final BackgroundData bg = backgrounds[i];
            if(bg.visible && bg.background != null && bg.foreground){
                drawBackground(bg);
            }
        }
    }
    
    /**
     * The texture matrix maps the unit rectangle onto the texture's tx0, ty0, tw, th region, and
     * the modelview scales that rectangle to pixels. Both matrices are restored at the end.
     */
    protected void drawBackground(BackgroundData bg){
        Engine.EN.gl.glColor4f(1, 1, 1, (float)bg.alpha);
        
        final Background b = bg.background;
        
        Engine.EN.gl.glEnable(GL.GL_TEXTURE_2D);
        Engine.EN.gl.glBindTexture(GL.GL_TEXTURE_2D, b.tex.getHandle());

        //TODO: Account for xoffset/yoffset
        Engine.EN.gl.glMatrixMode(GL2.GL_TEXTURE);
        Engine.EN.gl.glTranslatef(b.tex.tx0, b.tex.ty0, 0);
        Engine.EN.gl.glScalef(b.tex.tw, b.tex.th, 1);
        Engine.EN.gl.glMatrixMode(GL2.GL_MODELVIEW); //return to modelview
        
        Engine.EN.gl.glPushMatrix();
        // Stretching uses the room size, not the view size.
        if(bg.stretch){ //scale to room size
            Engine.EN.gl.glScalef(info.width, info.height, 1);
            Engine.EN.nwRect.render(Engine.EN.gl); //render
        }else{
            int baseX = bg.x;
            int baseY = bg.y;
            final int vi = viewIndex;
            final int xview, yview, wview, hview;
            if(vi >= 0){
                final RoomData.ViewInfo v = views[vi];
                xview = v.xview;
                yview = v.yview;
                wview = v.wview;
                hview = v.hview;
            }else{
                xview = 0;
                yview = 0;
                wview = info.width;
                hview = info.height;
            }
            //wrap coordinates
            if(bg.tileX) baseX = Modulo.mod(baseX, xview - b.width, xview);
            if(bg.tileY) baseY = Modulo.mod(baseY, yview - b.height, yview);
            Engine.EN.gl.glTranslatef(baseX, baseY, 0); //translate modelview
            Engine.EN.gl.glScalef(b.width, b.height, 1); //scale modelview
            
            if(bg.tileX){
                // Draws wview / width + 2 columns. For example, with wview 640 and width 256, i
                // runs from 3 down to 0, giving 4 columns and 1024 pixels. That covers the view
                // even when the first column starts up to one tile to the left.
                for(int i = wview / b.width + 1; i >= 0; i --){
                    renderBackgroundColumn(bg, b, hview);
                    Engine.EN.gl.glTranslatef(1, 0, 0); //'next' column
                }
            }else{ //not horizontally tiled
                renderBackgroundColumn(bg, b, hview); //render line
            }
        }
        Engine.EN.gl.glPopMatrix();

        //clear and return matrices
        Engine.EN.gl.glMatrixMode(GL2.GL_TEXTURE);
        Engine.EN.gl.glLoadIdentity();
        Engine.EN.gl.glMatrixMode(GL2.GL_MODELVIEW);
    }

    protected void renderBackgroundColumn(RoomData.BackgroundInfo bg, Background b, int hview){
        if(bg.tileY){
            Engine.EN.gl.glPushMatrix();
            // Draws hview / height + 2 rows, using the same count rule as the columns. The push
            // and pop return to the column's base so the next column starts from the same row.
            for(int i = hview / b.height + 1; i >= 0; i --){
                Engine.EN.nwRect.render(Engine.EN.gl); //render
                Engine.EN.gl.glTranslatef(0, 1, 0); //'next' row
            }
            Engine.EN.gl.glPopMatrix();
        }else{ // not vertically tiled
            Engine.EN.nwRect.render(Engine.EN.gl); //render line
        }
    }

    @Override
    public String toString(){
        return info.name;
    }

    /**
     * Moves every instance except the given one from active to inactive; the instances list itself
     * is unchanged.
     */
    public void deactivateAll(Entity exception){
        for(int i = 0; i < instances.size(); i ++){
            Entity instance = instances.get(i);
            if(instance != exception) deactivate(instance);
        }
    }

    public void deactivate(Class<?> type){
        for(int i = 0; i < instances.size(); i ++){
            Entity instance = instances.get(i);
            if(type.isInstance(instance)) deactivate(instance);
        }
    }

    public void deactivate(Entity instance){
        // remove reports whether the instance was active, so an inactive or unknown instance is
        // not added to inactive again.
        if(active.remove(instance)) inactive.add(instance);
    }

    public void activate(Class<?> type){
        IOrderSet<?> src = inactive.getInstances(type);
        Object n;
        // Each pass activates the first inactive instance of the type, which removes it from
        // inactive. The loop ends when first() returns null.
        while((n = src.first()) != null){
            activate((Entity)n);
        }
    }

    public void activate(Entity instance){
        if(inactive.remove(instance)) active.add(instance);
    }

    /**
     * Destroys every instance whose mask covers the point, checking the transformed bounding box
     * before the per-pixel mask bit.
     */
    public void destroyAt(double x, double y){
        for(int i = 0; i < instances.size(); i ++){
            Entity e = instances.get(i);
            final Sprite m = e.getMask();
            if(m != null){
                final ObjectTransform tf = e.validateTransform();
                // The frame is wrapped into the mask's frame count. For example, image_index 7.6
                // with 5 frames gives 7 mod 5 = 2.
                final int mi = Modulo.mod((int)e.image_index, m.number);
                if(tf.x0 <= x && tf.x1 >= x && tf.y0 <= y && tf.y1 >= y){
                    if(m.getBit(tf, mi, x, y)){
                        e.destroy();
                        // i is stepped back after a destroy so that, once the entity leaves
                        // instances, the entity shifted into slot i is still tested.
                        i --;
                    }
                }
            }
        }
    }
    
}
