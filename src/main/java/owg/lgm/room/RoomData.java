/*
 * Loads rooms into the shared static list and looks them up by name. readDir sorts a directory's
 * files, reads each room file with read, which splits it into lines and dispatches on the first
 * word, and appends the rooms only after every file has parsed. Settings and element options go
 * through setFields and setField, which find a public field by reflection and parse the text by
 * that field's type with parseInt and parseBoolean. mangleCreationCodes walks every room already
 * in list and rewrites instance creation codes in place, so it only affects rooms loaded before it
 * is called.
 */
package owg.lgm.room;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import owg.lgm.util.FILE;

/**
 * The data of one room as read from its file. Room copies it when it is built, so a running room
 * never changes the data.
 * <p>
 * <b>Room files.</b> readDir(dir) reads every file named <code>*.room</code> directly inside dir
 * (other files and sub-directories are skipped), in the order of their file names
 * (String.compareTo, so a numeric prefix such as <code>000_title.room</code> sets the game order).
 * A room's index is its position in {@link #list}. Each file is UTF-8 text, read line by line:
 * <ul>
 * <li>Blank lines and lines whose first non-blank character is <code>#</code> are ignored.
 * Leading and trailing blanks are trimmed.</li>
 * <li><code>key=value</code> (the first word holds a <code>=</code>): a room setting. The value is
 * the rest of the line and may hold spaces. Keys are the fields of {@link RoomInfo}:
 * <code>name</code> (default: the file name without <code>.room</code>), <code>caption</code>
 * (default: none, the window title is kept), <code>width</code> (640), <code>height</code> (480),
 * <code>fps</code> (30), <code>persistent</code> (0), <code>viewsEnabled</code> (0),
 * <code>drawBackgroundColor</code> (1), <code>backgroundColor</code> (0xFFC0C0C0), plus
 * <code>creationCode</code>: any non-empty value marks that the room has creation code, which
 * Room then runs by the room name.</li>
 * <li><code>background key=value ...</code>: fills the next of the 8 background slots, in order.
 * Keys: <code>visible</code> (1), <code>foreground</code> (0), <code>backgroundName</code> (none),
 * <code>x</code> (0), <code>y</code> (0), <code>tileX</code> (1), <code>tileY</code> (1),
 * <code>hspeed</code> (0), <code>vspeed</code> (0), <code>stretch</code> (0),
 * <code>alpha</code> (1.0).</li>
 * <li><code>view key=value ...</code>: fills the next of the 8 view slots, in order. Keys:
 * <code>visible</code> (0), <code>xview</code> (0), <code>yview</code> (0), <code>wview</code>
 * (640), <code>hview</code> (480), <code>xport</code> (0), <code>yport</code> (0),
 * <code>wport</code> (640), <code>hport</code> (480), <code>hborder</code> (32),
 * <code>vborder</code> (32), <code>hspeed</code> (-1, no limit), <code>vspeed</code> (-1),
 * <code>objectName</code> (none: the view follows no object).</li>
 * <li><code>instance OBJECT X Y key=value ...</code>: places an instance of the object named
 * OBJECT (as GMLib.object takes it, e.g. obj_block) at X, Y. Keys: <code>id</code> (default:
 * 100001, 100002, ... counting every instance of every room in load order),
 * <code>creationCode</code> (none; any non-empty value marks creation code), <code>xscale</code>
 * (1.0), <code>yscale</code> (1.0), <code>angle</code> (0.0), <code>color</code>
 * (0xFFFFFFFF).</li>
 * <li><code>tile BACKGROUND X Y key=value ...</code>: places a tile cut from the background
 * BACKGROUND at X, Y. Keys: <code>left</code> (0), <code>top</code> (0), <code>width</code>
 * (16), <code>height</code> (16), <code>depth</code> (1000000), <code>xscale</code> (1.0),
 * <code>yscale</code> (1.0), <code>color</code> (0xFFFFFFFF).</li>
 * </ul>
 * Words are separated by blanks, so values on element lines hold no spaces. Integers are decimal
 * or hexadecimal with a <code>0x</code> prefix. Colours are written as ints laid out 0xAABBGGRR,
 * like GMLib's c_ constants. Booleans are <code>1</code>/<code>0</code> or
 * <code>true</code>/<code>false</code>. Any other line, unknown key or bad value throws a
 * RuntimeException naming the file and the line number.
 * <p>
 * Example, <code>res/Rooms/000_rm_title.room</code>:
 * <pre>
 * name=rm_title
 * caption=Title
 * creationCode=1
 * background backgroundName=bg_title
 * view visible=1 objectName=obj_cha
 * viewsEnabled=1
 * instance obj_block 32 48
 * instance obj_tele_warp 64 48 creationCode=1 color=0x80FFFFFF
 * tile bg_tiles 0 464 left=16 top=0
 * </pre>
 */
public class RoomData{

    /** The number of background slots and of view slots in every room. */
    public static final int SLOTS = 8;
    
    /** All rooms in game order. list.get(i).index is i. */
    public static final List<RoomData> list = new ArrayList<RoomData>();
    
    /**
     * Set by read to the position the room will have in list once readDir appends it.
     */
    public int index;
    public RoomInfo info = new RoomInfo();
    /** Non-empty when the room has creation code. Room only tests it for emptiness. */
    public String creationCode = "";
    /**
     * After read, backgrounds and views always hold SLOTS entries, and slots the file does not
     * fill keep their defaults. instances and tiles hold exactly the file's elements, in file
     * order.
     */
    public BackgroundInfo[] backgrounds;
    public ViewInfo[] views;
    public InstanceInfo[] instances;
    public TileInfo[] tiles;
    
    /**
     * Field names are the file's setting keys, found by reflection in setField. Renaming or adding
     * a public instance field therefore changes which keys a file accepts, and the same holds for
     * the other Info classes.
     */
    public static class RoomInfo{
        public String name = "";
        /** null keeps the window title as it is. */
        public String caption = null;
        public int width = 640;
        public int height = 480;
        public int fps = 30;
        public boolean persistent = false;
        public boolean viewsEnabled = false;
        public boolean drawBackgroundColor = true;
        public int backgroundColor = 0xFFC0C0C0;
    }
    
    public static class BackgroundInfo{
        public boolean visible = true;
        public boolean foreground = false;
        /** "" for none. */
        public String backgroundName = "";
        public int x = 0;
        public int y = 0;
        public boolean tileX = true;
        public boolean tileY = true;
        public int hspeed = 0;
        public int vspeed = 0;
        public boolean stretch = false;
        public double alpha = 1.0;
        
        public String getBackgroundName(){
            return backgroundName;
        }
        
        public void setBackgroundName(final String backgroundName){
            this.backgroundName = backgroundName;
        }
    }
    
    public static class ViewInfo{
        public boolean visible = false;
        public int xview = 0;
        public int yview = 0;
        public int wview = 640;
        public int hview = 480;
        public int xport = 0;
        public int yport = 0;
        public int wport = 640;
        public int hport = 480;
        public int hborder = 32;
        public int vborder = 32;
        /** A negative speed means no limit. */
        public int hspeed = -1;
        public int vspeed = -1;
        /** The object the view follows, "" for none. */
        public String objectName = "";
        
        public String getObjectName(){
            return objectName;
        }
        
        public void setObjectName(final String objectName){
            this.objectName = objectName;
        }
    }
    
    /**
     * Every public field is a key, so object=, x=, y= or id= after the positional words overrides
     * them.
     */
    public static class InstanceInfo{
        public String object = "";
        public int x = 0;
        public int y = 0;
        public int id = 0;
        /**
         * "" for none. After mangleCreationCodes() a non-empty one is the id that objects test with
         * hasCCId: "roomname#n".
         */
        public String creationCode = "";
        public double xscale = 1.0;
        public double yscale = 1.0;
        public double angle = 0.0;
        /** 0xAABBGGRR. The top byte is the alpha. */
        public int color = 0xFFFFFFFF;
    }
    
    public static class TileInfo{
        public String backgroundName = "";
        public int x = 0;
        public int y = 0;
        public int left = 0;
        public int top = 0;
        public int width = 16;
        public int height = 16;
        public int depth = 1000000;
        public double xscale = 1.0;
        public double yscale = 1.0;
        public int color = 0xFFFFFFFF;
        
        public String getBackgroundName(){
            return backgroundName;
        }
        
        public void setBackgroundName(final String backgroundName){
            this.backgroundName = backgroundName;
        }
    }
    
    /**
     * Linear scan by info.name, so with duplicate names the earlier room wins. Throws instead of
     * returning null.
     */
    public static RoomData get(String name){
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).info.name.equals(name)) return list.get(i);
        }
        throw new RuntimeException("No such room: " + name);
    }
    
    /**
     * Reads every room file in dir and appends the rooms to list, in file name order. Runs on the
     * loader thread: on failure nothing is added and the exception propagates, so the thread's
     * uncaught exception handler prints it.
     */
    public static void readDir(FILE dir){
        final FILE[] files;
        try{
            files = dir.listFiles();
        }catch(IOException e){
            throw new RuntimeException("Failed to list rooms in: " + dir.getPath(), e);
        }
        // Plain string order, so 10_b.room sorts before 9_a.room; numeric prefixes need the same
        // number of digits.
        Arrays.sort(files, Comparator.comparing(FILE::getName));
        
        final ArrayList<RoomData> rooms = new ArrayList<RoomData>();
        // Default ids continue after every instance of the rooms already in list, so a second
        // readDir call does not reuse them. Example: if loaded rooms hold 3 and 2 instances, the
        // first new room starts at 100006.
        int nextId = 100001;
        for(RoomData r: list) nextId += r.instances.length;
        for(FILE f: files){
            // isFile leaves out a directory whose name ends in .room.
            if(f.isFile() && f.getName().endsWith(".room")){
                // The index is the position the room will have after the addAll below.
                RoomData r = read(f, list.size() + rooms.size(), nextId);
                // Advances by the instance count whether or not ids were given explicitly, which
                // matches the firstId plus position numbering in read.
                nextId += r.instances.length;
                rooms.add(r);
            }
        }
        list.addAll(rooms);
    }
    
    /**
     * Gives every instance creation code the id "roomname#n", where n counts from 1 the
     * instances of that room, in file order, that have creation code. Instances without creation
     * code keep "". Running it again changes nothing.
     */
    public static void mangleCreationCodes(){
        for(RoomData r: list){
            // n restarts at 0 for each room, so the numbers count per room. The room's own
            // creationCode is left as it is.
            int n = 0;
            for(InstanceInfo inst: r.instances){
                if(!inst.creationCode.isEmpty()){
                    n ++;
                    // Example: in rm_title, creation code on the first and third instances becomes
                    // rm_title#1 and rm_title#2.
                    inst.creationCode = r.info.name + "#" + n;
                }
            }
        }
    }
    
    /**
     * Reads one room file. Instances without an id get firstId, firstId+1, ... in file order.
     */
    protected static RoomData read(FILE file, int index, int firstId){
        final String text;
        try{
            // Decodes the whole file as UTF-8; the String constructor replaces malformed bytes
            // instead of throwing.
            text = new String(file.getBytes(), StandardCharsets.UTF_8);
        }catch(IOException e){
            throw new RuntimeException("Failed to read room file: " + file.getPath(), e);
        }
        
        final RoomData data = new RoomData();
        data.index = index;
        final String fname = file.getName();
        // Requires the name to end in .room, as readDir checks. A name setting in the file can
        // replace this default.
        data.info.name = fname.substring(0, fname.length() - ".room".length());
        data.backgrounds = new BackgroundInfo[SLOTS];
        data.views = new ViewInfo[SLOTS];
        // Every slot gets a default object, so background and view lines only change fields, and
        // unused slots still exist.
        for(int i = 0; i < SLOTS; i ++){
            data.backgrounds[i] = new BackgroundInfo();
            data.views[i] = new ViewInfo();
        }
        final ArrayList<InstanceInfo> instances = new ArrayList<InstanceInfo>();
        final ArrayList<TileInfo> tiles = new ArrayList<TileInfo>();
        int backgroundCount = 0;
        int viewCount = 0;
        
        // Splits on CRLF, LF or a lone CR, one line per separator, so l + 1 is the line number in
        // the file. split drops trailing empty strings, which only loses blank lines.
        final String[] lines = text.split("\r?\n|\r");
        for(int l = 0; l < lines.length; l ++){
            final String line = lines[l].trim();
            // Trimming first lets indented comment lines and lines of only spaces be skipped.
            if(line.isEmpty() || line.startsWith("#")) continue;
            try{
                // The line is already trimmed, so words[0] is never an empty leading word.
                final String[] words = line.split("\\s+");
                // Only an = in the first word makes a setting, so element lines with key=value
                // options are not taken for settings. The key is the text before the first = and
                // the value is the rest: caption=Title Screen gives key caption and value Title
                // Screen, and a value may itself contain =.
                if(words[0].indexOf('=') != -1){
                    final int eq = line.indexOf('=');
                    final String key = line.substring(0, eq);
                    final String value = line.substring(eq + 1).trim();
                    // RoomInfo has no creationCode field, so this key is stored on the room
                    // itself.
                    if(key.equals("creationCode")) data.creationCode = value;
                    else setField(data.info, key, value);
                }else if(words[0].equals("background")){
                    // The count is checked before it is increased, so the ninth background line
                    // throws; views work the same way.
                    if(backgroundCount >= SLOTS) throw new RuntimeException("More than " + SLOTS + " backgrounds");
                    setFields(data.backgrounds[backgroundCount ++], words, 1);
                }else if(words[0].equals("view")){
                    if(viewCount >= SLOTS) throw new RuntimeException("More than " + SLOTS + " views");
                    setFields(data.views[viewCount ++], words, 1);
                }else if(words[0].equals("instance")){
                    // Only checks that the three positional words exist; their values are parsed
                    // below.
                    if(words.length < 4) throw new RuntimeException("Expected: instance OBJECT X Y [key=value ...]");
                    final InstanceInfo inst = new InstanceInfo();
                    inst.object = words[1];
                    inst.x = parseInt(words[2]);
                    inst.y = parseInt(words[3]);
                    // The default id is assigned before the options, so an id= option replaces it
                    // but its number is still used up. Example: with firstId 100001 and id=5 on
                    // the second of three instances, the ids are 100001, 5 and 100003.
                    inst.id = firstId + instances.size();
                    setFields(inst, words, 4);
                    instances.add(inst);
                }else if(words[0].equals("tile")){
                    if(words.length < 4) throw new RuntimeException("Expected: tile BACKGROUND X Y [key=value ...]");
                    final TileInfo tile = new TileInfo();
                    tile.backgroundName = words[1];
                    tile.x = parseInt(words[2]);
                    tile.y = parseInt(words[3]);
                    setFields(tile, words, 4);
                    tiles.add(tile);
                }else{
                    throw new RuntimeException("Unknown line kind: " + words[0]);
                }
            }catch(RuntimeException e){
                throw new RuntimeException("Error in room file " + file.getPath() + " at line " + (l + 1) + ": " + e.getMessage(), e);
            }
        }
        
        data.instances = instances.toArray(new InstanceInfo[instances.size()]);
        data.tiles = tiles.toArray(new TileInfo[tiles.size()]);
        return data;
    }
    
    /** Sets target's fields from the key=value words starting at words[from]. */
    protected static void setFields(Object target, String[] words, int from){
        for(int i = from; i < words.length; i ++){
            final int eq = words[i].indexOf('=');
            // Only the first = splits. key= gives an empty value, which a String field takes but a
            // numeric or boolean field fails on.
            if(eq == -1) throw new RuntimeException("Expected key=value, got: " + words[i]);
            setField(target, words[i].substring(0, eq), words[i].substring(eq + 1));
        }
    }
    
    /** Sets the public instance field named key, parsing value by the field's type. */
    protected static void setField(Object target, String key, String value){
        final Field f;
        try{
            // getField only finds public fields, inherited ones included. Static ones are refused
            // next, so constants cannot be set from a file.
            f = target.getClass().getField(key);
        }catch(NoSuchFieldException e){
            throw new RuntimeException("Unknown key: " + key);
        }
        if(Modifier.isStatic(f.getModifiers())) throw new RuntimeException("Unknown key: " + key);
        
        final Class<?> type = f.getType();
        final Object v;
        // The parsed value is boxed here and unboxed by Field.set into the primitive field. Any
        // other field type, which is String in the Info classes, takes the raw text.
        if(type == int.class) v = parseInt(value);
        else if(type == double.class) v = Double.parseDouble(value);
        else if(type == boolean.class) v = parseBoolean(value);
        else v = value;
        
        try{
            f.set(target, v);
        }catch(IllegalAccessException e){
            throw new RuntimeException(e);
        }
    }
    
    /** Decimal, or hexadecimal with a 0x prefix (all 32 bits, so 0xFFFFFFFF is -1). */
    protected static int parseInt(String s){
        // parseUnsignedInt accepts all 32 bits and wraps the upper half to negatives: 0xFFC0C0C0
        // becomes -4144960. -0x10 does not start with 0x, so it goes to parseInt and fails.
        if(s.startsWith("0x") || s.startsWith("0X")) return Integer.parseUnsignedInt(s.substring(2), 16);
        return Integer.parseInt(s);
    }
    
    protected static boolean parseBoolean(String s){
        // The match is exact and case-sensitive, so True or TRUE throws.
        if(s.equals("1") || s.equals("true")) return true;
        if(s.equals("0") || s.equals("false")) return false;
        throw new RuntimeException("Expected 1, 0, true or false, got: " + s);
    }
    
}
