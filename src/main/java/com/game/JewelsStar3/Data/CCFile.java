/*
 * Static helper that keeps one read stream and one write stream on files in internal storage or in
 * an app folder on external storage. Init must run first: it stores the context, checks whether
 * external storage is mounted, creates the external folder if needed and clears both streams. An
 * open call sets a stream, readBuffer, writeBuffer and writeStringUTF use it, and the matching
 * close call releases it. Failures are printed, not thrown, so callers learn of them only from the
 * open calls' boolean results.
 */
package com.game.JewelsStar3.Data;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CCFile {

	
	static public boolean sdCardMounted;
	static public String externalRoot,externalDir,internalDir;
	static public Context context;
	static public DataInputStream readStream;
	static public DataOutputStream writeStream;
	
	static public void Init( Context _context, String appDir ){
		
		context = _context;

		sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); 
		 			
		if( sdCardMounted )
		{
			externalRoot = Environment.getExternalStorageDirectory().getPath();
			// Paths are joined with a double slash, as root plus "//" plus appDir; java.io.File
			// collapses the repeated separator.
			externalDir = externalRoot + "//" + appDir;
			
			File dir = new File( externalDir );     
			if( !dir.exists() ) dir.mkdirs();
		}
		
		internalDir = context.getFilesDir().getPath();		
		readStream = null;
		writeStream = null;
	}
	
	static public boolean ReadExFile( String filename )
	{

		// Returns false before touching externalDir, which Init leaves unset when storage is not
		// mounted.
		if( !sdCardMounted ) return false;
		
		return openReadFile( externalDir + "//" + filename );
	}

	static public boolean ReadInFile( String filename )
	{
		return openReadFile( internalDir + "//" + filename );
	}
	
	static public boolean WriteExFile( String filename )
	{
		if( !sdCardMounted ) return false;
		
		return openWriteFile( externalDir + "//" + filename );		
	}

	static public boolean WriteInFile( String filename )
	{
		return openWriteFile( internalDir + "//" + filename );
	}

	
	static public void closeReadFile()
	{
		if( readStream == null ) return;
		try {
			readStream.close();
			// Nulled only after a successful close; if close throws, the field keeps the old
			// stream.
			readStream = null;
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	static public void closewriteFile()
	{
		if( writeStream == null ) return;
		try {
			
			writeStream.flush();
			writeStream.close();
			writeStream = null;
			
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	
	static public void readBuffer( byte[] buffer )
	{
		try 
		{
			// Reads until the buffer is full. Exceptions are only logged, including those from a
			// null stream or a file cut short.
			readStream.readFully(buffer);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	static public boolean openReadFile(String filename)
	{
		try {
		
			File file = new File(filename);
			// The field is overwritten, so any earlier stream must be closed first through
			// closeReadFile.
			readStream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	static public boolean openWriteFile(String filename)
	{
		try {
			
			File file = new File(filename);
			
			// FileOutputStream truncates an existing file, so a save replaces its old contents.
			writeStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)) );			
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	
	
	
	static public void writeBuffer( byte[] buffer )
	{
		try 
		{
			writeStream.write( buffer );
			writeStream.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		
	}
	static public void writeStringUTF( String string )
	{
		try 
		{
			writeStream.writeUTF(string);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
