package app.res;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app numbers its attrs (0x7f04....) and anims (0x7f01....) differently from the resource
 * build, which must give attr type 0x01 (aapt v1), so AttrIds, AnimationIds and Styleable take the
 * numbers of the generated R instead: every field whose name R also holds gets R's value when the
 * class loads; a name that R lacks keeps its number.
 */
final class RValues {
    private static final String R_CLASS = "com.jalnetor.wave.audioplayer.smusicplayer.R$";

    private RValues() {
    }

    /** Copies into target's static int and int[] fields the same-named fields of R's nested class. */
    static void copy(Class<?> target, String rType) {
        Class<?> source;
        try {
            source = Class.forName(R_CLASS + rType, true, target.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Field field : target.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type != int.class && type != int[].class) {
                continue;
            }
            try {
                Field value = source.getField(field.getName());
                if (value.getType() == type) {
                    field.set(null, value.get(null));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // R holds no such name: the field keeps the app's number.
            }
        }
    }
}
