package com.w.wp;

/**
 * One wallpaper item; {@link #a} is its numeric id.
 */
public final class Wallpaper {
    public final int a;

    public Wallpaper(int a) {
        this.a = a;
    }
}
