/*
 * Suspend lambda that downloads a URL into a fixed file in the app cache directory, reports
 * percentage progress through a callback, and returns that File or null. Any earlier copy is
 * deleted first. The request then runs through the shared OkHttp client with a blocking execute.
 * An unsuccessful status, a missing body or any thrown error all produce null rather than an
 * exception. The output file, input stream and response are each closed on both success and
 * failure paths, innermost first.
 */
package com.sybeto.app.core;

import android.content.Context;


import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class UpdateDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final String url;
    public final Function1 progress;

    public UpdateDownloader(Context context, String url, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.url = url;
        this.progress = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateDownloader downloader = new UpdateDownloader(this.context, this.url, this.progress, continuation);
        // The scope passed to create is kept on the new instance so that invokeSuspend can read
        // it.
        downloader.scope = value;
        return downloader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateDownloader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        String url = this.url;
        Function1 progress = this.progress;
        Object outcome;
        try {
            File pendingFile = new File(context.getCacheDir(), "player-update.apk");
            // Removing the earlier download means a failed request does not leave a stale file
            // under this name.
            if (pendingFile.exists()) {
                pendingFile.delete();
            }
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            Response response = ((OkHttpClient) HttpClients.shared.getValue()).newCall(request).execute();
            Object downloaded;
            try {
                // Non-2xx statuses give null without reading the body.
                if (!response.isSuccessful()) {
                    downloaded = null;
                } else {
                    ResponseBody body = response.body();
                    if (body == null) {
                        downloaded = null;
                    } else {
                        long contentLength = body.contentLength();
                        InputStream inputStream = body.byteStream();
                        try {
                            FileOutputStream output = new FileOutputStream(pendingFile);
                            try {
                                // Copies in 64 KiB chunks; read returns -1 only at end of stream,
                                // which ends the loop.
                                byte[] buffer = new byte[65536];
                                long total = 0L;
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    total += read;
                                    // contentLength is -1 when the server sends no length, so
                                    // progress is reported only for known sizes. The same percent
                                    // can repeat across chunks. For example, 32,768 of 131,072
                                    // bytes gives 25.
                                    if (contentLength > 0) {
                                        // Percentage of the known length, kept within 0..100.
                                        int clampedPercent = RangesKt.coerceIn((int) ((total * 100) / contentLength), 0, 100);
                                        progress.invoke(new Integer(clampedPercent));
                                    }
                                }
                            } catch (Throwable writeError) {
                                // closeFinally closes the stream and attaches any close error to
                                // writeError as suppressed before the original is rethrown.
                                CloseableKt.closeFinally(output, writeError);
                                throw writeError;
                            }
                            CloseableKt.closeFinally(output, null);
                        } catch (Throwable streamError) {
                            CloseableKt.closeFinally(inputStream, streamError);
                            throw streamError;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                        downloaded = pendingFile;
                    }
                }
            } catch (Throwable responseError) {
                CloseableKt.closeFinally(response, responseError);
                throw responseError;
            }
            // The response is closed once its body has been handled, including when the status was
            // unsuccessful.
            CloseableKt.closeFinally(response, null);
            outcome = downloaded;
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        // Errors caught above become a Result failure and are mapped to null, so callers only ever
        // see a File or null.
        return outcome instanceof Failure ? null : outcome;
    }
}
