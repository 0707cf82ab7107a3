package com.wa.sdk.core;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the component registered for a channel and module, once: later calls for the same pair
 * get the same instance, so components keep their state between calls.
 */
public final class WAComponentFactory {

    private static final Map<String, Object> sInstances = new HashMap<>();

    private WAComponentFactory() { }

    /**
     * @return the component registered for the pair, or null when none is registered or its
     * class cannot be created. The caller's type decides the cast.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T createComponent(String plaf, String module) {
        WAComponent component = WASdkProperties.getInstance().getComponent(plaf, module);
        if (component == null) {
            LogUtil.e(WAConstants.TAG, "Component not registered: " + plaf + "." + module);
            return null;
        }
        String key = plaf + "." + module;
        Object instance = sInstances.get(key);
        if (instance == null) {
            try {
                instance = Class.forName(component.getClassName()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                LogUtil.e(WAConstants.TAG, "Create component " + key + " failed: " + e);
                return null;
            }
            sInstances.put(key, instance);
        }
        return (T) instance;
    }
}
