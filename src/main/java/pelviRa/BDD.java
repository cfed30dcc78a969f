/*
 * Draws a database cylinder in the fixed 30x34 box that both constructors pass to ComposantMct.
 * paint fills the grey body and the bottom ellipse before the white top ellipse, so the top face
 * covers the body. The black outlines come after every fill, and a selected icon gets a red frame
 * 4 pixels outside its box.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Database icon with a fixed 30x34 bounding box: a cylinder.
 */
public class BDD extends ComposantMct{

    public BDD(int x, int y) {
        super(x,y,30,34);
    }

    public BDD(Point point) {
        super(point,30,34);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(getX(), getY()+5, getWidth(), getHeight()-10);
        g.fillOval(getX(), getY()+getHeight()-10, getWidth(), 10);
        g.setColor(Color.WHITE);
        g.fillOval(getX(), getY(), getWidth(), 10);
        g.setColor(Color.BLACK);
        g.drawOval(getX(), getY(), getWidth(), 10);
        // The arc runs from 180 to 360 degrees, which is only the lower half of the bottom
        // ellipse, so no line crosses the body.
        g.drawArc(getX(), getY()+getHeight()-10, getWidth(), 10, 180, 180);
        g.drawLine(getX(), getY()+5, getX(), getY()+getHeight()-5);
        g.drawLine(getX()+getWidth(), getY()+5, getX()+getWidth(), getY()+getHeight()-5);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
