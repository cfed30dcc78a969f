/*
 * Draws a fax machine in a fixed 36x28 box: a white sheet, then the grey body drawn over its lower
 * edge, then three keys, and a red frame when selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Fax icon with a fixed 36x28 bounding box: a sheet coming out of a grey machine with keys.
 */
public class Fax extends ComposantMct{

    public Fax(int x, int y) {
        super(x,y,36,28);
    }

    public Fax(Point point) {
        super(point,36,28);
    }

    @Override
    public void paint(Graphics g) {
        // The sheet is 20x12 and starts at y; it is painted before the body that starts at y+10,
        // so the body hides its bottom 2 pixels.
        g.setColor(Color.WHITE);
        g.fillRect(getX()+8, getY(), 20, 12);
        g.setColor(Color.BLACK);
        g.drawRect(getX()+8, getY(), 20, 12);
        g.drawLine(getX()+11, getY()+4, getX()+25, getY()+4);
        g.setColor(Color.GRAY);
        g.fillRect(getX(), getY()+10, getWidth(), getHeight()-10);
        g.setColor(Color.BLACK);
        g.drawRect(getX(), getY()+10, getWidth(), getHeight()-10);
        // The keys start at x+6, x+15 and x+24, each 5 pixels wide, so the last one ends at x+29,
        // inside the 36-pixel width.
        for (int k = 0; k < 3; k++)
            g.fillRect(getX()+6+k*9, getY()+18, 5, 4);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
