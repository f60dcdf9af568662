/*
 * Converts a non-negative entity ID to a short link token and back: encodeEntityID writes the ID
 * in hex, Base64-encodes those bytes twice and drops the padding, and decodeEntityID undoes both
 * Base64 layers and parses the hex. main exposes both from the command line.
 */
package net.zalvanor.common;

import com.google.common.base.Charsets;

import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;

import org.apache.commons.codec.binary.Base64;

public class LinkUtils {

	public static void main(String[] args) {
		String result = "";
		if (args.length == 2) {
			String command = args[0];
			String value = args[1];
			if ("encode".equals(command)) {
				// Long.parseLong is not caught here, so a non-numeric value ends main with a
				// NumberFormatException.
				result = encodeEntityID(Long.parseLong(value));
			} else if ("decode".equals(command)) {
				result += decodeEntityID(value);
			} else {
				result = "unknown command";
			}
		} else {
			result = "USAGE: <command> <value> \n\t <command> - one of 'encode' or 'decode'";
		}
		System.out.println(result);
	}

	/**
	 * generates link id for passed entity ID
	 * 
	 * @param value entity ID
	 */
	public static String encodeEntityID(long value) {
		// Only negative IDs are rejected; zero passes this check.
		if (value < 0) {
			throw new InvalidParameterException("EntityId must be positive long");
		}

		try {
			String hexString = Long.toHexString(value);

			byte[] linkBytes = hexString.getBytes(Charsets.UTF_8.name());
			byte[] encoded = Base64.encodeBase64(linkBytes);
			byte[] encoded2 = Base64.encodeBase64(encoded);
			String base64String = new String(encoded2, Charsets.UTF_8.name());

			// remove trailing "=" padding characters from link
			int eqIndex = base64String.replaceAll("[^=]", "").length();
			// Base64 emits '=' only at the end, so the count of all '=' is the padding length. For
			// ID 255, hex "ff" encodes to 4 chars, then to 8 chars ending in two '=', leaving 6.
			return base64String.substring(0, base64String.length() - eqIndex);

		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * recover link ID to corresponding entity ID
	 */
	public static long decodeEntityID(String str) {
		try {
			byte[] encoded2 = Base64.decodeBase64(str);
			byte[] encoded = Base64.decodeBase64(encoded2);
			String entityStr = new String(encoded, Charsets.UTF_8.name());
			return Long.parseLong(entityStr, 16);
		} catch (NumberFormatException | UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

}
