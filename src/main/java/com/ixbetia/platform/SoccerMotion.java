/*
 * One immutable motion sample: acc, vel and pos triples in x, y and z, the same three triples for
 * the foot, a legAngle, and an int type. Every field is a primitive and final, so once built the
 * object cannot change. It has no behavior beyond its constructor and getters.
 */
package com.ixbetia.platform;

public final class SoccerMotion {

    /*package*/ final float accX;

    /*package*/ final float accY;

    /*package*/ final float accZ;

    /*package*/ final float velX;

    /*package*/ final float velY;

    /*package*/ final float velZ;

    /*package*/ final float posX;

    /*package*/ final float posY;

    /*package*/ final float posZ;

    /*package*/ final float footAccX;

    /*package*/ final float footAccY;

    /*package*/ final float footAccZ;

    /*package*/ final float footVelX;

    /*package*/ final float footVelY;

    /*package*/ final float footVelZ;

    /*package*/ final float footPosX;

    /*package*/ final float footPosY;

    /*package*/ final float footPosZ;

    /*package*/ final float legAngle;

    /*package*/ final int type;

    /**
     * Takes twenty positional parameters, nineteen of them float, in this order: acc, vel and pos,
     * then footAcc, footVel and footPos, each as x, y, z, then legAngle, then type. Because all
     * the floats share a type, a swapped pair compiles silently.
     */
    public SoccerMotion(
            float accX,
            float accY,
            float accZ,
            float velX,
            float velY,
            float velZ,
            float posX,
            float posY,
            float posZ,
            float footAccX,
            float footAccY,
            float footAccZ,
            float footVelX,
            float footVelY,
            float footVelZ,
            float footPosX,
            float footPosY,
            float footPosZ,
            float legAngle,
            int type) {
        this.accX = accX;
        this.accY = accY;
        this.accZ = accZ;
        this.velX = velX;
        this.velY = velY;
        this.velZ = velZ;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.footAccX = footAccX;
        this.footAccY = footAccY;
        this.footAccZ = footAccZ;
        this.footVelX = footVelX;
        this.footVelY = footVelY;
        this.footVelZ = footVelZ;
        this.footPosX = footPosX;
        this.footPosY = footPosY;
        this.footPosZ = footPosZ;
        this.legAngle = legAngle;
        this.type = type;
    }

    public float getAccX() { return accX; }

    public float getAccY() { return accY; }

    public float getAccZ() { return accZ; }

    public float getVelX() { return velX; }

    public float getVelY() { return velY; }

    public float getVelZ() { return velZ; }

    public float getPosX() { return posX; }

    public float getPosY() { return posY; }

    public float getPosZ() { return posZ; }

    public float getFootAccX() { return footAccX; }

    public float getFootAccY() { return footAccY; }

    public float getFootAccZ() { return footAccZ; }

    public float getFootVelX() { return footVelX; }

    public float getFootVelY() { return footVelY; }

    public float getFootVelZ() { return footVelZ; }

    public float getFootPosX() { return footPosX; }

    public float getFootPosY() { return footPosY; }

    public float getFootPosZ() { return footPosZ; }

    public float getLegAngle() { return legAngle; }

    /**
     * Passed through as built. Java assigns this int no meaning and no range.
     */
    public int getType() { return type; }
}
