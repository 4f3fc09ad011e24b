package com.w.wp;

/**
 * One wallpaper item; {@link #id} is its numeric id.
 */
public final class Wallpaper {
    /**
     * 0 when the intent carried no "id" extra, as DetailActivity reads it.
     */
    public final int id;

    public Wallpaper(int id) {
        this.id = id;
    }
}
