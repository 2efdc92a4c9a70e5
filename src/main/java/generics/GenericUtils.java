package generics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {
    /**
     * An instance of the index-th type argument of o's generic superclass, made by its no-argument
     * constructor; null when there is none.
     */
    public static Object getT(Object o, int index) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            return ((Class<?>) arg).getConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
