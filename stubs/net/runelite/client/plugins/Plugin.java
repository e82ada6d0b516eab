// Stand-in of the game client (stubs/): a plug-in, installed as a Guice module and started by the client.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    /**
     * RuneLite's startUp and shutDown may throw Exception; these cannot.
     */
    protected void startUp() {
    }

    protected void shutDown() {
    }
}
