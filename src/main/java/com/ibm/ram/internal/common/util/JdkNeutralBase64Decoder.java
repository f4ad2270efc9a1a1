package com.ibm.ram.internal.common.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class uses reflection to invoke the BASE64Decoder class that's
 * available on the JVM.
 */
public abstract class JdkNeutralBase64Decoder  {

	private static final String IBM_DECODER = "com.ibm.misc.BASE64Decoder"; //$NON-NLS-1$
	private static final String SUN_DECODER = "sun.misc.BASE64Decoder"; //$NON-NLS-1$

	/**
	 * @param str
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @see sun.misc.BASE64Decoder#decodeBuffer(java.lang.String)
	 */
	public abstract byte[] decodeBuffer(String str) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
	
	/**
	 * Decodes and converts the string to a UTF-8 string.  If the UTF-8
	 * encoding is not supported, then a simple new String(buffer) conversion is done.
	 * @param str
	 * @return string representation of the decoded bytes
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @see sun.misc.BASE64Decoder#decodeBuffer(java.lang.String)
	 */
	public String decodeBufferAsString(String str) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		try {
			// try to decode as a UTF-8 string
			return new String(decodeBuffer(str), "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			// fallback to simple string conversion
			return new String(decodeBuffer(str));
		}
	}
	
	/**
	 * The method is looked up once at construction and each call is reflective. Any exception the
	 * decoder throws arrives wrapped in InvocationTargetException.
	 */
	private static class DecoderProxy extends JdkNeutralBase64Decoder {
		private final Object ibmOrSunDecoder;
		private final Method decodeMethod;

		/**
		 * @param ibmOrSunDecoder
		 * @throws SecurityException
		 * @throws NoSuchMethodException
		 */
		public DecoderProxy(Object ibmOrSunDecoder) throws SecurityException, NoSuchMethodException {
			this.ibmOrSunDecoder = ibmOrSunDecoder;
			// getMethod finds only public methods. If no public decodeBuffer(String) exists, the
			// proxy cannot be built and NoSuchMethodException is thrown.
			this.decodeMethod = ibmOrSunDecoder.getClass().getMethod("decodeBuffer", new Class[] { String.class }); //$NON-NLS-1$
		}

		@Override
		public byte[] decodeBuffer(String str) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
			return (byte[]) this.decodeMethod.invoke(this.ibmOrSunDecoder, new Object[] { str });
		}
	}
	
	/**
	 * If running under the IBM JVM, then the IBM
	 * implementation of the BASE64Decoder is used.  Otherwise, the Sun
	 * implementation is used.
	 * <p>
	 * The proper implementation is accessed by simply invoking
	 * {@link Class#forName(String)}and creating the Decoder using reflection.
	 * 
	 * @return an instance of the JDK-specific BASE64Decoder
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public static JdkNeutralBase64Decoder newDecoder() throws ClassNotFoundException, InstantiationException, IllegalAccessException, SecurityException, NoSuchMethodException {
		// Only ClassNotFoundException falls back to the Sun class. Any other failure with the IBM
		// class propagates without trying Sun, and if neither class exists the second
		// ClassNotFoundException is thrown.
		try { // try IBM first
			Class decoderClazz = Class.forName(IBM_DECODER);
			Object ibmDecoder = decoderClazz.newInstance();
			return new DecoderProxy(ibmDecoder);
		} catch (ClassNotFoundException e) { // fall back to Sun JDK
			Class decoderClazz = Class.forName(SUN_DECODER);
			Object sunDecoder = decoderClazz.newInstance();
			return new DecoderProxy(sunDecoder);
		}
	}
}
