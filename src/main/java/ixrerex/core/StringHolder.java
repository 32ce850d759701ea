/*
 * Decodes a string once at class load from a fixed byte array and a long, using the imported
 * decoding helper. The getter returns that cached result on each call.
 */
package ixrerex.core;

import com.ixrerex.commons.obfuscate.StringDeobfuscator;

public abstract class StringHolder {

    public static final String deobfuscatedValue = StringDeobfuscator.deobfuscate(new byte[]{44, -56, -100, -73, -43, -115, -105, -50, -116, -125, -5, 20, 17, 30}, -8753118852673913365L);

    public static final String getDeobfuscatedValue() {
        return deobfuscatedValue;
    }
}
