package app.effect;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect;

import functions.Function0;

import org.json.JSONObject;

/**
 * Builds either a JSON object holding the holder's class name, or the
 * {@link Effect} described by the holder's parameters.
 */
public final class EffectSupplier implements Function0 {
    public final int layer;
    public final EffectHolder holder;

    public EffectSupplier(EffectHolder holder, int layer) {
        this.layer = layer;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        try {
            // Layer 0 yields the class-name JSON; every other layer value builds the Effect.
            switch (layer) {
                case 0:
                    JSONObject json = new JSONObject();
                    json.put("class", holder.getClassName());
                    return json;
                default:
                    // The holder's parameters, as the JSON object that createEffectAuto reads.
                    return Effect.Companion.createEffectAuto(holder.getParametersLazy().getValue().toJson());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
