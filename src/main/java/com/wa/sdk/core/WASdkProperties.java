/*
 * Process-wide settings singleton. initComponents, also run by initialize, scans the app
 * manifest's meta-data for component keys and builds a module to channel to WAComponent index;
 * getComponent, getComponentsByModule and isMultiPlatformModule read that index, and
 * WAComponentFactory finds components through getComponent. initialize also restores a client id
 * saved in private SharedPreferences, which setClientId writes. The other fields are in-memory
 * values, not persisted, and their getters and setters take no lock, unlike the index and client
 * id methods.
 */
package com.wa.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.common.utils.WAUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's settings: the components that the app's manifest registers, and the game's values
 * that the components read.
 * <p>
 * A component is registered under the application element as
 * {@code <meta-data android:name="com.wa.sdk.component.PLAF.MODULE" android:value="class name"/>}.
 */
public final class WASdkProperties {

    /**
     * The text after this prefix is "PLAF.MODULE", split at its last dot.
     */
    private static final String COMPONENT_PREFIX = "com.wa.sdk.component.";
    /**
     * Private preferences file that keeps the client id across process restarts.
     */
    private static final String SP_NAME = "wa_sdk_properties";
    private static final String SP_KEY_CLIENT_ID = "client_id";

    private static final WASdkProperties INSTANCE = new WASdkProperties();

    /** module -> (plaf -> component) */
    private final Map<String, Map<String, WAComponent>> mComponents = new HashMap<>();

    /**
     * Stays null until initComponents runs. preferences() needs it, so setClientId only persists
     * once it is set.
     */
    private Context mApplicationContext;
    /**
     * Unset numbers read as 0, strings as null and debug mode as false.
     */
    private int mSDKType;
    private String mClientId;
    private String mUserId;
    private String mGameUserId;
    private String mGameUserNickname;
    private String mUserFlag;
    private String mServerId;
    private int mLevel;
    private boolean mDebugMode;
    private int mLoginFlowType;

    private WASdkProperties() { }

    public static WASdkProperties getInstance() {
        return INSTANCE;
    }

    /**
     * Components are reloaded on every call, but the saved client id is read only when none is in
     * memory, so a value set earlier through setClientId wins over the stored one.
     */
    public synchronized void initialize(Context context) {
        initComponents(context);
        if (mClientId == null) {
            mClientId = preferences().getString(SP_KEY_CLIENT_ID, null);
        }
    }

    /**
     * Loads the components that the manifest of the context's app registers, in place of any
     * loaded before.
     */
    public synchronized void initComponents(Context context) {
        mApplicationContext = context.getApplicationContext();
        // Clearing first means a registration removed from the manifest disappears on reload
        // instead of lingering.
        mComponents.clear();
        Bundle metaData = WAUtil.getManifestMetaData(mApplicationContext);
        for (String key : metaData.keySet()) {
            // Splitting at the last dot lets a channel name contain dots while the module cannot.
            // Example: "com.wa.sdk.component.A.SOCIAL" gives plaf "A" and module "SOCIAL". In
            // "com.wa.sdk.component.SOCIAL" the last dot is at index 20, below the prefix length
            // 21, so that key is skipped.
            int moduleStart = key.lastIndexOf('.');
            if (!key.startsWith(COMPONENT_PREFIX) || moduleStart < COMPONENT_PREFIX.length()) {
                continue;
            }
            // getString yields null for a value that is not a string; the empty check skips that
            // case along with "".
            String className = metaData.getString(key);
            if (StringUtil.isEmpty(className)) {
                continue;
            }
            String plaf = key.substring(COMPONENT_PREFIX.length(), moduleStart);
            String module = key.substring(moduleStart + 1);
            Map<String, WAComponent> byPlaf = mComponents.get(module);
            if (byPlaf == null) {
                // LinkedHashMap keeps the channels of a module in the order their keys were
                // iterated.
                byPlaf = new LinkedHashMap<>();
                mComponents.put(module, byPlaf);
            }
            byPlaf.put(plaf, new WAComponent(plaf, module, className));
        }
    }

    public synchronized WAComponent getComponent(String plaf, String module) {
        // Goes through getComponentsByModule, so an unknown module yields null rather than an
        // exception.
        return getComponentsByModule(module).get(plaf);
    }

    /**
     * @return the components of this module keyed by channel, empty when there are none
     */
    public synchronized Map<String, WAComponent> getComponentsByModule(String module) {
        Map<String, WAComponent> byPlaf = mComponents.get(module);
        // Returns a copy, so callers can iterate or change it outside the lock without touching
        // the index. The empty case is an immutable map.
        return byPlaf == null ? Collections.<String, WAComponent>emptyMap() : new LinkedHashMap<>(byPlaf);
    }

    /**
     * True when a class registered for this channel is registered for another channel too: one
     * module serving several platforms.
     */
    public synchronized boolean isMultiPlatformModule(String channel) {
        // Only components within the same module are compared. Example: if A.SOCIAL and B.SOCIAL
        // both name class X, the call for "A" returns true; if every module gives A its own class,
        // it returns false.
        for (Map<String, WAComponent> byPlaf : mComponents.values()) {
            WAComponent own = byPlaf.get(channel);
            if (own == null) {
                continue;
            }
            for (WAComponent other : byPlaf.values()) {
                // Skipping entries of the channel itself keeps a component from matching its own
                // class.
                if (!other.getPlaf().equals(channel) && other.getClassName().equals(own.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Throws if mApplicationContext is still null, so it may only run after initComponents.
     */
    private SharedPreferences preferences() {
        return mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void setSDKType(int sdkType) {
        mSDKType = sdkType;
    }

    public int getSDKType() {
        return mSDKType;
    }

    /**
     * Keeps the client id in memory and, once a context is known, in the SDK's preferences.
     */
    public synchronized void setClientId(String clientId) {
        mClientId = clientId;
        if (mApplicationContext != null) {
            // apply writes in the background, but the in-memory value is already set, so
            // getClientId sees it at once.
            preferences().edit().putString(SP_KEY_CLIENT_ID, clientId).apply();
        }
    }

    public synchronized String getClientId() {
        return mClientId;
    }

    /**
     * Uses the given context instead of the stored one, so it works even before initialize. It
     * clears both the memory copy and the saved value.
     */
    public synchronized void clearClientId(Context context) {
        mClientId = null;
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(SP_KEY_CLIENT_ID).apply();
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setGameUserId(String gameUserId) {
        mGameUserId = gameUserId;
    }

    public String getGameUserId() {
        return mGameUserId;
    }

    public void setGameUserNickname(String nickname) {
        mGameUserNickname = nickname;
    }

    public String getGameUserNickname() {
        return mGameUserNickname;
    }

    public void setUserFlag(String userFlag) {
        mUserFlag = userFlag;
    }

    public String getUserFlag() {
        return mUserFlag;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public void setLoginFlowType(int loginFlowType) {
        mLoginFlowType = loginFlowType;
    }

    public int getLoginFlowType() {
        return mLoginFlowType;
    }
}
