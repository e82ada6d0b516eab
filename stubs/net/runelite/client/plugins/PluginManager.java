// Stand-in of the game client (stubs/): loads, starts and stops a plug-in as the client does.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import net.runelite.client.eventbus.EventBus;

public class PluginManager {
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    /** Creates the plug-in in a child injector that binds it and installs it, registers it and starts it. */
    public <T extends Plugin> Injector start(Class<T> type) throws ReflectiveOperationException {
        T instance = type.getDeclaredConstructor().newInstance();
        Injector child = injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(instance);
            binder.install(instance);
        });
        Plugin plugin = instance;
        eventBus.register(plugin);
        plugin.startUp();
        return child;
    }

    public void stop(Plugin plugin) {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
