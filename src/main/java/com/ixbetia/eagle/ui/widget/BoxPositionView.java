/*
 * Draws a background bitmap picked by the current user's handedness and places a smaller overlay
 * bitmap on it at a cell chosen by row and column. updateForUser loads both bitmaps and splits the
 * free space into step sizes. setPosition stores the cell and asks for a redraw. onDraw moves the
 * overlay by whole steps from a fixed anchor, mirrored for left-handed users. The view sizes
 * itself to the background's pixel size.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import unnamed.BaseballStorage;
import unnamed.DimensionConverter;
import unnamed.Logger2;

/**
 * Baseball box view
 */
public class BoxPositionView extends View {

    private int backgroundWidth;
    private int backgroundHeight;
    private Bitmap backgroundBitmap;
    private Bitmap overlayBitmap;
    private String logTag = BoxPositionView.class.getSimpleName();
    private Context context;
    private float density;

    private int column = 1;
    private int row = 1;

    float offsetY;
    float offsetX;

    private Paint paint;

    private int stepY ;
    private int stepX ;

    private User user;

    public BoxPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        density = DimensionConverter.getInstance().getDensity(context);
        // Decodes the right-handed background once so the size fields are set before
        // updateForUser, which decodes the background again based on handedness.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ct_4_bat_right_0);

        backgroundWidth = backgroundBitmap.getWidth();
        backgroundHeight = backgroundBitmap.getHeight();

        updateForUser(UserManager.getInstance().getCurrentUser());
    }


    public void updateForUser(User user){
        this.user = user;
        if (user.getHanded() == BaseballStorage.BaseballSettings2.HANDED_RIGHT){
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ct_4_bat_right_0);
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ct_4_bat_right_0_0);
        } else {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ct_4_bat_left_0);
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ct_4_bat_left_0_0);
        }

        backgroundWidth = backgroundBitmap.getWidth();
        backgroundHeight = backgroundBitmap.getHeight();
        Logger2.debug(logTag,"backGround_windth= "+backgroundWidth + " =background_height= "+backgroundHeight);
        // The room the overlay has to move in runs from the top down to a line at a fixed fraction
        // of the background's height, less the overlay's own height. The horizontal room is found
        // the same way against the width.
        offsetY= backgroundHeight*0.9049919f-overlayBitmap.getHeight();
        offsetX= backgroundWidth*0.49222797f - overlayBitmap.getWidth();

        // The room is cut into nine steps, truncated to int. For example, a 1000 px tall
        // background with a 100 px overlay gives offsetY of about 805 and stepY of 89. Row 1 sits
        // at zero steps and row 10 at nine steps, which covers the whole room.
        stepY = (int)(offsetY /9);
        stepX = (int)(offsetX /9);
    }


    /**
     * Row and column count from 1, since onDraw uses row-1 and column-1. The values are not
     * clamped, and the redraw is requested right away.
     */
    public void setPosition(int row, int column) {
        this.row = row;
        this.column = column;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (user == null) {
            return;
        }

        paint = new Paint();

        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        }

        if (overlayBitmap != null) {
            if (user.getHanded() == BaseballStorage.BaseballSettings2.HANDED_RIGHT){
                // For right-handed users, the overlay's right edge is anchored at a fixed fraction
                // of the background width. It moves left one stepX for each column past the first,
                // and down one stepY for each row past the first.
                canvas.drawBitmap(overlayBitmap, backgroundWidth*0.54404145f - overlayBitmap.getWidth()-(column-1)*stepX,  backgroundHeight*0.048309177f+(row-1)*stepY, paint);
            }else {
                // For left-handed users the layout is mirrored. The overlay's left edge starts at
                // the width minus that same fraction, and it moves right as the column grows.
                canvas.drawBitmap(overlayBitmap, backgroundWidth-backgroundWidth*0.54404145f+(column-1)*stepX,  backgroundHeight*0.048309177f+(row-1)*stepY, paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reports the background bitmap's pixel size and ignores both measure specs. This relies
        // on the constructor having decoded the bitmap.
        setMeasuredDimension(backgroundBitmap.getWidth(),backgroundBitmap.getHeight());
    }
}
