/*
 * UTF-8 helpers that cut a string to a byte budget, measure its byte length, and print the low
 * byte of an int in hex.
 */
package com.caldeto.ui.android.util;

import com.google.android.gms.common.util.Hex;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public class StringUtils {

  public static String truncateToFitUTF8ByteLength(String string, int maxBytesCount) {
    Charset charset = StandardCharsets.UTF_8;
    byte[] bytes = string.getBytes(charset);
    if (bytes.length <= maxBytesCount) {
      return string;
    }
    // Decodes only the first maxBytesCount bytes and ignores malformed input, so a multi-byte
    // character split at the limit is dropped whole: "aé" (3 bytes) with a limit of 2 gives "a".
    CharsetDecoder decoder = charset.newDecoder();
    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, maxBytesCount);
    CharBuffer charBuffer = CharBuffer.allocate(maxBytesCount);
    decoder.onMalformedInput(CodingErrorAction.IGNORE);
    decoder.decode(byteBuffer, charBuffer, true);
    decoder.flush(charBuffer);
    return new String(charBuffer.array(), 0, charBuffer.position());
  }

  public static int getUTF8Size(String string) {
    Charset charset = StandardCharsets.UTF_8;
    return string.getBytes(charset).length;
  }

  /**
   * Only the low 8 bits are kept, so 300 gives 0x2c.
   */
  public static String byteTo0x(int n) {
    byte[] bytes = new byte[]{ (byte) (n & 0xFF) };
    return "0x" + Hex.bytesToStringLowercase(bytes);
  }
}
