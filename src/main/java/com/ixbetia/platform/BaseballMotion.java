/*
 * Carries one sample of a baseball swing as 35 final values that only the constructor sets and
 * getters read back. The fields are package-private, so classes in com.ixbetia.platform can read
 * them without the getters. motionCnt and type are ints and every other value is a float. Sensor
 * motion, attitude, gyro, a 3x3 rotation matrix, bat tip motion and bat angles sit side by side,
 * and no value is computed from another here.
 */
package com.ixbetia.platform;

/**
 * One sample of a baseball swing: sensor acceleration, velocity, position, attitude, gyro,
 * rotation matrix rows (mtxAa..mtxCc), bat tip position and velocity, and the bat angles.
 */
public final class BaseballMotion {
    /*package*/ final float accX;
    /*package*/ final float accY;
    /*package*/ final float accZ;
    /*package*/ final float velX;
    /*package*/ final float velY;
    /*package*/ final float velZ;
    /*package*/ final float posX;
    /*package*/ final float posY;
    /*package*/ final float posZ;
    /*package*/ final float roll;
    /*package*/ final float yaw;
    /*package*/ final float pitch;
    /*package*/ final float gyroX;
    /*package*/ final float gyroY;
    /*package*/ final float gyroZ;
    /*package*/ final float mtxAa;
    /*package*/ final float mtxAb;
    /*package*/ final float mtxAc;
    /*package*/ final float mtxBa;
    /*package*/ final float mtxBb;
    /*package*/ final float mtxBc;
    /*package*/ final float mtxCa;
    /*package*/ final float mtxCb;
    /*package*/ final float mtxCc;
    /*package*/ final int motionCnt;
    /*package*/ final float batPosX;
    /*package*/ final float batPosY;
    /*package*/ final float batPosZ;
    /*package*/ final float batVelX;
    /*package*/ final float batVelY;
    /*package*/ final float batVelZ;
    /*package*/ final int type;
    /*package*/ final float azmAng;
    /*package*/ final float elvAng;
    /*package*/ final float atkAng;

    /**
     * Takes the 35 values in field order and stores each one unchecked. All but two are floats, so
     * the compiler cannot catch two neighbouring floats, such as velZ and posX, passed in swapped
     * order.
     */
    public BaseballMotion(
            float accX,
            float accY,
            float accZ,
            float velX,
            float velY,
            float velZ,
            float posX,
            float posY,
            float posZ,
            float roll,
            float yaw,
            float pitch,
            float gyroX,
            float gyroY,
            float gyroZ,
            float mtxAa,
            float mtxAb,
            float mtxAc,
            float mtxBa,
            float mtxBb,
            float mtxBc,
            float mtxCa,
            float mtxCb,
            float mtxCc,
            int motionCnt,
            float batPosX,
            float batPosY,
            float batPosZ,
            float batVelX,
            float batVelY,
            float batVelZ,
            int type,
            float azmAng,
            float elvAng,
            float atkAng) {
        this.accX = accX;
        this.accY = accY;
        this.accZ = accZ;
        this.velX = velX;
        this.velY = velY;
        this.velZ = velZ;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.roll = roll;
        this.yaw = yaw;
        this.pitch = pitch;
        this.gyroX = gyroX;
        this.gyroY = gyroY;
        this.gyroZ = gyroZ;
        // The nine mtx values fill the matrix row by row: mtxAa, mtxAb and mtxAc form row A, then
        // rows B and C follow in the same pattern.
        this.mtxAa = mtxAa;
        this.mtxAb = mtxAb;
        this.mtxAc = mtxAc;
        this.mtxBa = mtxBa;
        this.mtxBb = mtxBb;
        this.mtxBc = mtxBc;
        this.mtxCa = mtxCa;
        this.mtxCb = mtxCb;
        this.mtxCc = mtxCc;
        // motionCnt is stored as given. This class does not tie it to the sample's place in any
        // list.
        this.motionCnt = motionCnt;
        this.batPosX = batPosX;
        this.batPosY = batPosY;
        this.batPosZ = batPosZ;
        this.batVelX = batVelX;
        this.batVelY = batVelY;
        this.batVelZ = batVelZ;
        this.type = type;
        this.azmAng = azmAng;
        this.elvAng = elvAng;
        this.atkAng = atkAng;
    }

    /**
     * Sensor acceleration, velocity and position come in X, Y and Z order. They are separate from
     * the bat tip values further on.
     */
    public float getAccX() {
        return accX;
    }

    public float getAccY() {
        return accY;
    }

    public float getAccZ() {
        return accZ;
    }

    public float getVelX() {
        return velX;
    }

    public float getVelY() {
        return velY;
    }

    public float getVelZ() {
        return velZ;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getPosZ() {
        return posZ;
    }

    /**
     * The getter order roll, yaw, pitch matches the constructor order, which is not the yaw,
     * pitch, roll order sometimes used elsewhere.
     */
    public float getRoll() {
        return roll;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getGyroX() {
        return gyroX;
    }

    public float getGyroY() {
        return gyroY;
    }

    public float getGyroZ() {
        return gyroZ;
    }

    /**
     * First entry of row A. Row B starts at getMtxBa and row C at getMtxCa.
     */
    public float getMtxAa() {
        return mtxAa;
    }

    public float getMtxAb() {
        return mtxAb;
    }

    public float getMtxAc() {
        return mtxAc;
    }

    public float getMtxBa() {
        return mtxBa;
    }

    public float getMtxBb() {
        return mtxBb;
    }

    public float getMtxBc() {
        return mtxBc;
    }

    public float getMtxCa() {
        return mtxCa;
    }

    public float getMtxCb() {
        return mtxCb;
    }

    public float getMtxCc() {
        return mtxCc;
    }

    public int getMotionCnt() {
        return motionCnt;
    }

    /**
     * Bat tip position and velocity are stored apart from posX..posZ and velX..velZ, the sensor's
     * own values.
     */
    public float getBatPosX() {
        return batPosX;
    }

    public float getBatPosY() {
        return batPosY;
    }

    public float getBatPosZ() {
        return batPosZ;
    }

    public float getBatVelX() {
        return batVelX;
    }

    public float getBatVelY() {
        return batVelY;
    }

    public float getBatVelZ() {
        return batVelZ;
    }

    /**
     * An int code whose values are not defined by this class.
     */
    public int getType() {
        return type;
    }

    /**
     * The three bat angles close the sample, in azimuth, elevation and attack order.
     */
    public float getAzmAng() {
        return azmAng;
    }

    public float getElvAng() {
        return elvAng;
    }

    public float getAtkAng() {
        return atkAng;
    }
}
