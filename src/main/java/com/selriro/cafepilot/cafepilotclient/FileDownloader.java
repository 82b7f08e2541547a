package com.selriro.cafepilot.cafepilotclient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class manages all downloads. Files are downloaded from URLs using the URL and
 * FileOutputStream classes.
 */
public class FileDownloader {
	
	/**
	 * This method allows a file to be downloaded with the ability to choose the name of the local file to be used/saved.
	 * @param fileURL The URL of the file to download.
	 * @param saveAsPath The filename/location to be used when saving the downloaded file locally.
	 */
	public static void downloadFile(String fileURL, String saveAsPath) {
		BufferedOutputStream out = null;
		InputStream in = null;
		try {
            URL url = new URL(fileURL);
            out = new BufferedOutputStream(new FileOutputStream(saveAsPath));
            URLConnection connection = url.openConnection();
            in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
                if(MainFrame.cancelled){
                	break;
                }
            }
        } catch (Exception failed) {
        	//A failed download leaves no file behind, so it is not taken for a downloaded one
        	if (out != null) {
        		try {
        			out.close();
        		}
        		catch (IOException ignored) {
        		}
        		new File(saveAsPath).delete();
        	}
        } finally {
            try {
                if (in != null) {
                	in.close();
                }
                if (out != null) {
                	out.close();
                }
            }
            catch (IOException ignored) {
            	//Do nothing, should still be able to continue
            }
        }
	}
	
	/**
	 * This method allows a file to be downloaded without having to manually type in a filename/location to be used 
	 * locally: the part of the URL after the last '/' is used as the saveAsPath of the downloadFile(fileURL,
	 * saveAsPath) method, which is then called.
	 * @param filePathURL The URL of the file to download, ending in the filename to be used/saved.
	 */
	public static void downloadToCurrentDirectory(String filePathURL) {
		int slashIndex = filePathURL.lastIndexOf('/');
        if (!MainFrame.cancelled && slashIndex >= 0) {
            if (slashIndex < filePathURL.length() - 1) {
            	String saveAsPath = filePathURL.substring(slashIndex + 1);
				downloadFile(filePathURL, saveAsPath);
            }
        }
	}
	
	/**
	 * This method allows multiple files to be downloaded by passing an array instead of a single string. This method 
	 * calls the downloadToCurrentDirectory(filePathURL) method on each link listed in the passed array.
	 * @param filePathURLs The URLs of the files to download.
	 */
	public static void downloadAll(String[] filePathURLs){
		for (int i = 0; i < filePathURLs.length; i++){
			downloadToCurrentDirectory(filePathURLs[i]);
			if (MainFrame.cancelled) {
				break;
			}
		}
	}
}
