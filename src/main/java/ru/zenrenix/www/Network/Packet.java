/*
 * Serializes one outgoing message: each put appends a value little-endian to an in-memory body,
 * strings go in as length-prefixed bytes in the given charset, and toBytes returns a 4-byte body
 * length, then a 2-byte command, then the body. Every put returns this, so calls chain.
 */
package ru.zenrenix.www.Network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Builds one packet of the dispatch-server protocol (see {@link Commands}): fields are appended
 * to the body, and {@link #toBytes()} puts the header in front.
 */
public class Packet {

    private final int command;
    private final String charsetName;
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public Packet(int command, String charsetName) {
        this.command = command;
        this.charsetName = charsetName;
    }

    public int getCommand() {
        return command;
    }

    public Packet putByte(int value) {
        body.write(value);
        return this;
    }

    public Packet putBoolean(boolean value) {
        return putByte(value ? 1 : 0);
    }

    public Packet putShort(int value) {
        // write(int) keeps only the low 8 bits of its argument, so only the low 16 bits of value
        // are sent, low byte first.
        body.write(value);
        body.write(value >> 8);
        return this;
    }

    public Packet putInt(int value) {
        // Little-endian: 258 is written as 02 01 00 00.
        body.write(value);
        body.write(value >> 8);
        body.write(value >> 16);
        body.write(value >> 24);
        return this;
    }

    public Packet putFloat(float value) {
        return putInt(Float.floatToIntBits(value));
    }

    public Packet putBytes(byte[] value) {
        body.write(value, 0, value.length);
        return this;
    }

    /**
     * A 4-byte length, then the bytes of the text.
     */
    public Packet putString(String value) {
        byte[] bytes = value.getBytes(Charset.forName(charsetName));
        putInt(bytes.length);
        return putBytes(bytes);
    }

    public byte[] toBytes() {
        byte[] bodyBytes = body.toByteArray();
        Packet header = new Packet(command, charsetName);
        // The length counts only the body, not the 6 header bytes: a 10-byte body gives 16 bytes
        // in all.
        header.putInt(bodyBytes.length);
        header.putShort(command);
        header.putBytes(bodyBytes);
        return header.body.toByteArray();
    }
}
