/*
 * Reports how many bytes have been read, the total content length, and whether the read is done.
 */
package com.alvito.http.body;

public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);

}
