package com.mivevan.truepearls;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint; nothing is registered here, all behaviour comes from mixins and the config.
 */
public class TruePearlsClient implements ClientModInitializer {

    /**
     * Runs the mod initializer on the client environment.
     */
    @Override
    public void onInitializeClient() {

    }
}
