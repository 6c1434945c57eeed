/*
 * Exposes three typed settings plus a suspending fetchConfigs call that completes with Unit.
 */
package app.remoteconfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteConfigSource {

    Boolean getBooleanSetting();

    Double getDoubleSetting();

    Da.a_2 getValueSetting();

    Object fetchConfigs(Continuation<? super Unit> continuation);
}
