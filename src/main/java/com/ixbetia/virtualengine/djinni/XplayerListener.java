/*
 * Callback class that a client subclasses and registers through Xplayer.setListener.
 */
package com.ixbetia.virtualengine.djinni;

public abstract class XplayerListener {

    public abstract void playerReady();

    public abstract void didPlay(float time);

    public abstract void screenshot(int width, int height, byte[] data);

}
