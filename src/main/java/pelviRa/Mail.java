/*
 * Draws an e-mail envelope in a fixed 36x24 box: a light blue fill, a blue border and flap, an at
 * sign, and a red frame when selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * E-mail icon with a fixed 36x24 bounding box: a blue envelope marked with an at sign.
 */
public class Mail extends ComposantMct{

    public Mail(int x, int y) {
        super(x,y,36,24);
    }

    public Mail(Point point) {
        super(point,36,24);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(new Color(204,229,255));
        g.fillRect(getX(), getY(), getWidth(), getHeight());
        g.setColor(Color.BLUE);
        g.drawRect(getX(), getY(), getWidth(), getHeight());
        // The two flap lines meet at the centre, (x+18, y+12).
        g.drawLine(getX(), getY(), getX()+getWidth()/2, getY()+getHeight()/2);
        g.drawLine(getX()+getWidth(), getY(), getX()+getWidth()/2, getY()+getHeight()/2);
        // drawString places text by its baseline, so the sign sits on y+21 for the 24-pixel
        // height, starts at x+14, and uses the colour still set to blue.
        g.drawString("@", getX()+getWidth()/2-4, getY()+getHeight()-3);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
