/*
 * Deep-copies an object graph by writing it with Java serialization into an in-memory byte array
 * and reading it back. Every object reached must be Serializable; otherwise the failure is wrapped
 * in a RuntimeException.
 */
package com.solrelin.wywl.dxy.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class BeanCloneUtil {
    @SuppressWarnings("unchecked") 
	public static <T> T cloneTo(final T src) throws RuntimeException {

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

        ObjectOutputStream objOut = null;

        ObjectInputStream objIn = null;

        try {
            // 写入字节流

            objOut = new ObjectOutputStream(byteOut);

            objOut.writeObject(src);

            // Flushing pushes buffered bytes into byteOut before toByteArray, so the reader sees
            // the whole stream.
            objOut.flush();

            objIn = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));

            // The unchecked cast assumes the copy has the source's type, which holds because the
            // bytes came from src.
            return (T) objIn.readObject();

        } catch (Exception e) {

            throw new RuntimeException(e);

        } finally {

            // Both streams are closed whether the copy succeeded or failed.
            if (objOut != null) {
                try {
                    objOut.close();

                } catch (final IOException ioEx) {
                    throw new RuntimeException(ioEx);

                }

            }
            if (objIn != null) {
                try {
                    objIn.close();
                } catch (final IOException ioEx) {
                    throw new RuntimeException(ioEx);
                }
            }
        }
    }

	
}
