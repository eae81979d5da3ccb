/*
 * Captures one motion sample as an immutable record of forty-six values: forty-two floats and four
 * ints (midstaticCnt, motionCnt, type and rate). Most floats come in X, Y, Z triples for
 * acceleration, velocity and position, the phoneG, phoneRot, phoneAcc and phoneVel groups, and
 * club position and velocity. There are also roll, yaw and pitch, a gX group and nine mtx values
 * from Aa to Cc. The constructor writes each final field once, and every getter returns its field,
 * so reads depend on no call order once the object exists.
 */
package com.ixbetia.platform;

/**
 * No equals, hashCode or toString is defined, so two samples with identical values compare unequal
 * and print as the class name with a hash code.
 */
public final class GolfMotion {
    /*package*/ final int midstaticCnt;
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
    /*package*/ final float gX;
    /*package*/ final float gY;
    /*package*/ final float gZ;
    /*package*/ final float phoneGX;
    /*package*/ final float phoneGY;
    /*package*/ final float phoneGZ;
    /*package*/ final float phoneRotX;
    /*package*/ final float phoneRotY;
    /*package*/ final float phoneRotZ;
    /*package*/ final float phoneAccX;
    /*package*/ final float phoneAccY;
    /*package*/ final float phoneAccZ;
    /*package*/ final float phoneVelX;
    /*package*/ final float phoneVelY;
    /*package*/ final float phoneVelZ;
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
    /*package*/ final float clubPosX;
    /*package*/ final float clubPosY;
    /*package*/ final float clubPosZ;
    /*package*/ final float clubVelX;
    /*package*/ final float clubVelY;
    /*package*/ final float clubVelZ;
    /*package*/ final int type;
    /*package*/ final int rate;

    /**
     * The forty-six parameters are positional and mostly float, so the argument list must follow
     * this order exactly; a misplaced float compiles without error.
     */
    public GolfMotion(
            int midstaticCnt,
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
            float gX,
            float gY,
            float gZ,
            float phoneGX,
            float phoneGY,
            float phoneGZ,
            float phoneRotX,
            float phoneRotY,
            float phoneRotZ,
            float phoneAccX,
            float phoneAccY,
            float phoneAccZ,
            float phoneVelX,
            float phoneVelY,
            float phoneVelZ,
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
            float clubPosX,
            float clubPosY,
            float clubPosZ,
            float clubVelX,
            float clubVelY,
            float clubVelZ,
            int type,
            int rate) {
        // Every value is stored as passed with no check, so NaN or infinite floats and negative
        // counts are kept.
        this.midstaticCnt = midstaticCnt;
        this.accX = accX;
        this.accY = accY;
        this.accZ = accZ;
        this.velX = velX;
        this.velY = velY;
        this.velZ = velZ;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        // The order here mirrors the parameters as roll, yaw, pitch, so a caller that assumes
        // roll, pitch, yaw puts its pitch into yaw.
        this.roll = roll;
        this.yaw = yaw;
        this.pitch = pitch;
        this.gX = gX;
        this.gY = gY;
        this.gZ = gZ;
        this.phoneGX = phoneGX;
        this.phoneGY = phoneGY;
        this.phoneGZ = phoneGZ;
        this.phoneRotX = phoneRotX;
        this.phoneRotY = phoneRotY;
        this.phoneRotZ = phoneRotZ;
        this.phoneAccX = phoneAccX;
        this.phoneAccY = phoneAccY;
        this.phoneAccZ = phoneAccZ;
        this.phoneVelX = phoneVelX;
        this.phoneVelY = phoneVelY;
        this.phoneVelZ = phoneVelZ;
        // The nine mtx values are separate floats, with the first letter running A to C and the
        // second a to c in nested order; each has its own getter, so there is no index to get
        // wrong.
        this.mtxAa = mtxAa;
        this.mtxAb = mtxAb;
        this.mtxAc = mtxAc;
        this.mtxBa = mtxBa;
        this.mtxBb = mtxBb;
        this.mtxBc = mtxBc;
        this.mtxCa = mtxCa;
        this.mtxCb = mtxCb;
        this.mtxCc = mtxCc;
        // motionCnt is the thirty-eighth argument, between the mtx block and the club triples; an
        // int passed in a float slot widens silently, but a float passed in this int slot fails to
        // compile.
        this.motionCnt = motionCnt;
        this.clubPosX = clubPosX;
        this.clubPosY = clubPosY;
        this.clubPosZ = clubPosZ;
        this.clubVelX = clubVelX;
        this.clubVelY = clubVelY;
        this.clubVelZ = clubVelZ;
        // type and rate are plain ints with no range check, so any value, including zero, is kept.
        this.type = type;
        this.rate = rate;
    }

    /**
     * Getters return primitives, so callers receive a value, never a reference into this object.
     */
    public int getMidstaticCnt() {
        return midstaticCnt;
    }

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

    public float getRoll() {
        return roll;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getGX() {
        return gX;
    }

    public float getGY() {
        return gY;
    }

    public float getGZ() {
        return gZ;
    }

    public float getPhoneGX() {
        return phoneGX;
    }

    public float getPhoneGY() {
        return phoneGY;
    }

    public float getPhoneGZ() {
        return phoneGZ;
    }

    public float getPhoneRotX() {
        return phoneRotX;
    }

    public float getPhoneRotY() {
        return phoneRotY;
    }

    public float getPhoneRotZ() {
        return phoneRotZ;
    }

    public float getPhoneAccX() {
        return phoneAccX;
    }

    public float getPhoneAccY() {
        return phoneAccY;
    }

    public float getPhoneAccZ() {
        return phoneAccZ;
    }

    public float getPhoneVelX() {
        return phoneVelX;
    }

    public float getPhoneVelY() {
        return phoneVelY;
    }

    public float getPhoneVelZ() {
        return phoneVelZ;
    }

    /**
     * Each mtx getter returns one float; combining the nine is left to the caller, who must keep
     * the A-to-C, a-to-c naming order.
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

    public float getClubPosX() {
        return clubPosX;
    }

    public float getClubPosY() {
        return clubPosY;
    }

    public float getClubPosZ() {
        return clubPosZ;
    }

    public float getClubVelX() {
        return clubVelX;
    }

    public float getClubVelY() {
        return clubVelY;
    }

    public float getClubVelZ() {
        return clubVelZ;
    }

    public int getType() {
        return type;
    }

    public int getRate() {
        return rate;
    }

}
