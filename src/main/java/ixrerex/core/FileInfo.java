/*
 * Exposes a file's name, checksum and file value as strings.
 */
package ixrerex.core;

public interface FileInfo {
    String getName();

    String getChecksum();

    String getFile();
}
