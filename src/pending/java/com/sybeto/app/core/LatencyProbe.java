package com.sybeto.app.core;

import android.support.v4.media.session.b_2;

import base.Failure;
import base.Pair;
import base.Unit;
import collections.Lists;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import impl.SuspendLambda;
import intrinsics.CoroutineSingletons;
import io.Closeables;
import text.Strings;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

public final class LatencyProbe extends SuspendLambda implements Function2 {
    public final ArrayList hosts;

    public LatencyProbe(ArrayList hosts, Continuation continuation) {
        this.hosts = hosts;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LatencyProbe(this.hosts, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LatencyProbe) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object parsed;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.c0(result);
        Iterable<String> iterable = this.hosts;
        ArrayList results = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            Best best = null;
            try {
                URI uri = new URI(url);
                String host = uri.getHost();
                if (host != null) {
                    int port = uri.getPort();
                    if (port <= 0) {
                        port = Strings.equals(uri.getScheme(), "https", true) ? 443 : 80;
                    }
                    Integer boxedPort = Integer.valueOf(port);
                    parsed = new Pair(host, new Integer(boxedPort.intValue()));
                } else {
                    parsed = null;
                }
            } catch (Throwable error) {
                parsed = b_2.G(error);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            Pair endpoint = (Pair) parsed;
            if (endpoint != null) {
                String host = (String) endpoint.first;
                int port = ((Number) endpoint.second).intValue();
                Object elapsed = null;
                try {
                    long nanoTime = System.nanoTime();
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(host, port), 3000);
                    } catch (Throwable connectError) {
                        try {
                            throw connectError;
                        } catch (Throwable rethrown) {
                            Closeables.closeFinally(socket, connectError);
                            throw rethrown;
                        }
                    }
                    Closeables.closeFinally(socket, null);
                    elapsed = Long.valueOf((long) ((System.nanoTime() - nanoTime) / 1000000.0d));
                } catch (Throwable error) {
                    elapsed = b_2.G(error);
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
        return Lists.sortedWith(results, new LatencyComparator());
    }
}
