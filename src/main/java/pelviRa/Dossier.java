/*
 * Draws a yellow folder with a tab in a fixed 36x28 box, outlined in black, with a red selection
 * frame 4 pixels outside the box when selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Folder icon with a fixed 36x28 bounding box: a tab above a yellow folder.
 */
public class Dossier extends ComposantMct{

    public Dossier(int x, int y) {
        super(x,y,36,28);
    }

    public Dossier(Point point) {
        super(point,36,28);
    }

    @Override
    public void paint(Graphics g) {
        // The polygon has six corners: the tab runs along the top for 12 pixels and slopes down to
        // (x+15, y+4), and the rest of the folder hangs from y+4.
        int xtab[]={getX(),getX()+12,getX()+15,getX()+getWidth(),getX()+getWidth(),getX()};
        int ytab[]={getY(),getY(),getY()+4,getY()+4,getY()+getHeight(),getY()+getHeight()};
        g.setColor(Color.YELLOW);
        g.fillPolygon(xtab, ytab, 6);
        g.setColor(Color.BLACK);
        g.drawPolygon(xtab, ytab, 6);
        // A line at y+8 marks off the flap from the folder body.
        g.drawLine(getX(), getY()+8, getX()+getWidth(), getY()+8);
        if (isSelected())
        {
         g.setColor(Color.RED);
         g.drawRect(getX()-4, getY()-4, getWidth()+8, getHeight()+8);
        }
    }
}
