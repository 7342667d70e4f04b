/*
 * Draws a horizontal row of check points, each a ringed circle with a title above and a smaller
 * date line below, joined by flat bars; points up to the selected count are green and the rest
 * gray. Callers pass a CheckPoint list through setChecksPoints, which rebuilds the CheckPointView
 * and Connector objects in initViews, and onDraw paints the connectors first with the check points
 * on top. Each CheckPointView constructor writes back into the outer maxHeight and height fields:
 * initViews uses maxHeight to align the circles, and onMeasure uses height. setSelectedCount must
 * be called before setChecksPoints, since only initViews reads the count.
 */
package com.fenvovel.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvovel.R;

import java.util.ArrayList;
import java.util.List;

public class MyBazooka extends View {
    private List<CheckPointView> checkPoints = new ArrayList<>();
    private List<CheckPoint> checks = new ArrayList<>();
    private List<Connector> connectors = new ArrayList<>();
    /**
     * Pixel text size for titles; init replaces this default with the styled attribute, or 0 when
     * the attribute is absent.
     */
    int textSize=12;
    int radius=30;
    /**
     * Tallest check point stack of title, circle and date, raised by each CheckPointView
     * constructor and never lowered.
     */
    private int height =0;
    /**
     * Fixed number of check points; initViews builds nothing unless the list has exactly this many
     * entries.
     */
    private int points=4;
    private int selectedCount = 0;
    /**
     * Height of the tallest title layout, used to put every circle on one row.
     */
    private int maxHeight = 0;

    public MyBazooka(Context context) {
        super(context);
        init(context,null,0);
    }

    public MyBazooka(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public MyBazooka(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs,defStyle);
    }
    /**
     * Stores the caller's list as given and rebuilds the drawing objects from it.
     */
    public void setChecksPoints(List<CheckPoint> checksPoints){
        this.checks = checksPoints;
        initViews();
    }
    /**
     * Only stores the count, with no rebuild or redraw; it takes effect on the next
     * setChecksPoints call.
     */
    public void setSelectedCount(int selectedCount){
        this.selectedCount = selectedCount;
    }
    public List<CheckPoint> getCheckPoints(){return this.checks;}
    public void init(Context context, AttributeSet attrs, int defStyle){
        // The list is still empty here, so this returns at the size check, and textSize and radius
        // are read only afterwards.
        initViews();
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MyBazooka, 0, 0);
        textSize = styledAttributes.getDimensionPixelSize(R.styleable.MyBazooka_bazookaTextSize,0);
        radius = styledAttributes.getDimensionPixelSize(R.styleable.MyBazooka_bazookaRadius,0);
        styledAttributes.recycle();
    }

    public void initViews(){
        // Spacing comes from the full screen width, not the view's measured width.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int totalWidth = width - (width/points) -getPaddingRight() - getPaddingLeft() ;
        if(checks.size() != points){
            return;
        }
        // Cleared so that repeated calls do not stack duplicate points and bars.
        checkPoints.clear();
        connectors.clear();
        for (int i= 0; i<points;i++) {
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setTextSize(textSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(Color.parseColor("#353535"));

            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if ((i)<=selectedCount) {
                circlePaint.setColor(Color.parseColor("#53c358"));
            } else {
                circlePaint.setColor(Color.GRAY);
            }



            // The last check point is shifted left by its radius so it stays inside the view
            if(i==points-1){
                CheckPointView viewObjText = new CheckPointView(totalWidth/(points-1)*(i)-radius,180,radius,
                        mTextPaint,circlePaint,checks.get(i).title,checks.get(i).estDate);
                checkPoints.add(viewObjText);
            }else {
                // x is the title's left edge and 180 is the title wrap width cap; e.g. a 1080 px
                // screen with no padding gives totalWidth 1080 - 270 = 810 and a step of 810/3 =
                // 270, so x is 0, 270, 540 and 810 - radius.
                CheckPointView viewObjText = new CheckPointView(totalWidth/(points-1)*(i),180,radius,
                        mTextPaint,circlePaint,checks.get(i).title,checks.get(i).estDate);
                checkPoints.add(viewObjText);
            }

        }
        // A second pass is needed because maxHeight is final only after all constructors have run;
        // this puts every circle 50 px below the tallest title.
        for(int i =0 ;i<points;i++){
           CheckPointView view = checkPoints.get(i);
            view.circle.centerY = maxHeight+view.circle.radius + 50;
        }
        Paint connectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        connectorPaint.setColor(Color.parseColor("#53c358"));
        Paint connectorPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        connectorPaint2.setColor(Color.GRAY);
        // One bar per gap, 6 px tall around circle i's centre line, from centre i to centre i+1;
        // with selectedCount 2, bars 0 and 1 and circles 0 to 2 are green.
        for (int i=0;i<checkPoints.size()-1;i++){
            if (i < selectedCount) {
                RectF connectorRect = new RectF(checkPoints.get(i).getCircle().centerX, checkPoints.get(i).getCircle().centerY - 3, checkPoints.get(i + 1).getCircle().centerX, checkPoints.get(i).getCircle().centerY + 3);
                connectors.add(new Connector(connectorRect, connectorPaint));
            }else{
                RectF connectorRect = new RectF(checkPoints.get(i).getCircle().centerX, checkPoints.get(i).getCircle().centerY - 3, checkPoints.get(i + 1).getCircle().centerX, checkPoints.get(i).getCircle().centerY + 3);
                connectors.add(new Connector(connectorRect, connectorPaint2));
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars go first so that the circles cover their ends.
        for (int i = 0; i<connectors.size(); i++){
            connectors.get(i).draw(canvas);
        }

            for (int i = 0; i < points && i < checkPoints.size(); i++) {
                checkPoints.get(i).draw(canvas);

        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Asks for the stored stack height plus vertical padding; resolveSizeAndState lets an exact or
     * at-most parent spec cap or replace it.
     */
    private int measureHeight(int measureSpec) {
        // Read padding values
        final int padding = getPaddingTop() + getPaddingBottom();

        int specSize = padding + height;
        specSize = resolveSizeAndState(specSize, measureSpec, 0);

        return specSize;
    }

    /**
     * Asks for padding only, so the real width comes from the parent's spec.
     */
    private int measureWidth(int measureSpec) {
        // Read padding values
        final int padding = getPaddingLeft() + getPaddingRight();

        int specSize = padding;
        specSize = resolveSizeAndState(specSize, measureSpec, 0);

        return specSize;
    }

    public abstract class ViewObj{
        abstract void draw(Canvas canvas);
    }
    public class CheckPointView extends  ViewObj{
        private StaticLayout slTop;
        private StaticLayout slBottom;
        private TextPaint tp;
        private Circle circle;
        private int textWidth;
        private int radius;
        private int x;
        private String topText;
        private String bottomText;
         /**
          * tw is the smaller of the title's measured width and textWidth; e.g. a 120 px title with
          * cap 180 gives 120, while a 300 px title wraps at 180.
          */
         CheckPointView(int x,int textWidth,int radius, TextPaint textPaint,Paint circlePaint,String textTop,String textBottom){
            tp = textPaint;
            this.topText = textTop;
            this.bottomText = textBottom;
            this.textWidth = textWidth;
            this.radius = radius;
            this.x = x;
            int tw = textWidth;
            if(textPaint.measureText(textTop) < textWidth) {
                tw = (int) tp.measureText(textTop);
            }
            slTop = new StaticLayout(""+textTop,tp,tw, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
            if (maxHeight<slTop.getHeight()) {
                maxHeight = slTop.getHeight();
            }
            // The circle is centred under the title; initViews later overwrites this centerY.
            circle = new Circle(x+(tw/2),slTop.getHeight()+radius+50,radius,circlePaint);
            TextPaint textPaintS = new TextPaint(tp);
            // The date line uses 90% of the title size and wraps at no more than tw.
            textPaintS.setTextSize(tp.getTextSize()*90/100);
            // The bottom text is limited to the width of the top text
            if(textPaintS.measureText(textBottom) < tw) {
                tw = (int) textPaintS.measureText(textBottom);
            }
            slBottom = new StaticLayout(""+textBottom,textPaintS,tw, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
            // The stack is title, date, circle diameter and 70 px of gaps; height keeps the
            // largest.
            int h = slTop.getHeight()+slBottom.getHeight()+radius*2+70;

            if(height<h){
                height = h;
            }
        }

        public String getTopText(){
            return topText;
        }
        public void setTopText(String text){
            // Rewraps at the full textWidth, without moving the circle, updating height or
            // redrawing.
            slTop = new StaticLayout(""+text,tp,textWidth, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
             this.topText = text;
        }
        public String getBottomText(){
            return bottomText;
        }
        public   void setBottomText(String text){
            this.bottomText = text;
            TextPaint textPaintS = new TextPaint(tp);
            textPaintS.setTextSize(tp.getTextSize()*90/100);
            // Like setTopText, this rewraps at textWidth and leaves layout and height unchanged.
            slBottom = new StaticLayout(""+text,textPaintS,textWidth, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        }
        public Circle getCircle(){
            return circle;
        }
        public int getRadius(){
            return this.radius;
        }
        @Override
        void draw(Canvas canvas) {
            circle.draw(canvas);
            canvas.save();
            // Places the title's bottom 10 px above the circle's top edge, at the left edge x.
            canvas.translate(x,circle.centerY - slTop.getHeight()-radius-10);
            slTop.draw(canvas);
            canvas.restore();
            canvas.save();
            // Centres the date on the circle, offset downward by its own layout height plus 10 px.
            canvas.translate(circle.centerX-(slBottom.getWidth()/2),circle.centerY+slBottom.getHeight()+10);
            slBottom.draw(canvas);
            canvas.restore();
        }
    }
    private class Circle extends ViewObj{
        int radius;
        int centerX;
        int centerY;
        Paint circlePaint;
        Paint whitePaint;
        @Override
        public String toString() {
            return "Circle["+centerX+", "+centerY+", "+radius+"]";
        }

        Circle(int centerX, int centerY, int radius, Paint circlePaint){
            this.radius = radius;
            this.centerX = centerX;
            this.centerY = centerY;
            this.circlePaint = circlePaint;
            whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            whitePaint.setColor(Color.parseColor("#ffffff"));
        }
        @Override
        void draw(Canvas canvas) {
            canvas.drawCircle(centerX,centerY,radius,circlePaint);
            // Three stacked discs form a ring with a dot; for radius 30 the white disc is 24 and
            // the inner disc 30*65/100 = 19.
            int wRadius = radius*8/10;
            canvas.drawCircle(centerX,centerY,wRadius,whitePaint);
            int innerCircle = radius*65/100;
            canvas.drawCircle(centerX,centerY,innerCircle,circlePaint);
        }
    }
    private class Connector{
        RectF rectF;
        Paint paint;
        Connector(RectF rectF, Paint paint){
            this.rectF = rectF;
            this.paint = paint;
        }
        void draw(Canvas canvas){
            // Zero corner radii make this a plain rectangle.
            canvas.drawRoundRect(rectF, 0, 0, paint);
        }
    }

   /**
    * Plain data: title is drawn above the circle and estDate below it.
    */
   public static class CheckPoint{
        public String title;
        public String estDate;

        @Override
        public String toString() {
            return title;
        }
    }
}
