/*
 * A Coil Keyer for File values that builds a cache key from the file path. When a is true it also
 * appends the modification time, so an edited file gets a new key.
 */
package androidx.core;

import java.io.File;

public final class s30 implements coil.key.Keyer<File> {
    public final boolean a;

    public s30(boolean includeLastModified) {
        this.a = includeLastModified;
    }

    // The key is the file path, optionally followed by its last-modified time.
    public String b(File file, coil.request.Options config) {
        if (this.a) {
            StringBuilder sb = new StringBuilder();
            sb.append(file.getPath());
            sb.append(':');
            // The path /a.png with a last-modified time of 1234 gives "/a.png:1234".
            // File.lastModified returns 0 for a missing file, giving "/a.png:0".
            sb.append(file.lastModified());
            return sb.toString();
        }
        return file.getPath();
    }

    @Override
    public String key(File value, coil.request.Options config) {
        return b(value, config);
    }
}
