// Stand-in for Fabric Loader's ClientModInitializer: the loader calls it for each "client" entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
