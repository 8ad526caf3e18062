/*
 * Reads a whole text asset as UTF-8 and returns it as one string, or null when opening or reading
 * fails. Each failure goes to the exception reporter and is printed as a stack trace.
 */
package com.jalsania.hushuo.util;

import android.content.Context;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtil {
	public static String readAssetsFileContent(Context context, String fileName) {
		String content = null;
		
		InputStream inputStream = null;
		BufferedReader reader = null;
		
		try {
			inputStream = context.getAssets().open(fileName);
			reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			
			StringBuilder sb = new StringBuilder();
			String line;
			// readLine drops line terminators, so a two-line file "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			content = sb.toString();
		} catch (IOException e) {
			ExceptionAopReporter.aspectOf().beforeHandlerException(e);
			e.printStackTrace();
		} finally {
			try {
				// The reader is closed before the raw stream it wraps.
				if (reader != null)
					reader.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				ExceptionAopReporter.aspectOf().beforeHandlerException(e);
				e.printStackTrace();
			}
		}
		
		return content;
	}
}
