/*
 * Requests appended from any thread wait in an unbounded blocking queue and execute on this thread
 * in the order they were added.
 */
package com.android.chulinet.utils.upload;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A worker thread that runs queued uploads one after another until quit() is called.
 */
public class UploadFileListTask extends Thread {

    private final LinkedBlockingQueue<UploadRequest> mQueue = new LinkedBlockingQueue<>();
    private volatile boolean mQuit;

    public void appendRequest(UploadRequest request) {
        mQueue.add(request);
    }

    public boolean isQuit() {
        return mQuit;
    }

    public void quit() {
        mQuit = true;
        // The interrupt wakes a take() that is blocked on an empty queue, which would otherwise
        // wait forever for a request.
        interrupt();
    }

    @Override
    public void run() {
        while (!mQuit) {
            try {
                mQueue.take().execute();
            } catch (InterruptedException e) {
                // An interrupted wait ends the thread, and requests still queued are never run.
                return;
            }
        }
    }
}
