/*
 * Lets callers read content without holding it, by asking getStream whenever they need to read.
 */
package com.garrolor.furnitourrauch.common.data;

import java.io.InputStream;

/** Gives a stream of some content each time it is asked (Java, so Kotlin reads it as .stream too). */
public interface InputStreamSource {
    InputStream getStream();
}
