package com.ibm.ram.internal.common.util;

import java.io.OutputStream;

/**
 * Class for writing dynamic content to the server stream.
 * 
 */
public interface WriteServerDataCallback {

	/**
	 * Writes the contents of the request.
	 * 
	 * <p>
	 * Note: DO NOT CLOSE THE OUTPUT STREAM!
	 * 
	 * @param out
	 *            out steam to write the server information
	 */
	public void writeDataToServer(OutputStream out);

	/**
	 * Retrieves the size, in bytes, of the request to send over the wire.
	 * 
	 * @return size of the request in bytes.
	 */
	public long getContentLength();

	/**
	 * Retrieves the mime type of the request.
	 * 
	 * @return mime type of the request.
	 */
	public String getContentMimeType();

}
