// Stand-in of the game client (stubs/): hands out settings; no item is stored.
package net.runelite.client.config;

import java.lang.reflect.Proxy;

public class ConfigManager {
    public <T extends Config> T getConfig(Class<T> type) {
        // Every item reads null, unlike RuneLite's stored or default values.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }
}
