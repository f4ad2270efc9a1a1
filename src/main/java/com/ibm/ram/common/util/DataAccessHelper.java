package com.ibm.ram.common.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts data to text and decrypts it again with a key given as characters.
 * 
 * The text is the Base64 form of: a random salt (16 bytes), a random IV (12 bytes) and the
 * AES/GCM encrypted UTF-8 bytes of the data with their authentication tag. The AES key (128 bits)
 * is derived from the key characters and the salt with PBKDF2WithHmacSHA256. Text that was
 * altered fails the authentication and is refused with an {@link EncryptionException}.
 */
public class DataAccessHelper {

	/**
	 * Thrown when data cannot be encrypted or decrypted.
	 */
	public static class EncryptionException extends Exception {

		private static final long serialVersionUID = 1L;

		public EncryptionException(String message) {
			super(message);
		}

		public EncryptionException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	private static final String CIPHER = "AES/GCM/NoPadding"; //$NON-NLS-1$

	private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA256"; //$NON-NLS-1$

	private static final int SALT_LENGTH = 16;

	private static final int IV_LENGTH = 12;

	private static final int TAG_BITS = 128;

	private static final int KEY_BITS = 128;

	private static final int ITERATIONS = 65536;

	private static final SecureRandom RANDOM = new SecureRandom();

	private final char[] key;

	/**
	 * @param key
	 *            the key characters; the array is copied
	 */
	public DataAccessHelper(char[] key) {
		this.key = key.clone();
	}

	/**
	 * Encrypt the data to text.
	 * 
	 * @param data
	 * @return the Base64 text
	 * @throws EncryptionException
	 */
	public String sendData(String data) throws EncryptionException {
		try {
			byte[] salt = new byte[SALT_LENGTH];
			byte[] iv = new byte[IV_LENGTH];
			RANDOM.nextBytes(salt);
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, deriveKey(salt), new GCMParameterSpec(TAG_BITS, iv));
			byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
			byte[] all = new byte[SALT_LENGTH + IV_LENGTH + encrypted.length];
			System.arraycopy(salt, 0, all, 0, SALT_LENGTH);
			System.arraycopy(iv, 0, all, SALT_LENGTH, IV_LENGTH);
			System.arraycopy(encrypted, 0, all, SALT_LENGTH + IV_LENGTH, encrypted.length);
			return Base64.getEncoder().encodeToString(all);
		} catch (GeneralSecurityException e) {
			throw new EncryptionException(e.getMessage(), e);
		}
	}

	/**
	 * Decrypt text made by sendData.
	 * 
	 * @param text
	 * @return the data
	 * @throws EncryptionException
	 *             if the text is not valid or was altered, or the key differs
	 */
	public String recvData(String text) throws EncryptionException {
		byte[] all;
		try {
			all = Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			throw new EncryptionException(e.getMessage(), e);
		}
		if (all.length < SALT_LENGTH + IV_LENGTH + TAG_BITS / 8) {
			throw new EncryptionException("Encrypted data is too short"); //$NON-NLS-1$
		}
		try {
			byte[] salt = new byte[SALT_LENGTH];
			System.arraycopy(all, 0, salt, 0, SALT_LENGTH);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, deriveKey(salt), new GCMParameterSpec(TAG_BITS, all, SALT_LENGTH, IV_LENGTH));
			byte[] data = cipher.doFinal(all, SALT_LENGTH + IV_LENGTH, all.length - SALT_LENGTH - IV_LENGTH);
			return new String(data, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new EncryptionException(e.getMessage(), e);
		}
	}

	private SecretKey deriveKey(byte[] salt) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(key, salt, ITERATIONS, KEY_BITS);
		try {
			byte[] encoded = SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).getEncoded();
			return new SecretKeySpec(encoded, "AES"); //$NON-NLS-1$
		} finally {
			spec.clearPassword();
		}
	}
}
