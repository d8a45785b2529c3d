/*
 * Computes MD5 digests of raw bytes and renders byte arrays as lowercase hexadecimal.
 */
package com.gallatro.weiwo.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {

    private const val OUTPUT_FORMAT = "%-20s:%s"
    private val UTF_8 = StandardCharsets.UTF_8

    /**
     * Wraps the checked NoSuchAlgorithmException in an unchecked IllegalArgumentException.
     */
    fun digest(input: ByteArray): ByteArray {
        try {
            val instance = MessageDigest.getInstance("MD5")
            return instance.digest(input)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException(e)
        }
    }

    /**
     * Each byte becomes two hex digits, with -1 as "ff", so a 16-byte MD5 gives 32 characters.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val result = StringBuilder()
        for (byte in bytes) {
            result.append(String.format("%02x", byte))
        }
        return result.toString()
    }

}
