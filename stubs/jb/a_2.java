// Stands for zip4j's net.lingala.zip4j.exception.ZipException under R8's name.
package jb;

import net.lingala.zip4j.exception.ZipException;

public class a_2 extends ZipException {
    public a_2(String message) {
        super(message);
    }
}
