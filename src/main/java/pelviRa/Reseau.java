/*
 * Draws two cyan screens on stands in a fixed 40x30 box, joined by a cable, with a red frame 4
 * pixels outside the box when selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Network icon with a fixed 40x30 bounding box: two screens joined by a line.
 */
public class Reseau extends ComposantMct{

    public Reseau(int x, int y) {
        super(x,y,40,30);
    }

    public Reseau(Point point) {
        super(point,40,30);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.BLACK);
        // The cable drops from y+22 at x+7 and x+33, the centres of the two 14-pixel screens, and
        // runs along y+27. It is drawn before the screens.
        g.drawLine(getX()+7, getY()+22, getX()+7, getY()+27);
        g.drawLine(getX()+getWidth()-7, getY()+22, getX()+getWidth()-7, getY()+27);
        g.drawLine(getX()+7, getY()+27, getX()+getWidth()-7, getY()+27);
        for (int k = 0; k < 2; k++) {
            // With k = 0 the screen sits at x, and with k = 1 at x+26, so the second screen's
            // right edge is x+40, the edge of the box.
            int xe = getX()+k*(getWidth()-14);
            g.setColor(Color.CYAN);
            g.fillRect(xe, getY(), 14, 12);
            g.setColor(Color.BLACK);
            g.drawRect(xe, getY(), 14, 12);
            // The stand is a 10x8 outline below the screen, from y+14 to y+22, where the cable
            // starts.
            g.drawRect(xe+2, getY()+14, 10, 8);
        }
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
