/*
 * Draws a mobile phone in a fixed 16x32 box: a dark grey body from y+4, an aerial above it, a
 * white screen, rows of keys, and a red frame when selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Mobile phone icon with a fixed 16x32 bounding box: a body with its aerial, screen and keys.
 */
public class TelPortable extends ComposantMct{

    public TelPortable(int x, int y) {
        super(x,y,16,32);
    }

    public TelPortable(Point point) {
        super(point,16,32);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.DARK_GRAY);
        g.fillRoundRect(getX(), getY()+4, getWidth(), getHeight()-4, 4, 4);
        // The aerial at x+13 is still drawn in dark grey and fills the 4 pixels above the body.
        g.drawLine(getX()+getWidth()-3, getY(), getX()+getWidth()-3, getY()+4);
        g.setColor(Color.WHITE);
        g.fillRect(getX()+3, getY()+8, getWidth()-6, 8);
        // For the 32-pixel height the rows fall at y+19, 23 and 27; y+31 fails the test l < y+30,
        // so three white lines are drawn.
        for (int l = getY()+19; l < getY()+getHeight()-2; l += 4)
            g.drawLine(getX()+3, l, getX()+getWidth()-3, l);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
