package com.ibm.ram.internal.common.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class uses reflection to invoke the BASE64Encoder class that's
 * available on the JVM.
 */
public abstract class JdkNeutralBase64Encoder {

	private static final String IBM_ENCODER = "com.ibm.misc.BASE64Encoder"; //$NON-NLS-1$
	private static final String SUN_ENCODER = "sun.misc.BASE64Encoder"; //$NON-NLS-1$

	/**
	 * @param buf
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @see sun.misc.BASE64Encoder#encode(byte[])
	 */
	public abstract String encode(byte[] buf) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
	
	/**
	 * Converts the string to UTF-8 encoded bytes and encodes them.  If
	 * UTF-8 is not supported, the platform encoding is used as a fallback.
	 * @param str
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @see sun.misc.BASE64Encoder#encode(byte[])
	 */
	public String encode(String str) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		byte[] bytes;
		try {
			// A null str throws NullPointerException here.
			bytes = str.getBytes("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			bytes = str.getBytes();
		}
		return encode(bytes);
	}

	/**
	 * The encode method is resolved once at construction. Exceptions thrown by the encoder reach
	 * the caller wrapped in InvocationTargetException.
	 */
	private static class EncoderProxy extends JdkNeutralBase64Encoder {
		private final Object ibmOrSunEncoder;
		private final Method encodeMethod;

		/**
		 * @param ibmOrSunEncoder
		 * @throws SecurityException
		 * @throws NoSuchMethodException
		 */
		public EncoderProxy(Object ibmOrSunEncoder) throws SecurityException, NoSuchMethodException {
			this.ibmOrSunEncoder = ibmOrSunEncoder;
			// Only a public encode(byte[]) is found; otherwise construction fails with
			// NoSuchMethodException.
			this.encodeMethod = ibmOrSunEncoder.getClass().getMethod("encode", new Class[] { byte[].class }); //$NON-NLS-1$
		}

		@Override
		public String encode(byte[] buf) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
			return (String) this.encodeMethod.invoke(this.ibmOrSunEncoder, new Object[] { buf });
		}
	}

	/**
	 * If running under the IBM JVM, then the IBM
	 * implementation of the BASE64Encoder is used. Otherwise, the Sun
	 * implementation is used.
	 * <p>
	 * The proper implementation is accessed by simply invoking
	 * {@link Class#forName(String)}and creating the Encoder using reflection.
	 * 
	 * @return an instance of the JDK-specific BASE64Encoder
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public static JdkNeutralBase64Encoder newEncoder() throws ClassNotFoundException, InstantiationException, IllegalAccessException, SecurityException, NoSuchMethodException {
		// The Sun class is tried only when the IBM class is not found. Instantiation or
		// method-lookup failures on the IBM class propagate directly.
		try { // try IBM first
			Class encoderClazz = Class.forName(IBM_ENCODER);
			Object ibmEncoder = encoderClazz.newInstance();
			return new EncoderProxy(ibmEncoder);
		} catch (ClassNotFoundException e) { // fall back to Sun JDK
			Class encoderClazz = Class.forName(SUN_ENCODER);
			Object sunEncoder = encoderClazz.newInstance();
			return new EncoderProxy(sunEncoder);
		}
	}
}
