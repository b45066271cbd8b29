/*
 * Hands out process-wide sequence numbers 1, 2, 3 and so on, atomically across threads.
 */
package com.android.chulinet.utils.upload;

import java.util.concurrent.atomic.AtomicInteger;

public class UploadSeqGenerator {

    private static final AtomicInteger sSeq = new AtomicInteger();

    public static int getSeq() {
        return sSeq.incrementAndGet();
    }
}
