/*
 * Continuation that keeps the locals of AppState.retryAuthenticate between suspensions, such as an
 * XtreamApi, credentials and counters. On resume it stores the result, sets the top bit of
 * suspendMarker and calls retryAuthenticate again with itself.
 */
package com.sybeto.app.core;

import com.sybeto.app.data.remote.XtreamApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XtreamApiContinuation extends ContinuationImpl {
    public XtreamApi api;
    public String username;
    public String password;
    public int index;
    public int total;
    public int pageSize;
    public Object result;
    public final AppState owner;
    public int suspendMarker;

    public XtreamApiContinuation(AppState appState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppState appState = this.owner;
        this.result = result;
        this.suspendMarker |= Integer.MIN_VALUE;
        return appState.retryAuthenticate(this);
    }
}
