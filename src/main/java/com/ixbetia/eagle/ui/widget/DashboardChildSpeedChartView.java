/*
 * Draws a line chart of club and hand speed samples for one swing, with a y axis whose top value
 * is picked from the club maximum and the user's unit setting. setSpeedData stores the samples and
 * scale and asks for layout; onMeasure then turns scale into a fixed-height plot rectangle that
 * onDraw and the curve helpers read. onDraw draws the grid and axis labels, the club curve with
 * its swing and impact markers, the hand area on top of it, and a two-line legend whose colors
 * follow mode. All drawing shares one Paint field that each step reconfigures, so its text
 * alignment and typeface carry over between the helpers.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.training.DashboardChildModel;
import com.ixbetia.eagle.util.UserManager;

import java.util.Locale;

import unnamed.DimensionConverter;
import unnamed.FontCache;
import unnamed.Logger2;
import unnamed.UnitUtils;

public class DashboardChildSpeedChartView extends View{


	private String tag = this.getClass().getSimpleName();

	/**
	 * maxClubSpeed picks the y axis band in onDraw, and both values place and label the max
	 * markers.
	 */
	private float maxClubSpeed;
	private float maxHandSpeed;

	/**
	 * Sample indexes of each maximum in the full arrays; the drawing helpers subtract the
	 * skipped-sample offset before placing the marker.
	 */
	private int hand_max_speed_index;
	private int club_max_speed_index;

	/**
	 * Replaced only when the incoming SpeedObj has a non-null array, so a later null array leaves
	 * the earlier curve in place.
	 */
	private float[] clubSpeeds;
	private float[] handSpeeds;

	private Context viewContext = null;
	private float marginLeft;// offset from max to left side
	private float marginTop;// offset from max top to top
	private float innerWidth;// actual width of the drawing surface
	private float innerHeight;// actual height of the drawing surface
	private int viewHeight;
	private int viewWidth;
	/**
	 * Read from the display metrics on each measure pass and used by toPx.
	 */
	private float density;// of the screen

	/** inner rect to draw speed chart **/
	private float plotLeft;
	/**
	 * Set in onMeasure from scale; every curve, grid line, label and marker is positioned from
	 * these bounds.
	 */
	private float plotTop;
	private float plotRight;
	private float plotBottom;
	private float plotWidth;
	private float plotHeight;

	private Bitmap pointBitmap;
	/**
	 * Multiplies every size and text height. It is only assigned in setSpeedData, so until that
	 * call it is 0 and onMeasure gives the view a height of 0 px.
	 */
	private float scale;
	private float lastScale;
	private float contentWidth;
	private float contentHeight;

	/**
	 * impactIndex is a sample index; timeToImpact divided by 0.002 gives the number of samples
	 * from swing start to impact.
	 */
	private int impactIndex;
	private float timeToImpact;

	public static int MODE_NONE = 0;
	public static int MODE_CLUB = 1;
	public static int MODE_HAND = 2;
	private int mode;

	Paint paint;

	public DashboardChildSpeedChartView(Context context) {
		this(context, null);
	}

	/**
	 * Every constructor sets viewContext and pointBitmap. onDraw and the max markers use both.
	 */
	public DashboardChildSpeedChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewContext = context;
		pointBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.chart_point_black);

	}

	public DashboardChildSpeedChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		viewContext = context;
		pointBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.chart_point_black);
	}

	/**
	 * Copies the SpeedObj fields one by one. A null speedObj keeps all earlier data but still
	 * updates scale and mode before relayout.
	 */
	public void setSpeedData(DashboardChildModel.SpeedObj speedObj, int mode) {

		if (speedObj != null) {
			maxClubSpeed = speedObj.maxClubSpeed;
			maxHandSpeed = speedObj.maxHandSpeed;
			hand_max_speed_index = speedObj.hand_max_speed_index;
			club_max_speed_index = speedObj.club_max_speed_index;

			if (speedObj.club_speeds != null) {
				clubSpeeds = speedObj.club_speeds;
			}
			if (speedObj.hand_speeds != null) {
				handSpeeds = speedObj.hand_speeds;
			}

			impactIndex = speedObj.impactIndex;
			timeToImpact = speedObj.time_to_impact;

		}

		scale = DimensionConverter.getInstance().getScale(getContext());
		lastScale = scale;
		this.mode = mode;
		// scale sets the measured size and plot bounds, so a view laid out before is measured again
		this.requestLayout();
		this.invalidate();

	}



	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// A new Paint each frame is stored in the field so the helper methods draw with it and
		// change its style, color, alpha and size in place.
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(Color.argb(153, 0, 0, 0));
		paint.setTypeface(FontCache.getInstance().getTypeface(this.getContext(), 16));
		paint.setTextSize(13 * scale);

		paint.setColor(Color.argb(153, 0, 0, 0));

		paint.setTextSize(16 * scale);
		// Right alignment is never reset, so every later drawText x, here and in the helpers,
		// marks where the text ends.
		paint.setTextAlign(Paint.Align.RIGHT);

		float height_120;
		float height_85;
		float height_50;

		// height_120 holds the axis top, and height_85 and height_50 hold its two-thirds and
		// one-third values. Example: imperial maxClubSpeed 95 gives 120, 80, 40; metric 160 gives
		// 210, 140, 70. Above the top band the max itself becomes the top, so imperial 150 gives
		// 150, 100, 50.
		if (UserManager.getInstance().getUserSettings().unit == UserManager.UNIT.IMPERIAL) {

			if (maxClubSpeed > 120) {
				height_120 = maxClubSpeed;
				height_85 = (maxClubSpeed * 2) / 3;
				height_50 = maxClubSpeed / 3;
			}else if(maxClubSpeed > 90){

				height_120 = 120;
				height_85 = 80;

				height_50 = 40;
			}else if(maxClubSpeed > 60){

				height_120 = 90;
				height_85 = 60;

				height_50 = 30;
			}else if(maxClubSpeed >= 0){

				height_120 = 60;
				height_85 = 40;

				height_50 = 20;

			}else {

				// A negative maximum falls here and gets the same band as 0 to 60.
				height_120 = 60;
				height_85 = 40;

				height_50 = 20;
			}

		}else {

			if (maxClubSpeed > 210) {
				height_120 = maxClubSpeed;
				height_85 = (maxClubSpeed * 2) / 3;
				height_50 = maxClubSpeed / 3;
			}else if(maxClubSpeed > 150){

				height_120 = 210;
				height_85 = 140;

				height_50 = 70;
			}else if(maxClubSpeed > 90){

				height_120 = 150;
				height_85 = 100;

				height_50 = 50;
			}else if(maxClubSpeed >= 0){

				height_120 = 90;
				height_85 = 60;

				height_50 = 30;

			}else {

				// A negative maximum falls here and gets the same band as 0 to 90.
				height_120 = 90;
				height_85 = 60;

				height_50 = 30;
			}

		}

		paint.setStrokeWidth(2 * scale);
		// The tick labels end 2*scale left of the y axis because of the right alignment.
		float x0 = plotLeft - 2 * scale;

		// Row i sits i thirds of the plot height above plotBottom. Rows 1 to 3 also get a faint
		// grid line, and their labels move down by a third of the text height so they sit at the
		// line's height instead of above it.
		for (int i = 0 ; i < 4; i++) {
			if (i == 0) {
				canvas.drawText("0", x0, plotBottom - (plotBottom - plotTop) / 3 * i,
					paint);

			} else if (i == 1) {
				paint.setColor(Color.argb(102, 0, 0, 0));
				canvas.drawText(String.format("%.0f", height_50), x0, plotBottom - (plotBottom - plotTop) / 3 * i
						+ (paint.descent() - paint.ascent()) / 3, paint);

				paint.setColor(Color.argb(20, 0, 0, 0));
				canvas.drawLine(plotLeft, plotBottom - (plotBottom - plotTop) / 3 * i, plotRight,
						plotBottom - (plotBottom - plotTop) / 3 * i, paint);
			}
			else if (i == 2) {
				paint.setColor(Color.argb(102, 0, 0, 0));
				canvas.drawText(String.format("%.0f", height_85), x0, plotBottom - (plotBottom - plotTop) / 3 * i + (paint.descent() - paint.ascent()) / 3,
						paint);
				paint.setColor(Color.argb(20, 0, 0, 0));
				canvas.drawLine(plotLeft, plotBottom - (plotBottom - plotTop) / 3 * i, plotRight,
						plotBottom - (plotBottom - plotTop) / 3 * i, paint);

			}
			else if (i == 3) {
				paint.setColor(Color.argb(102, 0, 0, 0));
				canvas.drawText(String.format("%.0f", height_120), x0, plotBottom - (plotBottom - plotTop) / 3 * i + (paint.descent() - paint.ascent()) / 3,
						paint);
				paint.setColor(Color.argb(20, 0, 0, 0));
				canvas.drawLine(plotLeft, plotBottom - (plotBottom - plotTop) / 3 * i, plotRight,
						plotBottom - (plotBottom - plotTop) / 3 * i, paint);

			}

		}

		// vertical grid lines
		paint.setColor(Color.argb(20, 0, 0, 0));
		paint.setStrokeWidth(2 * scale);
		// There are eight columns. Lines are drawn at plotLeft and at each eighth up to seven
		// eighths, so the right edge gets no line.
		float cell_width = (plotRight - plotLeft) / 8;
		for (int i = 0; i < 8; i++) {

			Logger2.logInfo(tag, "cell_width * i = " + cell_width * i);
			canvas.drawLine(cell_width * i + plotLeft, plotBottom, cell_width * i + plotLeft, plotTop, paint);

		}

		paint.setColor(Color.BLACK);

		String label_V = "V(" + viewContext.getString(UnitUtils.getSpeedUnitLabelRes()) + ")";
		// Adding half the text width to x0 centers the right-aligned unit label over x0, 10*scale
		// above the plot.
		canvas.drawText(label_V, x0 + paint.measureText(label_V) / 2, plotTop - 10 * scale, paint);

		paint.setAntiAlias(true);
		paint.setColor(Color.argb(102, 0, 0, 0));
		paint.setStrokeWidth(2 * scale);
		canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, paint);
		// The axes are drawn after the grid so they cover the faint lines along plotLeft and
		// plotBottom.
		canvas.drawLine(plotLeft, plotTop, plotLeft, plotBottom, paint);

		// The club curve is drawn first, so the translucent hand area lies over it. Both use the
		// axis top as the full plot height.
		drawClubSpeedCurve(canvas,height_120,clubSpeeds);
		drawSpeedArea(canvas,height_120,handSpeeds);

		paint.setTextSize(10 * scale);
		paint.setTypeface(FontCache.getInstance().getTypeface(getContext(), 14));
		paint.setColor(Color.argb(255, 255, 255, 255));


		paint.setTextSize(10 * scale);
		paint.setTypeface(FontCache.getInstance().getTypeface(getContext(), 14));
		paint.setColor(Color.argb(255, 255, 255, 255));

		// The legend sits 50*scale above the plot: a white line and then a black one, each
		// followed by its label. The label order follows mode, so each line's color matches the
		// curve it names.
		float line_length = 30 * scale;
		float x1 = plotLeft;
		float y1 = plotTop - 50 * scale;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * scale);
		canvas.drawLine(x1, y1, x1 + line_length, y1, paint);
		paint.setStyle(Paint.Style.FILL);

		String mode0 = "";
		if (mode == MODE_CLUB) {
			mode0 = viewContext.getResources().getString(R.string.str_common_bat).toUpperCase();
			canvas.drawText(mode0, x1 + line_length + 25 * scale, y1 + (paint.descent() - paint.ascent()) / 3, paint);
		} else if (mode == MODE_HAND) {
			mode0 = viewContext.getResources().getString(R.string.str_common_hand).toUpperCase();
			canvas.drawText(mode0, x1 + line_length + 40 * scale, y1 + (paint.descent() - paint.ascent()) / 3, paint);
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * scale);

		// The second legend line starts after the first label, measured at the current 10*scale
		// text size.
		float x2 = x1 + line_length + 25 * scale + paint.measureText(mode0);
		paint.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawLine(x2, y1, x2 + line_length, y1, paint);
		paint.setStyle(Paint.Style.FILL);
		if (mode == MODE_CLUB) {
			canvas.drawText(viewContext.getResources().getString(R.string.str_common_hand).toUpperCase(), x2 + line_length + 40 * scale,
					y1 + (paint.descent() - paint.ascent()) / 3, paint);
		} else if (mode == MODE_HAND) {
			canvas.drawText(viewContext.getResources().getString(R.string.str_common_bat).toUpperCase(), x2 + line_length + 30 * scale,
					y1 + (paint.descent() - paint.ascent()) / 3, paint);
		}

	}

	/**
	 * Draws the hand samples as a filled area with an outline, using the club curve's x spacing
	 * and skipped-sample offset, then places the hand maximum marker.
	 */
	private void drawSpeedArea(Canvas canvas, float max, float[] handSpeeds) {

		if (handSpeeds != null) {
			// plot bounds
			final float startX = plotLeft;
			final float startY = plotTop;
			final float endX = plotRight;
			final float endY = plotBottom;

			final float widthNormalFactor = 1f;
			float width = endX - startX;
			float step = width / ((clubSpeeds != null) ? clubSpeeds.length : 1) * widthNormalFactor;
			final float heightNormalFactor = 1f;

			// scale height
			float factor = (plotHeight / max) * heightNormalFactor;

			// skip samples long before the swing starts
			int offset_1 = 0;
			// Example: impactIndex 400 and timeToImpact 0.3 give 400 - 150 - 50 = 200 skipped
			// samples. Any result of 0 or less keeps the offset at 0.
			if (impactIndex - timeToImpact / 0.002 - 50.0 > 0) {
				offset_1 = impactIndex - (int) (timeToImpact / 0.002) - 50;
			}

			// Dividing by the club array length puts hand and club points at the same x for the
			// same sample, so clubSpeeds must be set whenever hand data is drawn.
			float step_hand = 1f * (endX - startX) / (clubSpeeds.length - offset_1);

			// fill under the curve
			paint.setStyle(Paint.Style.FILL);
			if (mode == MODE_CLUB) {
				paint.setColor(Color.rgb(0, 0, 0));

			} else if (mode == MODE_HAND) {
				paint.setColor(Color.rgb(255, 255, 255));
			}
			// setAlpha comes after setColor because setColor replaces the alpha. The fill is
			// translucent and the outline below is opaque.
			paint.setAlpha(50);
			Path p = new Path();
			// The path starts and ends on plotBottom so the fill closes along the x axis. It runs
			// through samples offset to length - 2, and the final point drops to the baseline at
			// the last sample's x.
			p.moveTo(startX, endY);

			for (int i = 0; i < handSpeeds.length - 1 - offset_1; i++) {
				p.lineTo(startX + ((float) i) * step_hand, endY - handSpeeds[i + offset_1] * factor);
			}
			p.lineTo(startX + ((float) (handSpeeds.length - 1 - offset_1)) * step_hand, endY);
			canvas.drawPath(p, paint);

			// draw outline
			paint.setStyle(Paint.Style.STROKE);
			if (mode == MODE_CLUB) {
				paint.setColor(Color.rgb(0, 0, 0));
			} else if (mode == MODE_HAND) {
				paint.setColor(Color.rgb(255, 255, 255));
			}
			paint.setAlpha(255);
			canvas.drawPath(p, paint);

			// The max index is shifted by the same offset. A maximum at or before the first shown
			// sample gives 0 or less, and drawHandMax then skips it.
			drawHandMax(canvas, handSpeeds, hand_max_speed_index - offset_1, step_hand, startX, endY, factor);

		}
	}

	/**
	 * Draws the club samples as a translucent area and outline, then dashed lines for swing start
	 * and impact, the time-to-impact label between them, the SWING, FINISH and IMPACT captions and
	 * the club maximum marker.
	 */
	private void drawClubSpeedCurve(Canvas canvas, float max, float[] speed) {

		if (speed != null) {

			// plot bounds
			final float startX = plotLeft;
			final float startY = plotTop;
			final float endX = plotRight;
			final float endY = plotBottom;

			final float widthNormalFactor = 1f;
			float width = endX - startX;
			final float heightNormalFactor = 1f;
			float step = width / ((speed != null) ? speed.length : 1) * widthNormalFactor;

			// scale height
			float factor = (plotHeight / max) * heightNormalFactor;

			// skip samples long before the swing starts
			int offset_1 = 0;
			if (impactIndex - timeToImpact / 0.002 - 50.0 > 0) {
				offset_1 = impactIndex - (int) (timeToImpact / 0.002) - 50;
			}
			// Example: a 600-sample array with offset 200 spreads 400 samples across the plot
			// width.
			float step_club = 1f * (endX - startX) / (speed.length - offset_1);

			// fill under the curve
			paint.setStyle(Paint.Style.FILL);
			if (mode == MODE_CLUB) {
				paint.setColor(Color.rgb(255, 255, 255));
			} else if (mode == MODE_HAND) {
				paint.setColor(Color.rgb(0, 0, 0));
			}
			paint.setAlpha(50);
			Path p = new Path();
			p.moveTo(startX, endY);
			for (int i = 0; i < speed.length - 1 - offset_1; i++) {
				p.lineTo(startX + ((float) i) * step_club, endY - speed[i + offset_1] * factor);
			}
			p.lineTo(startX + ((float) (speed.length - 1 - offset_1)) * step_club, endY);
			canvas.drawPath(p, paint);

			// draw outline
			if (mode == MODE_CLUB) {
				paint.setColor(Color.rgb(255, 255, 255));
			} else if (mode == MODE_HAND) {
				paint.setColor(Color.rgb(0, 0, 0));
			}
			paint.setAlpha(255);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(p, paint);

			//first vertical line
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4f);
			paint.setColor(Color.argb(90,0,0,0));
			DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10,10},1);


			double impactRealTime = timeToImpact/0.002;
			// x is the impact line, one step after impactIndex; the swing start line sits
			// timeToImpact/0.002 steps to its left. With the numbers above, impact is 201 steps in
			// and swing start 51 steps in.
			float x = startX +(impactIndex-offset_1+1)*step_club;

			paint.setPathEffect(dashPathEffect);
			Path path = new Path();
			path.moveTo((float)(x-(impactRealTime)*step_club),startY);
			path.lineTo((float)(x-(impactRealTime)*step_club),endY+(10*scale));
			canvas.drawPath(path,paint);

			//second vertical line
			x = startX +(impactIndex-offset_1+1)*step_club;
			paint.setPathEffect(dashPathEffect);
			Path path2 = new Path();
			path2.moveTo(x,startY);
			path2.lineTo(x,endY+(10*scale));
			canvas.drawPath(path2,paint);
			// The dash effect is cleared here so later strokes and text on the shared Paint are
			// solid.
			paint.setPathEffect(null);

			float startXMin;
			double textWidth = 60*scale;
			double lineForTextWidth;
			// When the swing start falls left of the plot, the span is clamped to plotLeft.
			// lineForTextWidth is half of the span minus a 60*scale text gap, so two segments run
			// inward from each end and leave room for the time label. Spans shorter than the gap
			// get no segments.
			if((float)(x-(impactRealTime)*step_club)<plotLeft){
				lineForTextWidth = (float)(x-plotLeft-textWidth)/2;
				startXMin = plotLeft;
			}else{
				lineForTextWidth = (x-(float)(x-(impactRealTime)*step_club)-textWidth)/2;
				startXMin = (float)(x-(impactRealTime)*step_club);
			}

			if((float)((impactRealTime)*step_club)<textWidth){
				lineForTextWidth = 0;
			}

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.argb(153,0,0,0));
			paint.setTextSize(10*scale);

			canvas.drawLine(startXMin,endY+(10*scale),(float)(startXMin+lineForTextWidth),endY+(10*scale),paint);
			// Locale.US forces a period as the decimal separator; the time is shown to three
			// places with an s suffix.
			String allTimeToImpact = String.format(Locale.US, "%.3f", timeToImpact)+"s";
			canvas.drawText(allTimeToImpact,startXMin+(x-startXMin)/2+paint.measureText(allTimeToImpact)/3,endY+(10*scale)+(paint.descent() - paint.ascent()) / 3,paint);
			canvas.drawLine((float)(x-lineForTextWidth),endY+(10*scale),x,endY+(10*scale),paint);

			// SWING goes over the swing span and FINISH over the span from impact to plotRight,
			// 10*scale above the plot. The x values are text ends because of the right alignment
			// set in onDraw.
			canvas.drawText(viewContext.getResources().getString(R.string.str_common_swing).toUpperCase(),
					startXMin+(x-startXMin)/2-paint.measureText(viewContext.getString(R.string.str_common_swing).toUpperCase())/2,startY-(10*scale)+(paint.descent() - paint.ascent()) / 3,paint);
			canvas.drawText(viewContext.getResources().getString(R.string.str_common_finish).toUpperCase(),
					x+(endX-x)/2-paint.measureText(viewContext.getResources().getString(R.string.str_common_finish).toUpperCase())/2,startY-(10*scale)+(paint.descent() - paint.ascent()) / 3,paint);

			//draw impact text
			paint.setTextSize(12*scale);
			paint.setColor(Color.argb(153, 0, 0, 0));
			paint.setTypeface(FontCache.getInstance().getTypeface(this.getContext(), 14));
			// IMPACT is drawn near the impact line, 20*scale above the plot, at a larger 12*scale
			// size.
			canvas.drawText(viewContext.getString(R.string.str_common_impact).toUpperCase(),x+paint.measureText(viewContext.getString(R.string.str_common_impact).toUpperCase())/2,startY-20*scale,paint);

			//draw club_max
			drawClubMax(canvas, speed, club_max_speed_index - offset_1, step_club, startX, endY, factor);

		}
	}

	/**
	 * Marks the hand maximum with the point bitmap at sample maxIndex. Nothing is drawn when
	 * maxIndex is 0 or less.
	 */
	private void drawHandMax(Canvas canvas, float[] speed, int maxIndex, float step, float startX, float endY,
			float scaleFactor) {

		Logger2.logInfo("maxIndex", "hand_max_index= " + maxIndex + " =maxHandSpeed= " + "");
		if (maxIndex > 0) {

			float x = startX + maxIndex * step;
			// y starts 12dp above the point. The label baseline is y + 18dp, 6dp below the point,
			// and the bitmap is centered at y + 12dp, on the point itself.
			float y = endY - maxHandSpeed * scaleFactor - toPx(12);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			paint.setTextSize(15 * scale);
			paint.setTypeface(FontCache.getInstance().getTypeface(this.getContext(), 6));
			String speedHandMax = viewContext.getResources().getString(R.string.str_common_hand_max).toUpperCase()
					+ String.format("%.0f", maxHandSpeed);
			// With right-aligned text, an end at x + width + 6*scale puts the label just right of
			// the point. If that end would pass plotRight, the label instead ends half its width
			// left of the point.
			if ((float) (x + paint.measureText(speedHandMax) + 6 * scale) > plotRight) {
				canvas.drawText(speedHandMax, (float) (x - paint.measureText(speedHandMax) / 2), y + toPx(18), paint);
			} else {
				canvas.drawText(speedHandMax, (float) (x + paint.measureText(speedHandMax) + 6 * scale), y + toPx(18), paint);
			}

			y = y + toPx(12);
			canvas.drawBitmap(pointBitmap, x - pointBitmap.getWidth()/2, y - pointBitmap.getHeight()/2, paint);
		}

	}

	/**
	 * Uses the same placement as drawHandMax, with maxClubSpeed and the club label.
	 */
	private void drawClubMax(Canvas canvas, float[] speed, int maxIndex, float step, float startX, float endY,
			float scaleFactor) {



		if (maxIndex > 0) {
			float x = startX + maxIndex * step;
			float y = endY - maxClubSpeed * scaleFactor - toPx(12);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			paint.setTextSize(15 * scale);
			paint.setTypeface(FontCache.getInstance().getTypeface(this.getContext(), 6));
			String speedClubMax = viewContext.getResources().getString(R.string.str_common_bat_max).toUpperCase()
					+ String.format("%.0f", maxClubSpeed);
			if ((float) (x + paint.measureText(speedClubMax) + 6 * scale) > plotRight) {
				canvas.drawText(speedClubMax, (float) (x - paint.measureText(speedClubMax) / 2), y + toPx(18), paint);
			} else {
				canvas.drawText(speedClubMax, (float) (x + paint.measureText(speedClubMax) + 6 * scale), y + toPx(18), paint);
			}

			y = y + toPx(12);
			canvas.drawBitmap(pointBitmap, x - pointBitmap.getWidth()/2, y - pointBitmap.getHeight()/2, paint);
		}

	}

	/**
	 * Ignores both measure specs: the width is the screen width and the height 400*scale. Example
	 * with scale 1 on a 1080 px screen: plotLeft 33, plotTop 85, plotRight 1040, plotBottom 365,
	 * plotHeight 280.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Density is read again on each measure pass so that toPx matches the current display.
		readDensity(getContext());

		viewWidth = DimensionConverter.getInstance().getScreenWidth(this.getContext());
		viewHeight = (int) (400 * scale);

		marginLeft = 25 * scale;
		marginTop = 5 * scale;

		contentWidth = viewWidth - marginLeft;
		contentHeight = viewHeight - marginTop;

		plotLeft = marginLeft + 8 * scale;
		plotTop = marginTop + 80 * scale;
		plotRight = contentWidth - 15 * scale;
		plotBottom = contentHeight - 30 * scale;

		innerWidth = contentWidth - marginLeft;
		innerHeight = contentHeight - marginTop;
		plotWidth = plotRight - plotLeft;
		plotHeight = plotBottom - plotTop;

		setMeasuredDimension(viewWidth, viewHeight);
	}

	private void readDensity(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Converts dp to px with the density read in onMeasure. A density of 1 returns dp unchanged,
	 * just as the multiply would.
	 */
	private float toPx(float dp) {
		if (density != 1.0f) {
			return dp * density;
		} else {
			return dp;
		}
	}
}
