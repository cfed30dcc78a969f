/*
 * Draws a paper envelope in a fixed 36x24 box: a white fill, a black border, a flap and a red
 * stamp, then a red frame 4 pixels outside the box when the icon is selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Postal mail icon with a fixed 36x24 bounding box: an envelope with its flap and a stamp.
 */
public class Courrier extends ComposantMct{

    public Courrier(int x, int y) {
        super(x,y,36,24);
    }

    public Courrier(Point point) {
        super(point,36,24);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.WHITE);
        g.fillRect(getX(), getY(), getWidth(), getHeight());
        g.setColor(Color.BLACK);
        g.drawRect(getX(), getY(), getWidth(), getHeight());
        // Both flap lines end at the centre, which is (x+18, y+12) for the 36x24 box.
        g.drawLine(getX(), getY(), getX()+getWidth()/2, getY()+getHeight()/2);
        g.drawLine(getX()+getWidth(), getY(), getX()+getWidth()/2, getY()+getHeight()/2);
        g.setColor(Color.RED);
        // The stamp spans x+27 to x+33 and y+3 to y+10, inside the top-right corner.
        g.fillRect(getX()+getWidth()-9, getY()+3, 6, 7);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
