/*
 * Continuation that holds the state of AppState.authenticateFirstAvailable across suspensions: a
 * server iterator, the current server and token, an expiry and cached values. On resume it records
 * the result, sets the top bit of suspendMarker and re-enters that method, passing null for the
 * three leading arguments and itself last.
 */
package com.sybeto.app.core;

import com.sybeto.app.data.remote.XtreamApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class XtreamSyncContinuation extends ContinuationImpl {
    public String currentServer;
    public XtreamApi api;
    public Iterator serverIterator;
    public String currentToken;
    public Long expiryMillis;
    public Object pendingResult;
    public String cachedUrl;
    public Object loadedValue;
    public final AppState owner;
    public int suspendMarker;
    public Object continuationResult;

    public XtreamSyncContinuation(AppState appState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppState appState = this.owner;
        this.continuationResult = result;
        this.suspendMarker |= Integer.MIN_VALUE;
        return appState.authenticateFirstAvailable(null, null, null, this);
    }
}
