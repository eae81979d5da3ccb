/*
 * Abstract drawing surface. reset sizes and fills a canvas, or resetWithImage loads it from an
 * image. Other canvases, characters, text and image files are then drawn onto it at a Point or
 * inside a Rect, and saveTo writes the result out. createEmptyCanvas returns a canvas that can be
 * drawn on and then placed into another through the drawCanvas methods. Every draw method returns
 * an int.
 */
package com.ixbetia.platform.kantai;

public abstract class ImageCanvas {
    public abstract ImageCanvas createEmptyCanvas();
    public abstract void reset(int width, int height, Color color);
    public abstract void resetWithImage(String path);
    public abstract void saveTo(String path);
    public abstract int drawCanvasAtPoint(ImageCanvas canvas, Point point, Alignment align);
    /**
     * Each WithConstraint variant takes its base method's arguments unchanged and appends height,
     * a HorizontalConstraint and a VerticalConstraint, in that order.
     */
    public abstract int drawCanvasAtPointWithConstraint(ImageCanvas canvas, Point point, Alignment align, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    public abstract int drawCanvasInRect(ImageCanvas canvas, Rect rect);
    public abstract int drawCanvasInRectWithConstraint(ImageCanvas canvas, Rect rect, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    /**
     * Unlike drawTextAtPoint, the font size here comes before the point.
     */
    public abstract int drawCharacterAtPoint(String arrs, int fontSize, Point point, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int maxWidth, Color color, Alignment align);
    public abstract int drawCharacterAtPointWithConstraint(String arrs, int fontSize, Point point, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int maxWidth, Color color, Alignment align, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    /**
     * The Rect form still takes maxWidth, whereas drawTextInRect takes max_lines instead.
     */
    public abstract int drawCharacterInRect(String arrs, int fontSize, Rect rect, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int maxWidth, Color color, Alignment align);
    public abstract int drawCharacterInRectWithConstraint(String arrs, int fontSize, Rect rect, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int maxWidth, Color color, Alignment align, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    public abstract int drawImageAtPoint(String path, Point point);
    public abstract int drawImageAtPointWithConstraint(String path, Point point, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    public abstract int drawImageInRect(String path, Rect rect);
    public abstract int drawImageInRectWithConstraint(String path, Rect rect, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    /**
     * Only image files have a rounded-rect form; radian is its one extra argument, placed between
     * rect and the constraint group.
     */
    public abstract int drawImageInRoundRect(String path, Rect rect, int radian);
    public abstract int drawImageInRoundRectWithConstraint(String path, Rect rect, int radian, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    public abstract int drawTextAtPoint(String text, Point point, int font_size, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int max_width, Color color, Alignment align);
    public abstract int drawTextAtPointWithConstraint(String text, Point point, int font_size, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int max_width, Color color, Alignment align, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    /**
     * Argument order differs from drawTextAtPoint: font family and weight come before font_size,
     * and a max_lines count replaces max_width.
     */
    public abstract int drawTextInRect(String text, Rect rect, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int font_size, Color color, int max_lines, Alignment align);
    public abstract int drawTextInRectWithConstraint(String text, Rect rect, CustomFontFamily fontFamily, CustomFontWeight fontWeight, int font_size, Color color, int max_lines, Alignment align, int height, HorizontalConstraint hconstrains, VerticalConstraint vconstrains);
    public abstract Rect getFrame();
}
