/*
 * Progress callback that reports bytes read so far, the total content length and a completion
 * flag.
 */
package com.beltavia.client.net.download;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
