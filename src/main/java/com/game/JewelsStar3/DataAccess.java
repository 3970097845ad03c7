/*
 * Instance wrapper over one app-private file. openInput opens a buffered data stream through
 * Context.openFileInput and records the available byte count, read fills a buffer from it, and
 * closeInput resets available and closes the stream. openOutput, write and closeOutput do the same
 * for output in MODE_PRIVATE. The close methods use the stream fields directly, so they need a
 * prior successful open.
 */
package com.game.JewelsStar3;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DataAccess {


	public File file;

	public int available;

	/** This instance's input stream, set by openInput. */
	public DataInputStream inputStream;

	public DataOutputStream outputStream;

	public int outputCount;
	
	public DataAccess() {

		file = null;
		available = 0;
	
		outputStream = null;
		outputCount = 0;

	}

	public boolean openInput(Context context, String filename) {

		try {
			inputStream = new DataInputStream(new BufferedInputStream(context
					.openFileInput(filename)));
			// An IOException from available() is only printed; the method still returns true with
			// the stream open.
			available = inputStream.available();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	public boolean openOutput(Context context, String filename) {

		boolean output = false;

		try {
			
			outputStream = new DataOutputStream(new BufferedOutputStream(context
					.openFileOutput(filename, Context.MODE_PRIVATE)));
			output = true;
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
	
		
		return output;
	}
	public void closeInput()
	{
		available = 0;
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void closeOutput()
	{
		outputCount = 0;
		try {
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** Fills the whole buffer; a file cut short or a failed read throws to the caller. */
	public void read( byte buffer[] ) throws IOException
	{
		
		inputStream.readFully( buffer );

	}
	
	public void write( byte buffer[] )
	{
			try {
				// Bytes stay buffered until closeOutput, whose close flushes them to the file.
				outputStream.write( buffer );
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		
	}
	
}
