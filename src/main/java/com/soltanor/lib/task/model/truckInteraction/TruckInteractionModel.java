/*
 * Exposes a lazily built single instance through a nested holder class; the private constructor
 * leaves getInstance as the only way to get it.
 */
package com.soltanor.lib.task.model.truckInteraction;

public class TruckInteractionModel {
    private TruckInteractionModel() {
    }

    public static TruckInteractionModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final TruckInteractionModel INSTANCE = new TruckInteractionModel();
    }

}
