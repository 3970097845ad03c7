package com.dalretec.gbd.graphics;

import android.graphics.Bitmap;

import com.dalretec.gbd.files.CCFiles;
import com.dalretec.gbd.files.FileHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Test files held in memory, served like assets, and a tiny ACT file with its texture. As with a
 * compressed asset, a read gives at most 64 bytes and available() tells no more than that.
 */
public class GfxTestFiles extends CCFiles {
	public final Map<String, byte[]> files = new HashMap<>();

	public GfxTestFiles() {
		// No asset manager is passed, because internal is overridden to serve the map.
		super(null);
	}

	@Override
	public FileHandle internal(String path) {
		// Runs of slashes collapse to one, so "bg//x" finds "bg/x". For an unknown path, length
		// and read throw NullPointerException.
		final byte[] bytes = files.get(path.replaceAll("/+", "/"));
		return new FileHandle(path) {
			public long length() {
				return bytes.length;
			}

			public java.io.InputStream read() {
				return new ByteArrayInputStream(bytes) {
					public synchronized int read(byte[] b, int off, int len) {
						// A caller must keep reading until it has every byte it needs.
						return super.read(b, off, Math.min(len, 64));
					}

					public synchronized int available() {
						// available never promises more than one read gives.
						return Math.min(super.available(), 64);
					}
				};
			}
		};
	}

	public GfxTestFiles put(String path, String text) {
		files.put(path, text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/** A PNG whose left half is one colour and right half another. */
	public GfxTestFiles putPng(String path, int width, int height, int left, int right) {
		// Columns below width / 2 take the left colour. At 40 wide, that is 0..19 left and 20..39
		// right.
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = i % width < width / 2 ? left : right;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		files.put(path, out.toByteArray());
		return this;
	}

	/**
	 * image/sprite.act with two acts on texture image/t.png (40x20, white | red). Act 0: sprite 3,
	 * the white 20x20 at (0,0), origin (10,10), hit 10 each way. Act 1: sprite 5, the red 20x20
	 * at (20,0), origin (-5,10), hit left 8, right 6, up 4, down 2.
	 */
	public GfxTestFiles putAct() {
		putPng("image/t.png", 40, 20, 0xffffffff, 0xffff0000);
		// 231 bytes: 27 of header and 8 of table, then two 72-byte heads (4 + 4 + 64) up to 179,
		// then two 26-byte sprite records.
		ByteBuffer b = ByteBuffer.allocate(231).order(ByteOrder.LITTLE_ENDIAN);
		b.put("ACT".getBytes());
		b.position(27);
		// 35 and 107 are where the two heads start: 27 + 8, and 35 + 72.
		b.putShort((short) 1).putShort((short) 35).putShort((short) 1).putShort((short) 107);
		for (int head = 0; head < 2; head++) {
			// 179 + 26 * head is where this head's sprite record starts.
			b.putInt(1).putInt(179 + 26 * head);
			byte[] name = new byte[64];
			// The name is zero-padded to 64 bytes.
			System.arraycopy("t.png".getBytes(), 0, name, 0, 5);
			b.put(name);
		}
		// The fields follow the order of the method's Javadoc, and the last two are zero.
		short[][] sprites = { { 3, 0, 0, 20, 20, 10, 10, 10, 10, 10, 10, 0, 0 },
				{ 5, 20, 0, 20, 20, -5, 10, 8, 6, 4, 2, 0, 0 } };
		for (short[] sprite : sprites)
			for (short v : sprite)
				b.putShort(v);
		files.put("image/sprite.act", b.array());
		return this;
	}
}
