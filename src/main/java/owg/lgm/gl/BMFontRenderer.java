package owg.lgm.gl;

import com.jogamp.common.util.IntIntHashMap;
import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL2ES1;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import owg.lgm.IImage;
import owg.util.observables.DisposableImpl;

public class BMFontRenderer extends DisposableImpl {

    public final BMFont font;
    public final Tex2D[] pages;

    public final IntObjectHashMap chars; // char -> BMFont.Char
    public final IntObjectHashMap kern; // char -> (char -> kerning amount)

    public BMFontRenderer(GL2ES1 gl, BMFont font, IImage[] pages) {
        this.font = font;

        this.pages = new Tex2D[font.common.pages];
        for (int i = 0; i < this.pages.length; i++) {
            this.pages[i] = new Tex2D(gl, pages[i].toAlpha(), false, TexSampler.NEAREST_CLAMP);
            bindDisposal(this.pages[i]);
        }

        chars = new IntObjectHashMap(1 + font.chars.length);
        for (int i = 0; i < font.chars.length; i++) {
            final BMFont.Char c = font.chars[i];
            chars.put(c.id, c);
        }

        if (font.kerningPairs != null) {
            kern = new IntObjectHashMap(1 + font.kerningPairs.length);
            for (int i = 0; i < font.kerningPairs.length; i++) {
                final BMFont.KerningPair k = font.kerningPairs[i];
                IntIntHashMap k2 = (IntIntHashMap) kern.get(k.first);
                if (k2 == null) {
                    k2 = new IntIntHashMap(32);
                    k2.setKeyNotFoundValue(0);
                    kern.put(k.first, k2);
                }
                k2.put(k.second, k.amount);
            }
        } else {
            kern = new IntObjectHashMap(1);
        }
    }

    /**
     * @param maxWidth ignored if zero or negative
     */
    public int getWidth(CharSequence str, int maxWidth) {
        if (maxWidth <= 0) {
            maxWidth = Integer.MAX_VALUE;
        }

        int lineEnd = findNextLine(str, 0, maxWidth);

        int width = 0;
        int cx = 0, rw = 0;
        char last = '\u0000';
        for (int i = 0; i < str.length(); i++) {
            final char ch = str.charAt(i);
            if (i == lineEnd) {
                lineEnd = findNextLine(str, i, maxWidth);
                width = Math.max(rw, width);
                cx = 0;
                rw = 0;
                last = '\u0000';
            }

            BMFont.Char c = (BMFont.Char) chars.get(ch); // char
            if (c != null) {
                IntIntHashMap k1 = (IntIntHashMap) kern.get(last);
                if (k1 != null) {
                    cx += k1.get(ch); // kern
                }
                // measure
                rw = cx + c.width;
                // advance
                cx += c.xadvance;
            }
            last = ch;
        }
        return Math.max(rw, width);
    }

    /**
     * @param halign 0 to 1
     * @param valign 0 to 1
     */
    public Text build(GL2ES1 gl, CharSequence str, int lineHeight, int maxWidth, float halign, float valign) {
        Text r = new Text(gl, this, str.length(), BufferUsage.STATIC_DRAW);
        build(gl, r, str, lineHeight, maxWidth, halign, valign);
        return r;
    }

    /**
     * @param halign 0 to 1
     * @param valign 0 to 1
     */
    public void build(GL2ES1 gl, Text output, CharSequence str, int lineHeight, int maxWidth, float halign, float valign) {
        if (maxWidth <= 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if (lineHeight < 0) {
            lineHeight = font.common.lineHeight;
        }

        output.prepare(str.length());
        final FloatBuffer verts = output.verts;
        final ShortBuffer[] pageInds = output.pageInds;

        int lineEnd = findNextLine(str, 0, maxWidth);

        int lineWidth = lineWidthImpl(str, 0, lineEnd);
        int stringHeight = getHeightImpl(str, lineHeight, maxWidth);

        int cx = -(int) (lineWidth * halign);
        int cy = -(int) (stringHeight * valign);

        char last = '\u0000';
        for (int i = 0, k = 0; i < str.length(); i++) {
            final char ch = str.charAt(i);

            if (i == lineEnd) {
                lineEnd = findNextLine(str, lineEnd, maxWidth);
                lineWidth = lineWidthImpl(str, i, lineEnd);

                cx = -(int) (lineWidth * halign);
                cy += lineHeight;
                last = '\u0000';
            }

            BMFont.Char c = (BMFont.Char) chars.get(ch); // char
            if (c != null) {
                IntIntHashMap k1 = (IntIntHashMap) kern.get(last);
                if (k1 != null) {
                    cx += k1.get(ch); // kern
                }

                final int x0 = cx + c.xoffset;
                final int y0 = cy + c.yoffset;
                final int x1 = x0 + c.width;
                final int y1 = y0 + c.height;
                final int cx1 = c.x + c.width;
                final int cy1 = c.y + c.height;

                // output verts
                verts.put(x0);
                verts.put(y0);
                verts.put((float) c.x / (float) font.common.scaleW);
                verts.put((float) c.y / (float) font.common.scaleH);

                verts.put(x1);
                verts.put(y0);
                verts.put((float) cx1 / (float) font.common.scaleW);
                verts.put((float) c.y / (float) font.common.scaleH);

                verts.put(x0);
                verts.put(y1);
                verts.put((float) c.x / (float) font.common.scaleW);
                verts.put((float) cy1 / (float) font.common.scaleH);

                verts.put(x1);
                verts.put(y1);
                verts.put((float) cx1 / (float) font.common.scaleW);
                verts.put((float) cy1 / (float) font.common.scaleH);

                // output inds (to corresponding page)
                ShortBuffer ibuf = pageInds[c.page];

                ibuf.put((short) (k + 1));
                ibuf.put((short) k);
                ibuf.put((short) (k + 2));

                ibuf.put((short) (k + 1));
                ibuf.put((short) (k + 2));
                ibuf.put((short) (k + 3));
                k += 4;

                // update cursor position
                // advance
                cx += c.xadvance;
                last = ch;
            }
        }

        output.finish();
    }

    /**
     * @return width in pixels
     */
    protected int lineWidthImpl(CharSequence str, int lineStart, int lineEnd) {
        int cx = 0;
        int rw = 0;
        char last = '\u0000';
        for (int i = lineStart; i < lineEnd; i++) {
            final char ch = str.charAt(i);
            BMFont.Char c = (BMFont.Char) chars.get(ch); // char
            if (c != null) {
                IntIntHashMap k1 = (IntIntHashMap) kern.get(last);
                if (k1 != null) {
                    cx += k1.get(ch); // kern
                }
                // measure
                rw = cx + c.width;
                // advance
                cx += c.xadvance;
            }
            last = ch;
        }
        return rw;
    }

    /**
     * goes greedily line by line
     *
     * @return index of the beginning of the next line.
     */
    protected int findNextLine(CharSequence str, int lineStart, int maxWidth) {
        int cx = 0;
        char last = '\u0000';
        int chkI = 0;
        for (int i = lineStart; i < str.length(); i++) {
            char ch = str.charAt(i);

            if (ch == '\n') {
                return i + 1;
            }

            BMFont.Char c = (BMFont.Char) chars.get(ch); // char
            if (c != null) {
                IntIntHashMap k1 = (IntIntHashMap) kern.get(last);
                if (k1 != null) {
                    cx += k1.get(ch); // kern
                }

                // a whitespace character marks a possible line break right after it.
                // note that kerning prevents us from finding the exact bounding box of each character, and so we need to use approximate measurements instead.
                if (Character.isWhitespace(ch)) {
                    chkI = i;
                } else if (cx + c.width > maxWidth) {
                    if (chkI > 0) { // line break must skip over whitespace
                        return chkI + 1;
                    } else { // no whitespace has been seen yet, so just chop the line here
                        return i > lineStart ? i : i + 1;
                    }
                }

                // advance
                cx += c.xadvance;
            }
            last = ch;
        }
        return str.length();
    }

    /**
     * @param lineHeight height of each line, or use font lineheight if
     * negative.
     * @param maxWidth ignored if zero or negative.
     * @return height in pixels
     */
    public int getHeight(CharSequence str, int lineHeight, int maxWidth) {
        if (lineHeight < 0) {
            lineHeight = font.common.lineHeight;
        }
        if (maxWidth <= 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        return getHeightImpl(str, lineHeight, maxWidth);
    }

    protected int getHeightImpl(CharSequence str, int lineHeight, int maxWidth) {
        int lineEnd = findNextLine(str, 0, maxWidth);

        int lines = 1;
        while (lineEnd < str.length()) {
            lines++;
            lineEnd = findNextLine(str, lineEnd, maxWidth);
        }

        return lines * lineHeight;
    }

}
