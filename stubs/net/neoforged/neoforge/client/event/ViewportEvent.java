// Stand-in
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ViewportEvent extends Event{
    public static class ComputeCameraAngles extends ViewportEvent{
        private final double partialTick;
        private float roll;
        /**
         * Yaw and pitch are dropped; NeoForge exposes them.
         */
        public ComputeCameraAngles(float yaw,float pitch,float roll,double partialTick){this.roll=roll;this.partialTick=partialTick;}
        public double getPartialTick(){return partialTick;}
        public float getRoll(){return roll;}
        public void setRoll(float roll){this.roll=roll;}
    }
}
