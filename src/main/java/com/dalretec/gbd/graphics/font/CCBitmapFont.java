package com.dalretec.gbd.graphics.font;

import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.texture.CCTexture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * A bitmap font: glyphs cut from one picture, laid out by the advances of the font file.
 *
 * The font file is UTF-8 text, one record a line, made of words and key=value pairs (the text
 * form of the BMFont format). Two records are read, all others (info, page, chars, kerning...)
 * are skipped, and so are keys not named here:
 *   common lineHeight=L                  distance from one line's top to the next line's top
 *   char id=C x=X y=Y width=W height=H xoffset=XO yoffset=YO xadvance=A
 *     C is the character's code; (X, Y, W, H) its rectangle in the picture (top-down pixels);
 *     the glyph is drawn XO right of the pen and YO below the line's top; the pen then moves A.
 * Characters without a char record are skipped; '\n' starts a new line.
 */
public class CCBitmapFont {
	/** How a line stands to the x it is drawn at: starting there, centred on it, or ending there. */
	public enum HAlignment {
		LEFT, CENTER, RIGHT
	}

	public static class TextBounds {
		public float width, height;
	}

	private static class Glyph {
		int x, y, width, height, xoffset, yoffset, xadvance;
	}

	/**
	 * Keyed by the character code; a repeated char id replaces the earlier glyph.
	 */
	private final HashMap<Integer, Glyph> mGlyphs = new HashMap<Integer, Glyph>();
	/**
	 * One bounds object is reused: every draw or bounds call overwrites what the last one
	 * returned.
	 */
	private final TextBounds mBounds = new TextBounds();
	private final Color mColor = new Color(1, 1, 1, 1);
	private CCTexture mTexture;
	private int mLineHeight;
	private float mScaleX = 1, mScaleY = 1;

	public CCBitmapFont(CCSpriteBatch spriteBatch) {
	}

	/** Reads the font file and its picture; fontId, the filter and the last flag change nothing here. */
	public void init(FileHandle fontFile, FileHandle imageFile, int fontId, boolean filterMagLinear, boolean integer) {
		// Clearing lets init run again without mixing two fonts; mLineHeight keeps its old value
		// if the file has no common record.
		mGlyphs.clear();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.read(), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("common")) {
					mLineHeight = value(words, "lineHeight");
				} else if (words[0].equals("char")) {
					Glyph glyph = new Glyph();
					glyph.x = value(words, "x");
					glyph.y = value(words, "y");
					glyph.width = value(words, "width");
					glyph.height = value(words, "height");
					glyph.xoffset = value(words, "xoffset");
					glyph.yoffset = value(words, "yoffset");
					glyph.xadvance = value(words, "xadvance");
					mGlyphs.put(value(words, "id"), glyph);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The picture is loaded even when the font file failed to read; the font then draws
		// nothing.
		mTexture = new CCTexture(imageFile);
	}

	/**
	 * A missing key gives 0. The "=" in the prefix keeps "x" from matching "xoffset" or
	 * "xadvance". A value that is not a number throws NumberFormatException.
	 */
	private static int value(String[] words, String key) {
		for (String word : words) {
			if (word.startsWith(key + "="))
				return Integer.parseInt(word.substring(key.length() + 1));
		}
		return 0;
	}

	public void dispose() {
		if (mTexture != null)
			mTexture.dispose();
		mTexture = null;
	}

	public void setScaleX(float scaleX) {
		mScaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		mScaleY = scaleY;
	}

	public void setColor(Color color) {
		mColor.set(color);
	}

	/**
	 * Draws the characters from start to end; y is the top of the first line, measured up from
	 * the bottom of the screen. Returns the bounds of the text.
	 */
	public TextBounds draw(CCSpriteBatch batch, CharSequence str, int start, int end, float x, float y,
			HAlignment alignment) {
		batch.setColor(mColor.r, mColor.g, mColor.b, mColor.a);
		float top = y, maxWidth = 0;
		// The <= means an empty range still counts as one line, and text ending in '\n' gets a
		// last, empty line.
		while (start <= end) {
			int lineEnd = lineEnd(str, start, end);
			float width = lineWidth(str, start, lineEnd);
			float penX = alignment == HAlignment.CENTER ? x - width / 2 : alignment == HAlignment.RIGHT ? x - width : x;
			for (int i = start; i < lineEnd; i++) {
				Glyph g = mGlyphs.get((int) str.charAt(i));
				if (g == null)
					continue;
				// The font file measures down from the top, the screen up from the bottom. With
				// top 700, yoffset 4 and height 20, the glyph's bottom edge lands at 676.
				batch.draw(mTexture, penX + g.xoffset * mScaleX, top - (g.yoffset + g.height) * mScaleY, 0, 0,
						g.width * mScaleX, g.height * mScaleY, 1, 1, 0, g.x, g.y, g.width, g.height, false, false);
				// Characters with no glyph add no advance, the same as in lineWidth, so the
				// alignment still matches what is drawn.
				penX += g.xadvance * mScaleX;
			}
			maxWidth = Math.max(maxWidth, width);
			top -= mLineHeight * mScaleY;
			start = lineEnd + 1;
		}
		mBounds.width = maxWidth;
		// Height is the number of lines times the scaled line height: 2 lines of 32 at scale 1
		// give 64.
		mBounds.height = y - top;
		return mBounds;
	}

	/** Bounds of the characters from start to end as one line. */
	public TextBounds getBounds(CharSequence str, int start, int end) {
		// The range is measured as a single line even when it holds '\n'.
		mBounds.width = lineWidth(str, start, end);
		mBounds.height = mLineHeight * mScaleY;
		return mBounds;
	}

	/** Bounds of the whole text: its widest line, and the height of all its lines. */
	public TextBounds getMultiLineBounds(CharSequence str) {
		float width = 0;
		int lines = 0;
		// Counted as in draw: "" is 1 line and "a\n" is 2.
		for (int start = 0; start <= str.length(); lines++) {
			int lineEnd = lineEnd(str, start, str.length());
			width = Math.max(width, lineWidth(str, start, lineEnd));
			start = lineEnd + 1;
		}
		mBounds.width = width;
		mBounds.height = lines * mLineHeight * mScaleY;
		return mBounds;
	}

	private static int lineEnd(CharSequence str, int start, int end) {
		int i = start;
		while (i < end && str.charAt(i) != '\n')
			i++;
		return i;
	}

	private float lineWidth(CharSequence str, int start, int end) {
		float width = 0;
		for (int i = start; i < end; i++) {
			Glyph g = mGlyphs.get((int) str.charAt(i));
			if (g != null)
				width += g.xadvance * mScaleX;
		}
		return width;
	}
}
