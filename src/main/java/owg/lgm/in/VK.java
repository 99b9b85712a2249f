/*
 * Translates between the two numbering schemes for keys. Input arrives as NEWT symbols and is
 * turned into constants by fromNewt through MAP_NEWT, while saved controls are read back through
 * MAP_GM from game maker codes. Both maps are built once in the static block from the constants,
 * so adding a key only needs a new constant with its two codes. UNKNOWN and ANY_KEY share a NEWT
 * symbol and are kept out of both maps.
 */
package owg.lgm.in;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.jogamp.newt.event.KeyEvent;

/**
 * Keyboard keys. Each key knows its NEWT key symbol ({@link #newtKey}), which the input state is
 * keyed on, and its game maker key code ({@link #gmKey}), the classic virtual key code that is
 * stored in the controls file.
 */
public enum VK {
	/**A key with no constant here. Its events carry this; it never binds to a control.*/
	UNKNOWN(KeyEvent.VK_UNDEFINED, 0),
	/**Stands for any key, as in waiting for any key. No real key produces it.*/
	ANY_KEY(KeyEvent.VK_UNDEFINED, 1),
	
	/**
	 * Each constant lists its NEWT symbol, then its game maker code.
	 */
	BACKSPACE(KeyEvent.VK_BACK_SPACE, 8),
	TAB(KeyEvent.VK_TAB, 9),
	ENTER(KeyEvent.VK_ENTER, 13),
	SHIFT(KeyEvent.VK_SHIFT, 16),
	CTRL(KeyEvent.VK_CONTROL, 17),
	ALT(KeyEvent.VK_ALT, 18),
	PAUSE(KeyEvent.VK_PAUSE, 19),
	CAPS_LOCK(KeyEvent.VK_CAPS_LOCK, 20),
	ESCAPE(KeyEvent.VK_ESCAPE, 27),
	SPACE(KeyEvent.VK_SPACE, 32),
	PAGE_UP(KeyEvent.VK_PAGE_UP, 33),
	PAGE_DOWN(KeyEvent.VK_PAGE_DOWN, 34),
	END(KeyEvent.VK_END, 35),
	HOME(KeyEvent.VK_HOME, 36),
	LEFT(KeyEvent.VK_LEFT, 37),
	UP(KeyEvent.VK_UP, 38),
	RIGHT(KeyEvent.VK_RIGHT, 39),
	DOWN(KeyEvent.VK_DOWN, 40),
	PRINT_SCREEN(KeyEvent.VK_PRINTSCREEN, 44),
	INSERT(KeyEvent.VK_INSERT, 45),
	DELETE(KeyEvent.VK_DELETE, 46),
	
	/**
	 * For digits and letters the game maker code is the character's ASCII code, so _0 is 48 and A
	 * is 65.
	 */
	_0(KeyEvent.VK_0, 48),
	_1(KeyEvent.VK_1, 49),
	_2(KeyEvent.VK_2, 50),
	_3(KeyEvent.VK_3, 51),
	_4(KeyEvent.VK_4, 52),
	_5(KeyEvent.VK_5, 53),
	_6(KeyEvent.VK_6, 54),
	_7(KeyEvent.VK_7, 55),
	_8(KeyEvent.VK_8, 56),
	_9(KeyEvent.VK_9, 57),
	
	A(KeyEvent.VK_A, 65),
	B(KeyEvent.VK_B, 66),
	C(KeyEvent.VK_C, 67),
	D(KeyEvent.VK_D, 68),
	E(KeyEvent.VK_E, 69),
	F(KeyEvent.VK_F, 70),
	G(KeyEvent.VK_G, 71),
	H(KeyEvent.VK_H, 72),
	I(KeyEvent.VK_I, 73),
	J(KeyEvent.VK_J, 74),
	K(KeyEvent.VK_K, 75),
	L(KeyEvent.VK_L, 76),
	M(KeyEvent.VK_M, 77),
	N(KeyEvent.VK_N, 78),
	O(KeyEvent.VK_O, 79),
	P(KeyEvent.VK_P, 80),
	Q(KeyEvent.VK_Q, 81),
	R(KeyEvent.VK_R, 82),
	S(KeyEvent.VK_S, 83),
	T(KeyEvent.VK_T, 84),
	U(KeyEvent.VK_U, 85),
	V(KeyEvent.VK_V, 86),
	W(KeyEvent.VK_W, 87),
	X(KeyEvent.VK_X, 88),
	Y(KeyEvent.VK_Y, 89),
	Z(KeyEvent.VK_Z, 90),
	
	WINDOWS(KeyEvent.VK_WINDOWS, 91),
	CONTEXT_MENU(KeyEvent.VK_CONTEXT_MENU, 93),
	
	/**
	 * The numpad digits run from 96 to 105 in order, and F1 to F12 run from 112 to 123 further
	 * down.
	 */
	NUMPAD_0(KeyEvent.VK_NUMPAD0, 96),
	NUMPAD_1(KeyEvent.VK_NUMPAD1, 97),
	NUMPAD_2(KeyEvent.VK_NUMPAD2, 98),
	NUMPAD_3(KeyEvent.VK_NUMPAD3, 99),
	NUMPAD_4(KeyEvent.VK_NUMPAD4, 100),
	NUMPAD_5(KeyEvent.VK_NUMPAD5, 101),
	NUMPAD_6(KeyEvent.VK_NUMPAD6, 102),
	NUMPAD_7(KeyEvent.VK_NUMPAD7, 103),
	NUMPAD_8(KeyEvent.VK_NUMPAD8, 104),
	NUMPAD_9(KeyEvent.VK_NUMPAD9, 105),
	NUMPAD_MUL(KeyEvent.VK_MULTIPLY, 106),
	NUMPAD_ADD(KeyEvent.VK_ADD, 107),
	NUMPAD_SUB(KeyEvent.VK_SUBTRACT, 109),
	NUMPAD_DOT(KeyEvent.VK_DECIMAL, 110),
	NUMPAD_DIV(KeyEvent.VK_DIVIDE, 111),
	
	F1(KeyEvent.VK_F1, 112),
	F2(KeyEvent.VK_F2, 113),
	F3(KeyEvent.VK_F3, 114),
	F4(KeyEvent.VK_F4, 115),
	F5(KeyEvent.VK_F5, 116),
	F6(KeyEvent.VK_F6, 117),
	F7(KeyEvent.VK_F7, 118),
	F8(KeyEvent.VK_F8, 119),
	F9(KeyEvent.VK_F9, 120),
	F10(KeyEvent.VK_F10, 121),
	F11(KeyEvent.VK_F11, 122),
	F12(KeyEvent.VK_F12, 123),
	
	NUM_LOCK(KeyEvent.VK_NUM_LOCK, 144),
	SCROLL_LOCK(KeyEvent.VK_SCROLL_LOCK, 145),
	/**Right Alt on layouts where it is AltGr. Its code is the one for right Alt.*/
	ALT_GRAPH(KeyEvent.VK_ALT_GRAPH, 165),
	
	// Punctuation goes by key symbol, so which physical key gives it depends on the layout. The
	// codes are the ones for the key that has the symbol on a US or Nordic layout.
	SEMICOLON(KeyEvent.VK_SEMICOLON, 186),
	/**The + key. On US layouts the key with + gives =, which has no constant here.*/
	PLUS(KeyEvent.VK_PLUS, 187),
	COMMA(KeyEvent.VK_COMMA, 188),
	MINUS(KeyEvent.VK_MINUS, 189),
	PERIOD(KeyEvent.VK_PERIOD, 190),
	SLASH(KeyEvent.VK_SLASH, 191),
	BACK_QUOTE(KeyEvent.VK_BACK_QUOTE, 192),
	OPEN_BRACKET(KeyEvent.VK_OPEN_BRACKET, 219),
	BACK_SLASH(KeyEvent.VK_BACK_SLASH, 220),
	CLOSE_BRACKET(KeyEvent.VK_CLOSE_BRACKET, 221),
	APOSTROPHE(KeyEvent.VK_QUOTE, 222),
	/**The extra key beside left Shift on ISO keyboards.*/
	LESS(KeyEvent.VK_LESS, 226);
	
	/**The NEWT key symbol (com.jogamp.newt.event.KeyEvent.VK_*) of this key.*/
	public final short newtKey;
	/**The game maker key code of this key.*/
	public final int gmKey;
	
	/**Real keys by {@link #gmKey}. UNKNOWN and ANY_KEY are left out, so reading their codes from
	 * a file gives the caller's default.*/
	public static final Map<Integer, VK> MAP_GM;
	/**Real keys by {@link #newtKey}. UNKNOWN and ANY_KEY are left out; see {@link #fromNewt(short)}.*/
	public static final Map<Short, VK> MAP_NEWT;
	static {
		// Enum constructors run before the static fields are set, so the maps are filled here,
		// after every constant exists.
		HashMap<Integer, VK> gm = new HashMap<>();
		HashMap<Short, VK> newt = new HashMap<>();
		for (VK key : values()) {
			// Both constants use VK_UNDEFINED, so leaving them out keeps them from being found by
			// symbol and from taking each other's map entry.
			if (key == UNKNOWN || key == ANY_KEY)
				continue;
			// put overwrites, so each code must belong to only one constant for every key to be
			// found.
			gm.put(key.gmKey, key);
			newt.put(key.newtKey, key);
		}
		// Only these unmodifiable views escape, so the maps cannot change after class
		// initialisation.
		MAP_GM = Collections.unmodifiableMap(gm);
		MAP_NEWT = Collections.unmodifiableMap(newt);
	}
	
	private VK(short newtKey, int gmKey) {
		this.newtKey = newtKey;
		this.gmKey = gmKey;
	}
	
	/**@return The key with the given NEWT key symbol, or UNKNOWN if none has it.*/
	public static VK fromNewt(short newtKey) {
		// getOrDefault never returns null: an unmapped symbol, including VK_UNDEFINED, gives
		// UNKNOWN.
		return MAP_NEWT.getOrDefault(newtKey, UNKNOWN);
	}
}
