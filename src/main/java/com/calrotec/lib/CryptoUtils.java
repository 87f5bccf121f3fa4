/*
 * Derives a 256-bit AES key from a seed through a seeded SHA1PRNG generator, and decrypts data
 * with that kind of key. Seeding before the generator produces any output is what lets the key
 * follow from the seed, so a given seed always gives the same key.
 */
package com.calrotec.lib;

import android.os.Build;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

	public static byte[] generateAesKey(final byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
		final KeyGenerator kgen = KeyGenerator.getInstance("AES");
		final SecureRandom sr;
		// From API 17 the "Crypto" provider is named explicitly; earlier releases take the default
		// SHA1PRNG provider.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		} else {
			sr = SecureRandom.getInstance("SHA1PRNG");
		}
		sr.setSeed(seed);
		kgen.init(256, sr);
		final SecretKey skey = kgen.generateKey();
		return skey.getEncoded();
	}

	public static byte[] aesDecrypt(final byte[] keyData, final byte[] contents)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final SecretKeySpec skeySpec = new SecretKeySpec(keyData, "AES");
		// The bare "AES" transformation leaves mode and padding to the provider default. A keyData
		// length other than 16, 24 or 32 bytes fails with InvalidKeyException.
		final Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		return cipher.doFinal(contents);

	}

}
