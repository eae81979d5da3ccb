/*
 * Holds a decoration's title, type, color and field strings plus an inner Position of scales and
 * size.
 */
package com.ixbetia.eagle.coach.data;

public class CoverDecorations {

    public Position position;
    public String title;
    public String type;
    public String color;
    public String field;

    public class Position {

        public float x_scale;
        public float y_scale;
        public float size;

    }
}
