/*
 * Diagram component drawn as a small 3D telephone, 35 by 25 px, from filled and outlined polygons
 * placed relative to its top-left point. paint delegates to dessinerTel. That method layers the
 * shapes from back to front and adds a red frame when the component is selected.
 */
package pelviRa;

import java.awt.Color;
import java.awt.Graphics;

import jmct.ComposantMct;
import jmct.Point;

public class Telephone extends ComposantMct{

    public Telephone(int x, int y) {
        // Fixed 35 by 25 size passed to ComposantMct; the polygon offsets below are tuned to these
        // dimensions.
        super(x,y,35,25);
    }

    public Telephone(Point point) {
        super(point,35,25);
    }

    @Override
    public void paint(Graphics g) {
        dessinerTel(g);
    }

    public void dessinerTel(Graphics g)
    {
        /**dessin 3d */
        g.setColor(Color.WHITE);
        // Back slab: with x=0 and y=0 it spans x 2 to 40 and y -5 to 5, reaching outside the
        // nominal bounds.
        int xtab0[]={getX()+2,getX()+getWidth()+5,getX()+getWidth()+5,getX()+2};
        int ytab0[]={getY()-5,getY()-5,getY()+5,getY()+5};
        g.fillPolygon(xtab0, ytab0, 4);
        g.setColor(Color.BLACK);
        g.drawPolygon(xtab0, ytab0, 4);

        g.setColor(Color.GRAY);
        int xtab[]={getX()+10,getX()+getWidth(),getX()+getWidth(),getX()+10};
        int ytab[]={getY(),getY(),getY()+10,getY()+10};
        g.fillPolygon(xtab, ytab, 4);

        int xtab1[]={getX(),getX()+getWidth()-10,getX()+getWidth()-10,getX()};
        int ytab1[]={getY()+getHeight(),getY()+getHeight(),getY()+getHeight()-10,getY()+getHeight()-10};
        g.fillPolygon(xtab1, ytab1, 4);

        g.setColor(Color.BLACK);
        g.drawPolygon(xtab1, ytab1, 4);

        g.setColor(Color.WHITE);
        // Sloped white top face, painted after the gray bands so it covers most of them; the fill
        // order decides which surface shows.
        int xtab2[]={getX()+10,getX()+getWidth(),getX()+getWidth()-10,getX()};
        int ytab2[]={getY(),getY(),getY()+getHeight()-10,getY()+getHeight()-10};
        g.fillPolygon(xtab2, ytab2, 4);

        g.setColor(Color.GRAY);
        // Gray right side, joining the top-right corner to the bottom band.
        int xtab4[]={getX()+getWidth(),getX()+getWidth(),getX()+getWidth()-10,getX()+getWidth()-10};
        int ytab4[]={getY(),getY()+15,getY()+getHeight(),getY()+getHeight()-10};
        g.fillPolygon(xtab4, ytab4, 4);

        g.setColor(Color.BLACK);
        g.drawPolygon(xtab2, ytab2, 4);
        g.drawPolygon(xtab4, ytab4, 4);

        g.setColor(Color.WHITE);
        // Inner white panel inset within the top face; two short black lines are drawn over it
        // next.
        int xtab3[]={getX()+12,getX()+getWidth()-6,getX()+getWidth()-12,getX()+6};
        int ytab3[]={getY()+4,getY()+4,getY()+getHeight()-14,getY()+getHeight()-14};
        g.fillPolygon(xtab3, ytab3, 4);

        g.setColor(Color.BLACK);
        g.drawLine(getX()+13, getY()+7, getX()+getWidth()-13,getY()+7);
        g.drawLine(getX()+13, getY()+9, getX()+getWidth()-15,getY()+9);

        if (isSelected())
        {
         g.setColor(Color.RED);
         // Selection frame from (x-4, y-10), sized 47 by 41. With x=0 and y=0 it covers -4 to 43
         // across and -10 to 31 down, enclosing the slab that sticks out above and to the right.
         g.drawRect(getX()-4, getY()-10, getWidth()+12, getHeight()+16);
        }
    }
}
