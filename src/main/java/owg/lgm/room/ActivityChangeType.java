/*
 * Kinds of change an ActivityChangeException can carry.
 */
package owg.lgm.room;

public enum ActivityChangeType {
    
    GAME_START,
    
    GAME_END,
    
    GAME_RESTART,
    
    ROOM_CHANGE, 
    
    PAUSE_RESUME,
    
}
