/*
 * Suspend lambda of two arguments that logs a failed remote-config fetch. create copies the first
 * argument into errorDetail on a fresh instance, and invoke builds that instance and runs its body
 * at once. The body writes the message with errorDetail to the error log under the tag
 * SessionConfigFetcher.
 */
package app.remoteconfig;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigFetchErrorLambda extends SuspendLambda implements Function2 {

    public Object errorDetail;

    public ConfigFetchErrorLambda(int arity, Continuation<Object> continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation continuation) {
        ConfigFetchErrorLambda lambda = new ConfigFetchErrorLambda(2, continuation);
        lambda.errorDetail = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to String, so a first argument of any other type throws ClassCastException.
        ConfigFetchErrorLambda lambda = (ConfigFetchErrorLambda) create((String) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y1.g_2.j(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.errorDetail));
        return Unit.INSTANCE;
    }
}
