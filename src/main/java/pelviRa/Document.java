/*
 * Draws a sheet with a folded top-right corner in a fixed 26x34 box, with ruled text lines, and a
 * red selection frame 4 pixels outside the box.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Document icon with a fixed 26x34 bounding box: a sheet with a folded corner and text lines.
 */
public class Document extends ComposantMct{

    public Document(int x, int y) {
        super(x,y,26,34);
    }

    public Document(Point point) {
        super(point,26,34);
    }

    @Override
    public void paint(Graphics g) {
        // The polygon has five corners: the top edge stops 8 pixels short of the right side, and a
        // diagonal joins it to a point 8 pixels down the right side, which cuts the corner off.
        int xtab[]={getX(),getX()+getWidth()-8,getX()+getWidth(),getX()+getWidth(),getX()};
        int ytab[]={getY(),getY(),getY()+8,getY()+getHeight(),getY()+getHeight()};
        g.setColor(Color.WHITE);
        g.fillPolygon(xtab, ytab, 5);
        g.setColor(Color.BLACK);
        g.drawPolygon(xtab, ytab, 5);
        // These two lines draw the fold as the inner edges of the cut 8x8 corner.
        g.drawLine(getX()+getWidth()-8, getY(), getX()+getWidth()-8, getY()+8);
        g.drawLine(getX()+getWidth()-8, getY()+8, getX()+getWidth(), getY()+8);
        // With a height of 34 the lines fall at y+12, 17, 22 and 27; y+32 fails the test l < y+30,
        // so four lines are drawn, each from x+4 to x+22.
        for (int l = getY()+12; l < getY()+getHeight()-4; l += 5)
            g.drawLine(getX()+4, l, getX()+getWidth()-4, l);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
