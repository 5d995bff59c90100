package com.sybeto.app.core;

import android.content.Context;
import android.support.v4.media.session.b_2;

import app.activation.StateSetterCallback;

import base.Failure;
import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import http.HttpClient;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBody;
import impl.SuspendLambda;
import intrinsics.CoroutineSingletons;
import io.Closeables;
import numbers.NumberUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class UpdateDownloader extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;
    public final String url;
    public final StateSetterCallback progress;

    public UpdateDownloader(Context context, String url, StateSetterCallback callback, Continuation continuation) {
        this.context = context;
        this.url = url;
        this.progress = callback;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateDownloader downloader = new UpdateDownloader(this.context, this.url, this.progress, continuation);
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
        b_2.c0(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        String url = this.url;
        StateSetterCallback progress = this.progress;
        Object outcome;
        try {
            File pendingFile = new File(context.getCacheDir(), "player-update.apk");
            if (pendingFile.exists()) {
                pendingFile.delete();
            }
            RequestBuilder builder = new RequestBuilder();
            builder.url(url);
            Request request = builder.build();
            Response response = ((HttpClient) HttpClients.shared.getValue()).newCall(request).execute();
            Object downloaded;
            try {
                if (!response.isSuccessful()) {
                    downloaded = null;
                } else {
                    ResponseBody body = response.body;
                    if (body == null) {
                        downloaded = null;
                    } else {
                        long contentLength = body.contentLength();
                        InputStream inputStream = body.byteStream();
                        try {
                            FileOutputStream output = new FileOutputStream(pendingFile);
                            try {
                                byte[] buffer = new byte[65536];
                                long total = 0L;
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    total += read;
                                    if (contentLength > 0) {
                                        // Percentage of the known length, kept within 0..100.
                                        int clampedPercent = NumberUtils.coerceIn((int) ((total * 100) / contentLength), 0, 100);
                                        progress.invoke(new Integer(clampedPercent));
                                    }
                                }
                            } catch (Throwable writeError) {
                                Closeables.closeFinally(output, writeError);
                                throw writeError;
                            }
                            Closeables.closeFinally(output, null);
                        } catch (Throwable streamError) {
                            Closeables.closeFinally(inputStream, streamError);
                            throw streamError;
                        }
                        Closeables.closeFinally(inputStream, null);
                        downloaded = pendingFile;
                    }
                }
            } catch (Throwable responseError) {
                Closeables.closeFinally(response, responseError);
                throw responseError;
            }
            Closeables.closeFinally(response, null);
            outcome = downloaded;
        } catch (Throwable error) {
            outcome = b_2.G(error);
        }
        return outcome instanceof Failure ? null : outcome;
    }
}
