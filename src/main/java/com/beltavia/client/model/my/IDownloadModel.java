/*
 * Declares two downloads that yield the raw response body and report progress through the listener
 * passed with each call.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.net.download.DownloadProgressListener;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IDownloadModel {
    Observable<ResponseBody> download(String projectid, DownloadProgressListener listener);

    Observable<ResponseBody> downloadPDF(String url, DownloadProgressListener listener);

}
