/*
 * Holds the callback that requestStatus calls per chunk read and once when done.
 */
package com.solmelio.gansu.common.net.download;

public class DownloadHelper {

    public static class Listeners {

        public interface ProgressListener {
            void onProgress(long current, long total, boolean done);
        }
    }
}
