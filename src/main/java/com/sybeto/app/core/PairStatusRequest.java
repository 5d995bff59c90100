/*
 * Suspend lambda that asks the API for the pairing status of a MAC and key and turns the JSON
 * reply into a PairStatus. A missing reply still yields a PairStatus with fallback values.
 * Exceptions from encoding or fetching propagate unchecked to the caller.
 */
package com.sybeto.app.core;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class PairStatusRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String mac;
    public final String key;

    public PairStatusRequest(String mac, String key, Continuation continuation) {
        super(2, continuation);
        this.mac = mac;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PairStatusRequest(this.mac, this.key, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PairStatusRequest) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Only the MAC is URL-encoded; the key is appended to the query as given.
            String encodedMac = URLEncoder.encode(this.mac, "UTF-8");
            String baseUrl = ApiClient.baseUrl;
            JSONObject response = ApiClient.fetchJson(
                    "/api/pair/status?mac=" + encodedMac + "&key=" + this.key);
            String status = response != null ? response.optString("status") : null;
            // Only a null response reaches this fallback, because optString returns an empty
            // string for a missing key.
            if (status == null) {
                status = "erro";
            }
            String token = response != null ? response.optString("token") : null;
            // A blank token, including the empty string optString returns for a missing key, is
            // normalised to null.
            if (token != null && StringsKt.isBlank(token)) {
                token = null;
            }
            Long svalidade = null;
            if (response != null) {
                long expiry = response.optLong("licenca_ate");
                Long valueOf = new Long(expiry);
                // optLong yields 0 when the field is absent or unparsable, so only a positive
                // licenca_ate becomes the expiry; zero or a negative value leaves it null.
                if (valueOf.longValue() > 0) {
                    svalidade = valueOf;
                }
            }
            return new PairStatus(status, token, svalidade);
        } catch (Throwable thrown) {
            // rethrowUnchecked throws on its own; the outer throw only tells the compiler that
            // this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets the checked encoding exception pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
