/*
 * Suspend lambda that times a TCP connect to each URL in a list and returns the reachable ones as
 * Best entries sorted by latency. Each URL is parsed for host and port, then connected to with a
 * 3000 ms timeout. A URL that fails to parse, has no host or cannot be reached is dropped rather
 * than failing the whole probe. Nothing here suspends, so the calling thread blocks on each
 * connection in turn.
 */
package com.sybeto.app.core;

import kotlin.ResultKt;

import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

public final class LatencyProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList hosts;

    public LatencyProbe(ArrayList hosts, Continuation continuation) {
        super(2, continuation);
        this.hosts = hosts;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LatencyProbe(this.hosts, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance tied to the completion and runs its body at once.
        return ((LatencyProbe) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object parsed;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterable<String> iterable = this.hosts;
        ArrayList results = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            Best best = null;
            try {
                URI uri = new URI(url);
                String host = uri.getHost();
                // URIs without a host, such as relative paths, yield null and are skipped.
                if (host != null) {
                    int port = uri.getPort();
                    // getPort returns -1 when the URL names no port, and the scheme then picks the
                    // default, case-insensitively: https or HTTPS gives 443, anything else gives
                    // 80.
                    if (port <= 0) {
                        port = StringsKt.equals(uri.getScheme(), "https", true) ? 443 : 80;
                    }
                    Integer boxedPort = Integer.valueOf(port);
                    parsed = new Pair(host, new Integer(boxedPort.intValue()));
                } else {
                    parsed = null;
                }
            } catch (Throwable error) {
                // Parse errors, such as a malformed URI, are kept as a Result failure and turned
                // into null just below, which skips this entry.
                parsed = ResultKt.createFailure(error);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            Pair endpoint = (Pair) parsed;
            if (endpoint != null) {
                String host = (String) endpoint.getFirst();
                int port = ((Number) endpoint.getSecond()).intValue();
                Object elapsed = null;
                try {
                    long nanoTime = System.nanoTime();
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(host, port), 3000);
                    } catch (Throwable connectError) {
                        try {
                            // On a connect error, the socket is closed with the error attached,
                            // and the error then reaches the outer catch, which drops the host.
                            throw connectError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(socket, connectError);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(socket, null);
                    // The measured time includes closing the socket and is truncated to whole
                    // milliseconds: 12,345,678 ns gives 12 ms.
                    elapsed = Long.valueOf((long) ((System.nanoTime() - nanoTime) / 1000000.0d));
                } catch (Throwable error) {
                    elapsed = ResultKt.createFailure(error);
                }
                if (elapsed instanceof Failure) {
                    elapsed = null;
                }
                Long latency = (Long) elapsed;
                if (latency != null) {
                    best = new Best(url, latency.longValue());
                }
            }
            if (best != null) {
                results.add(best);
            }
        }
        return CollectionsKt.sortedWith(results, new LatencyComparator());
    }
}
