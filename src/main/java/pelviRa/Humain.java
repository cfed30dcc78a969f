/*
 * Draws a stick figure in a fixed 20x40 box, with a red frame 4 pixels outside the box when
 * selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Human figure with a fixed 20x40 bounding box: a head, a body, arms and legs.
 */
public class Humain extends ComposantMct{

    public Humain(int x, int y) {
        super(x,y,20,40);
    }

    public Humain(Point point) {
        super(point,20,40);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.WHITE);
        // The 10-pixel head is centred on x+10, the same x as the body line below it.
        g.fillOval(getX()+5, getY(), 10, 10);
        g.setColor(Color.BLACK);
        g.drawOval(getX()+5, getY(), 10, 10);
        g.drawLine(getX()+10, getY()+10, getX()+10, getY()+26);
        // The arms cross the full width at y+15.
        g.drawLine(getX(), getY()+15, getX()+getWidth(), getY()+15);
        // Both legs start at the hip, (x+10, y+26), and end at the bottom corners of the box.
        g.drawLine(getX()+10, getY()+26, getX(), getY()+getHeight());
        g.drawLine(getX()+10, getY()+26, getX()+getWidth(), getY()+getHeight());
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
