package com.ibm.ram.internal.common.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/**
 * Resizes and compresses images.
 *
 */
public class ImageCompressor {
	/**
	 * all resized images are written as JPEGs
	 */
	private static final String RESIZED_IMAGE_FILE_EXTENSION = "jpg";
	
	/**
	 * After construction these hold the written image. After an I/O failure the bits are null and
	 * both sizes are -1.
	 */
	private int imageWidth;
	private int imageHeight;
	private byte[] imageBits = null;
	private String imageFileExtention;
	private IOException error;

	/**
	 * Compresses the original image to the maximum height and width specified by the caller.
	 * If the original image fits within both the specified max width and the specified max height,
	 * it is not resized. 
	 * @param origImage
	 * @param origImageFileExtension
	 * @param maxImageWidth
	 * @param maxImageHeight
	 */
	public ImageCompressor(InputStream origImage, String origImageFileExtension, int maxImageWidth, int maxImageHeight)
	{
		// Set first, so the claimed extension is still reported after a failure. writeImage
		// overwrites it with the extension actually written.
		imageFileExtention = origImageFileExtension;
		try {
			// I/O failures are recorded for getError instead of being thrown from the constructor.
			resizeToMinimum(origImage, origImageFileExtension, maxImageWidth, maxImageHeight);
		}
		catch (IOException e) {
			setError(e);
		}
	}
	
	/**
	 * Clears sizes the reader may already have filled in, so a failed instance never reports a
	 * partial result.
	 */
	private void setError(IOException e) {
		this.error = e;
		imageBits = null;
		imageHeight = -1;
		imageWidth = -1;
	}

	/**
	 * Resizes the original image. If the original image fits within both the specified max width
	 * and the specified max height, it is not resized. 
	 * @param origImage
	 * @param origImageFileExtension
	 * @param maxW
	 * @param maxH
	 * @throws IOException
	 */
	private void resizeToMinimum(InputStream origImage, String origImageFileExtension, int maxW, int maxH) throws IOException {
		// The caller's stream is always closed here, even on failure; close errors are ignored.
		try {
			// Wrap the source stream as an image input stream
			ImageInputStream imInput = ImageIO.createImageInputStream(origImage);
			if (imInput != null)
			{
				ImageReader imgRdr = null;
				ImageWriter imgWrt = null;
				try {
					// Get a reader that can decode the image data
					Iterator<ImageReader> rdrItr = ImageIO.getImageReaders(imInput);
					if (!rdrItr.hasNext()) {
						throw new IOException("Could not find a valid processor to read the image. Claimed image type is \""+origImageFileExtension+'"');
					}
					
					imgRdr = rdrItr.next();
					imgRdr.setInput(imInput);
					// Only the first image in the source is used.
					imageWidth = imgRdr.getWidth(0);
					imageHeight = imgRdr.getHeight(0);
	
					// An image that already fits is written in its own format when a writer for
					// that format exists.
					if (imageWidth <= maxW && imageHeight <= maxH)
					{
						// Work with the actual image
						// Use the original input writer
						imgWrt = ImageIO.getImageWriter(imgRdr);
						if (imgWrt != null)
							writeImage(imgWrt, imgRdr.read(0), origImageFileExtension);
						else
							// If the writer is not found then use jpeg writer and return
							imgWrt = writeDefaultImage(imgRdr.read(0));
					} else {
						// Create a new image based on the max dimension desired
						long imageOutputWidth = imageWidth;
						long imageOutputHeight = imageHeight;
	
						// The axis with less room is bounded and the other is scaled to keep the
						// aspect ratio. For an 800x400 image in a 200x200 box, width becomes 200
						// and height round(400*200/800) = 100. For 100x500, height becomes 200 and
						// width 40. The 1.0 factor keeps the product in double.
						if ( (long) maxW * imageHeight < (long) maxH * imageWidth ) {
							imageOutputWidth = maxW;
							imageOutputHeight = Math.max(1, Math.round((1.0 * imageHeight * imageOutputWidth) / imageWidth));
						} else {
							imageOutputHeight = maxH;
							imageOutputWidth = Math.max(1, Math.round((1.0 * imageWidth * imageOutputHeight) / imageHeight));
						}
	
						// See if there are any thumb nails to use
						// Not as effective as letting the writer resize
						// For .gif only uses small ones around 48x48
						int nThumbNails = imgRdr.getNumThumbnails(0);
						// The first thumbnail that fits the target box is written at its own size,
						// which can be smaller than the target. The early return still runs the
						// finally block below.
						if (nThumbNails > 0) {
							for (int i = 0; i < nThumbNails; i++) {
								if ( (imgRdr.getThumbnailWidth(0, i) <= imageOutputWidth) &&
										(imgRdr.getThumbnailHeight(0,  i) <= imageOutputHeight)) {
	
									// Use the original input writer
									imgWrt = ImageIO.getImageWriter(imgRdr);
									if (imgWrt != null) 
										writeImage(imgWrt, imgRdr.readThumbnail(0, i), origImageFileExtension);
									else
	                                    // If the writer is not found then use jpeg writer and return
	                                    imgWrt = writeDefaultImage(imgRdr.readThumbnail(0, i));
	                                return;
								}
							}
	
						}
	

	                    // Convert the file to a new buffered image
	                    // RGB since we will not produce gifs
	                    BufferedImage newImage = new BufferedImage((int) imageOutputWidth, (int) imageOutputHeight, BufferedImage.TYPE_INT_RGB);
	                    // Once we have a common buffered image to work with use the graphic
	                    // object to draw a scaled version to a properly sized canvas
	                    Graphics2D graphics2D = newImage.createGraphics();
	                    graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
	                        RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	                    graphics2D.drawImage(imgRdr.read(0), 0, 0, (int) imageOutputWidth, (int) imageOutputHeight, null);
	
						// Use the jpeg write to return the resized image
						// at this point we lose the original auto detected writer...
						imgWrt = writeDefaultImage(newImage);
					}
				}
				finally {
					// Writers returned by writeDefaultImage are disposed here, not by that method.
					if (imgRdr != null) {
						imgRdr.dispose();
					}
					if (imgWrt != null) {
						imgWrt.dispose();
					}
					imInput.close();
				}
				// done - image resized
			}
			else
			{
				throw new IOException("Could not create image source input for the image.");
			}
		}
		finally {
			try {
				origImage.close();
			}
			catch (IOException e) {
			}
		}
	}
	
	/**
	 * Returns the writer so the caller's finally disposes it. On failure it disposes the writer
	 * itself, because the caller never receives it.
	 */
	private ImageWriter writeDefaultImage(BufferedImage bi) throws IOException
	{
		// a jpg writer is expected to be available, but handle its absence with an error
		ImageWriter imgWrt = null;
		Iterator<ImageWriter> wtrItr = ImageIO.getImageWritersByFormatName(RESIZED_IMAGE_FILE_EXTENSION);
		if (wtrItr.hasNext()) {
			imgWrt = wtrItr.next();
			try {
				writeImage(imgWrt, bi, RESIZED_IMAGE_FILE_EXTENSION);
			}
			catch (IOException e) {
				imgWrt.dispose();
				throw e;
			}
			return imgWrt;
		} else {
			throw new IOException("Could not find a valid processor to write an image of file type \""+RESIZED_IMAGE_FILE_EXTENSION+'"');
		}
	}
	
	private void writeImage(ImageWriter imgWriter, BufferedImage bi, String imageFileExtension) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
		ImageOutputStream imgOut = ImageIO.createImageOutputStream(bos);
		try {
			imgWriter.setOutput(imgOut);
			imgWriter.write(bi);
		}
		finally {
			// Closing flushes the encoded data into bos; toByteArray before this could miss bytes.
			imgOut.close();
		}
		// Overwrites any earlier result with the sizes and extension of what was actually written.
		imageBits = bos.toByteArray();
		imageWidth = bi.getWidth();
		imageHeight = bi.getHeight();
		imageFileExtention = imageFileExtension;
	}

	/**
	 * 
	 * @return the resized/compressed image or null if there was an error during resizing/compressing
	 * If this method returns null then check the value returned by getError() 
	 */
	public InputStream getImage() {
		if (imageBits != null) {
			return new ByteArrayInputStream(imageBits);
		}
		return null;
	}

	public long getImageByteSize() {
		// Returns 0 after an error.
		return (imageBits != null) ? imageBits.length : 0;
	}
	
	/**
	 * @return the file extension for an image
	 */
	public String getImageFileExtention() {
		return imageFileExtention;
	}

	/**
	 * @return image height, or -1 if there was an error during resizing - see getError()
	 */
	public int getImageHeight() {
		return imageHeight;
	}
	
	/**
	 * @return image width, or -1 if there was an error during resizing - see getError()
	 */
	public int getImageWidth() {
		return imageWidth;
	}
	
	/**
	 * @return null if no error during resizing / compressing
	 */
	public IOException getError() {
		return error;
	}
}
